/*
 * Resets a password through a phone verification code. getCode checks the phone number, starts a
 * 60-second countdown on the get-code label, requests a code and keeps the sid from the reply.
 * sure checks the form and sends phone, code, sid and the new password to UserApi, closing the
 * screen once a reply with a Message is parsed. onDestroy cancels the countdown.
 */
package org.pelsaria.basketball.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.RegexValidateUtil;
import org.pelsaria.basketball.utils.ToastUtil;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private String TAG = "ForgetPasswordActivity";
	private EditText etPhone, etCode, etPwd, etSurePwd;
	private TextView tvGetCode;
	// 获取code的标志
	private String sid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.commonsTitle_tv_center))
				.setText(R.string.forget_pwd);
		// The title back button is the only view registered with this listener, so onClick simply
		// closes the screen.
		findViewById(R.id.commonsTitle_iv_left).setOnClickListener(this);

		etPhone = (EditText) findViewById(R.id.forgetPassword_et_username);
		etCode = (EditText) findViewById(R.id.forgetPassword_et_code);
		etPwd = (EditText) findViewById(R.id.forgetPassword_et_pwd);
		etSurePwd = (EditText) findViewById(R.id.forgetPassword_et_surePwd);
		tvGetCode = (TextView) findViewById(R.id.forgetPassword_tv_getCode);
	}

	/**
	 * 获取验证码并开始倒计时
	 */
	public void getCode(View view) {
		String phone = etPhone.getText().toString().trim();
		boolean phoneNumberValid = RegexValidateUtil.phoneNumberValid(phone);
		if (phoneNumberValid) {
			// The countdown starts before the request is sent, so the label stays locked for the
			// full period even if the request fails.
			codeTimer.start();
			UserApi.getInstance(this).getCode(phone, new CallBackResponse() {

				@Override
				public void result(String Response) {
					LogUtils.e(TAG + "获取手机验证码", Response);
					try {
						JSONObject obj = new JSONObject(Response);
						JSONObject objData = obj.getJSONObject("data");
						// sid is stored before Message is read, so a reply without Message still
						// keeps the sid but shows no toast.
						sid = objData.getString("sid");
						String message = obj.getString("Message");
						ToastUtil.getInstance().showToast(
								ForgetPasswordActivity.this, message);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			ToastUtil.getInstance().showToast(this, R.string.input_phone);
		}
	}

	/**
	 * 重置密码确定
	 */
	public void sure(View view) {
		String number = etPhone.getText().toString().trim();
		String code = etCode.getText().toString().trim();
		String newPassword = etPwd.getText().toString().trim();
		String verifyPassword = etSurePwd.getText().toString().trim();
		// Checks run in order and stop at the first failure: empty phone, code, new password,
		// confirmation, mismatch, then phone format via checkMobileNumber, which differs from the
		// phoneNumberValid check used in getCode.
		if (TextUtils.isEmpty(number)) {
			Toast.makeText(this, R.string.phone_not_empty, Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, R.string.code_not_empty, Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(newPassword)) {
			Toast.makeText(this, R.string.newpwd_not_empty, Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(verifyPassword)) {
			Toast.makeText(this, R.string.verifypwd_not_empty,
					Toast.LENGTH_SHORT).show();
		} else if (!verifyPassword.equals(newPassword)) {
			Toast.makeText(this, R.string.reinput_password, Toast.LENGTH_SHORT)
					.show();
		} else if (!RegexValidateUtil.checkMobileNumber(number)) {
			Toast.makeText(this, R.string.input_phone, Toast.LENGTH_SHORT)
					.show();
		} else {
			LoadingDialogShow.loading(this, R.string.submiting);
			UserApi.getInstance(this).forgetPwd(number, code, sid, newPassword,
					new CallBackResponse() {

						@Override
						public void result(String Response) {
							LogUtils.e(TAG, Response);
							try {
								JSONObject obj = new JSONObject(Response);
								String message = obj.getString("Message");
								ToastUtil.getInstance().showToast(
										ForgetPasswordActivity.this, message);
								// The dialog is hidden and the screen closed only after Message is
								// read; a JSONException leaves both in place.
								LoadingDialogShow.hideLoading();
								finish();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from updating tvGetCode once the activity is being
		// destroyed.
		codeTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		finish();
		overridePendingTransition(R.anim.anim_slider_left_in,
				R.anim.anim_slider_right_out);
	}

	/**
	 * 获取验证码倒计时
	 */
	private CountDownTimer codeTimer = new CountDownTimer(60900, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			tvGetCode.setText(millisUntilFinished / 1000 + "S");
			// Clearing clickable on every tick keeps the label from starting a second request
			// while the count runs.
			tvGetCode.setClickable(false);
		}

		@Override
		public void onFinish() {
			tvGetCode.setText(getString(R.string.get_code));
			// Makes the label clickable again so another code can be requested.
			tvGetCode.setClickable(true);
		}

	};
}
