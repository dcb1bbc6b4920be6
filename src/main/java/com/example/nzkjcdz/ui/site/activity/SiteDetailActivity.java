/*
 * Shows one station's details by placing SiteDetailsFragment in the R.id.set container of the
 * activity_collection layout and handing it the launching intent's extras unchanged. Both station
 * lists call the static open rather than starting the activity themselves. open asks
 * Utils.isAllTimeOpen for the station's state and either starts this activity at once, or first
 * shows a long toast and starts it after a delay. The private intent builder puts every extra the
 * fragment reads, so a new extra must be added there.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.ui.site.fragment.SiteDetailsFragment;
import com.example.nzkjcdz.utils.Utils;

/**
 * A station: hosts SiteDetailsFragment, which gets the intent's extras ("siteId", "name",
 * "izHaveVendingMachine", "tag") as its arguments.
 */
public class SiteDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        SiteDetailsFragment fragment = new SiteDetailsFragment();
        // The arguments are set before the commit so the fragment's initData can read siteId and
        // name.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.set, fragment).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the station from a list as the search does (Utils.isAllTimeOpen): at once when it is
     * open; after a word and a moment when it is being upgraded (with "tag" "1") or closed now.
     */
    public static void open(BaseFragment fragment, final SiteInfo site) {
        final Activity activity = fragment.getActivity();
        Utils.OpenTime open = Utils.isAllTimeOpen(site);
        // Tags 0 and 3 open at once; tag 1 opens after 500 ms with tag "1"; tag 2 shows the
        // opening hours and opens after 3000 ms; any other tag value opens nothing.
        if (open.tag == 0 || open.tag == 3) {
            activity.startActivity(intent(activity, site, null));
        } else if (open.tag == 1) {
            fragment.showLongToast("站点升级中，请选择其他站点");
            // The Handler binds to the looper of the calling thread, which is the main thread when
            // open is called from a row click; the runnable keeps the activity reference until it
            // fires.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(intent(activity, site, "1"));
                }
            }, 500);
        } else if (open.tag == 2) {
            fragment.showLongToast("未在站点运营时间，运营时间为" + open.allopentime);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(intent(activity, site, null));
                }
            }, 3000);
        }
    }

    private static Intent intent(Activity activity, SiteInfo site, String tag) {
        Intent intent = new Intent(activity, SiteDetailActivity.class);
        // The "" + prefix turns a null id into the string "null" rather than a null extra.
        intent.putExtra("siteId", "" + site.id);
        intent.putExtra("name", site.name);
        intent.putExtra("izHaveVendingMachine", site.izHaveVendingMachine);
        // With a null tag no "tag" extra is put at all, so the fragment finds the key absent
        // rather than empty.
        if (tag != null) {
            intent.putExtra("tag", tag);
        }
        return intent;
    }
}
