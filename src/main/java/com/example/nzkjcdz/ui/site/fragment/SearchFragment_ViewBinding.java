/*
 * Butter Knife binding for SearchFragment: the constructor finds the five bound views in the
 * inflated layout, casts each to its field type, and gives tv_search and bt_back debouncing
 * listeners that forward to onClick. unbind nulls those fields, removes both listeners and may be
 * called only once.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * The clickable views are kept in their own fields so unbind can remove their listeners after
     * the fragment's fields are nulled.
     */
    private View tvSearchView;

    private View btBackView;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time with this description if the layout has no
        // tv_search, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        tvSearchView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not start two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'onClick'");
        target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", TextView.class);
        btBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no listener; they are only looked up and cast.
        target.et_list_key = Utils.findRequiredViewAsType(source, R.id.et_list_key, "field 'et_list_key'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A repeated unbind throws, since target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search = null;
        target.bt_back = null;
        target.et_list_key = null;
        target.recyclerView = null;
        target.ll_position = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
