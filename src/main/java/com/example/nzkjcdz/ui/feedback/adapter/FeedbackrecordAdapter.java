/*
 * Binds feedback conversation messages to list rows: each row shows the message time and either a
 * user bubble, when isIsMember() is true, or a staff bubble with the message text. The user bubble
 * shows the logged-in person's name and avatar from App, plus text or an image chosen by
 * getMessageType(). Each inflated row keeps a ViewHolder in its tag, so getView looks views up
 * only once per row and then rebinds them. Tapping the user image opens LookBigPictureActivity
 * with that image URL, and tapping a row passes its position to the HideInputClickListener given
 * to the constructor.
 */
package com.example.nzkjcdz.ui.feedback.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.feedback.bean.JsonFeedbackrecord;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackrecordAdapter extends BaseAdapter {

    /**
     * Stored by reference, not copied; getCount and getView read it on every call, so the owner
     * must call notifyDataSetChanged after changing it.
     */
    private List<JsonFeedbackrecord.DataBean.DataListBean> _list;
    private Context context;
    /**
     * Stays null when the constructor gets a null context, and getView inflates every new row with
     * it.
     */
    private LayoutInflater layoutInflater;
    public HideInputClickListener hideInputClickListener;

    public FeedbackrecordAdapter(Context context, java.util.List<JsonFeedbackrecord.DataBean.DataListBean> list, HideInputClickListener hideInputClickListener) {
        this.hideInputClickListener = hideInputClickListener;
        _list = list;
        this.context = context;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    public int getCount() {
        return _list.size();
    }

    public Object getItem(int position) {
        return _list.get(position);
    }

    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable across inserts or removals.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout params from the XML root
            // while leaving attachment to the ListView.
            convertView = layoutInflater.inflate(R.layout.item_feedbackcord, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_time.setText(timeToString(_list.get(position).getAddTime()) + "");

        if (_list.get(position).isIsMember()) {

            holder.ll_kf.setVisibility(View.GONE);
            holder.ll_yh.setVisibility(View.VISIBLE);


            // The user's name and avatar come from the current session, not from the message, and
            // they are left unset when getPersonInfo returns null.
            PersonInfo personInfo = App.getInstance().getPersonInfo();
            if (personInfo != null) {
                holder.tv_yh_name.setText("" + personInfo.name);
                ImageLoader.getInstance().displayImage(personInfo.icon, holder.iv_userhard, ImageLoadUtils.getRoundnessOptions());
            }



            // Type 1 is a text-only message; empty content is written as "" so a recycled row does
            // not keep its previous text.
            if (_list.get(position).getMessageType() == 1) {
                holder.iv_yh.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(_list.get(position).getContent())) {
                    holder.tv_yh_content.setVisibility(View.VISIBLE);
                    holder.tv_yh_content.setText("" + _list.get(position).getContent());
                } else {
                    holder.tv_yh_content.setVisibility(View.VISIBLE);
                    holder.tv_yh_content.setText("");
                }
            } else if (_list.get(position).getMessageType() == 2) {
                holder.iv_yh.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(_list.get(position).getImgUrl(), holder.iv_yh, ImageLoadUtils.getRoundFillet());
                holder.tv_yh_content.setVisibility(View.GONE);
            } else if (_list.get(position).getMessageType() == 1&& _list.get(position).getMessageType() == 2) {
                holder.iv_yh.setVisibility(View.VISIBLE);
                holder.tv_yh_content.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(_list.get(position).getImgUrl(), holder.iv_yh, ImageLoadUtils.getRoundFillet());
                if (!TextUtils.isEmpty(_list.get(position).getContent())) {
                    holder.tv_yh_content.setText("" + _list.get(position).getContent());
                }
            }
        } else {
            // Staff messages are text-only, so the user bubble is hidden and only tv_kf_content is
            // filled.
            holder.ll_kf.setVisibility(View.VISIBLE);
            holder.ll_yh.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(_list.get(position).getContent())) {
                holder.tv_kf_content.setVisibility(View.VISIBLE);
                holder.tv_kf_content.setText("" + _list.get(position).getContent());
            } else {
                holder.tv_kf_content.setText("");
            }
        }

        // The listener is set again on every bind so that it captures this row's position rather
        // than the one the recycled view last showed.
        holder.iv_yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> stringArrayList = new ArrayList<String>();
                stringArrayList.add(_list.get(position).getImgUrl());
                Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                intent.putStringArrayListExtra("image_urls", stringArrayList);
                // The extra list holds one URL, while image_index carries the row position.
                intent.putExtra("image_index", position);
                context.startActivity(intent);
            }
        });

        // A tap anywhere on the row reports the position to the owner through onRowClick.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputClickListener.onRowClick(position);
            }
        });


        return convertView;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, for example 0 gives
     * "1970-01-01 00:00:00" on a UTC device; a new formatter is built on every call, so callers
     * share no formatter state.
     */
    public static String timeToString(long time) {
        SimpleDateFormat format = null;
        // 格式化时间
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * Holds the row's views after a single findViewById pass per inflated row.
     */
    public class ViewHolder {

        private TextView tv_kf_content;
        private TextView tv_yh_name;
        private TextView tv_yh_content;
        private ImageView iv_userhard;
        private TextView tv_time;
        private ImageView iv_yh;

        private LinearLayout ll_kf;
        private LinearLayout ll_yh;

        public ViewHolder(View convertView) {
            tv_kf_content = convertView.findViewById(R.id.tv_kf_content);
            tv_yh_name = convertView.findViewById(R.id.tv_yh_name);
            tv_yh_content = convertView.findViewById(R.id.tv_yh_content);
            iv_userhard = convertView.findViewById(R.id.iv_userhard);
            tv_time = convertView.findViewById(R.id.tv_time);
            iv_yh = convertView.findViewById(R.id.iv_yh);
            ll_kf = convertView.findViewById(R.id.ll_kf);
            ll_yh = convertView.findViewById(R.id.ll_yh);
        }
    }

    /**
     * Implemented by the adapter's owner, which decides what a row tap does.
     */
    public interface HideInputClickListener {
        void onRowClick(int position);
    }


}
