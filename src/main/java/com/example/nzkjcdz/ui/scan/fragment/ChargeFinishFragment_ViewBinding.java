/*
 * Connects a ChargeFinishFragment to the views under a given root view. The constructor looks up
 * each required id, checks its widget type and stores the view on the fragment. For ten of these
 * views it also installs a debounced click listener that passes the tapped view to the fragment's
 * single onClick, and it keeps those ten views in its own fields. unbind is meant to run once
 * after construction: it nulls every fragment field assigned here and detaches the ten listeners.
 * A second call to unbind throws.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * The fragment is held in target only while bound; a null target is the sign that unbind has
 * already run.
 */
public class ChargeFinishFragment_ViewBinding implements Unbinder {
    private ChargeFinishFragment target;

    /**
     * Each of these ten fields holds one clickable view from the constructor. unbind reaches the
     * listeners through these fields, because it has already nulled the fragment's matching fields
     * by the time it detaches them.
     */
    private View view2131689976;
    private View view2131689989;
    private View view2131689990;
    private View view2131689991;
    private View view2131689992;
    private View view2131689883;
    private View view2131689982;
    private View view2131689983;
    private View view2131689984;
    private View view2131689985;

    @UiThread
    public ChargeFinishFragment_ViewBinding(final ChargeFinishFragment target, View source) {
        this.target = target;

        // This one local is reused for every clickable lookup. The raw View is fetched first, then
        // cast to the field type, so the same instance can be stored both as the typed fragment
        // field and as this object's listener holder.
        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
        target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        view2131689976 = view;
        // Every clickable view calls the same onClick, which has to tell the views apart by p0,
        // the tapped view. DebouncingOnClickListener ignores further clicks until its re-enable
        // step has run on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_convenient, "field 'tv_convenient' and method 'onClick'");
        target.tv_convenient = Utils.castView(view, R.id.tv_convenient, "field 'tv_convenient'", TextView.class);
        view2131689989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_environment, "field 'tv_environment' and method 'onClick'");
        target.tv_environment = Utils.castView(view, R.id.tv_environment, "field 'tv_environment'", TextView.class);
        view2131689990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preference, "field 'tv_preference' and method 'onClick'");
        target.tv_preference = Utils.castView(view, R.id.tv_preference, "field 'tv_preference'", TextView.class);
        view2131689991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        view2131689992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to tv_branch the views are only stored on the fragment, with no listener, so
        // no extra reference to them is kept for unbind.
        target.et_release_content = Utils.findRequiredViewAsType(source, R.id.et_release_content, "field 'et_release_content'", EditText.class);
        target.tv_stationname = Utils.findRequiredViewAsType(source, R.id.tv_stationname, "field 'tv_stationname'", TextView.class);
        target.tv_timeS = Utils.findRequiredViewAsType(source, R.id.tv_timeS, "field 'tv_timeS'", TextView.class);
        target.tv_cdfinish_money = Utils.findRequiredViewAsType(source, R.id.tv_cdfinish_money, "field 'tv_cdfinish_money'", TextView.class);
        target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'photoLayout'", BGASortableNinePhotoLayout.class);
        target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
        // tv_one through tv_five follow the same pattern as the buttons above. Each of the five is
        // stored, kept in its own field, and also forwards clicks to onClick.
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
        target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
        view2131689883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
        target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
        view2131689982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
        target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
        view2131689983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onClick'");
        target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
        view2131689984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_five, "field 'tv_five' and method 'onClick'");
        target.tv_five = Utils.castView(view, R.id.tv_five, "field 'tv_five'", TextView.class);
        view2131689985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last six views, like those bound before tv_one, are plain field assignments with no
        // click handling.
        target.et_appointContent_content = Utils.findRequiredViewAsType(source, R.id.et_appointContent_content, "field 'et_appointContent_content'", EditText.class);
        target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.yhqlist = Utils.findRequiredViewAsType(source, R.id.yhqlist, "field 'yhqlist'", ListView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeFinishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // One null per assignment in the constructor, 27 in all. A field assigned there but left
        // out here would keep its view reachable from the fragment after unbind.
        target.mTitleBar = null;
        target.mBtnOk = null;
        target.tv_convenient = null;
        target.tv_environment = null;
        target.tv_preference = null;
        target.tv_service = null;
        target.et_release_content = null;
        target.tv_stationname = null;
        target.tv_timeS = null;
        target.tv_cdfinish_money = null;
        target.tv_power = null;
        target.tv_time = null;
        target.tv_amount = null;
        target.rating_bar = null;
        target.photoLayout = null;
        target.tv_branch = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.tv_four = null;
        target.tv_five = null;
        target.et_appointContent_content = null;
        target.ll_show = null;
        target.tv_coupon = null;
        target.tv_money = null;
        target.yhqlist = null;
        target.ll = null;

        // Setting the listener to null drops the anonymous DebouncingOnClickListener, which refers
        // to the fragment. Without this, each of these ten views would still hold the fragment
        // after unbind.
        view2131689976.setOnClickListener(null);
        view2131689976 = null;
        view2131689989.setOnClickListener(null);
        view2131689989 = null;
        view2131689990.setOnClickListener(null);
        view2131689990 = null;
        view2131689991.setOnClickListener(null);
        view2131689991 = null;
        view2131689992.setOnClickListener(null);
        view2131689992 = null;
        view2131689883.setOnClickListener(null);
        view2131689883 = null;
        view2131689982.setOnClickListener(null);
        view2131689982 = null;
        view2131689983.setOnClickListener(null);
        view2131689983 = null;
        view2131689984.setOnClickListener(null);
        view2131689984 = null;
        view2131689985.setOnClickListener(null);
        view2131689985 = null;
    }
}
