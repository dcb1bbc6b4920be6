/*
 * Screen for editing the server port, IP and seller number, which are kept in shared preferences
 * under "port", "url" and "sellerno". initData shows the stored values in the field hints. Saving
 * writes only the fields that were typed in and then closes the screen. The title-bar menu opens
 * the custom request screen when a token exists and the login screen otherwise. Views and click
 * handlers are wired through SetIP_ViewBinding.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SetIP extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.btn_save_login_out)
    Button btnSaveLoginOut;
    @BindView(R.id.et_sellerno)
    EditText etSellerno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This builds SetIP_ViewBinding, which looks up every bound view in the window's decor
        // view and throws if one is missing, so the layout must already be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_ip;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("隐藏页");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setMenu("自定义请求");
        titleBar.setMenuVisibility(View.VISIBLE);
        // Both the title bar and its back control route to onClick, which dispatches on view id;
        // iv_back is reached only through setBackOnClick.
        titleBar.setOnClickListener(this);
        String port = SPUtils.getSharedStringData(App.getInstance(), "port");
        String url = SPUtils.getSharedStringData(App.getInstance(), "url");
        String sellerno = SPUtils.getSharedStringData(App.getInstance(), "sellerno");
        // Each hint includes the stored value only when that value is non-null; otherwise the
        // layout's own hint stays.
        if (port!=null)
            etPort.setHint("请输入端口号，当前端口号为：" + port);
        if (url!=null)
        etIp.setHint("请输入IP，当前 IP 为："+url);
        if (sellerno!=null)
            etSellerno.setHint("请输入商家号，当前商家号为："+sellerno);
    }

    /**
     * et_ip and et_port are bound here too, but no case matches their ids, so tapping them does
     * nothing.
     */
    @OnClick({R.id.et_ip, R.id.et_port, R.id.btn_save_login_out,R.id.tv_menu})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_login_out:
                // Only non-empty input overwrites a key. Typing port "8080" and leaving IP blank
                // changes "port" and keeps the stored "url".
                if (etPort.getText().toString().length()!=0)
                    SPUtils.setSharedStringData(App.getInstance(),"port",etPort.getText().toString());
                if (etIp.getText().toString().length()!=0)
                    SPUtils.setSharedStringData(App.getInstance(),"url",etIp.getText().toString());
                if (etSellerno.getText().toString().length()!=0)
                    SPUtils.setSharedStringData(App.getInstance(),"sellerno",etSellerno.getText().toString());
                Utils.out("重启app了","");
                finishActivity();
                break;
            case R.id.tv_menu:
                if (App.getInstance().getToken() != null){
                    startActivity(new Intent(App.getInstance(), CustomrRequestActivity.class));
                }else{
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected View getTitleBar() {
        return null;
    }
}
