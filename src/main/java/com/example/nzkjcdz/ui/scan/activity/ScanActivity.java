/*
 * Runs a camera scan screen that turns decoded text, or a terminal and gun number typed into a
 * popup, into a pile number and gun number for a backend charging query; the response decides
 * which screen opens next. initData sets up the title bar, permissions, scan line animation and
 * camera manager, and onResume or surfaceCreated then open the camera through initCamera, which
 * also creates the CaptureActivityHandler that later calls handleDecode. handleDecode parses many
 * text layouts and either calls commitNum directly or first calls commitGWCode, and commitNum
 * checks the login token before scanCode posts the request. The isGW and isGunNo fields carry
 * state between these calls. A mark extra of "0" makes the screen hand the raw text back as a
 * result instead of querying.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.scaner.CaptureActivityHandler;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.scan.bean.JsonGWCode;
import com.example.nzkjcdz.ui.scan.bean.ScanInfo;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.ui.shopping.activity.ShoppingActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zbar.lib.CameraManager;
import com.zbar.lib.InactivityTimer;

import java.io.IOException;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 桩码信息
 */
public class ScanActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.capture_preview)
    SurfaceView surfaceView;
    @BindView(R.id.capture_containter)
    LinearLayout mContainer;
    @BindView(R.id.capture_crop_view)
    RelativeLayout mCropLayout;
    @BindView(R.id.btn_capture_light)
    Button mIvLight;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    /**
     * Created in initCamera only when null and cleared in onPause after quitSynchronously, so a
     * paused screen keeps no decode loop; handleDecode schedules restart_preview on it.
     */
    private CaptureActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to open the camera at
     * once instead of waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Notified on each decode in handleDecode and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.50f;
    /**
     * Pile number last sent by scanCode, with leading zeros stripped; on the isGW path scanCode
     * does not update it, so the log line there prints the previous value.
     */
    String intPileNo;
    @BindView(R.id.ll_capture_qh)
    LinearLayout ll_capture_qh;
    @BindView(R.id.ll_capture_qhs)
    LinearLayout ll_capture_qhs;
    @BindView(R.id.rl_scavenging)
    RelativeLayout rl_scavenging;
    @BindView(R.id.rl_fail)
    RelativeLayout rl_fail;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    /**
     * Created together with mEtGunNo when the popup is first built, and read by the confirm button
     * handler.
     */
    private EditText mEtPileNo;
    /**
     * Built lazily by showInputNumberPop on first use and reused on later openings, so typed text
     * stays in the fields between openings.
     */
    public PopupWindow mPopupWindow;
    private EditText mEtGunNo;
    private Context context;
    /**
     * Intent extra read in initData; "0" hides the torch button and manual entry, and makes
     * handleDecode return the scanned text through setResult instead of querying.
     */
    private String mark;
    private static String qr_code;
    /**
     * x, y, cropWidth and cropHeight hold the crop rectangle in camera resolution pixels;
     * initCamera fills them and the public getters expose them.
     */
    private int x = 0;
    private int y = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * Starts true because the torch is off when the screen opens.
     */
    private boolean lightOff = true;
    /**
     * Set by commitNum: true when the gun number was empty and replaced by "-1". handleDecode
     * passes its current value to commitGWCode, so at that point it reflects the previous commit,
     * not the current scan.
     */
    private boolean isGunNo;
    /**
     * True while a request comes through commitGWCode; scanCode then sends an empty pileNo, and
     * the result handlers copy the raw text into ScanInfo and set its isGW flag.
     */
    private boolean isGW = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        // Kept so that the permission checks and request below have an Activity context.
        context = this;
        // 使用 EventBus 之前 需要register
        EventBus.getDefault().register(this);
        // 设置标题和设置返回按钮
        titleBar.setTitle("二维码/终端号");
        titleBar.setBackVisibility(View.VISIBLE);
        // 设置返回按钮的点击事件
        titleBar.setBackOnClick(ScanActivity.this);
        ll_capture_qh.setOnClickListener(this);
        ll_capture_qhs.setOnClickListener(this);
        // Camera and storage are requested together when either is missing, with request code 1;
        // onRequestPermissionsResult only forwards to super, so setup below continues whatever the
        // user answers.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);

        }
        initScanerAnimation();
        // Must run before any CameraManager.get() call in onResume, onPause, initCamera or light.
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        // 获取是 哪个页面
        mark = getIntent().getStringExtra("mark");
        Utils.out("mark", "" + mark);
        // With mark "0" the screen is used only to read a code, so the torch toggle and the manual
        // entry switch are hidden.
        if (mark.equals("0")) {
            rb_home.setVisibility(View.GONE);
            ll_capture_qhs.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes the back, cancel and retry buttons here; the two ll_capture views are
     * wired in initData with setOnClickListener.
     */
    @OnClick({R.id.iv_back, R.id.bt_cancel, R.id.bt_retry})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.bt_cancel:
                // 关闭页面
                finish();
                break;
            // Leaves the failure panel that scanCode shows for one failure code and returns to the
            // scanning panel.
            case R.id.bt_retry:
                rl_scavenging.setVisibility(View.VISIBLE);
                rl_fail.setVisibility(View.GONE);
                break;
            // Both switches are hidden while the popup is open; the popup's dismiss listener makes
            // them visible again.
            case R.id.ll_capture_qhs://手输终端号码
                showInputNumberPop();
                ll_capture_qh.setVisibility(View.INVISIBLE);
                ll_capture_qhs.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_home:
                light();
                break;
            case R.id.btn_capture_light:
                light();
                break;
        }
    }

    /**
     * Shows a full-screen popup for typing a pile number and an optional gun number; confirming
     * sends them through commitNum.
     */
    private void showInputNumberPop() {
        // Views and listeners are built only once; later calls only reapply the window settings
        // and show it again.
        if (mPopupWindow == null) {
            LinearLayout layout = (LinearLayout) View.inflate(App.getInstance(), R.layout.view_input_num, null);
            LinearLayout ll_capture_num = layout.findViewById(R.id.ll_capture_num);
            // Tapping the backdrop container closes the popup without submitting.
            ll_capture_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mPopupWindow) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mEtPileNo = layout.findViewById(R.id.et_pileNo);
            mEtGunNo = layout.findViewById(R.id.et_gunNo);
            mEtPileNo.requestFocus();
            Button btn_sr_ok = layout.findViewById(R.id.btn_sr_ok);
            // Typed numbers are plain pile numbers, so isGW is cleared before commitNum; the popup
            // closes even if commitNum stops at the login check.
            btn_sr_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pileNo = mEtPileNo.getText().toString().trim();
                    String gunNo = mEtGunNo.getText().toString().trim();
                    isGW = false;
                    commitNum(pileNo, gunNo);
                    if (null != mPopupWindow) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            View rl_num_sr = layout.findViewById(R.id.rl_num_sr);
            // Touching the form area hides the soft keyboard; returning false lets the touch still
            // reach the fields and buttons.
            rl_num_sr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtPileNo.getWindowToken(), 0);
                    return false;
                }
            });
            // Sized to the whole screen; on newer versions the height is reduced below the title
            // bar before showing.
            mPopupWindow = new PopupWindow(layout, Utils.getScreenWidth(this), Utils.getScreenHeight(this));
        }
        //获取焦点
        mPopupWindow.setFocusable(true);
        //设置空白区域可点击
        mPopupWindow.setOutsideTouchable(true);
        // The listener is set again on every show, replacing the previous one with the same
        // behaviour.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ll_capture_qh.setVisibility(View.VISIBLE);
                ll_capture_qhs.setVisibility(View.VISIBLE);
            }
        });
        //设置透明就可以使下一个页面的控件获得焦点
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //兼容7.0和他一下版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            titleBar.getGlobalVisibleRect(visibleFrame);
            int height = titleBar.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(titleBar, 250, 150);
        } else {
            mPopupWindow.showAsDropDown(titleBar, 0, 0);
        }
    }

    //输入号码提交
    private void commitNum(String pileNo, String gunNo) {
        // commitNum needs a login token: with none it shows a toast, opens LoginActivity and sends
        // nothing.
        if(TextUtils.isEmpty(App.getInstance().getToken())){
            showShortToast("您当前未登录,请先登录!");
            startActivity(new Intent(App.getInstance(), LoginActivity.class));
            return;
        }
        // An empty gun number becomes "-1", for example ("123", "") reaches scanCode as ("123",
        // "-1"); the result handlers treat "-1" as no particular gun and open SelectActivity
        // instead of the terminal details.
        if (TextUtils.isEmpty(gunNo)) {
            gunNo = "-1";
            isGunNo = true;
        } else {
            isGunNo = false;
        }
        scanCode(pileNo, gunNo);
    }

    /**
     * Posts pileNo, gunNo and token to querChargeRealy while a wait dialog shows; each callback
     * dismisses that dialog before acting.
     */
    private void scanCode(final String pileNo, final String gunNo) {
        LoadUtils.showWaitProgress(ScanActivity.this, "");
        JsonObject jsonObject = new JsonObject();
        // On the isGW path the pile is identified by the gun value that commitGWCode got from its
        // query, so pileNo is sent empty.
        if (isGW) {
            jsonObject.addProperty("pileNo", "");
        } else {
            // Only the leading run of zeros is removed: "000120" becomes "120", and "0000" becomes
            // an empty string.
            intPileNo = pileNo.replaceFirst("^(0+)", "");
            Utils.out("二维码转换", "" + intPileNo);
            jsonObject.addProperty("pileNo", intPileNo);
        }
        jsonObject.addProperty("gunNo", gunNo);
        jsonObject.addProperty("token", App.getInstance().getToken());
        System.out.print("提交的内容桩体号;" + intPileNo + "枪号:" + gunNo);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.querChargeRealy)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // A failed post only dismisses the dialog and shows a timeout toast; the
                        // screen stays on the scanner.
                        try {
                            LoadUtils.dissmissWaitProgress();
                            showShortToast("连接超时,请稍后再试!");
                            Utils.out("扫桩失败", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("扫桩成功", response);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            // Any parse error, including a null result from an empty response,
                            // lands in the catch below and shows the generic failure toast.
                            final ScanInfo scanInfo = new Gson().fromJson(response, ScanInfo.class);
                            // failReason 0 puts the scanning panel back in case an earlier failure
                            // panel was showing.
                            if (scanInfo.failReason == 0) {
                                rl_scavenging.setVisibility(View.VISIBLE);
                                rl_fail.setVisibility(View.GONE);
                                // When flag is set and msg is non-empty a dialog offers recharging
                                // or carrying on; carrying on follows the same routing as the
                                // branch without msg.
                                if (scanInfo.flag) {//true有权限
                                    if (scanInfo.msg != null && !scanInfo.msg.equals("")) {//msg是否存在
                                        DialogUtils dia = new DialogUtils();
                                        dia.MoneyDialog(ScanActivity.this, "余额不足", scanInfo.msg, "充值", "继续充电");
                                        dia.setListener(new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onSave() {//充值
                                                PersonInfo p = App.getInstance().getPersonInfo();
                                                if (p != null) {
                                                    // When izLeaguer is set or memberType is 2 only a
                                                    // toast is shown; otherwise PayActivity opens. With
                                                    // no PersonInfo the button does nothing.
                                                    if (p.izLeaguer || p.memberType == 2) {
                                                        ScanActivity.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                showShortToast("车队会员无需充值");
                                                            }
                                                        });
                                                    } else {
                                                        Intent intent = new Intent(ScanActivity.this, PayActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onCancel() {
                                                // A concrete gun opens TerminalDetailsActivity with
                                                // the pile id, the pile number under the "GW" key
                                                // and the gun; "-1" opens SelectActivity with the
                                                // whole ScanInfo.
                                                if (!gunNo.equals("-1")) {//非模糊枪号
                                                    Intent intent = new Intent(App.getInstance(), TerminalDetailsActivity.class);
                                                    intent.putExtra("pileid", scanInfo.pileId);
                                                    intent.putExtra("GW", "" + pileNo);
                                                    intent.putExtra("gunno", gunNo);
                                                    startActivity(intent);
                                                } else {
                                                    if (isGW) {//是否是国网
                                                        scanInfo.pileNo = pileNo;
                                                        scanInfo.isGW = true;
                                                        Intent intent = new Intent(ScanActivity.this, SelectActivity.class);
                                                        intent.putExtra("scanInfo", scanInfo);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(ScanActivity.this, SelectActivity.class);
                                                        intent.putExtra("scanInfo", scanInfo);
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        if (!gunNo.equals("-1")) {//非模糊枪号
                                            Intent intent = new Intent(App.getInstance(), TerminalDetailsActivity.class);
                                            intent.putExtra("pileid", scanInfo.pileId);
                                            intent.putExtra("GW", "" + pileNo);
                                            intent.putExtra("gunno", gunNo);
                                            startActivity(intent);
                                        } else {
                                            if (isGW) {//是否是国网
                                                scanInfo.pileNo = pileNo;
                                                scanInfo.isGW = true;
                                                Intent intent = new Intent(ScanActivity.this, SelectActivity.class);
                                                intent.putExtra("scanInfo", scanInfo);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(ScanActivity.this, SelectActivity.class);
                                                intent.putExtra("scanInfo", scanInfo);
                                                startActivity(intent);
                                            }

                                        }
                                    }
                                } else {
                                    //跳页面
                                    Intent intent = new Intent(ScanActivity.this, SelectActivity.class);
                                    // When flag is false the parsed ScanInfo goes straight to
                                    // SelectActivity without checking the gun number.
                                    intent.putExtra("scanInfo", scanInfo);
                                    startActivity(intent);
                                }
                            } else if (scanInfo.failReason == 50504) {
                                // The failure codes below each get their own handling; any code
                                // not listed falls to the msg toast at the end.
                                showShortToast("桩暂不开放!");
                            } else if (scanInfo.failReason == 40102) {
                                // The stored user state is cleared before the dialog leading to
                                // login, so the old token is no longer used.
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(ScanActivity.this);//前往登录的弹出框
                            } else if (scanInfo.failReason == 50702) {//余额不足
                                // Unlike the flag branch, this dialog's second button does
                                // nothing, and recharging passes ScanInfo on to PayActivity.
                                DialogUtils dia = new DialogUtils();
                                dia.MoneyDialog(ScanActivity.this, "余额不足", "" + scanInfo.message, "充值", "取消");
                                dia.setListener(new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onSave() {
                                        PersonInfo p = App.getInstance().getPersonInfo();
                                        if (p != null) {
                                            if (p.izLeaguer || p.memberType == 2) {
                                                ScanActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showShortToast("车队会员无需充值");
                                                    }
                                                });
                                            } else {
                                                Intent intent = new Intent(ScanActivity.this, PayActivity.class);
                                                intent.putExtra("scanInfo", scanInfo);
                                                startActivity(intent);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else if (scanInfo.failReason == 50502) {
                                // This code swaps the scanning panel for the failure panel with
                                // the server message; bt_retry swaps them back.
                                rl_fail.setVisibility(View.VISIBLE);
                                tv_fail.setText("" + scanInfo.message);
                                rl_scavenging.setVisibility(View.GONE);
                            } else if (scanInfo.failReason == 50000) {//系统内部错误
                                showShortToast("未知异常");
                            } else {
                                // Shows msg, while the other branches show message; a missing msg
                                // prints as "null".
                                showShortToast("" + scanInfo.msg);
                            }
                        } catch (Exception e) {
                            showShortToast("请求失败,请稍后再试!");
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }

    /**
     * Reopens the camera after every pause, because onPause closes the driver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface already exists, surfaceCreated will not fire again, so the camera is
        // opened here; otherwise surfaceCreated does it once the surface is ready.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * Stops the decode handler synchronously before closing the camera driver, so no decode step
     * runs on a released camera; clearing handler lets initCamera build a fresh one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * Unregistering here matches the register call in initData, so no BackScanEvent reaches a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        //解除绑定
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only forwards the result; nothing here reacts to a refused permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    /**
     * 扫描线动画
     */
    private void initScanerAnimation() {
        // Scales the line's height from 0 to full over 1200 ms and restarts endlessly; with the
        // default top-left pivot it grows downward from the top edge.
        ImageView mQrLineView = findViewById(R.id.capture_scan_line);
        ScaleAnimation mAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(1200);
        mQrLineView.startAnimation(mAnimation);
    }


    /**
     * These accessors expose the crop rectangle that initCamera computes to code holding a
     * reference to this activity.
     */
    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    /**
     * 手电筒
     */
    private void light() {
        // lightOff true means the torch is off. Each call flips the torch and the radio button
        // together.
        if (lightOff) {
            lightOff = false;
            CameraManager.get().openLight();
            rb_home.setChecked(true);
        } else {
            lightOff = true;
            CameraManager.get().offLight();
            rb_home.setChecked(false);
        }
    }

    /**
     * Opens the camera driver on the surface, maps the on-screen crop frame into camera pixels and
     * then creates the decode handler.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            Point point = CameraManager.get().getCameraResolution();
            // The camera resolution is read with its axes swapped, so width takes point.y and
            // height takes point.x to match the upright layout.
            int width = point.y;
            int height = point.x;
            // Scales layout pixels to camera pixels, multiplying before dividing to keep integer
            // precision: a crop left of 180 in a 1080-pixel-wide container with width 720 gives
            // 180 × 720 / 1080 = 120.
            int x = mCropLayout.getLeft() * width / mContainer.getWidth();
            int y = mCropLayout.getTop() * height / mContainer.getHeight();
            int cropWidth = mCropLayout.getWidth() * width / mContainer.getWidth();
            int cropHeight = mCropLayout.getHeight() * height / mContainer.getHeight();
            // 设置截取二维码大小尺寸
            setX(x);
            setY(y);
            setCropWidth(cropWidth);
            setCropHeight(cropHeight);
        } catch (IOException ioe) {
            // If the driver cannot open, the method returns before the handler is created, so no
            // decoding starts until the next successful open.
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Created only once per camera session; onPause sets it back to null.
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second initCamera if the callback fires again while the surface still
        // exists.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume registers the callback and waits for a new surface
        // instead of opening the camera on a dead one.
        hasSurface = false;
    }

    /**
     * Returns null while paused or when the camera failed to open.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Called with each decoded text; picks a parsing rule by the text's shape and ends in
     * commitNum, commitGWCode, ShoppingActivity or a toast. Whatever happens, the finally block
     * asks the handler to restart the preview after 3000 ms, so scanning resumes even after a
     * parse error.
     */
    public void handleDecode(String result) {
        try {
            Utils.out("二维码",result);
            inactivityTimer.onActivity();
            vibrate();// 振动
            // Cleared first so that only the three branches below that set it mark this scan for
            // the isGW path.
            isGW = false;
            result = result.trim();
            // The result code is 1, with the trimmed text under the "result" key.
            if (mark.equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(1, intent);
                finish();
            } else if (result.contains("zl-c.cn")) {//新二维码
                // Texts for this host are split at "?" into an address part and a query part.
                String[] new_result = result.split("\\?");
                Utils.out("分割的长度","" + new_result.length);
                // With a query, "terminal_number=123&gun_number=2" becomes "123&gun_number=2",
                // then splitting at "=" gives "123&gun_number" and "2"; stripping "gun_number" and
                // "&" leaves pile "123".
                if(new_result.length > 1){
                    String substring = new_result[1];
                    if (substring.contains("terminal_number")) {
                        String s = substring.replaceAll("terminal_number=", "");
                        //原生桩号
                        String[] first = s.split("\\=");
                        String firstResult = first[0];
                        if (firstResult.contains("gun_number")) {
                            String replaceAll = firstResult.replaceAll("gun_number", "");
                            if(replaceAll.contains("&")){
                                firstResult = replaceAll.replaceAll("&", "");
                            }else {
                                firstResult = replaceAll.replaceAll("gun_number", "");
                            }
                            Utils.out("第一段（桩号）", "" + firstResult);
                        }
                        //原生枪号
                        String secondResult = first[1];
                        // The gun number is decremented by one and printed without decimals: "2"
                        // becomes 1.0 and then "1", so commitNum("123", "1") is called.
                        if (!TextUtils.isEmpty(secondResult)) {
                            Double gunNumber = Double.valueOf(secondResult);
                            --gunNumber;
                            DecimalFormat decimalFormat = new DecimalFormat("0");
                            String gun = decimalFormat.format(gunNumber);
                            Utils.out("第二段（枪号）", "" + gun);
                            System.out.print("terminal："+ firstResult + "gun:" + gun);
                            commitNum(firstResult, gun);
                        }
                    }
                }else if(new_result.length == 1){
                    Utils.out("new_qr[0]","" + new_result[0]);
                    if(new_result[0].contains("https://zl-c.cn/")){
                        // Without a query, the host prefix is removed and the rest is split at
                        // "/".
                        String replaceAll = new_result[0].replaceAll("https://zl-c.cn/", "");
                        //原生桩号
                        String[] first = replaceAll.split("\\/");
                        Utils.out("再分割的长度","" + first.length);
                        // With two segments, "ABC/3" gives pile "ABC" and gun 3 − 1 = "2"; both
                        // branches of the comparison format the gun the same way.
                        if(first.length > 1){
                            String firstResult = first[0];
                            String secondResult = first[1];
                            if (!TextUtils.isEmpty(secondResult)) {
                                Double gunNumber = Double.valueOf(secondResult);
                                --gunNumber;
                                if(gunNumber < 10){
                                    DecimalFormat decimalFormat = new DecimalFormat("0");
                                    String gun = decimalFormat.format(gunNumber);
                                    System.out.print("terminal："+ firstResult + "gun:" + gun);
                                    commitNum(firstResult, gun);
                                }else {
                                    DecimalFormat decimalFormat = new DecimalFormat("0");
                                    String gun = decimalFormat.format(gunNumber);
                                    System.out.print("terminal："+ firstResult + "gun:" + gun);
                                    commitNum(firstResult, gun);
                                }
                            }
                        }else if(first.length == 1){
                            String terminalAndGun = first[0];
                            // One segment means the last two characters are the gun: "ABC05" gives
                            // pile "ABC" and gun 5 − 1 = 4, padded to "04", while "ABC12" gives
                            // "11". Fewer than two characters make substring throw, which the
                            // outer catch turns into the unreadable-code toast.
                            String terminal = terminalAndGun.substring(0, terminalAndGun.length() - 2);
                            String gun = terminalAndGun.substring(terminalAndGun.length() - 2, terminalAndGun.length());
                            if (!TextUtils.isEmpty(gun)) {
                                Double gunNumber = Double.valueOf(gun);
                                --gunNumber;
                                if(gunNumber < 10){
                                    DecimalFormat decimalFormat = new DecimalFormat("0");
                                    String lowerGun = decimalFormat.format(gunNumber);
                                    String paddedGun = "0"+lowerGun;
                                    System.out.print("terminal："+ terminal + "gun:" + paddedGun);
                                    commitNum(terminal, paddedGun);
                                }else {
                                    DecimalFormat decimalFormat = new DecimalFormat("0");
                                    String lowerGun = decimalFormat.format(gunNumber);
                                    System.out.print("terminal："+ terminal + "gun:" + lowerGun);
                                    commitNum(terminal, lowerGun);
                                }

                            }
                        }else {
                            showShortToast("无法识别该二维码");
                        }
                    }else {
                        showShortToast("无法识别该二维码");
                    }

                }else {
                    showShortToast("无法识别该二维码");
                }

            }
            //支持国网充电
            else if (result.length()==92) {
                // Texts of exactly 92 characters, or containing either marker below, are sent
                // whole to commitGWCode with isGW set, so the later scanCode sends an empty
                // pileNo.
                isGW = true;
                commitGWCode(result, isGunNo);
            } else if (result.contains("hlht://")) {
                isGW = true;
                commitGWCode(result, isGunNo);
            } else if (result.contains("https://cdn-evone-oss.echargenet.com/IntentServe/index.html")) {
                isGW = true;
                commitGWCode(result, isGunNo);
            } else if (result.contains("type=cdz&")) {
                // "type=cdz&code=100&q=3" becomes "100" and "q=3", and the single character at
                // index 2 of the second part is the gun, giving commitNum("100", "3"). A missing
                // second part throws and ends in the unreadable-code toast.
                String[] te = result.replaceAll("type=cdz&code=", "").split("\\&");
                String firstResult = te[0];
                String secondResult = te[1];
                if (te[1].contains("q=")) {
                    String q = secondResult.substring(2, 3);
                    commitNum(firstResult, q);
                }
                Utils.out("new_result", "firstResult" + firstResult + "secondResult" + secondResult.substring(2, 3));
            } else {
                //新二维码
                String[] split = result.split("\\?");
                // Any other text is split at "?"; with a query part the busType or device key
                // decides the route.
                Utils.out("xin的长度","" + split.length);
                if (split.length > 1) {
                    String s = split[1];
                    // Removing the two key names and splitting at "&" leaves the values in their
                    // original order, and the first value becomes the device number for
                    // ShoppingActivity.
                    if (s.contains("busType=shopping")) {
                        String replaceAll = s.replaceAll("busType=", "");
                        String replaceAll1 = replaceAll.replaceAll("deviceId=", "");
                        String[] split1 = replaceAll1.split("&");
                        Intent intent = new Intent(App.getInstance(), ShoppingActivity.class);
                        intent.putExtra("deviceNo",split1[0]);
                        startActivity(intent);
                    } else if (s.contains("busType=charging")) {
                        // "pileNo=88&gunNo=2&busType=charging" gives "88", "2" and "charging", so
                        // commitNum("88", "2") is called; a single part sends the whole text as
                        // the pile with an empty gun, which commitNum turns into "-1".
                        String charging = s.replaceAll("pileNo=", "").replaceAll("gunNo=", "");
                        String[] charg = charging.split("&");
                        if (charg.length > 1) {
                            commitNum(charg[0], charg[1]);
                        } else {
                            commitNum(result, "");
                        }
                    } else if(s.contains("device=")){
                        // Drops the first seven characters, which removes "device=" when the query
                        // starts with it.
                        String device = s.substring(7, s.length());
                        // A 17 or 18 character value is sent as the gun with an empty pile; any
                        // other length is sent as the pile with gun "-1".
                        if(device.length() == 17  || device.length() == 18){
                            Utils.out("捷电通17位码",device);
                            commitNum("", device);
                        }else {
                            commitNum(device, "-1");
                            Utils.out("捷电通普通码",device);
                        }
                    } else {
                        String charging = s.replaceAll("pileNo=", "").replaceAll("gunNo=", "");
                        String[] charg = charging.split("&");
                        if (charg.length > 1) {
                            commitNum(charg[0], charg[1]);
                        } else {
                            commitNum(result, "");
                        }
                    }
                }else if(split.length == 1) {
                    Utils.out("内容result",result);
                    // A 21 character text carries the pile number in characters 10 to 19, which is
                    // sent with an empty gun.
                    if (result.length() == 21) {//20位以后新二维码21位
                        String serial = result.substring(10, 20);
                        String str = result.substring(result.length() - 1);
                        int sum = Integer.valueOf(str);
                        String sums = String.valueOf(++sum);
                        commitNum(serial, "");
                    } else {//新二维码
                        String[] s = result.split("/");
                        // A text with "/" sends its last segment as the pile; otherwise "123-2" or
                        // "123_2" splits into pile "123" and gun "2", and anything else goes whole
                        // as the pile.
                        if (s.length > 1) {
                            String s1 = s[s.length - 1];
                            commitNum(s1, "");
                        } else {//新二维码直连
                            if(result.contains("-")){
                                String[] s1 = result.split("\\-");
                                commitNum(s1[0], s1[1]);
                            }else if(result.contains("_")){
                                String[] s1 = result.split("\\_");
                                commitNum(s1[0], s1[1]);
                            }else {
                                commitNum(result, "");
                            }
                        }
                    }
                }else {
                    showShortToast("无法识别该二维码");
                }
            }
        } catch (Exception e) {
            // Any exception from the parsing above, such as a missing split part or a non-numeric
            // gun, ends here with a toast.
            e.printStackTrace();
            showShortToast("无法识别该二维码!");
        } finally {
            // The handler is null while paused, in which case no restart is scheduled.
            if (handler != null)
                handler.sendEmptyMessageDelayed(R.id.restart_preview, 3000);
        }
    }

    /**
     * Posts the raw scanned text to queryQrcodeData; on failReason 0 it calls commitNum with that
     * text and the returned connectorID as the gun number.
     */
    private void commitGWCode(String result, final boolean isGunNo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("qRCode", result);
        Utils.out("请求国网sdk物联桩二维码规则提交的参数", "" + jsonObject.toString());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryQrcodeData)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // A failed post is only logged; no toast is shown and the scanner restarts
                        // on its own timer.
                        try {
                            Utils.out("请求国网sdk物联桩二维码规则失败", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("请求国网sdk物联桩二维码规则成功", response);
                        try {
                            // An empty response is ignored without feedback.
                            if (!TextUtils.isEmpty(response)) {
                                JsonGWCode jsonGWCode = new Gson().fromJson(response.trim(), new TypeToken<JsonGWCode>() {
                                }.getType());
                                // isGW is still true at this point, so scanCode sends an empty
                                // pileNo and the result handlers copy the raw text into
                                // ScanInfo.pileNo.
                                if (jsonGWCode.failReason == 0) {
                                    commitNum(result, "" + jsonGWCode.connectorID);
                                } else {
                                    showShortToast("" + jsonGWCode.message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .star(httpSocket);
    }

    //扫描成功之后的振动
    private void vibrate() {
        // Vibrates for 200 ms as feedback that a code was read.
        Vibrator vibrator = (Vibrator)
                getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Runs on the main thread for each posted BackScanEvent while registered, from initData to
     * onDestroy; only an event with isBack true closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        if (null != event) {
            if (event.isBack()) {
                finish();
            }
        }
    }

    /**
     * 将16进制的字符串转换成相应的字节数组
     *
     * @param hexstr 16进制的字符串
     * @return 独立字节
     */
    public static byte[] string2Bytes(String hexstr) {
        // Reads two hex characters per byte after upper-casing; null or empty input returns null,
        // and an odd trailing character is ignored, so "1A3" yields one byte. For example "1A"
        // gives 1 << 4 | 10 = 26.
        byte[] b;
        if (hexstr == null || hexstr.equals("")) {
            return null;
        }
        hexstr = hexstr.toUpperCase();
        int length = hexstr.length() / 2;
        char[] hexChars = hexstr.toCharArray();
        b = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            b[i] = (byte) (char2Byte(hexChars[pos]) << 4 | char2Byte(hexChars[pos + 1]));
        }
        return b;
    }

    /**
     * 将字符转换成字节
     *
     * @param c 字符
     * @return 独立字节
     */
    private static byte char2Byte(char c) {
        // Returns the digit's position in the hex alphabet; a character outside it gives -1, which
        // after the cast and shift fills that nibble, or the whole byte, with one bits.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Packs up to eight bytes into a long in either byte order; an empty array gives 0.
     */
    public static final long getLong(final byte[] buffer, final boolean littleEndian) {

        // Null input or more than eight bytes is refused with IllegalArgumentException, since more
        // bytes would not fit in 64 bits.
        if (buffer == null) {
            throw new IllegalArgumentException("byte array is null.");
        }
        if (buffer.length > 8) {
            throw new IllegalArgumentException("byte array size more than 8.");
        }
        long values = 0;
        // Little-endian walks from the last byte to the first so the first byte ends lowest:
        // {0x01, 0x02} gives 0x0201 = 513, while big-endian gives 0x0102 = 258.
        if (littleEndian) {
            for (int i = buffer.length - 1; i >= 0; i--) {
                values <<= 8;
                // Masking with 0xff stops a negative byte from sign-extending and overwriting the
                // higher bits already shifted in.
                values |= (buffer[i] & 0xff);
            }
        } else {
            for (int i = 0; i < buffer.length; i++) {
                values <<= 8;
                values |= (buffer[i] & 0xff);
            }
        }
        return values;

    }
}
