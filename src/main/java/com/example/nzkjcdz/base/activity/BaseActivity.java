/*
 * Every subclass supplies a layout id and an initData step. onCreate sets that layout, binds the
 * annotated views with ButterKnife and only then calls initData, so initData can already use the
 * bound views. Clicks reach subclasses through the OnClickListener this class implements.
 */
package com.example.nzkjcdz.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * The base of the app's activities: sets the layout, binds its views, then runs initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /** The screen's own title bar, or null. */
    protected abstract View getTitleBar();

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void finishActivity() {
        finish();
    }

    public int getStatusBarHeight(Context context) {
        // The platform's status_bar_height dimension is looked up by name; if it is absent the id
        // is 0 and 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
