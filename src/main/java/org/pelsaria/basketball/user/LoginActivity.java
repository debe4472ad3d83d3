/*
 * Runs the login screen: it checks the typed account and password, sends them through
 * UserApi.login, and stores the user name and uid from the reply. An account with no mobile number
 * must bind one first. A dialog asks for an SMS code (getCode), then confirms it (veryCode) and
 * moves on to WebAgreementActivity. Accounts with a mobile number save the token: scorers go
 * straight to MatchStatsActivity, and everyone else registers the push id (addRegistId) before
 * HomeActivity. The fields token, registId, usersProfile and sid are filled by network callbacks
 * and read by later steps, and codeTimer drives the countdown on the send-code label.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.HomeActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.WebAgreementActivity;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.UsersProfile;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.scorekeepers.MatchStatsActivity;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.MyActivityManager;
import org.pelsaria.basketball.utils.RegexValidateUtil;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 登入界面
 *
 */
public class LoginActivity extends BaseActivity implements OnClickListener {

	private String TAG = "LoginActivity";
	/**
	 * JPush registration id, or a fixed fallback when JPush returns an empty one; sent by
	 * addRegistId and passed on by veryCode.
	 */
	private String registId;
	private EditText etUserName, etPassword;
	private RelativeLayout view;
	private UsersProfile usersProfile;
	/**
	 * OAuthKey from the login reply; kept here even when it is not written to preferences, so
	 * veryCode can forward it.
	 */
	private String token;
	private PopupWindow popupWindow;
	private TextView tvPhone;
	/**
	 * Set by the getCode callback and sent with bindPhone; it stays null until a getCode reply has
	 * been parsed.
	 */
	private String sid;

	private Builder alterBuilder;

	private TextView tvCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// Clears any stored token on each creation, so a token appears in preferences only after a
		// login with a bound mobile number.
		SPUtils.put(LoginActivity.this, "token", "");

		initView();
	}

	private void initView() {
		// Prefills the account field with the name saved by the last successful login.
		String userName = (String) SPUtils.get(LoginActivity.this, "userName",
				"");
		view = (RelativeLayout) findViewById(R.id.login_rl_content);
		findViewById(R.id.login_tv_phone).setOnClickListener(this);
		findViewById(R.id.login_tv_qq).setOnClickListener(this);
		etUserName = (EditText) findViewById(R.id.login_et_userName);
		etPassword = (EditText) findViewById(R.id.login_et_password);
		etUserName.setText(userName);

		findViewById(R.id.login_tv_forgetPassword).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(LoginActivity.this,
								ForgetPasswordActivity.class));
						overridePendingTransition(R.anim.anim_slider_right_in,
								R.anim.anim_slider_left_out);
					}
				});
	}

	/**
	 * 登入
	 *
	 * @param view
	 */
	public void login(View view) {
		String name = etUserName.getText().toString().trim();
		String password = etPassword.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.getInstance().showToast(LoginActivity.this,
					R.string.account_not_empty);
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.getInstance().showToast(LoginActivity.this,
					R.string.password_not_empty);
		} else {
			LoadingDialogShow.loading(LoginActivity.this,
					R.string.logining);
			UserApi.getInstance(LoginActivity.this).login(name, password,
					new CallBackResponse() {
						@Override
						public void result(String result) {
							LogUtils.e(TAG, "登入数据");
							try {
								// The reply must hold data.OAuthKey and data.UsersProfile; if a
								// key is missing, a JSONException is printed and the user stays on
								// this screen.
								JSONObject obj = new JSONObject(result);
								JSONObject data = obj.getJSONObject("data");
								token = data.getString("OAuthKey");
								LogUtils.e(TAG, "token received");
								usersProfile = GsonUtils.parseJSON(
										data.getJSONObject("UsersProfile")
												.toString(), UsersProfile.class);
								String userName = usersProfile.getUsername();
								String uid = usersProfile.getUid();
								SPUtils.put(LoginActivity.this, "userName",
										userName);
								SPUtils.put(LoginActivity.this, "uid", uid);
								registId = JPushInterface.getRegistrationID(LoginActivity.this);
								LogUtils.e("registId", registId);
								// Falls back to a fixed id when JPush has not produced a
								// registration id yet, so addRegistId always sends a non-empty
								// value.
								if (TextUtils.isEmpty(registId)){
									registId = "3058611";
								}
								
								LogUtils.e("登入获取到的数据："+usersProfile.getMobile());

								// An empty mobile number opens the binding dialog without saving
								// the token; the token then travels to WebAgreementActivity as an
								// extra instead.
								if (TextUtils.isEmpty(usersProfile.getMobile())||usersProfile.getMobile().equals("")) {
									codeDialog();
									
								} else {
									SPUtils.put(LoginActivity.this, "token", token);
									// Only the exact string "1" counts as a scorer; scorers skip
									// push registration entirely.
									if (usersProfile.getIs_scorer().equals("1")) {
										ToastUtil.getInstance().showToast(
												LoginActivity.this,
												R.string.login_success);
										SPUtils.put(LoginActivity.this,
												"isScore", true);
										Intent intent = new Intent(
												LoginActivity.this,
												MatchStatsActivity.class);
										startActivity(intent);
										finish();
									} else {
										// addRegistId reads the token back from preferences, so it
										// relies on the put just above having run first.
										addRegistId();
									}
								}
								
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						}
					});
		}
	}

	@SuppressLint("InflateParams")
	protected void codeDialog() {
		View view = getLayoutInflater().inflate(
				R.layout.view_revery_code, null);
		final EditText etPhone = (EditText) view.findViewById(R.id.phone);
		final EditText etCode = (EditText) view
				.findViewById(R.id.input_code);
		// tvCode is shared with codeTimer, which writes to it on every tick, so it is assigned
		// here before any click can start the timer.
		tvCode = (TextView) view.findViewById(R.id.sendCode);
		tvCode.setText(getString(R.string.get_code));
		tvCode.setClickable(true);
		// Cancelling the timer and resetting the label makes a reopened dialog start from a
		// clickable "get code" state.
		codeTimer.cancel();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		alterBuilder = new Builder(LoginActivity.this,
				R.style.Dialog);
		dialogCode = alterBuilder.setView(view).create();
		dialogCode.setView(view, 0, 0, 0, 0);
		dialogCode.show();
		view.findViewById(R.id.sure)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (TextUtils.isEmpty(etPhone.getText().toString()
								.trim())) {
							ToastUtil.getInstance().showToast(
									LoginActivity.this,
									R.string.input_phone);
						} else if (TextUtils.isEmpty(etCode.getText()
								.toString().trim())) {
							ToastUtil.getInstance().showToast(
									LoginActivity.this,
									R.string.code_not_empty);
						} else {
							// Sends the sid from the most recent getCode reply together with the
							// uid of the profile parsed at login.
							veryCode(usersProfile.getUid(), sid, etPhone
									.getText().toString().trim(), etCode
									.getText().toString().trim());
						}
					}
				});
		view.findViewById(R.id.sendCode).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String phone = etPhone.getText().toString().trim();
				// The click starts the timer after phoneNumberValid passes; getCode then runs a
				// second check, checkMobileNumber, and restarts the timer itself.
				boolean phoneNumberValid = RegexValidateUtil.phoneNumberValid(phone);
				if (phoneNumberValid) {
					codeTimer.start();
					getCode(phone);
				}else{
					ToastUtil.getInstance().showToast(
							LoginActivity.this, R.string.input_phone);
				}
			}
		});
	}

	protected void addRegistId() {
		// The token is read from preferences, not from the field; login saves it there before
		// calling this method.
		String tokens = (String) SPUtils.get(LoginActivity.this, "token", "");
		UserApi.getInstance(LoginActivity.this).addRegistId(tokens, registId,
				new CallBackResponse() {

					@Override
					public void result(String result) {
						// The reply content is ignored: any callback leads to the home screen.
						ToastUtil.getInstance().showToast(LoginActivity.this,
								R.string.login_success);
						Intent intent = new Intent(LoginActivity.this,
								HomeActivity.class);
						startActivity(intent);
						finish();
					}
				});
	}

	private boolean isRecord = false;
	private AlertDialog dialogCode;

	private long waitTime;

	@Override
	public void onBackPressed() {
		// The first press only records the time and shows a hint. A later press within 3000 ms
		// closes every tracked activity; otherwise the window restarts. Example: presses at 0 and
		// 2500 ms exit the app, while presses at 0 and 4000 ms show the hint again, with the
		// window now counted from 4000.
		if (isRecord) {

			/**
			 * 在规定的时间内双击退出程序
			 */
			long temp = System.currentTimeMillis();
			if (temp - waitTime <= 3000) {

				MyActivityManager.getInstance().finishAllActivity();
				finish();

			} else {
				waitTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出应用 ", Toast.LENGTH_SHORT).show();
			}
		} else {
			waitTime = System.currentTimeMillis();
			Toast.makeText(this, "再按一次退出应用 ", Toast.LENGTH_SHORT).show();
			isRecord = true;
		}
	}

	@Override
	public void onClick(View v) {
		// view_enpty, pop_phone and login_cancle exist only in the popup, so those cases dismiss
		// the popupWindow created by showPopButtom.
		switch (v.getId()) {
		case R.id.login_tv_phone:
			showPopButtom();
			break;
		case R.id.login_tv_qq:
			joinQQGroup();
			break;
		case R.id.view_enpty:
			popupWindow.dismiss();
			break;
		case R.id.pop_phone:
			Intent intent = new Intent();
			// The CALL action places the call directly rather than opening the dialer, which on
			// Android needs the CALL_PHONE permission.
			intent.setAction("android.intent.action.CALL");
			intent.setData(Uri
					.parse("tel:05550100000"));
			startActivity(intent);
			popupWindow.dismiss();
			break;
		case R.id.login_cancle:
			popupWindow.dismiss();
			break;
		}
	}

	@SuppressLint("InflateParams")
	private void showPopButtom() {
		View popView = getLayoutInflater().inflate(
				R.layout.view_pop_login_bottom, null);
		popView.findViewById(R.id.view_enpty).setOnClickListener(this);
		popView.findViewById(R.id.login_cancle).setOnClickListener(this);
		tvPhone = (TextView) popView.findViewById(R.id.pop_phone);
		tvPhone.setOnClickListener(this);
		// The popup is sized to the full screen, so touching its empty area (view_enpty) dismisses
		// it.
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;

		popupWindow = new PopupWindow(popView, width, height);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is needed for outside touches and the back key to dismiss a
		// PopupWindow on some platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/****************
	 * 发起添加QQ群流程
	 *
	 * @return 返回true表示呼起手Q成功，返回false表示呼起失败
	 ******************/
	public boolean joinQQGroup() {
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// If no installed app handles the URI, startActivity throws. The catch shows a toast and
		// returns false instead of crashing.
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			ToastUtil.getInstance().showToast(LoginActivity.this, "未安装QQ或安装的版本不支持");

			return false;
		}
	}
	
	
	public void getCode(String phone){
		// A failed check only shows a toast, and no request is sent. A passing check restarts the
		// countdown from its full length before the request.
		boolean phoneNumberValid = RegexValidateUtil.checkMobileNumber(phone);
		if (phoneNumberValid) {
			codeTimer.cancel();
			codeTimer.start();
			UserApi.getInstance(this).getCode(phone,new CallBackResponse() {
				
				@Override
				public void result(String result) {
					LogUtils.e(TAG+"获取手机验证码", result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						JSONObject data = jsonObject.getJSONObject("data");
						// Stored for veryCode. A reply without data.sid throws, and the message
						// toast is then skipped.
						sid = data.getString("sid");
						String message = jsonObject.getString("Message");
						ToastUtil.getInstance().showToast(LoginActivity.this, message);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
			});
		}else{
			ToastUtil.getInstance().showToast(this, R.string.input_phone);
		}
	}
	
	/**
	 * 验证手机验证码
	 * @param user_id
	 * @param sid
	 * @param mobile
	 * @param mobilecode
	 */
	public void veryCode(String user_id,String sid,String mobile,String mobilecode){
		UserApi.getInstance(this).bindPhone(user_id, sid, mobile, mobilecode, new CallBackResponse() {
			
			@Override
			public void result(String result) {
				LogUtils.e(TAG+"验证手机验证码", result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					// Moving on depends only on the reply parsing with a Message field. A reply
					// without it throws, and the dialog stays open.
					String message = jsonObject.getString("Message");
					ToastUtil.getInstance().showToast(LoginActivity.this, message);
					dialogCode.dismiss();
					Intent intent = new Intent(LoginActivity.this, WebAgreementActivity.class);
					intent.putExtra("url", ConstantUrl.BASIC + "index.php?r=weixin/post/alias&k=Newer");
					// Forwards the scorer flag, push id and token so the next screen can finish
					// the steps that login skipped for accounts without a mobile number.
					intent.putExtra("is_scorer", usersProfile.getIs_scorer());
					intent.putExtra("registId", registId);
					intent.putExtra("token", token);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_slider_right_in,
							R.anim.anim_slider_left_out);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// Stops the countdown so no further ticks write to tvCode after the activity is destroyed.
		codeTimer.cancel();
		super.onDestroy();
	}

	/**
	 * The countdown runs 60900 ms in steps of 1000 ms. The first tick shows 60900/1000 = "60S",
	 * and later ticks count down through integer division, so the extra 900 ms lets the label
	 * start at 60 rather than 59. The label stays unclickable until onFinish restores it.
	 */
	private CountDownTimer codeTimer = new CountDownTimer(60900,1000) {  
        public void onTick(long millisUntilFinished) {  
        	tvCode.setText(millisUntilFinished / 1000 + "S");
        	tvCode.setClickable(false);
        }  
       
        public void onFinish() {  
        	tvCode.setText(getString(R.string.get_code));  
           tvCode.setClickable(true);  
        }  
     };  
}
