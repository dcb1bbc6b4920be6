package com.example.nzkjcdz.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.nzkjcdz.app.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the app's fragments: inflates the layout, binds its views, runs initData and then
 * getNetworkRequest.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        getNetworkRequest();
        return view;
    }

    protected abstract int getLayoutResource();

    protected abstract void initData();

    /** Runs after initData; screens that load from the server override it. */
    protected void getNetworkRequest() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Toasts are shown through the app, so a reply that comes after the screen was left can still say it. */
    public void showToast(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String text) {
        showToast(text);
    }

    public void showLongToast(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    /** Shows the fragment over this one, in the same container; back returns here. */
    public void switchContentAndAddToBackStack(Fragment fragment, String tag) {
        getFragmentManager().beginTransaction().hide(this).add(getId(), fragment, tag)
                .addToBackStack(tag).commit();
    }

    /** Goes back to the fragment below, or closes the screen when this is the first one. */
    public void finishFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
