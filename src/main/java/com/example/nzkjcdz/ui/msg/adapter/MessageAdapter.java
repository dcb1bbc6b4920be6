/*
 * Fills each message row in the list from one MessageInfo.MessageReports. fillData, the per-row
 * hook of BGARecyclerViewAdapter, sets the title and date, splits the seller message into an
 * optional order number and a body, shows the unread marker from the isNew flag, and picks an icon
 * from the message type.
 */
package com.example.nzkjcdz.ui.msg.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;

public class MessageAdapter extends BGARecyclerViewAdapter<MessageInfo.MessageReports> {

    public MessageAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageInfo.MessageReports model) {
        helper.setText(R.id.tv_title,model.title);
        // A null date is shown as empty text rather than the string "null".
        helper.setText(R.id.tv_time,model.addDate==null?"":model.addDate);
        String sellerMessage = model.sellerMessage;
        if (!TextUtils.isEmpty(sellerMessage)) {
            if (sellerMessage.contains("&")) {
                // Text before the first & is the order number and the next part is the body, so
                // "A123&Paid" shows "A123" and "Paid". The -1 limit keeps trailing empty parts, so
                // split[1] always exists once contains("&") is true: "A123&" gives "A123" and "".
                // Anything after a second & is not shown.
                String[] split = sellerMessage.split("\\&", -1);
                helper.setText(R.id.tv_content,""+split[1]);
                helper.setText(R.id.tv_orderNumber,""+split[0]);
                // Every branch sets tv_orderNumber's visibility because rows are recycled, and a
                // row that showed an order number would otherwise keep showing it.
                helper.getView(R.id.tv_orderNumber).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_orderNumber).setVisibility(View.GONE);
                helper.setText(R.id.tv_content,""+sellerMessage);
            }
        } else {
            helper.getView(R.id.tv_orderNumber).setVisibility(View.GONE);
            helper.setText(R.id.tv_content,"");
        }
        TextView view_read = helper.getView(R.id.view_read);
        // MessageFragment sets isNew true only for ids not yet stored locally, so view_read marks
        // messages first seen on the latest load.
        if (model.isNew) {
            view_read.setVisibility(View.VISIBLE);
        } else {
            view_read.setVisibility(View.GONE);
        }

        String  messagetype=    model.messagetype;
        ImageView  iv_item_msg=  helper.getView(R.id.iv_item_msg);
       // Four message types get their own icon: app update, discount, appointment and feedback
       // reply.
       if (messagetype.equals("AppVersion")){//更新
            iv_item_msg.setImageResource(R.mipmap.new_uupdate);
        }else if (messagetype.equals("YouHui")) { //优惠
         iv_item_msg.setImageResource(R.mipmap.new_rebate);
        }else if (messagetype.equals("YuYue")){//预约
            iv_item_msg.setImageResource(R.mipmap.yuyue_two);
        }else if (messagetype.equals("feedbackReply")){//反馈
            iv_item_msg.setImageResource(R.mipmap.pic_people);
        }

    }
}
