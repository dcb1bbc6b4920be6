/*
 * Registers a personal account from a phone number and an SMS code. getCodeFromServer checks the
 * number and asks the server to send a code; on success it starts a 60-second countdown that
 * disables the code button. register is allowed only while the agreement box is checked. It posts
 * the phone and code, then shows a success dialog or a toast chosen by failReason. Both requests
 * report through HttpSocket callbacks, which dismiss the wait dialog and return early once the
 * fragment has no activity. Both flows share one timer, which onDestroyView cancels.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

public class RegisterFragment extends BaseFragment {

	@BindView(R.id.titleBar)
	TitleBarLayout mTitleBar;
	@BindView(R.id.et_register_tel)
	MaterialEditText mEtRegisterTel;
	@BindView(R.id.et_register_code)
	MaterialEditText mEtRegisterCode;
	@BindView(R.id.btn_get_code)
	TextView mBtnGetCode;
	@BindView(R.id.cb_checkBox)
	CheckBox mCheckBox;
	@BindView(R.id.tv_register_use_agree)
	TextView mTvRegisterUseAgree;
	@BindView(R.id.btn_register)
	Button mBtnRegister;
	
	/**
	 * Created in initData and set to null in onDestroyView; the request callbacks start, cancel or
	 * reset it.
	 */
	private MyCountDownTimer timer;
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_register;
	}

	@Override
	protected void initData() {
		mTitleBar.setTitle("注册");
		mTitleBar.setBackVisibility(View.VISIBLE);
		mTitleBar.setBackOnClick(this);
		
		// 60000 ms in 1000 ms steps, so onTick fires about once a second and the button label
		// counts down from about 60.
		timer = new MyCountDownTimer(60000, 1000);
	}

	@OnClick({ R.id.btn_get_code, R.id.tv_register_use_agree,
			R.id.btn_register })
	@Override
	public void onClick(View view) {

		// This runs before the switch, so the keyboard is hidden on every click, including the
		// agreement link and back.
		Utils.hideSoftKeyBoard(mEtRegisterTel, getActivity());
		switch (view.getId()) {
		// Not in the @OnClick list; this case fires only through another registration, such as
		// setBackOnClick(this) in initData.
		case R.id.iv_back:
			getActivity().finish();
			break;
		case R.id.btn_get_code:
			getCodeFromServer();
			break;
		case R.id.tv_register_use_agree:
			startActivity(new Intent(App.getInstance(), AgreeActivity.class));
			break;
		case R.id.btn_register:
			if (mCheckBox.isChecked()) {
				register();
			} else {
				showToast("必须同意用户协议才允许被注册!");
			}
			break;
		default:
			break;
		}
	}

	private void register() {
		
		final String phone = mEtRegisterTel.getText().toString().trim();// 手机号
		final String code = mEtRegisterCode.getText().toString().trim();// 验证码

		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
			JsonObject param = new JsonObject();
			param.addProperty("memberNo", phone);
			param.addProperty("password", Md5Security.getMD5(""));
			param.addProperty("idcode", code);
			param.addProperty("memberType", "GeRen");
			param.addProperty("remark", "");

			LoadUtils.showWaitProgress(getActivity(), "注册中,请稍后。。。");
			HttpSocket httpSocket = new HttpSocket();
			// The request is built with chained setters and started by star; its result comes back
			// through the callback passed here.
			httpSocket.setContentJson(param.toString())
					.setInterfaceName(RequestURL.regist)
					.setPostCallback(new HttpSocket.SocketPostCallback() {
						@Override
						public void onPostResponse(String msg) {
							Utils.out("注册成功?", msg);
							LoadUtils.dissmissWaitProgress();
							// A reply can arrive after the user has left the screen; returning
							// here keeps showRegister and the toasts from running on a detached
							// fragment.
							if (getActivity() == null) {// 已离开本页
								return;
							}
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(msg);
								// failReason picks the outcome: 0 opens the success dialog, 40705
								// and 40041 each get their own toast, and any other value gets the
								// generic failure toast. A body that is not JSON, or that lacks
								// the key, throws into the catch, which only prints the trace, so
								// the user sees no message.
								if (jsonObject.getInt("failReason") == 0) {// 注册成功
									showRegister();
								} else if (jsonObject.getInt("failReason") == 40705) {// 该用户名已存在
									showToast("该账号已注册!");
								} else if (jsonObject.getInt("failReason") == 40041) {// 验证码校验失败
									showToast("验证码校验失败!");
								} else {
									showToast("注册失败,请稍后再试!");
								}
								
								
							} catch (Exception e) {
								
								e.printStackTrace();
							}

						}

						@Override
						public void onPostFailure() {
							showToast("注册失败,请稍后再试!");
							LoadUtils.dissmissWaitProgress();
							if (getActivity() == null) {// 已离开本页
								return;
							}
							// Cancelling and then calling onFinish directly puts the code button
							// back into its clickable state at once, instead of waiting for the
							// countdown to run out.
							timer.cancel();
							timer.onFinish();
						}
					}).star(httpSocket);
			} else {
			showToast("用户名、短信验证码不能为空");
		}
	}

	private void getCodeFromServer() {
		final String phone = mEtRegisterTel.getText().toString().trim();// 手机号
		// After trimming, the number must be exactly 11 characters; its content is not checked, so
		// "12345678901" passes and a 10-digit entry gets the invalid-number toast.
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号码不能为空");
			return;
		} else if (phone.length() != 11) {
			showToast("手机号码不正确");
			return;
		}

		LoadUtils.showWaitProgress(getActivity(), "获取验证码中");

		JsonObject param = new JsonObject();
		param.addProperty("memberNo", phone);
		// vcode is the MD5 digest of a fixed prefix joined to the phone, so it differs for each
		// number.
		param.addProperty("vcode", Md5Security.getMD5("nzkj" + phone));
		param.addProperty("busType", "Regist");

		HttpSocket httpSocket = new HttpSocket();
		httpSocket.setInterfaceName(RequestURL.idCode)
				.setContentJson(param.toString())
				.setPostCallback(new HttpSocket.SocketPostCallback() {
					@Override
					public void onPostResponse(String msg) {
						System.out.println("=======获取验证码成功==" + msg);
						try {
							LoadUtils.dissmissWaitProgress();
							if (getActivity() == null) {// 已离开本页
								return;
							}
							// A null body skips parsing and leaves the timer as it was.
							if (msg != null) {
								JSONObject jsonObject = new JSONObject(msg);
								// Only code 0 starts the countdown; the other listed codes, any
								// unknown value and a parse failure in the catch all cancel it.
								if (jsonObject.getInt("failReason") == 0) {// 获取验证码成功
									showToast("获取验证码成功,请注意查收!");
									timer.start();
								} else if (jsonObject.getInt("failReason") == 40705) {// 该手机已注册会员
									showToast("该手机已注册会员,无需再注册!");
									timer.cancel();
								} else if (jsonObject.getInt("failReason") == 50705) {// 账户已存在
									showToast("账户已存在,无需再注册!");
									timer.cancel();
								} else {// 获取验证码失败
									showToast("获取验证码失败,请稍后再试!");
									timer.cancel();
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
							timer.cancel();
						}
					}

					@Override
					public void onPostFailure() {
						showToast("获取验证码失败,请稍后再试!");
						LoadUtils.dissmissWaitProgress();
						if (getActivity() == null) {// 已离开本页
							return;
						}
						timer.cancel();
					}

				}).star(httpSocket);
	}
	
	private void showRegister() {
		// Both dialog buttons finish the host activity, so after a successful registration the
		// user leaves this screen whichever button is pressed.
		DialogUtils dialog = new DialogUtils();
		dialog.showDialog(getActivity(), "注册成功", "注册成功,初始密码为账号后6位数!", "确定", null);
		dialog.setListener(new DialogUtils.OnDialogClickListener() {
			@Override
			public void onSave() {
				getActivity().finish();
			}

			@Override
			public void onCancel() {
				getActivity().finish();
			}
		});
	}
	
	/**
	 * 获取手机验证码倒计时
	 */
	 class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// unbind sets mBtnGetCode to null, so a finish that arrives after the views are
			// released does nothing.
			if (mBtnGetCode != null) {
				mBtnGetCode.setText("获取验证码");
				mBtnGetCode.setClickable(true);
			}
		}

		/**
		 * Integer division truncates, so 45700 ms left shows as 45. Making the button unclickable
		 * on every tick blocks a new code request until onFinish.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			if (mBtnGetCode != null) {
				mBtnGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")");
				mBtnGetCode.setClickable(false);
			}
		}
	}
	 
	 
	 /**
	  * Cancelling here stops further ticks once the view hierarchy is torn down.
	  */
	 @Override
	public void onDestroyView() {
		 super.onDestroyView();
		 timer.cancel();
		 timer=null;
	 }
	
}
