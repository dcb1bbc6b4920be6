/*
 * Shows a fixed service catalogue in three sections (vehicle, insurance and convenience), each
 * built from a string array resource paired by index with an icon array. The sections sit at
 * positions 0, 1 and 2 of one RecyclerView. A radio group stays in step with them in both
 * directions: scrolling checks the button for the first visible section, and a button click
 * scrolls that section to the top. The fragment is registered on the default EventBus while its
 * view exists, and any ServiceSubEvent opens UnrealizedActivity.
 */
package com.example.nzkjcdz.ui.service.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.service.adapter.ServiceAdapter;
import com.example.nzkjcdz.ui.service.bean.ServiceListInfo;
import com.example.nzkjcdz.ui.service.bean.ServiceListInfo.ServiceSubInfo;
import com.example.nzkjcdz.ui.service.event.ServiceSubEvent;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rg_comment)
    RadioGroup mRgComment;

    private ServiceAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<ServiceListInfo> list = new ArrayList<>();
    /**
     * Vehicle icons, matched by index to R.array.vehicle. That string array may hold at most six
     * entries, or init throws ArrayIndexOutOfBoundsException; icons beyond the string count go
     * unused.
     */
    private int[] vehicleInt = {
            R.mipmap.service_car_icon1,
            R.mipmap.service_car_icon2,
            R.mipmap.service_car_icon3,
            R.mipmap.service_car_icon4,
            R.mipmap.service_car_icon5,
            R.mipmap.service_car_icon6,
    };

    /**
     * Insurance icons, matched by index to R.array.insurance, which may hold at most three
     * entries.
     */
    private int[] insuranceInt = {
            R.mipmap.service_safe_icon1,
            R.mipmap.service_safe_icon2,
            R.mipmap.service_safe_icon3,
    };

    /**
     * Convenience icons, matched by index to R.array.facilitate, which may hold at most four
     * entries.
     */
    private int[] facilitateInt = {
            R.mipmap.service_quick_icon1,
            R.mipmap.service_quick_icon2,
            R.mipmap.service_quick_icon3,
            R.mipmap.service_quick_icon4,
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration and events arrive only while the view exists.
        EventBus.getDefault().register(this);
        titleBar.setTitle("服务");
        // The list must be filled before setData below, which hands this same list to the adapter.
        init();

        adapter = new ServiceAdapter(recyclerView, R.layout.item_service);
        mLayoutManager = new LinearLayoutManager(App.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setData(list);
        // Keeps the radio group in step with manual scrolling; onClick handles the other
        // direction.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only logs the new state to standard output; nothing else depends on it.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        System.out.println("recyclerview已经停止滚动");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        System.out.println("recyclerview正在被拖拽");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        System.out.println("recyclerview正在依靠惯性滚动");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A partly shown first item still counts, so a section stays checked until it has
                // scrolled fully off the top. On an empty list this returns
                // RecyclerView.NO_POSITION, which matches no branch and leaves the current check
                // as it is.
                int mPosition = mLayoutManager.findFirstVisibleItemPosition();
                if(mPosition == 0){
                    mRgComment.check(R.id.rb_vehicle);
                }else if(mPosition == 1){
                    mRgComment.check(R.id.rb_insurance);
                }else if(mPosition == 2){
                    mRgComment.check(R.id.rb_facilitate);
                }
            }
        });
    }

    private void init() {
        ArrayList<ServiceSubInfo> vehicleList = new ArrayList<>();
        ArrayList<ServiceSubInfo> insuranceList = new ArrayList<>();
        ArrayList<ServiceSubInfo> facilitateList = new ArrayList<>();
        String[] vehicleArr = getResources().getStringArray(R.array.vehicle);
        String[] insuranceArr = getResources().getStringArray(R.array.insurance);
        String[] facilitateArr = getResources().getStringArray(R.array.facilitate);
        // Each loop is bounded by its string array, so a name count larger than the matching icon
        // array fails here.
        for (int i = 0; i < vehicleArr.length; i++) {
            ServiceSubInfo info = new ServiceSubInfo();
            info.name = vehicleArr[i];
            info.icon = vehicleInt[i];
            vehicleList.add(info);
        }

        for (int i = 0; i < insuranceArr.length; i++) {
            ServiceSubInfo info = new ServiceSubInfo();
            info.name = insuranceArr[i];
            info.icon = insuranceInt[i];
            insuranceList.add(info);
        }

        for (int i = 0; i < facilitateArr.length; i++) {
            ServiceSubInfo info = new ServiceSubInfo();
            info.name = facilitateArr[i];
            info.icon = facilitateInt[i];
            facilitateList.add(info);
        }

        ServiceListInfo vehicleInfo = new ServiceListInfo();
        vehicleInfo.name = "车辆";
        vehicleInfo.list = vehicleList;

        ServiceListInfo insuranceInfo = new ServiceListInfo();
        insuranceInfo.name = "保险";
        insuranceInfo.list = insuranceList;

        ServiceListInfo facilitateInfo = new ServiceListInfo();
        facilitateInfo.name = "便利";
        facilitateInfo.list = facilitateList;

        // This order fixes the positions 0, 1 and 2 that onScrolled and onClick depend on.
        // Reordering these calls means changing both of those methods too. A recreated view
        // builds them again, so the earlier ones are dropped first.
        list.clear();
        list.add(vehicleInfo);
        list.add(insuranceInfo);
        list.add(facilitateInfo);

    }

    /**
     * ButterKnife binds this to the three section buttons, as ServiceFragment_ViewBinding shows.
     */
    @Override
    @OnClick({R.id.rb_vehicle, R.id.rb_insurance, R.id.rb_facilitate})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rb_vehicle:
                // Offset 0 puts the section's top edge at the list's top. The resulting scroll
                // calls onScrolled, which checks the same button again, so both directions agree.
                mLayoutManager.scrollToPositionWithOffset(0, 0);
                break;
            case R.id.rb_insurance:
                mLayoutManager.scrollToPositionWithOffset(1, 0);
                break;
            case R.id.rb_facilitate:
                mLayoutManager.scrollToPositionWithOffset(2, 0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceSubEvent(ServiceSubEvent event) {
        // The event's fields are not read; every ServiceSubEvent opens the same activity.
        startActivity(new Intent(getActivity(), UnrealizedActivity.class));
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register call in initData, so a new view can register
        // again without a duplicate registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
