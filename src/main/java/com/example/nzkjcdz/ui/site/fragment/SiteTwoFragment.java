package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.youth.banner.Banner;

/**
 * A station in a collapsing layout with tabs; no screen shows it (SiteDetailActivity shows
 * SiteDetailsFragment). btn_back closes it; its other buttons are not offered yet.
 */
public class SiteTwoFragment extends BaseFragment {

    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView iv;
    TextView tv_site_name;
    Button mBtnSiteCollection;
    Banner mBanner;
    TextView tv_site_names;
    RatingBar rating_bar;
    TextView tv_branch;
    TextView tv_address;
    TextView tv_distance;
    TextView tv_fast_number;
    TextView piletotalcount;
    TextView totalcount;
    RelativeLayout rl_scan;
    RelativeLayout rl_Reservation;
    RelativeLayout rl_kf;
    TextView tv_reservation;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_two;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            getActivity().finish();
        } else {
            startActivity(new Intent(getActivity(), UnrealizedActivity.class));
        }
    }
}
