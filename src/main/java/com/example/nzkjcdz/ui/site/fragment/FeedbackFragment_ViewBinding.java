/*
 * Butter Knife binding for FeedbackFragment: the constructor looks up titleBar and
 * et_release_content in the inflated layout and routes btn_release clicks to onClick through a
 * debouncing listener; unbind reverses all of it.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    private View btnReleaseView;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.et_release_content = Utils.findRequiredViewAsType(source, R.id.et_release_content, "field 'et_release_content'", EditText.class);
        View view;
        // The button is kept in btnReleaseView only so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
        btnReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_release_content = null;

        btnReleaseView.setOnClickListener(null);
        btnReleaseView = null;
    }
}
