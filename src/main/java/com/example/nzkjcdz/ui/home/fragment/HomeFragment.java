/*
 * Builds the bottom-tab screen. A fixed array of three page fragments is served by a
 * FragmentPagerAdapter to a NoScrollViewPager, and showPage keeps the pager and the tab radio
 * buttons in step. The tab layouts and their radio buttons map to the same pages: index 0 is home,
 * 1 is service and 2 is personal. The community tab has no page, so a tap on it re-shows the
 * current page and opens UnrealizedActivity. The scan button opens ScanActivity with mark "1".
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.personal.fragment.MyFragment;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.service.fragment.ServiceFragment;
import com.example.nzkjcdz.view.NoScrollViewPager;

/**
 * The home tabs: the home page, the services and the personal page in a pager that does not swipe,
 * switched by the tab bar. The community tab has no screen yet; the scan button opens the scan
 * for charging.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.ll_community)
    LinearLayout ll_community;
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_service)
    RadioButton rb_service;
    @BindView(R.id.rb_community)
    RadioButton rb_community;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;

    /**
     * These fragments are created along with this fragment and reused by the adapter. The page
     * indexes in onClick and showPage follow this order.
     */
    private final Fragment[] pages = {new HomePageFragmentTest(), new ServiceFragment(), new MyFragment()};

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(pages.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Starts on the home page with its tab checked.
        showPage(0);
    }

    /** Shows the page and checks its tab (the home page's service entry shows page 1). */
    void showPage(int page) {
        mViewPager.setCurrentItem(page, false);
        // rb_community is left out because it has no page, so each tab's index here equals its
        // page index.
        RadioButton[] tabs = {rb_home, rb_service, rb_personal};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setChecked(i == page);
        }
        // A tap on the community radio button can check it; this unchecks it, so only the tab of a
        // real page stays checked.
        rb_community.setChecked(false);
    }

    @OnClick({R.id.ll_home, R.id.ll_service, R.id.ll_community, R.id.ll_personal, R.id.rb_home,
            R.id.rb_service, R.id.rb_community, R.id.rb_personal, R.id.iv_scan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
            case R.id.rb_home:
                showPage(0);
                break;
            case R.id.ll_service:
            case R.id.rb_service:
                showPage(1);
                break;
            case R.id.ll_community:
            case R.id.rb_community:
                // Re-shows the current page, so that page's tab is checked again instead of
                // community.
                showPage(mViewPager.getCurrentItem());
                startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                break;
            case R.id.iv_scan:
                // any mark but "0" is the charge flow
                startActivity(new Intent(getActivity(), ScanActivity.class).putExtra("mark", "1"));
                break;
            case R.id.ll_personal:
            case R.id.rb_personal:
                showPage(2);
                break;
        }
    }
}
