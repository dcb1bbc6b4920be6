/*
 * Binds invoice history rows into a RecyclerView through the BGA adapter base class, one
 * item_invoice_history layout per row. fillData runs for each row with an InvoiceRecordList. It
 * looks up the row's views through the helper on every call, then writes the time, a status label
 * and colour, the item text and a formatted amount. setItemChildListener registers the tv_unlock
 * child view, so its taps reach whatever item-child listener the host sets. setdata only stores a
 * list and a seller number in fields.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.InvoiceRecordList;
import com.example.nzkjcdz.utils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InvoicebillhistoryAdapter extends BGARecyclerViewAdapter<InvoiceRecordList> {

    private LayoutInflater inflater;
    private Context context;
    @BindView(R.id.applicationTime)
    TextView applicationTime;
    @BindView(R.id.invoiceStatusEnum)
    TextView invoiceStatusEnum;
    @BindView(R.id.invoiceRise)
    TextView invoiceRise;
    @BindView(R.id.invoiceItemEnum)
    TextView invoiceItemEnum;
    @BindView(R.id.actualBalance)
    TextView actualBalance;
    private ArrayList<InvoiceRecordList> bigList;
    private String sellerNo;
    /**
     * Prints at least one integer digit and two or three fraction digits, with no grouping: 12.3
     * prints as 12.30 and 0.125 as 0.125.
     */
    DecimalFormat df = new DecimalFormat("######0.00#");

    public InvoicebillhistoryAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Sends taps on the row's tv_unlock view to the item-child click listener, which
        // InvoiceListFragment sets to itself.
        helper.setItemChildClickListener(R.id.tv_unlock);
    }


    /**
     * 服务数据
     */
    public void setdata(ArrayList<InvoiceRecordList> invoiceRecordList, String sellerNo) {
        this.sellerNo=sellerNo;
        this.bigList = invoiceRecordList;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InvoiceRecordList model) {
        TextView tv_applicationTime = helper.getView(R.id.applicationTime);
        TextView invoiceStatusEnum= helper.getView(R.id.invoiceStatusEnum);
        TextView invoiceRise = helper.getView(R.id.invoiceRise);
        TextView invoiceItemEnum = helper.getView(R.id.invoiceItemEnum);
        TextView tv_actualBalance = helper.getView(R.id.actualBalance);
        LinearLayout itemlayout = helper.getView(R.id.itemlayout);
        Utils.out("  ************ InvoiceRecordList **************   ",model.toString());
        /**
         * 申请时间
         */
        tv_applicationTime.setText(model.applicationTime + "" );
        /**
         * 状态 invoiceAttribute
         */
        if (model.invoiceAttribute == 1) {
            // Attributes 1 and 3 share one label and colour, and 2 gets its own; any other value
            // gets a fallback label and keeps whatever text colour the view already had.
            invoiceStatusEnum.setText("已开发票");
            invoiceStatusEnum.setTextColor(0xff04c981);
        } else if (model.invoiceAttribute == 2) {
            invoiceStatusEnum.setText("已退发票");
            invoiceStatusEnum.setTextColor(0xff999999);
        } else if (model.invoiceAttribute == 3) {
            invoiceStatusEnum.setText("已开发票");
            invoiceStatusEnum.setTextColor(0xff04c981);
        } else {
            invoiceStatusEnum.setText("未知类型");
        }
        invoiceRise.setText("电子发票");
        invoiceItemEnum.setText( model.invoiceItemEnum);
        /**
         * 金额
         */
        double yuan = (double) model.actualBalance / 100;
        // actualBalance is an integer count of hundredths. The cast to double happens before the
        // division, so 1234 gives 12.34 and shows as 12.34元, not the integer result 12.
        tv_actualBalance.setText("" + df.format(yuan) + "元");

    }



    /**
     * 将时间戳转化为时间
     */
    public static String timeToString(long time) {
        // Formats a millisecond epoch value in the device's default time zone with this pattern; a
        // new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);

        return sdf.format(date);
    }

}
