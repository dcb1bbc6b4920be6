/*
 * Lets the user edit one saved invoice title and send the change to the server. initData fills the
 * form from the hosting activity's intent and sets riseType (1 enterprise, 2 personal) and checked
 * (1 or 0 for the default switch). onClick switches the title type, clears the form or submits.
 * Submitting runs Editinvoice, which validates the trimmed inputs and only then calls
 * Modifyinvoice. Modifyinvoice posts a JSON body to the modifyInvoiceTitle interface and, on a
 * reply with failReason 0, posts two IsCharing events and closes the activity.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.record.bean.JsonDeleteInvoice;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改发票Fragment
 */

public class EditinvoiceFragment extends BaseFragment {
    /**
     * Views filled in by EditinvoiceFragment_ViewBinding; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_invoiceRise)
    EditText etInvoiceRise;
    @BindView(R.id.et_dutyParagraph)
    EditText etDutyParagraph;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.bt_ok)
    Button bt_ok;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_switch)
    Switch tv_switch;
    @BindView(R.id.rb_myself)
    RadioButton rbMyself;
    @BindView(R.id.rb_invoiceRise)
    RadioButton rbInvoiceRise;
    @BindView(R.id.enterprise_layout)
    LinearLayout enterpriseLayout;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Editinvoice fills these from the trimmed form text on each submit, and Modifyinvoice reads
     * them. The locals with the same names in initData do not set them.
     */
    private String InvoiceRise;
    private String dutyParagraph;
    private String Email;
    /**
     * Title type sent as invoiceRiseTypeEnum: 1 enterprise, 2 personal. initData always sets 1 or
     * 2, so the 0 that Editinvoice rejects lasts only until initData runs.
     */
    private int riseType = 0;
    /**
     * Mirrors the default switch as 1 or 0 and is sent as isDefault.
     */
    private int checked;
    private String id;
    private Boolean IsChecked;
    /**
     * Tax number from the intent. It is kept so that choosing enterprise again can restore it
     * after the personal button has cleared the field.
     */
    private String DutyParagraph;


    @Override
    protected int getLayoutResource() {
        return R.layout.etitinvoice_fragment;
    }

    @Override
    protected void initData() {
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("修改发票信息");
        titleBar.setBackOnClick(this);
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("id");
        String InvoiceRiseType = intent.getStringExtra("InvoiceRiseType");
        String IsDefault = intent.getStringExtra("IsDefault");
        String InvoiceRise = intent.getStringExtra("InvoiceRise");
        DutyParagraph = intent.getStringExtra("DutyParagraph");
        String Email = intent.getStringExtra("Email");
        if (InvoiceRise != null && !InvoiceRise.equals("")) {
            etInvoiceRise.setText("" + InvoiceRise);
        }
        if (DutyParagraph != null && !DutyParagraph.equals("")) {
            etDutyParagraph.setText("" + DutyParagraph);
        }
        if (Email != null && !Email.equals("")) {
            etEmail.setText("" + Email);
        }
        // Any value other than exactly "GeRen" counts as enterprise. For example, "QiYe" makes
        // enterpriseLayout visible and sets riseType to 1.
        if (InvoiceRiseType.equals("GeRen")) {
            enterpriseLayout.setVisibility(View.GONE);
            rbMyself.setChecked(true);
            riseType = 2;
        } else {
            enterpriseLayout.setVisibility(View.VISIBLE);
            rbInvoiceRise.setChecked(true);
            riseType = 1;
        }

        // Only the exact string "true" turns the switch on; "True" or "1" leave it off with
        // checked 0.
        if (IsDefault.equals("true")) {
            tv_switch.setChecked(true);
            IsChecked = true;
            checked = 1;
        } else {
            tv_switch.setChecked(false);
            IsChecked = false;
            checked = 0;
        }
        // The listener is attached after the setChecked calls above, so the initial state does not
        // pass through it. From here on, each toggle updates checked.
        tv_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IsChecked = true;
                    checked = 1;
                } else {
                    IsChecked = false;
                    checked = 0;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.enterprise_layout,R.id.bt_ok,R.id.rb_myself,R.id.rb_invoiceRise,R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_cancel:
                // Clears only the three text fields; the title type, the default switch and the
                // stored DutyParagraph stay as they were.
                etInvoiceRise.setText("");
                etDutyParagraph.setText("");
                etEmail.setText("");
                break;
            case R.id.rb_invoiceRise:
                riseType = 1;
                enterpriseLayout.setVisibility(View.VISIBLE);
                // With no tax number in the intent, the field keeps whatever text it has, which is
                // empty if the personal button cleared it earlier.
                if (DutyParagraph == null || DutyParagraph.equals("")) {


                } else {
                    etDutyParagraph.setText("" + DutyParagraph);

                }
                break;
            case R.id.rb_myself:
                riseType=2;
                enterpriseLayout.setVisibility(View.GONE);
                // Emptying the field means a later submit sends an empty dutyParagraph for a
                // personal title.
                etDutyParagraph.setText("");
                break;
            case R.id.bt_ok:
                Editinvoice();
                break;
        }
    }

    /**
     * Checks the inputs in order and shows only the first rule that fails; nothing is sent unless
     * all pass. Enterprise (riseType 1) needs a title, a tax number and a valid email. Personal
     * (riseType 2) needs a title and a valid email.
     */
    private void Editinvoice() {
        // Values are reread from the views on every submit, so edits made since a failed attempt
        // are picked up.
        InvoiceRise = etInvoiceRise.getText().toString().trim();
        dutyParagraph = etDutyParagraph.getText().toString().trim();
        Email = etEmail.getText().toString().trim();
        // Example: enterprise, title "A", empty tax number. riseType 1 passes the first two checks
        // and stops at the tax-number message, so the email is not checked.
        if (riseType == 0) {
            showToast("请选择抬头类型");
        } else if (InvoiceRise.length() == 0) {
            showToast("发票抬头不能为空，请重新填写");
        } else if (riseType == 1) {
            if (dutyParagraph.length() == 0) {
                showToast("企业纳税人识别号不能为空，请重新填写");
            } else if (Email.length() == 0) {
                showToast("电子邮箱不能为空，请重新填写");
            } else if (!Utils.isEmail(Email)) {
                showToast("电子邮箱格式不正确，请重新填写");
            } else {
                Modifyinvoice();
            }

        } else {
            if (Email.length() == 0) {
                showToast("电子邮箱不能为空，请重新填写");
            } else if (!Utils.isEmail(Email)) {
                showToast("电子邮箱格式不正确，请重新填写");
            } else {
                Modifyinvoice();
            }
        }

    }

    /**
     * 修改发票
     */
    private void Modifyinvoice() {
        // The wait dialog opened here is closed first thing in either callback.
        LoadUtils.showWaitProgress(getContext(), "正在修改发票,请稍后...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        // The type is sent as a string ("1" or "2"), while isDefault below is sent as the number 1
        // or 0.
        jsonObject.addProperty("invoiceRiseTypeEnum", "" + riseType);
        jsonObject.addProperty("invoiceRise", "" + InvoiceRise);
        jsonObject.addProperty("id", id);
        // dutyParagraph comes from trim() and so is never null here. In effect, the trimmed tax
        // number is always sent, empty for a personal title.
        if (!dutyParagraph.equals("") && dutyParagraph != null) {
            jsonObject.addProperty("dutyParagraph", "" + dutyParagraph);

        } else {
            jsonObject.addProperty("dutyParagraph", "");
        }
        jsonObject.addProperty("email", "" + Email);
        jsonObject.addProperty("isDefault", checked);
        // The request is built once, configured through chained setters and handed to its own star
        // call, which sends it; the outcome arrives in one of the callbacks.
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.modifyInvoiceTitle)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("修改失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("修改发票成功!", result);
                        if (result != null && result.trim().length() > 0) {
                            Gson mGson = new Gson();
                            // The reply is parsed into JsonDeleteInvoice, and failReason 0 is the
                            // success case. Any other value keeps the user on this screen with the
                            // server's message so the form can be corrected.
                            JsonDeleteInvoice jsonDeleteInvoice = mGson.fromJson(result.trim(), new TypeToken<JsonDeleteInvoice>() {
                            }.getType());
                            if (jsonDeleteInvoice.getFailReason() == 0) {
                                // Both events go out before the activity is closed; subscribers
                                // receive IsCharing objects carrying "105" and then "106".
                                EventBus.getDefault().post(new IsCharing("105"));
                                EventBus.getDefault().post(new IsCharing("106"));
                                showToast( ""+jsonDeleteInvoice.getMessage());
                                // The screen may have been left before the reply: the lists still
                                // reload, and there is nothing to close.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                showToast( ""+jsonDeleteInvoice.getMessage());
                            }
                        } else {
                            // A null or empty result is reported as a connection failure.
                            showToast("连接失败,请稍后再试!");
                        }
                    }
                })
                .star(httpSocket);
    }
}
