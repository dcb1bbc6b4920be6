/*
 * Shows the reply thread of one feedback item and lets the user answer with text or a cropped
 * photo. initData reads feedbackId from the intent, binds the list adapter and calls getDatas,
 * which posts the token and feedbackId and refills the shared list from the reply. A tap on
 * ll_send, or a finished crop, calls SendMessage. SendMessage posts the text and any Base64 image,
 * clears the pending image state, and on success reloads the thread and empties the input. Picking
 * a picture runs in this order: storage permission, gallery, crop in onActivityResult, then
 * encoding and sending. The notice icon opens a popup describing the feedback target.
 */
package com.example.nzkjcdz.ui.feedback.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.feedback.adapter.FeedbackrecordAdapter;
import com.example.nzkjcdz.ui.feedback.bean.JsonDeleteReord;
import com.example.nzkjcdz.ui.feedback.bean.JsonFeedbackrecord;
import com.example.nzkjcdz.ui.feedback.util.MaxTextLengthFilter;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.PhotoUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FeedbackrecordActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.lv_feedbackcord)
    ListView lv_feedbackcord;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;

    /**
     * The adapter holds this same list instance, so getDatas clears and refills it in place rather
     * than replacing it, then asks the adapter to redraw.
     */
    private List<JsonFeedbackrecord.DataBean.DataListBean> list=new ArrayList<>();
    private FeedbackrecordAdapter feedbackrecordAdapter;
    private String feedbackId;
    private String collectTypeEnum;
    private  String generalName;

    //拍照
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * The three request codes have different values so that onActivityResult can tell the camera,
     * gallery and crop steps apart.
     */
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    //裁剪
    private final static int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Every crop call asks for a 1:1 aspect ratio with a 480 x 480 pixel output.
     */
    private final static int OUTPUT_X = 480;
    private final static int OUTPUT_Y = 480;
    //调用照相机返回图片文件
    private  File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * The crop step writes to this fixed file and CODE_RESULT_REQUEST reads the same path back, so
     * each new crop overwrites the previous one.
     */
    private  File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    //定义Uri
    private  Uri imageUri;
    /**
     * These fields carry state between activity results. imageUri is set before a photo is taken
     * and read when the camera returns; cropImageUri is set in the camera and gallery branches and
     * read when the crop returns.
     */
    private  Uri cropImageUri;

    /**
     * True from the crop of an image until its reply has been answered; meanwhile ll_send sends
     * without the five-character check.
     */
    private boolean imageSelected = false;//是否已选择图片
    /**
     * Holds the Base64 text of the cropped file, which is sent as imgUrl; both SendMessage
     * callbacks reset it after each reply.
     */
    private String imageBase64;


    /**
     * These codes are matched in onRequestPermissionsResult to decide whether to continue with the
     * camera or with the gallery.
     */
    private final static int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private final static int STORAGE_PERMISSIONS_REQUEST_CODE = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedbackrecord;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        //沉浸式工具栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Pushes titleBar down by the status bar height; for example, a top margin of 0 with a
            // 72 px status bar becomes 72 px. The cast requires titleBar's layout params to be
            // LinearLayout params.
            int statusBarHeight = getStatusBarHeight(this);
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            layout.setMargins(layout.leftMargin, layout.topMargin + statusBarHeight, layout.rightMargin, layout.bottomMargin);
            titleBar.setLayoutParams(layout);
        }
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("反馈记录");
        // All of these views report to onClick through this activity, which dispatches them by
        // view id.
        titleBar.setBackOnClick(this);
        titleBar.setNoticeDrawable(R.mipmap.site_error_normal);
        titleBar.setNoticeVisibility(View.VISIBLE);
        titleBar.setNoticeOnClick(this);
        rl_main.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        Intent intent=getIntent();
        // feedbackId goes into every request; collectTypeEnum and generalName are only read by
        // showTargetPopup.
        feedbackId = intent.getStringExtra("feedbackId");
        collectTypeEnum = intent.getStringExtra("collectTypeEnum");
        generalName = intent.getStringExtra("generalName");

        // hideInputClickListener is a field initializer, so it is already set when initData runs
        // and can be handed to the adapter here.
        feedbackrecordAdapter = new FeedbackrecordAdapter(FeedbackrecordActivity.this,list,hideInputClickListener);
        lv_feedbackcord.setAdapter(feedbackrecordAdapter);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Once the text reaches 100 characters, et_content is fixed at a height of 350 px;
                // below 100 it returns to wrap-content. For example, deleting the 100th character
                // shrinks the box again.
                String content = s.toString();
                if (content.length() >= 100) {
                    LinearLayout.LayoutParams laytParams = (LinearLayout.LayoutParams) et_content.getLayoutParams();
                    laytParams.height = 350;
                    laytParams.weight = 350;
                    et_content.setLayoutParams(laytParams);
                }else {
                    LinearLayout.LayoutParams laytParams = (LinearLayout.LayoutParams) et_content.getLayoutParams();
                    laytParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    laytParams.weight = ViewGroup.LayoutParams.MATCH_PARENT;
                    et_content.setLayoutParams(laytParams);
                }
            }
        });
        // The progress dialog opened here is dismissed by getDatas on the failure path and in the
        // finally block of the response path.
        LoadUtils.showWaitProgress(this,"");
        getDatas();
        et_content.setFilters(new InputFilter[]{new MaxTextLengthFilter(300)});
    }
    /**
     * Posts the token and feedbackId to getInformationFeedback. On failReason 0 with a non-empty
     * list, it replaces the rows and redraws through runOnUiThread; any other failReason shows the
     * server message. A malformed reply throws inside the try and is only printed.
     */
    private void getDatas() {
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("feedbackId", feedbackId);
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.getInformationFeedback)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        try {
                            LoadUtils.dissmissWaitProgress();
                            showShortToast("连接失败,请稍后再试!");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onPostResponse(String s) {
                        Utils.out("获取反馈记录成功",s);
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                JsonFeedbackrecord json = new Gson().fromJson(s.trim(),
                                        new TypeToken<JsonFeedbackrecord>() {
                                        }.getType());
                                if (json.getFailReason() == 0) {
                                    // An empty dataList leaves the rows already shown untouched,
                                    // because list.clear runs only when there is new data.
                                    if(json.getData().getDataList().size()!=0){
                                        list.clear();
                                        for(JsonFeedbackrecord.DataBean.DataListBean dataListBean:json.getData().getDataList()){
                                            list.add(dataListBean);
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                feedbackrecordAdapter.notifyDataSetChanged();
                                            }
                                        });
                                        // With five or more rows the list stacks from the bottom
                                        // and keeps scrolling to the newest reply; four rows stay
                                        // top-aligned. No shown code switches this off again.
                                        if(list.size()>=5){
                                            lv_feedbackcord.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                            lv_feedbackcord.setStackFromBottom(true);
                                        }
                                    }
                                } else {
                                    showShortToast(""+json.getMessage());
                                }
                            } else {
                                showShortToast("当前数据为空!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Placed in finally so the dialog closes after success, after a server
                            // error and after a parse exception.
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                }).star(http);
    }

    /**
     * ButterKnife binds ll_send to this method. The other ids reach it because initData registers
     * this activity as their listener.
     */
    @OnClick(R.id.ll_send)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select:
                autoObtainStoragePermission();
                break;
            case R.id.ll_send:
                // While an image is pending, the send skips the length rule, so text may be empty.
                // Otherwise text shorter than 5 characters, such as "abcd", only shows a toast.
                if(imageSelected){
                    SendMessage(imageBase64,imageSelected);
                }else {
                    if(et_content.getText().toString().length()<5){
                        showShortToast("请输入至少5个字数的问题反馈");
                    }
                    else {
                        SendMessage(imageBase64,imageSelected);
                    }
                }
                break;
            case R.id.iv_notice:
                showTargetPopup();
                break;
        }
    }
    /**
     * 消息回复
     */
    private void SendMessage(String imgUrl,boolean imageSelected) {
        JsonObject json = new JsonObject();
        json.addProperty("sellerNo", Constants.SELLERNO);
        json.addProperty("feedbackId", feedbackId);
        json.addProperty("imgUrl", imgUrl);
        json.addProperty("content", et_content.getText().toString());
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.feedbackReply)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        try {
                            LoadUtils.dissmissWaitProgress();
                            showShortToast("连接失败,请稍后再试!");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        imageBase64="";
                        // The parameter named imageSelected shadows the field, so the qualified
                        // name is needed to reset the field itself.
                        FeedbackrecordActivity.this.imageSelected = false;
                    }

                    @Override
                    public void onPostResponse(String s) {
                        Utils.out("发送反馈成功",s);
                        try {
                            // The reset comes before parsing, so it still takes effect if the
                            // reply is empty or fails to parse.
                            imageBase64="";
                            FeedbackrecordActivity.this.imageSelected = false;
                            if (!TextUtils.isEmpty(s)) {
                                JsonDeleteReord json = new Gson().fromJson(s.trim(),
                                        new TypeToken<JsonDeleteReord>() {
                                        }.getType());
                                if (json.failReason == 0) {
                                    // Reloads the thread so the reply just sent appears in the
                                    // list.
                                    getDatas();
                                    et_content.setText("");
                                } else {
                                    showShortToast(""+json.message);
                                }
                            } else {
                                showShortToast("当前数据为空!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                }).star(http);
    }
    /**
     * 反馈对象信息弹窗
     */
    private void showTargetPopup() {
        View popupView = View.inflate(this, R.layout.view_feedback, null);
        PopupWindow popWnd=new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popWnd.setBackgroundDrawable(new ColorDrawable());
        popWnd.setOutsideTouchable(true);
        popWnd.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        TextView tv_name = popupView.findViewById(R.id.tv_name);
        TextView tv_type = popupView.findViewById(R.id.tv_type);
        LinearLayout ll_name = popupView.findViewById(R.id.ll_name);
        if(collectTypeEnum.equals("Station")) {
            tv_type.setText("站点");
        }else  if(collectTypeEnum.equals("Pile")) {
            tv_type.setText("桩");
        }else  if(collectTypeEnum.equals("Gun")) {
            tv_type.setText("枪");
        }else  if(collectTypeEnum.equals("Platform")) {
            tv_type.setText("平台");
        }
        Utils.out("generalName",""+generalName);
        if(generalName==null||generalName.equals("null")){
            ll_name.setVisibility(View.GONE);
        }else {
            ll_name.setVisibility(View.VISIBLE);
            tv_name.setText(""+generalName);
        }
        int screenHeight = titleBar.getResources().getDisplayMetrics().heightPixels;
        // On API 24 and later, the height is set to the space below the title bar; for example, a
        // 1920 px screen with the bar ending at 200 gives 1720 px. Both branches anchor the popup
        // under titleBar with no offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            titleBar.getGlobalVisibleRect(visibleFrame);
            int height = screenHeight - visibleFrame.bottom;
            popWnd.setHeight(height);
            popWnd.showAsDropDown(titleBar,0, 0);
        }else {
            popWnd.showAsDropDown(titleBar,0, 0);
        }
    }

    /**
     * peekDecorView returns null when the window has no decor yet; in that case the keyboard is
     * left as it is.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * The adapter calls onRowClick with a row position; here it only closes the keyboard.
     */
    private FeedbackrecordAdapter.HideInputClickListener hideInputClickListener = new FeedbackrecordAdapter.HideInputClickListener() {
        @Override
        public void onRowClick(int position) {
            hideInput();
        }
    };

    //自动获取相机权限
    private void autoObtainCameraPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        } else {

            //有调用相机内存大小的权限
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    imageUri = FileProvider.getUriForFile(FeedbackrecordActivity.this, getPackageName() + ".provider", fileUri);
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            }

        }
    }
    /**
     * Only grantResults[0] is checked, which is CAMERA for code 3 and READ_EXTERNAL_STORAGE for
     * code 4. Granting it repeats the step that the permission check blocked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //拥有调用相机的权限
                    //有调用相机内存大小的权限
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            imageUri = FileProvider.getUriForFile(FeedbackrecordActivity.this, getPackageName() + ".provider", fileUri);
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    }
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                }
                break;

        }
    }
    /**
     * Drives the photo chain. Both the camera and gallery results start a crop with
     * CODE_RESULT_REQUEST, and the crop result encodes the file and sends it at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results of every request are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case CODE_CAMERA_REQUEST: // 调用相机
                    // The camera wrote to imageUri, which is cropped into fileCropUri.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_GALLERY_REQUEST://调用相册
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The gallery Uri is turned into a file path by PhotoUtils.getPath. On API
                        // 24 and later that path is wrapped in a FileProvider Uri before it is
                        // handed to the crop app.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    //设置图片
                    Utils.out("头像地址",cropImageUri.getPath());
                    // The image is encoded and sent right away. imageSelected stays true until the
                    // reply arrives, so the field reset in SendMessage ends the pending state.
                    imageBase64 = imageToBase64(cropImageUri.getPath());
                    imageSelected = true;
                    SendMessage(imageBase64,imageSelected);
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {

                        showImages(bitmap);
                    }
                    break;


            }
        }
    }
    private void showImages(Bitmap bitmap) {

    }

    // 自动获取文件存储权限（手机系统内存,也就是sd卡内存）
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);//开启相册功能
        }
    }

    /*
 * 判断sdcard是否被挂载
 */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    /**
     * 图片转成Base64字符串
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
