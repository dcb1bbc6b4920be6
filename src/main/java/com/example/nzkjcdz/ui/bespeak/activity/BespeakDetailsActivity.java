/*
 * Hosts BespeakDetailsFragment in the activity_collection layout and passes the intent's extras on
 * as its arguments, so the fragment reads appointBillId from them. The static openCurrent asks the
 * server for the member's bookings with the stored token. On the main thread it then opens this
 * activity for the first booking, tells the user there is none, handles failReason 40102 through
 * UserUtils and DialogUtils, or shows the server's message.
 */
package com.example.nzkjcdz.ui.bespeak.activity;

import android.content.Intent;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeak.bean.JsonBespeakList;
import com.example.nzkjcdz.ui.bespeak.fragment.BespeakDetailsFragment;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A booking's details (extra "appointBillId"): hosts BespeakDetailsFragment, which gets the extras
 * as its arguments.
 */
public class BespeakDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        BespeakDetailsFragment fragment = new BespeakDetailsFragment();
        fragment.setArguments(getIntent().getExtras());
        // Replaces whatever is in the R.id.set container, so the fragment is the screen's only
        // content.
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
     * Opens the member's current booking (queryAllTimeDataByMemberNo), or says there is none; the
     * entries of the home page and the personal tab.
     */
    public static void openCurrent(final BaseFragment fragment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryAllTimeDataByMemberNo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        fragment.showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        JsonBespeakList info = new Gson().fromJson(result, JsonBespeakList.class);
                        // The order of checks matters. With failReason 0, an empty list gives the
                        // "no booking" toast and a non-empty one opens the first entry only; for
                        // example, two bookings in progress open the first.
                        if (info.failReason == 0 && info.bespeakList.isEmpty()) {
                            fragment.showToast("您当前没有预约");
                        } else if (info.failReason == 0) {
                            fragment.startActivity(new Intent(fragment.getActivity(), BespeakDetailsActivity.class)
                                    .putExtra("appointBillId", info.bespeakList.get(0).appointBillId));
                        } else if (info.failReason == 40102) {
                            // failReason 40102 clears the stored user status before
                            // DialogUtils.show20Dialog is shown on the fragment's activity.
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(fragment.getActivity());
                        } else {
                            // Any other failReason shows the server's message text.
                            fragment.showToast(info.message);
                        }
                    }
                }).star(socket);
    }
}
