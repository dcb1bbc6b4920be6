/*
 * Runs the welcome screen for the charging app. onCreate goes fullscreen, stores two fresh AES
 * keys in static fields, and calls InitView, which immediately opens SplashTwoActivity and
 * finishes. The other paths work as follows. getDatas posts a key-authentication request and
 * decrypts the reply; it then either skips ahead, when the "welcomepage" flag is "1", or builds a
 * three-page guide with dot indicators. Both the start button and the skip text set that flag and
 * open HomeActivity. The privacy dialog stores a "privacy" flag and then re-runs InitView, using
 * protocol texts loaded by getsellerBaseConfigResult.
 */
package com.example.nzkjcdz.ui.welcome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.PrivacyActivity;
import com.example.nzkjcdz.ui.home.activity.SplashTwoActivity;
import com.example.nzkjcdz.ui.home.util.AESUtil;
import com.example.nzkjcdz.ui.kf.bean.JsonsellerBaseConfig;
import com.example.nzkjcdz.ui.welcome.adapter.GuidePageAdapter;
import com.example.nzkjcdz.ui.welcome.bean.JsonkeyAuthentication;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 欢迎页
 */
public class WelcomeActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Its length sets the number of guide pages and decides which page counts as last in
     * onPageSelected.
     */
    private int[] imageIdArray;//图片id数组
    private List<View> viewList;//图片资源的数组
    private ViewPager vp;
    private ViewGroup vg;//小圆点容器
    private ImageView iv_point;//小圆点图片
    /**
     * Indexed by pager position; sized from viewList, so initPoint must run after initViewPager
     * has filled that list.
     */
    private ImageView[] ivPointArray;//保存圆点的数组
    private LinearLayout ll_ib_start;//进入主页面按钮
    private TextView tv_over;
    /**
     * Filled only by a successful seller config response; until then both stay null.
     */
    private String Protocol,Privacy;
    /**
     * These statics are shared by every instance and read through the static getters; onCreate
     * overwrites content and key on each launch.
     */
    private static String reqText;
    private static String RSAencryption;
    private static String content;
    private static String key;


    /**
     * Returns the key generated by the most recent onCreate, or null if no instance has been
     * created yet.
     */
    public static String GetauthenticId(){
        return key;
    }
    public static String GetauthenticKey(){ return RSAencryption; }

    /**
     * Builds a 16-character string; each position first picks one of three classes with equal odds
     * (digit, uppercase, lowercase), then a uniform member of that class. So digits fill about a
     * third of positions even though they are only 10 of the 62 symbols, giving a result shaped
     * like "7kQ2mA9xB0cD4eFg".
     */
    public static String getGUID() {
        StringBuilder uid = new StringBuilder();
        Random r = new SecureRandom();
        for (int i = 0; i < 16; i++)
        {
            switch (r.nextInt(3))
            {
                case 0:
                    // Appending an int writes its decimal text, here exactly one character from 0
                    // to 9.
                    uid.append(r.nextInt(10));
                    break;
                case 1:
                    // nextInt(26) gives 0..25, so this appends 'A' (65) to 'Z' (90). Lowercase
                    // below works the same way, 'a' (97) to 'z' (122).
                    uid.append((char) (r.nextInt(26) + 65));
                    break;
                case 2:
                    uid.append((char) (r.nextInt(26) + 97));
                    break;
            }
        }
        return uid.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除不需要的头部、全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_main);
        // Two independent keys are generated per launch; key is the one exposed by GetauthenticId.
        content = AESUtil.generateKey();
        key = AESUtil.generateKey();
        // InitView ends by starting SplashTwoActivity and finishing, so the listeners bound next
        // only matter until this activity is torn down.
        InitView();
        initListener();
    }

    /**
     * Posts the seller number and, on a reply whose failReason is 0, keeps the logon and privacy
     * protocol texts for the dialog links; a failure only dismisses the progress indicator.
     */
    private void getsellerBaseConfigResult() {
        JsonObject jsonName = new JsonObject();
        jsonName.addProperty("sellerNo", Constants.SELLERNO);
        HttpSocket httpRequestSocket = new HttpSocket();
        httpRequestSocket.setInterfaceName(RequestURL.sellerBaseConfigResult)
                .setContentJson(jsonName.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // Dismissal is wrapped here so an exception from the progress helper is
                        // printed instead of propagating out of the failure callback.
                        try {
                            LoadUtils.dissmissWaitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("获取商家配置", response);
                        LoadUtils.dissmissWaitProgress();
                        // An empty reply leaves Protocol and Privacy unchanged.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            JsonsellerBaseConfig bean = gson.fromJson(response.trim().toString(), new TypeToken<JsonsellerBaseConfig>() {
                            }.getType());
                            if (bean.getFailReason()==0){
                                Protocol=bean.getSellerBaseConfigDto().getLogOnProtocol();
                                Privacy=bean.getSellerBaseConfigDto().privacyProtocol;

                            }
                        }
                    }
                })
                .star(httpRequestSocket);
    }

    private void showPrivacy() {
        // The dialog cannot be cancelled by back or outside taps, so only the two buttons close
        // it: OK records consent and continues, and cancel closes the activity.
        final Dialog dialog = new Dialog(WelcomeActivity.this, R.style.DialogTheme);
        View inflate = View.inflate(WelcomeActivity.this, R.layout.dialog_privacy_msg, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);

        dialogWindow.setWindowAnimations(R.style.popDownToTop);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.show();

        Button ok_btn = inflate.findViewById(R.id.ok_btn);
        Button cancle_btn = inflate.findViewById(R.id.cancle_btn);
        TextView tv_user_Agreement = inflate.findViewById(R.id.tv_user_Agreement);
        TextView tv_privacy_Agreement = inflate.findViewById(R.id.tv_privacy_Agreement);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "privacy" value "0" is written before InitView so the choice is stored even
                // though InitView leaves this screen.
                SPUtils.setSharedStringData(getApplication(),"privacy","0");
                dialog.dismiss();
                InitView();
                initListener();
            }
        });
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_user_Agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this,AgreeActivity.class);
                // String concatenation turns a null Protocol into the text "null" if this link is
                // tapped before the config reply arrives; the privacy link below behaves the same.
                intent.putExtra("Protocol",""+Protocol);
                startActivity(intent);
            }
        });
        tv_privacy_Agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this,PrivacyActivity.class);
                intent.putExtra("Privacy",""+Privacy);
                startActivity(intent);
            }
        });
    }


    /**
     * 绑定监听事件
     */
    private void initListener() {
        ll_ib_start.setOnClickListener(this);
        tv_over.setOnClickListener(this);
    }

    /**
     * 增加引导界面底部小圆点
     */
    private void initPoint() {
        vg = findViewById(R.id.guide_ll_point);
        // One dot per page; the first starts selected to match the pager's initial page 0, and
        // each dot gets a 20-pixel right margin.
        ivPointArray = new ImageView[viewList.size()];
        for (int i = 0; i < viewList.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 20, 0);//设置每个小圆点的距离
            iv_point = new ImageView(this);
            iv_point.setLayoutParams(layoutParams);
            ivPointArray[i] = iv_point;
            if (i == 0) {
                iv_point.setBackgroundResource(R.mipmap.sedot);//选择、默认图片
            } else {
                iv_point.setBackgroundResource(R.mipmap.undot);
            }
            vg.addView(ivPointArray[i]);
        }
    }

    /**
     * 填充ViewPager中的图片
     */
    private void initViewPager() {
        vp = this.findViewById(R.id.guide_vp);
        // Three fixed images, so the guide always has pages 0 to 2.
        imageIdArray = new int[]{R.mipmap.ym_pic_one, R.mipmap.ym_pic_two, R.mipmap.ym_pic_three};
        viewList = new ArrayList<View>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageIdArray.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setBackgroundResource(imageIdArray[i]);
            viewList.add(iv);
        }
        // The adapter receives the same viewList whose size initPoint later uses, keeping dots and
        // pages equal in number.
        vp.setAdapter(new GuidePageAdapter(viewList));//数据适配器
        vp.setOnPageChangeListener(this);//页面改变监听
    }

    /**
     * 初始化控件
     */
    private void InitView() {
        // Views are looked up before navigating away; the guide branch in getDatas later relies on
        // tv_over being set here.
        ll_ib_start = this.findViewById(R.id.ll_ib_start);
        tv_over = this.findViewById(R.id.tv_over);
        Intent intent = new Intent(WelcomeActivity.this, SplashTwoActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the log key and handles three reply shapes. A plain error JSON has its message shown
     * before closing. Any other text is treated as ciphertext and decrypted. A decrypted reply
     * with failReason 0 either skips ahead or shows the guide. Failures of every kind show a toast
     * and finish.
     */
    private void getDatas(final String logKey) {
        final HttpSocket httpRequestSocket = new HttpSocket();
        JsonObject jsonName = new JsonObject();
        jsonName.addProperty("logKey", ""+logKey);
        httpRequestSocket
                .setInterfaceName("keyAuthentication")
                .setnewContentJson(jsonName.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("提交密文失败","");
                            showToast("请求网络失败，校验密文失败!");
                        finish();
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("提交密文成功", response);
                        if (response!=null){
                            // This is a substring test on the raw text, so any reply containing
                            // "50000" or "{}" anywhere is parsed as a plain error object rather
                            // than decrypted.
                            if (response.contains("50000")||response.contains("{}")) {
                                Gson gson = new Gson();
                                JsonkeyAuthentication bean = gson.fromJson(response.trim().toString(), new TypeToken<JsonkeyAuthentication>() {
                                }.getType());
                                showToast(""+bean.getMessage());
                                finish();
                            } else {

                                // A null result from decryption falls through to the "decryption
                                // failed" toast below.
                                String s = AESUtil.keyDecryptData("YOUR_AES_KEY_16B", response);

                                Utils.out("解密Json", s);

                                if (s != null) {
                                    Gson gson = new Gson();
                                    final JsonkeyAuthentication bean = gson.fromJson(s.trim().toString(), new TypeToken<JsonkeyAuthentication>() {
                                    }.getType());
                                    if (s != null) {
                                        // failReason 0 means authentication passed; any other
                                        // value shows the server message and closes.
                                        if (bean.getFailReason() == 0) {
                                            //判断是否第一次安装启动
                                            //"1":不是第一次启动,直接跳到下一个页面
                                            if (SPUtils.getSharedStringData(getApplicationContext(), "welcomepage").
                                                    equals("1")) {
                                                // A flag of "1" is written only by onClick, so users
                                                // who have already finished or skipped the guide
                                                // come straight here.
                                                Intent intent = new Intent(WelcomeActivity.this, SplashTwoActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                // The pager must be filled before the dots are
                                                // built, because initPoint sizes its array from
                                                // viewList.
                                                initViewPager();
                                                initPoint();
                                                tv_over.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            showToast(""+bean.getMessage());
                                            finish();
                                        }
                                    }
                                } else {
                                    showToast("解密失败,请稍后再试!");
                                    finish();
                                }
                            }
                        }else {
                            showToast("当前数据为空,请稍后再试!");
                            finish();
                        }

                    }
                }).star(httpRequestSocket);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //描绘小圆点
        for (int i = 0; i < imageIdArray.length; i++) {
            ivPointArray[position].setBackgroundResource(R.mipmap.sedot);//选择、默认图片
            if (position != i) {
                ivPointArray[i].setBackgroundResource(R.mipmap.undot);
            }
        }

        //判断是否滑到最后一页，并显示按钮
        if (position == imageIdArray.length - 1) {
            ll_ib_start.setVisibility(View.VISIBLE);
        } else {
            ll_ib_start.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Both controls do the same thing: they store "1" under "welcomepage" so the next
        // successful authentication skips the guide, then open HomeActivity and close this screen.
        switch (view.getId()) {
            case R.id.ll_ib_start:
                SPUtils.setSharedStringData(this, "welcomepage", "1");//随便设置一个值，保证第一次进入后下次不再进入欢迎页面
                Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_over:
                SPUtils.setSharedStringData(this, "welcomepage", "1");//随便设置一个值，保证第一次进入后下次不再进入欢迎页面
                Intent intents = new Intent(WelcomeActivity.this, HomeActivity.class);
                startActivity(intents);
                finish();
                break;
        }
    }

    public void showToast(String content) {
        // Using the application context keeps the toast independent of this activity, which
        // callers finish right after showing it.
        Toast toast = Toast.makeText(App.getInstance(), content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
