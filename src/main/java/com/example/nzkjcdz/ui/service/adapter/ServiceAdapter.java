/*
 * Fills one row per ServiceListInfo section: its name, plus a GridLayout rebuilt from the
 * section's list. Each service cell shows its icon and name, and a tap posts a ServiceSubEvent,
 * which carries no fields.
 */
package com.example.nzkjcdz.ui.service.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.service.bean.ServiceListInfo;
import com.example.nzkjcdz.ui.service.event.ServiceSubEvent;

import org.greenrobot.eventbus.EventBus;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * One row a section: its name and a grid of its services; tapping a service posts ServiceSubEvent.
 */
public class ServiceAdapter extends BGARecyclerViewAdapter<ServiceListInfo> {

    public ServiceAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ServiceListInfo model) {
        helper.setText(R.id.tv_name, model.name);
        GridLayout grid = helper.getView(R.id.gl_services);
        // Rows are recycled, so the cells of the previous section must be removed first. Otherwise
        // they would stay next to the new ones.
        grid.removeAllViews();
        for (ServiceListInfo.ServiceSubInfo info : model.list) {
            // attachToRoot is false so the grid's layout params are applied; addView below then
            // attaches the cell.
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_service_sub, grid, false);
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(info.icon);
            ((TextView) item.findViewById(R.id.tv_name)).setText(info.name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ServiceSubEvent());
                }
            });
            grid.addView(item);
        }
    }
}
