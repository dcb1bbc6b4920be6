/*
 * Shows the fragment_choosephoto layout, holding an image RecyclerView and a button that
 * ChoosephotoFragment_ViewBinding assigns after inflation; its data setup and click handler have
 * empty bodies.
 */
package com.example.nzkjcdz.ui.feedback.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;

public class ChoosephotoFragment extends BaseFragment {


    /**
     * Package-private so the binding class in the same package can assign it directly.
     */
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.btn_limit)
    Button btn_limit;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choosephoto;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
