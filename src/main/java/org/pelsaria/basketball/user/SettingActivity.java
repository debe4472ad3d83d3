/*
 * Runs the settings screen. It has a push switch backed by the isPush preference and JPush, a
 * music switch driving the shared HomeActivity player, a cache size label with a clear action, an
 * update check, a password change, an about page in WebViewActivity, and logout. initView reads
 * the saved and live state into the controls and attaches listeners, and onClick routes each row
 * tap by view id. Logout wipes the login preferences, closes the activity stack and returns to
 * LoginActivity.
 */
package org.pelsaria.basketball.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.HomeActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.utils.MyActivityManager;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.SdcardUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.SlideSwitch;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 个人中心-设置页
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView tvCache;
	private Intent intent;
	/**
	 * Push preference read in initView, defaulting to on when never saved.
	 */
	private boolean isPush;
	/**
	 * Static flag recording whether music was playing when this screen was built; the switch
	 * listeners do not change it.
	 */
	public static boolean isMusic = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
	}

	private void initView() {
		ImageView ivTitleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		ivTitleLeft.setImageResource(R.drawable.btn_common_return);
		ivTitleLeft.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.setting_title));
		ImageView ivPic = (ImageView) findViewById(R.id.common_iv_pic);
		// The remote background is loaded only while isScore is false, and logout resets isScore
		// to false.
		if (!(Boolean) SPUtils.get(this, "isScore", false)) {
			UniversalImageLoadTool.disPlayTrue(
					(String) SPUtils.get(this, "app_picture", ""), ivPic,
					R.drawable.bg);
		}
		findViewById(R.id.setting_rl_clearCache).setOnClickListener(this);
		tvCache = (TextView) findViewById(R.id.setting_tv_clearCache);
		tvCache.setOnClickListener(this);
		findViewById(R.id.setting_rl_about).setOnClickListener(this);
		findViewById(R.id.setting_rl_update).setOnClickListener(this);
		findViewById(R.id.setting_btn_quit).setOnClickListener(this);
		findViewById(R.id.setting_rl_changePwd).setOnClickListener(this);
		isPush = (Boolean) SPUtils.get(this, "isPush", true);
		SlideSwitch slidePush = (SlideSwitch) findViewById(R.id.setting_slideSwitch_push);
		// 设置推送开关状态
		slidePush.setState(isPush);
		// Each change resumes or stops JPush and saves the new state, so the next visit shows the
		// switch where it was left.
		slidePush.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				JPushInterface.resumePush(getApplicationContext());
				SPUtils.put(SettingActivity.this, "isPush", true);
			}

			@Override
			public void close() {
				JPushInterface.stopPush(getApplicationContext());
				SPUtils.put(SettingActivity.this, "isPush", false);
			}
		});
		SlideSwitch slideMusic = (SlideSwitch) findViewById(R.id.setting_slideSwitch_music);
		// 设置音乐开关状态
		if (HomeActivity.mediaPlayer != null
				&& HomeActivity.mediaPlayer.isPlaying()) {
			slideMusic.setState(true);
			isMusic = true;
		} else {
			slideMusic.setState(false);
			isMusic = false;
		}
		slideMusic.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				HomeActivity.playMusic();
			}

			@Override
			public void close() {
				HomeActivity.mediaPlayer.pause();
			}
		});
		// 显示缓存大小
		int size = SdcardUtil.getCacheSize(this);
		// A zero size shows an empty label instead of a formatted zero.
		if (size != 0) {
			tvCache.setText(SdcardUtil.valueToString(size));
		} else {
			tvCache.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:// 返回
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.setting_rl_clearCache:// 清除缓存
			// After the cache is deleted, the label is blanked rather than recomputed.
			SdcardUtil.deleteCache(this);
			tvCache.setText("");
			break;
		case R.id.setting_rl_update:// 检测版本更新
			// Auto popup is off so the listener decides what happens. Status 0 opens the update
			// dialog, 1 and 3 show a toast, and any other status shows nothing.
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent
					.setUpdateListener(new UmengUpdateListener() {
						@Override
						public void onUpdateReturned(int updateStatus,
								UpdateResponse updateInfo) {
							switch (updateStatus) {
							case 0: // has update
								UmengUpdateAgent.showUpdateDialog(
										SettingActivity.this, updateInfo);
								break;
							case 1: // has no update
								ToastUtil.getInstance().showToast(
										SettingActivity.this,
										getResources().getString(
												R.string.noupdate));
								break;
							case 3: // time out
								ToastUtil.getInstance().showToast(
										SettingActivity.this,
										getResources().getString(
												R.string.timeout));
								break;
							}
						}
					});
			// The check starts only after the listener is set, so its result reaches this
			// listener.
			UmengUpdateAgent.update(this);
			break;
		case R.id.setting_rl_changePwd:// 修改密码
			intent = new Intent(this, ModifyPwsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.setting_rl_about:// 关于我们
			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url",
					ConstantUrl.BASIC + "index.php?r=weixin/post/alias&k=phoneAbout");
			intent.putExtra("title", "关于我们");
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.setting_btn_quit:// 退出
			logout();
			break;
		}
	}

	/**
	 * 注销
	 */
	private void logout() {
		// The token and isScore are cleared first, so anything started afterwards reads the
		// logged-out values.
		SPUtils.put(this, "token", "");
		SPUtils.put(this, "isScore", false);
		// All tracked activities are finished before LoginActivity starts, so the new login screen
		// is not among those closed.
		MyActivityManager.getInstance().finishAllActivity();
		System.gc();
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
