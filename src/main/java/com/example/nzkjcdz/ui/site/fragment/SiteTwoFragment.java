/*
 * Binds the views of fragment_site_two through Butter Knife and routes their clicks. initData
 * loads nothing, so the name, rating, banner and tab views keep whatever the layout gives them.
 * Every id listed in the @OnClick set reaches onClick, which closes the host activity for btn_back
 * and opens UnrealizedActivity for each of the others.
 */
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

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.youth.banner.Banner;

/**
 * A station in a collapsing layout with tabs; no screen shows it (SiteDetailActivity shows
 * SiteDetailsFragment). btn_back closes it; its other buttons are not offered yet.
 */
public class SiteTwoFragment extends BaseFragment {

    /**
     * Butter Knife fills each of these from the view with the same id once the layout is bound; no
     * code in this class writes to them, so they show the layout's own content.
     */
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.btn_site_collection)
    Button mBtnSiteCollection;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_site_names)
    TextView tv_site_names;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_fast_number)
    TextView tv_fast_number;
    @BindView(R.id.piletotalcount)
    TextView piletotalcount;
    @BindView(R.id.totalcount)
    TextView totalcount;
    @BindView(R.id.rl_scan)
    RelativeLayout rl_scan;
    @BindView(R.id.rl_Reservation)
    RelativeLayout rl_Reservation;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_two;
    }

    /**
     * No arguments are read and no request is sent, so nothing here depends on how the fragment
     * was created.
     */
    @Override
    protected void initData() {
    }

    /**
     * Butter Knife attaches this one method to all seven ids; a new button needs its id added to
     * this list, or it gets no listener.
     */
    @OnClick({R.id.btn_site_collection, R.id.tv_distance, R.id.rl_scan, R.id.rl_Reservation,
            R.id.rl_kf, R.id.btn_back, R.id.btn_site_fix_error})
    @Override
    public void onClick(View v) {
        // finish ends the whole host activity, not just this fragment, so the screen below it
        // comes back.
        if (v.getId() == R.id.btn_back) {
            getActivity().finish();
        } else {
            // Any other id, including btn_site_collection, tv_distance, rl_scan, rl_Reservation,
            // rl_kf and btn_site_fix_error, opens the same placeholder screen.
            startActivity(new Intent(getActivity(), UnrealizedActivity.class));
        }
    }
}
