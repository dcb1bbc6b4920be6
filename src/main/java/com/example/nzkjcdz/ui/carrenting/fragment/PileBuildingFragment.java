/*
 * Collects a pile application and posts it to reservationConstruction. Photos are added through
 * the BGA picker, whose result comes back in onActivityResult, and are kept by the nine-photo
 * layout. The pile type is kept in pileType when one of the two rows is tapped. confirm checks the
 * fields in a fixed order and builds the JSON from the token, the identity code, the texts, the
 * type and each photo as Base64. On success it closes the activity.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackrecordActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

/**
 * Applying for a home charging pile: who the applicant is (owner, tenant, other), name, phone,
 * parking space number, address, the pile type (wall or column) and photos, sent with
 * reservationConstruction.
 */
public class PileBuildingFragment extends BaseFragment {

    /**
     * Matches the picker's result in onActivityResult to the request that opened it.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_owner)
    RadioButton rb_owner;
    @BindView(R.id.rb_tenant)
    RadioButton rb_tenant;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.tv_name)
    MaterialEditText tv_name;
    @BindView(R.id.tv_phone)
    MaterialEditText tv_phone;
    @BindView(R.id.tv_number)
    MaterialEditText tv_number;
    @BindView(R.id.tv_address)
    MaterialEditText tv_address;
    @BindView(R.id.iv_vertical_column)
    ImageView iv_vertical_column;
    @BindView(R.id.iv_wall_hanging)
    ImageView iv_wall_hanging;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout photoLayout;

    /** "1" wall, "2" column; null until one is picked. */
    private String pileType;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pile_building;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("充电桩申请");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                // The picker may add only the free slots: with a maximum of 9 and 3 photos shown,
                // it allows 6.
                startActivityForResult(BGAPhotoPickerActivity.newIntent(getActivity(), null,
                        layout.getMaxItemCount() - layout.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                // Deleting removes the photo at that position, so the picker can then offer one
                // more slot.
                layout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                // Previews every photo of the layout, starting at the tapped one.
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), null, models, position));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this request adds the picked paths; a cancelled picker leaves the
        // photos unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        }
    }

    /** Shows the check mark of the picked pile type. */
    private void pickType(String type) {
        // Overwrites any earlier pick; this value is what confirm sends as pileType.
        pileType = type;
        // INVISIBLE keeps each mark's space, so switching type moves the check mark without
        // shifting the layout.
        iv_wall_hanging.setVisibility("1".equals(type) ? View.VISIBLE : View.INVISIBLE);
        iv_vertical_column.setVisibility("2".equals(type) ? View.VISIBLE : View.INVISIBLE);
    }

    private void confirm() {
        String name = tv_name.getText().toString().trim();
        String phone = tv_phone.getText().toString().trim();
        String number = tv_number.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        // The first empty field stops submission with its own toast. The pile type is checked only
        // after all four texts, and photos are optional.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名!");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系电话!");
            return;
        } else if (TextUtils.isEmpty(number)) {
            showToast("请填写车位编号!");
            return;
        } else if (TextUtils.isEmpty(address)) {
            showToast("请填写安装地址!");
            return;
        } else if (pileType == null) {
            showToast("请选择充电桩类型!");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        // 1 owner, 2 tenant, 3 other
        int identity = rg.getCheckedRadioButtonId();
        // Anything but owner or tenant, including no checked button (-1), is sent as "3".
        jsonObject.addProperty("identity", identity == R.id.rb_owner ? "1" : identity == R.id.rb_tenant ? "2" : "3");
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("number", number);
        jsonObject.addProperty("address", address);
        jsonObject.addProperty("pileType", pileType);
        JsonArray imgs = new JsonArray();
        // Photos are encoded in the layout's order; with none, the array is sent empty.
        for (String path : photoLayout.getData()) {
            imgs.add(FeedbackrecordActivity.imageToBase64(path));
        }
        jsonObject.add("imgs", imgs);
        // The wait dialog covers the upload of the encoded photos and is dismissed in both
        // callbacks.
        LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍等!");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.reservationConstruction)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        JsonObject reply = new Gson().fromJson(result, JsonObject.class);
                        // The reply is read as a plain JsonObject. failReason 0 shows the toast
                        // and closes the activity, so the form is gone.
                        int failReason = reply.get("failReason").getAsInt();
                        if (failReason == 0) {
                            showToast("提交成功,我们会尽快与您联系!");
                            getActivity().finish();
                        } else if (failReason == 40102) {
                            UserUtils.clearUserStatus();
                            // failReason 40102 clears the stored user status and shows
                            // DialogUtils.show20Dialog, leaving the form open.
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            // Other failures show the reply's message and keep the entered data.
                            showToast(reply.get("message").getAsString());
                        }
                    }
                }).star(socket);
    }

    /**
     * The back arrow is not listed; its clicks come from the title bar, which initData set to this
     * fragment.
     */
    @OnClick({R.id.ll_wall_hanging, R.id.ll_vertical_column, R.id.bt_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_wall_hanging:
                pickType("1");
                break;
            case R.id.ll_vertical_column:
                pickType("2");
                break;
            case R.id.bt_confirm:
                confirm();
                break;
        }
    }
}
