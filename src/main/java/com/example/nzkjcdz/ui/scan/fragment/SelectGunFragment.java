/*
 * Lets the user pick a charging gun after a scan: the host activity's "scanInfo" extra supplies
 * the pile and gun numbers, which are posted with the session token to the gun-list query. A
 * successful reply fills the station name and gunNosList, which backs the adapter. When that list
 * holds exactly one gun, the fragment skips the choice, opens TerminalDetailsActivity and finishes
 * its activity; otherwise a tapped row opens the same screen for that row's gun. Both launch paths
 * pass "pileid", "gunno" and a "GW" extra, which carries the pile number only when the scan is
 * marked isGW and is otherwise an empty string.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.scan.adapter.SelectAccountAdapter;
import com.example.nzkjcdz.ui.scan.bean.ScanInfo;
import com.example.nzkjcdz.ui.scan.bean.SelectGunInfo;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SelectGunFragment extends BaseFragment implements BGAOnRVItemClickListener {
    private SelectAccountAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    /**
     * Guns from the query reply. The adapter shows this same list and onRVItemClick indexes into
     * it, so row positions match list positions.
     */
    private List<SelectGunInfo.Spilelist> gunNosList=new ArrayList<>();
    private ScanInfo scanInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_gun;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("选择充电枪");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);

        adapter = new SelectAccountAdapter(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        // Row taps come back to onRVItemClick below.
        adapter.setOnRVItemClickListener(this);

        // The launching activity must set this extra: queryGunListIsFree reads gunNo and pileNo
        // from it without a null check, and onRVItemClick reads isGW.
        scanInfo=(ScanInfo) getActivity().getIntent().getSerializableExtra("scanInfo");
        queryGunListIsFree(scanInfo);
    }

    private void queryGunListIsFree(final ScanInfo scanInfo) {
        // The wait dialog is dismissed in both callbacks, on connection failure and on any reply.
        LoadUtils.showWaitProgress(getActivity(),"");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("gunNo", scanInfo.gunNo);
        json.addProperty("pileNo", scanInfo.pileNo);
        Utils.out("获取枪成功提交的参数",""+json.toString());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryGunListIsFree).setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获取枪失败","");
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String content) {
                        Utils.out("获取枪成功",content);
                        LoadUtils.dissmissWaitProgress();
                        SelectGunInfo gunInfo=new Gson().fromJson(content,SelectGunInfo.class);
                        // failReason 0 is the success path, 40102 takes the user-status reset
                        // path, and any other value only shows an error toast.
                        if (gunInfo.failReason==0){
                            tv_site_name.setText(gunInfo.stationname);

                            if (gunInfo.spilelist!=null&&gunInfo.spilelist.size()>0){
                                gunNosList.addAll(gunInfo.spilelist);
                            }
                            // A single gun leaves nothing to choose, so the detail screen opens at
                            // once. For example, a reply with one entry skips the list, while a
                            // reply with two entries leaves both rows for the user.
                            if (gunNosList.size()==1){
                               SelectGunInfo.Spilelist gun= gunNosList.get(0);
                                if (scanInfo.isGW){
                                    Intent intent=new Intent(App.getInstance(), TerminalDetailsActivity.class);
                                    intent.putExtra("pileid",gun.pileid);
                                    intent.putExtra("gunno",gun.gunno);
                                    // Concatenating with an empty string turns pileNo into text,
                                    // so the extra is a String on both branches.
                                    intent.putExtra("GW",""+scanInfo.pileNo);
                                    startActivity(intent);
                                    // Finishing the host activity means this picker, which offered
                                    // no choice, is not returned to from the detail screen.
                                    getActivity().finish();
                                }else {
                                    Intent intent=new Intent(App.getInstance(), TerminalDetailsActivity.class);
                                    intent.putExtra("pileid",gun.pileid);
                                    intent.putExtra("gunno",gun.gunno);
                                    intent.putExtra("GW","");
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            }

                        }else if (gunInfo.failReason==40102){
                            // Clears the stored user status and shows the DialogUtils dialog;
                            // nothing is added to the list on this path.
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        }else {
                            showToast("请求失败,请稍后再试!");
                        }
                        // Runs after every reply, including error codes, so the adapter receives
                        // the list even when it is empty.
                        adapter.setData(gunNosList);
                    }
                })
                .star(socket);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back control of the title bar, routed here through setBackOnClick in initData.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
       try {
           // position comes from the adapter fed by gunNosList, so it picks the same entry. Any
           // exception from the lookup or the launch is printed, and the tap has no other effect.
           SelectGunInfo.Spilelist spilelist=gunNosList.get(position);
           if (scanInfo.isGW){
               Intent intent=new Intent(App.getInstance(), TerminalDetailsActivity.class);
               intent.putExtra("pileid",spilelist.pileid);
               intent.putExtra("gunno",spilelist.gunno);
               intent.putExtra("GW",""+scanInfo.pileNo);
               // Unlike the single-gun path, the host activity is not finished, so returning from
               // the detail screen shows this list again.
               startActivity(intent);
           }else {
               Intent intent=new Intent(App.getInstance(), TerminalDetailsActivity.class);
               intent.putExtra("pileid",spilelist.pileid);
               intent.putExtra("gunno",spilelist.gunno);
               intent.putExtra("GW","");
               startActivity(intent);
           }
       }catch (Exception e){
           e.printStackTrace();
       }

    }
}
