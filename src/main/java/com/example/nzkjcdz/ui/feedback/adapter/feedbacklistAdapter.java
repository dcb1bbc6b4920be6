/*
 * Binds the list of feedback threads to swipeable rows: each new row wraps an item_feedbacklist
 * content view and a delete_btn view in a SlideItem, and the ViewHolder is kept as the SlideItem's
 * tag. Every bind fills in the station name, time and content, then a type badge chosen from
 * getCollectTypeEnum(). Member rows get the member's name and the logged-in user's avatar, while
 * staff rows get a fixed name and a default picture. An unread dot follows isHaveRead(). The
 * delete button hands the position and the backing list to the DeletedataClickListener; the
 * adapter removes nothing itself.
 */
package com.example.nzkjcdz.ui.feedback.adapter;

import android.content.Context;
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
import com.example.nzkjcdz.ui.feedback.bean.Jsonfeedbacklist;
import com.example.nzkjcdz.ui.feedback.util.SlideItem;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class feedbacklistAdapter extends BaseAdapter {

    /**
     * Stored by reference, not copied, and the same list object is passed to onDelete, so a change
     * there shows after notifyDataSetChanged.
     */
    private List<Jsonfeedbacklist.DataBean.DataListBean> list;
    private Context context;
    private LayoutInflater layoutInflater;
    public DeletedataClickListener deleteClickListener;

    public feedbacklistAdapter(Context context, List<Jsonfeedbacklist.DataBean.DataListBean> list, DeletedataClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        this.list = list;
        this.context = context;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        feedbacklistAdapter.ViewHolder holder;

        if (convertView == null) {
            // Both views are inflated without a parent because they are placed inside the
            // SlideItem, not in the ListView; with a null root the XML root's layout_ attributes
            // are ignored.
            View contentView = layoutInflater.inflate(R.layout.item_feedbacklist, null);
            View deleteView = layoutInflater.inflate(R.layout.delete_btn, null);
            holder = new feedbacklistAdapter.ViewHolder(contentView, deleteView);
            SlideItem item = new SlideItem(context);
            item.setContentView(contentView, deleteView);
            // The tag goes on the SlideItem because it becomes convertView, so on reuse getTag
            // returns this holder.
            item.setTag(holder);
            convertView = item;
        } else {
            holder = (feedbacklistAdapter.ViewHolder) convertView.getTag();
        }

        holder.tv_stationName.setText(""+list.get(position).getGeneralName());
        holder.tv_time.setText(list.get(position).getAddTimeS());
        // Empty content empties tv_content, so a recycled row shows none of its previous text.
        if(!TextUtils.isEmpty(list.get(position).getContent())){
            holder.tv_content.setText(""+list.get(position).getContent());
        }else {
            holder.tv_content.setText("");
        }
        // For a member, the name comes from the row's member data, but the avatar is the logged-in
        // person's icon.
        if (list.get(position).isMember) {
            holder.tv_name.setText("" + list.get(position).getMemberDto().getName());
            holder.ll_cdz.setVisibility(View.VISIBLE);

            PersonInfo personInfo = App.getInstance().getPersonInfo();
            if (personInfo != null) {
                ImageLoader.getInstance().displayImage(personInfo.icon, holder.iv_icon, ImageLoadUtils.getRoundnessOptions());
            }

            // Station, Pile and Gun get the blue badge labelled station, pile and gun; Platform
            // gets the text-style badge labelled platform and also hides ll_cdz.
            String collectTypeEnum = list.get(position).getCollectTypeEnum();
                if(collectTypeEnum.equals("Station")){
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue));
                    holder.tv_typename.setText("站点");
                }else if(collectTypeEnum.equals("Pile")){
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue));
                    holder.tv_typename.setText("桩");
                }else if(collectTypeEnum.equals("Gun")){
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue));
                    holder.tv_typename.setText("枪");
                }else if(collectTypeEnum.equals("Platform")){
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_text));
                    holder.tv_typename.setText("平台");
                    holder.ll_cdz.setVisibility(View.GONE);
                }

        } else {
            // The staff branch uses the same badge mapping, but ll_cdz is hidden below in every
            // case.
            String collectTypeEnum = list.get(position).getCollectTypeEnum();
                if(collectTypeEnum.equals("Station")){
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue));
                    holder.tv_typename.setText("站点");
                }else if(collectTypeEnum.equals("Pile")){
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue));
                    holder.tv_typename.setText("桩");
                }else if(collectTypeEnum.equals("Gun")){
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue));
                    holder.tv_typename.setText("枪");
                }else if(collectTypeEnum.equals("Platform")){
                    holder.tv_typename.setText("平台");
                    holder.ll_type.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_text));
                }

            // Staff rows show the fixed label meaning customer service instead of a person's name.
            holder.tv_name.setText("客服");
            // The picture goes on the background, so an image loaded (or still loading) into this
            // recycled ImageView by displayImage is cancelled and cleared first.
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_icon);
            holder.iv_icon.setImageDrawable(null);
            holder.iv_icon.setBackground(context.getResources().getDrawable(R.mipmap.pic_people));
            holder.ll_cdz.setVisibility(View.GONE);
        }

        // tv_round is the unread marker, visible until the thread has been read.
        if(list.get(position).isHaveRead()){
            holder.tv_round.setVisibility(View.GONE);
        }else {
            holder.tv_round.setVisibility(View.VISIBLE);
        }


        // The listener is set again on each bind so the click reports this row's current position
        // together with the list.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClickListener.onDelete(position,list);
            }
        });


        return convertView;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, for example 0 gives
     * "1970-01-01 00:00:00" on a UTC device, using a new formatter on each call.
     */
    public static String timeToString(long time) {
        SimpleDateFormat format = null;
        // 格式化时间
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return format.format(date);
    }

    class ViewHolder {
        LinearLayout ll_type;
        TextView tv_round;
        TextView tv_name;
        TextView tv_typename;
        TextView tv_content;
        TextView tv_time;
        LinearLayout ll_cdz;
        ImageView iv_icon;
        TextView tv_stationName;
        LinearLayout delete;

        /**
         * The delete button is looked up in the delete view, and every other view in the content
         * view.
         */
        public ViewHolder(View view, View deleteView) {
            delete = deleteView.findViewById(R.id.delete);

            ll_type = view.findViewById(R.id.ll_type);
            tv_round = view.findViewById(R.id.tv_round);
            tv_name = view.findViewById(R.id.tv_name);
            tv_typename = view.findViewById(R.id.tv_typename);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            ll_cdz = view.findViewById(R.id.ll_cdz);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_stationName = view.findViewById(R.id.tv_stationName);
        }
    }

    /**
     * The owner receives the tapped position and the adapter's own list, and removing the item and
     * refreshing the adapter are left to it.
     */
    public interface DeletedataClickListener {
        void onDelete(int position, List<Jsonfeedbacklist.DataBean.DataListBean> list);
    }


}
