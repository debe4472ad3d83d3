/*
 * Lets the user change their password. The three fields are checked locally, then the old, new and
 * confirmation values are sent with the stored token through UserApi.modifyPwd. The server's
 * Message field is shown as a toast, and the screen closes after any reply that parses. The
 * background image is replaced only when the stored isScore flag is false.
 */
package org.pelsaria.basketball.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class ModifyPwsActivity extends BaseActivity implements View.OnClickListener {

	private EditText etOldPwd, etNewPwd, etSurePwd;
	private String TAG = "ModifyPwsActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		initView();

	}

	private void initView() {
		TextView tvTitle = (TextView) findViewById(R.id.commonsTitle_tv_center);
		tvTitle.setText(R.string.modifyPws_title);
		findViewById(R.id.commonsTitle_iv_left).setOnClickListener(this);
		// SPUtils.get returns the stored value or the default false, so the custom background
		// loads unless isScore was saved as true.
		Boolean isScore = (Boolean) SPUtils.get(this, "isScore", false);
		if (!isScore) {
			ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
			// 替换背景
			String filePath = Environment.getExternalStorageDirectory()
					.toString() + File.separator + "basketball" + File.separator;
			String file = filePath + "picture.png";
			Bitmap bitmap;
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inSampleSize = 1;
			bitmap = BitmapFactory.decodeFile(file, opt);
			if (bitmap != null) {
				ivBg.setImageBitmap(bitmap);
			}
		}
		etOldPwd=(EditText) findViewById(R.id.modifyPwd_et_oldPwd);
		etNewPwd = (EditText) findViewById(R.id.modifyPwd_et_pwd);
		etSurePwd = (EditText) findViewById(R.id.modifyPwd_et_surePwd);

	}

	/**
	 * Checks run in order and stop at the first failure: empty old password, empty new password,
	 * empty confirmation, then mismatch. The comparison uses trimmed text, so "abc " and "abc"
	 * count as equal.
	 */
	public void sure(View view) {
		String oldPwd=etOldPwd.getText().toString().trim();
		String newPwd = etNewPwd.getText().toString().trim();
		String surePwd = etSurePwd.getText().toString().trim();
		if (TextUtils.isEmpty(oldPwd)) {
			Toast.makeText(this, "原密码不能为空", Toast.LENGTH_SHORT).show();
		} else 	if (TextUtils.isEmpty(newPwd)) {
			Toast.makeText(this, R.string.newpwd_not_empty, Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(surePwd)) {
			Toast.makeText(this, R.string.verifypwd_not_empty,
					Toast.LENGTH_SHORT).show();
		} else if (!newPwd.equals(surePwd)) {
			Toast.makeText(this, R.string.reinput_password, Toast.LENGTH_SHORT)
					.show();
		} else {
			// HttpUtils.post hides the dialog when the reply comes.
			LoadingDialogShow.loading(this, R.string.submiting);
			// An empty token is sent if none was saved.
			String token = (String) SPUtils.get(this, "token", "");
			UserApi.getInstance(this).modifyPwd(token,oldPwd, newPwd, surePwd,
					new CallBackResponse() {

						@Override
						public void result(String result) {
							LogUtils.e(TAG, result);
							try {
								// Any reply carrying a Message string closes the screen, whatever
								// the outcome; no status field is read.
								JSONObject jsonOb = new JSONObject(result);
								String msg = jsonOb.getString("Message");
								ToastUtil.getInstance().showToast(
										ModifyPwsActivity.this, msg);
								LoadingDialogShow.hideLoading();
								finish();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	/**
	 * Only the back arrow registers this listener, so any click here closes the screen with a
	 * slide-out animation.
	 */
	@Override
	public void onClick(View v) {
		finish();
		overridePendingTransition(R.anim.anim_slider_left_in,
				R.anim.anim_slider_right_out);
	}
}
