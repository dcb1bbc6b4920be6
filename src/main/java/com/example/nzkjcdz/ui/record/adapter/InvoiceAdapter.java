/*
 * Feeds a ListView one row per saved invoice title, reading the list it was given each time it is
 * asked. Each row shows the title text and shows the check mark only when isChecked is set. A tap
 * on the check mark passes the row's position and the whole list to the listener. The adapter
 * never changes the list itself; its owner updates it and notifies the adapter.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.JsonAllInvoices;

import java.util.List;

/**
 * The saved invoice titles: each row shows a title and a check mark when it is the picked one.
 */
public class InvoiceAdapter extends BaseAdapter {

    /** Hears a tap on a row's check mark. */
    public interface OnCheckImageListener {
        void onDisplayImageCheckListener(int position, List<JsonAllInvoices.InvoiceCnfListBean> list);
    }

    private final Context context;
    private final List<JsonAllInvoices.InvoiceCnfListBean> list;
    /**
     * Called for every check-mark tap, so it must not be null when rows can be tapped.
     */
    private final OnCheckImageListener listener;

    public InvoiceAdapter(Context context, List<JsonAllInvoices.InvoiceCnfListBean> list, OnCheckImageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old content; the text, visibility and listener below are all
        // set again on every call, so nothing carries over from another title.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_title, parent, false);
        }
        JsonAllInvoices.InvoiceCnfListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_invoiceRise)).setText(bean.getInvoiceRise());
        ImageView check = convertView.findViewById(R.id.iv_check);
        // INVISIBLE rather than GONE keeps the check mark's space, so titles line up whether or
        // not they are picked.
        check.setVisibility(bean.isChecked ? View.VISIBLE : View.INVISIBLE);
        // A new listener is made on each bind so that it captures this row's final position.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDisplayImageCheckListener(position, list);
            }
        });
        return convertView;
    }
}
