/*
 * Shows the app's home screen. On create it registers screen and home-key receivers, prepares
 * looping background music, clears cached files, and requests the user's home data with the stored
 * token. The response fills the energy and diamond counters, the name, and a ViewPager with one
 * pre-inflated page per team picture. The first picture, and later each page the user settles on,
 * goes to getTeamRole, which stores role, team and image values in SPUtils and re-blurs a snapshot
 * of the layout. After each role load a handler message registers a JPush alias from the uid and a
 * tag from the current team id, retrying after a timeout. Static flags tie it to other screens:
 * onResume re-reads stored balances when another screen has raised its flag, and the receivers
 * pause the shared static MediaPlayer.
 */
package org.pelsaria.basketball;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.HomeData;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.ContributeActivity;
import org.pelsaria.basketball.team.RechargeActivity;
import org.pelsaria.basketball.user.AchieveOverActivity;
import org.pelsaria.basketball.user.MyEnergeActivity;
import org.pelsaria.basketball.user.TaskActivity;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.MyActivityManager;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.SdcardUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.FastBlur;
import org.pelsaria.basketball.view.ViewPagerIndicator;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * Also serves as the click listener for the buttons wired in initView, so onClick dispatches on
 * those view ids.
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {

	private ViewPager viewpager;
	private String TAG = "HomeActivity";
	/**
	 * Pictures from the latest home response; replaced wholesale in initHomeData, and its size
	 * drives the page count and the indicator.
	 */
	private List<HomeData.UsersPictureEntity> usersPicture = new ArrayList<HomeData.UsersPictureEntity>();
	private TextView tvName, tvPlace, tvTeamName;
	/**
	 * Role labels, rebuilt by each getTeamRole call and then joined into the place text.
	 */
	private List<String> rolenName = new ArrayList<String>();
	private ViewPagerIndicator indicator;
	/**
	 * Page views inflated by setViewPager and shared with FrameAdapter, which looks them up by
	 * page position; setViewPager appends to it.
	 */
	private List<View> views = new ArrayList<View>();
	/**
	 * isRecord and waitTime hold the state for the press-back-twice-to-exit check in
	 * onBackPressed.
	 */
	private boolean isRecord;
	private long waitTime;
	private TextView tvMore, tvAchievement, tvEneage, tvRank, tvDiamond,
			tvStore;
	/**
	 * Head image URL without the big-size suffix; passed to RankingActivity.
	 */
	private String headUrl;
	/**
	 * Last capture and its blurred copy from blur(), kept in fields so destroy() can recycle them.
	 */
	private Bitmap bitmap = null;
	private Bitmap overlay = null;
	/**
	 * Team id as the server sends it, set by getTeamRole and read by the handler when it builds
	 * the push tag; onClick reads the stored integer instead.
	 */
	private String team_id;
	private RelativeLayout rlRank;
	private String uid;
	private LinearLayout loading;
	private ImageView ivDefault;
	/**
	 * Shared by the static playMusic and both receivers; a new player is created by each
	 * prepareMusic call and released in onDestroy.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * True while the current player has not been prepared yet, so playMusic knows whether to call
	 * prepare first.
	 */
	public static boolean flag = false;
	/**
	 * Set when the screen turns on outside the home-key state; this class only writes it.
	 */
	public static boolean isOn = false;
	/**
	 * Set when the home or recent-apps key paused the music; while true, the screen receiver
	 * ignores screen events.
	 */
	public static boolean isHome = false;
	/**
	 * Red message badge, static so the message button can hide it and onResume can show it.
	 */
	public static TextView tvRed;
	/**
	 * Pending-message flag; onResume clears it only after it has shown the badge.
	 */
	public static boolean havaMsg = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_home);
		// Registers with the activity manager so that onBackPressed can finish every tracked
		// activity.
		MyActivityManager.getInstance().pushOneActivity(this);
		initView();
		// Must run before any playMusic call; it also registers the receivers that onDestroy
		// unregisters.
		prepareMusic();
		// 清除图片缓存
		clearCache();
		// The loading view is made visible here and then handed to getHomeData with the request.
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);

		initHomeData();
	}

	private void clearCache() {
		// Deletes the cache only when the reported size is positive, skipping the work when there
		// is nothing to remove.
		int size = SdcardUtil.getCacheSize(this);
		if (size > 0) {
			SdcardUtil.deleteCaches(this);
		}
	}

	private void initView() {
		findViewById(R.id.home_iv_message).setOnClickListener(this);
		findViewById(R.id.home_iv_more).setOnClickListener(this);
		findViewById(R.id.home_rl_diamond).setOnClickListener(this);
		findViewById(R.id.home_rl_energe).setOnClickListener(this);
		tvRed = (TextView) findViewById(R.id.home_tv_number);
		tvName = (TextView) findViewById(R.id.home_tv_name);
		tvPlace = (TextView) findViewById(R.id.home_tv_place);
		tvTeamName = (TextView) findViewById(R.id.home_tv_teamName);
		tvEneage = (TextView) findViewById(R.id.home_tv_eneage);
		tvMore = (TextView) findViewById(R.id.home_tv_more);
		tvDiamond = (TextView) findViewById(R.id.home_tv_diamond);
		rlRank = (RelativeLayout) findViewById(R.id.home_rl_ranking);
		findViewById(R.id.home_rl_store).setOnClickListener(this);
		findViewById(R.id.home_rl_achievement).setOnClickListener(this);
		rlRank.setOnClickListener(this);

		tvStore = (TextView) findViewById(R.id.home_tv_store);
		tvRank = (TextView) findViewById(R.id.home_tv_ranking);
		tvAchievement = (TextView) findViewById(R.id.home_tv_achievement);

		viewpager = (ViewPager) findViewById(R.id.home_viewPage);
		indicator = (ViewPagerIndicator) findViewById(R.id.home_Indicator);
		ivDefault = (ImageView) findViewById(R.id.viewpager_default_iv);

		// 设置字体
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font_mid.ttf");
		tvTeamName.setTypeface(tf);
		tvName.setTypeface(tf);
		tvPlace.setTypeface(tf);
		tvStore.setTypeface(tf);
		tvRank.setTypeface(tf);
		tvAchievement.setTypeface(tf);
		tvMore.setTypeface(tf);

	}

	// 自动更新提示
	@SuppressWarnings("unused")
	private void updateVersion() {
		// With the auto popup off, the dialog appears only through the listener, for status 0;
		// every other status is ignored.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					UmengUpdateAgent.showUpdateDialog(HomeActivity.this,
							updateInfo);

					break;
				default:
					break;
				}
			}
		});
		// Starts the update check; its result arrives in the listener registered above.
		UmengUpdateAgent.update(this);
	}

	// 准备多媒体
	private void prepareMusic() {
		// Marks the new player as unprepared, so the next playMusic call prepares it before
		// starting.
		flag = true;
		mediaPlayer = new MediaPlayer();
		AssetFileDescriptor afd;
		try {
			// If the asset cannot be opened, the exception is only printed and the player has no
			// data source.
			afd = getAssets().openFd("world.mp3");
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			mediaPlayer.setLooping(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 监听锁屏广播和解锁广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON); // 屏幕点亮广播
		// Both receivers are registered once per onCreate and unregistered in onDestroy, so the
		// two places must stay paired.
		registerReceiver(batInfoReceiver, filter);
		// 监听home事件
		registerReceiver(homeKeyEventReceiver, new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	/**
	 * Prepares synchronously only on the first call after prepareMusic; later calls resume the
	 * same player, e.g. after a receiver paused it. A failure while preparing is printed and
	 * playback does not start.
	 */
	public static void playMusic() {
		if (flag) {
			flag = false;
			try {
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mediaPlayer.start();
		}

	}

	private final BroadcastReceiver batInfoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// While paused by the home key, screen events are ignored: a screen-off leaves the
			// player alone and a screen-on does not set isOn.
			if (!isHome) {
				if (Intent.ACTION_SCREEN_ON.equals(action)) {
					isOn = true;
				} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					// Pauses only a playing player, so a stopped or already paused one is left as
					// is.
					if (mediaPlayer.isPlaying())
						mediaPlayer.pause();

				}
			}

		}
	};

	/**
	 * Pager adapter over the pre-built page views. The page count comes from the picture list, so
	 * both lists must match position for position.
	 */
	class FrameAdapter extends PagerAdapter {

		private List<HomeData.UsersPictureEntity> usersPicture;
		private List<View> views;

		public FrameAdapter(List<HomeData.UsersPictureEntity> usersPicture,
				List<View> views) {
			this.usersPicture = usersPicture;
			this.views = views;
		}

		@Override
		public int getCount() {

			return usersPicture.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {

			// Identity comparison works because instantiateItem returns the page view itself as
			// the page key.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view stored for this position rather than the passed object; both are
			// the same view.
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Reuses the view inflated for this position; every call starts a new image load for
			// it.
			View view = views.get(position);
			final ImageView ivRole = (ImageView) view.findViewById(R.id.home_iv_role);

			// 从网络上获取roleurl
			String roleUrl = ConstantUrl.BASIC
					+ usersPicture.get(position).getApp_picture();
			UniversalImageLoadTool.loadImage(roleUrl,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// Runs when the image arrives: it shows the image, hides the default
							// image and re-blurs, so the saved blur includes the new picture.
							ivRole.setImageBitmap(loadedImage);
							LogUtils.e("first", "first");
							ivDefault.setVisibility(View.INVISIBLE);
							// 图片加载完成后重新设置模糊
							findViewById(R.id.home_rl_cont).setVisibility(View.INVISIBLE);
							blur();
							findViewById(R.id.home_rl_cont).setVisibility(View.VISIBLE);
						}
					});

			// A reused view may still be attached from an earlier call; removing it first avoids
			// adding a view that already has this parent.
			container.removeView(view);
			container.addView(view);
			// The indicator is shown and sized with setNum only when there are two or more pages.
			if (usersPicture.size() > 1) {
				indicator.setVisibility(View.VISIBLE);
				indicator.setNum(usersPicture.size());
			} else {
				indicator.setVisibility(View.INVISIBLE);
			}
			return views.get(position);
		}

	}

	@SuppressLint("InflateParams")
	private void setViewPager(List<HomeData.UsersPictureEntity> usersPicture) {

		// 填充数据到容器
		for (int i = 0; i < usersPicture.size(); i++) {
			View view = this.getLayoutInflater().inflate(
					R.layout.fragment_role, null);
			views.add(view);
		}
		viewpager.setAdapter(new FrameAdapter(usersPicture, views));
		// The listener gets the same list, so it can map a settled page back to its picture.
		viewpager.setOnPageChangeListener(new PageChangeListenner(usersPicture));
	}

	/**
	 * Reloads roles only after the user settles on a page: onPageSelected records the position,
	 * and the next scroll-state change runs getTeamRole and the push registration once.
	 */
	class PageChangeListenner implements ViewPager.OnPageChangeListener {
		private List<HomeData.UsersPictureEntity> usersPicture;
		private int pos;
		private int number;
		private boolean isFinish;

		public PageChangeListenner(List<HomeData.UsersPictureEntity> usersPicture) {
			this.usersPicture = usersPicture;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// isFinish is cleared first, so further state changes for the same selection do
			// nothing.
			if (isFinish && number == 0) {
				isFinish = false;
				// getTeamRole updates team_id before the queued alias message is handled, so the
				// push tag uses the new team.
				getTeamRole(usersPicture.get(pos)); // 角色
				setAliasAndTags("user" + uid); // 极光推送别名
			}
		}

		/**
		 * The modulo keeps the index inside the picture count; with 3 pictures and position 2, the
		 * indicator moves from index 2 by positionOffset.
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// viewpager页面滑动时调用

			indicator.move(position % usersPicture.size(), positionOffset);
		}

		@Override
		public void onPageSelected(int position) {
			pos = position;
			isFinish = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.e(TAG, "onResume----------------------");

		// Each flag belongs to a screen that changed a balance; it is cleared here so the stored
		// value is re-read once per change.
		if (AchieveOverActivity.isFinish) {
			AchieveOverActivity.isFinish = false;
			// The values come from SPUtils, where initHomeData and the other screens store them as
			// strings.
			tvEneage.setText((String) SPUtils.get(this, "energe", ""));
		}
		if (TaskActivity.isFinish) {
			TaskActivity.isFinish = false;
			tvEneage.setText((String) SPUtils.get(this, "energe", ""));
		}
		if (MyEnergeActivity.isSuccess) {
			MyEnergeActivity.isSuccess = false;
			tvDiamond.setText((String) SPUtils.get(this, "money", ""));
			tvEneage.setText((String) SPUtils.get(this, "energe", ""));
		}
		if (RechargeActivity.isSuccess) {
			RechargeActivity.isSuccess = false;
			tvDiamond.setText((String) SPUtils.get(this, "money", ""));

		}
		if (ContributeActivity.isContribute) {
			ContributeActivity.isContribute = false;
			tvDiamond.setText((String) SPUtils.get(this, "money", ""));
			tvEneage.setText((String) SPUtils.get(this, "energe", ""));
		}
		// The badge is shown only when a token is stored; otherwise havaMsg stays true and is
		// checked again on the next resume.
		if (havaMsg) {
			String token = (String) SPUtils.get(this, "token", "");
			if (!TextUtils.isEmpty(token)) {
				tvRed.setVisibility(View.VISIBLE);
				havaMsg = false;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.e(TAG, "onDestroy----------------------");
		// Unregisters the receivers from prepareMusic and releases the shared player, which
		// playMusic cannot use afterwards.
		unregisterReceiver(batInfoReceiver);
		unregisterReceiver(homeKeyEventReceiver);
		mediaPlayer.release();

	}

	@Override
	public void onClick(View v) {

		// This int shadows the String field team_id. It is 0 when nothing was stored yet or
		// getTeamRole found no team, and 0 is refused below.
		int team_id = (Integer) SPUtils.get(this, "team_id", 0);

		switch (v.getId()) {
		case R.id.home_rl_energe:
			Intent intent = new Intent(this, MyEnergeActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);

			break;
		case R.id.home_rl_diamond:
			Intent intent2 = new Intent(this, RechargeActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.home_iv_message:
			Intent intent3 = new Intent(this, MessageActivity.class);
			// Hides the badge before the message screen opens.
			tvRed.setVisibility(View.GONE);
			startActivity(intent3);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.home_iv_more:
			Intent intent4 = new Intent(this, MoreActivity.class);
			startActivity(intent4);
			// This screen opens with a fade, while the others use a slide.
			overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
			break;
		case R.id.home_rl_achievement:
			// 加入团队才能进入任务，否则提示加入球队
			if (team_id == 0) {
				ToastUtil.getInstance().showToast(this, R.string.jion_team);
				return;
			}
			Intent intent6 = new Intent(this, TaskActivity.class);
			startActivity(intent6);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);

			break;
		case R.id.home_rl_ranking:
			// 加入团队才能有排行榜，否则提示加入球队
			if (team_id == 0) {
				ToastUtil.getInstance().showToast(this, R.string.jion_team);
				return;
			}
			Intent intent7 = new Intent(this, RankingActivity.class);

			intent7.putExtra("uid", (String) SPUtils.get(this, "uid", ""));
			// Passes the integer id read from SPUtils above; the check before it means it is
			// non-zero here.
			intent7.putExtra("team_id", team_id);
			intent7.putExtra("headurl", headUrl);
			intent7.putExtra("user", "user");
			startActivity(intent7);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.home_rl_store:
			// Opened without a custom transition.
			startActivity(new Intent(this, ShopActivity.class));
			break;
		}

	}

	private void initHomeData() {

		String token = (String) SPUtils.get(this, "token", "");
		// Cleared first, then replaced by the list from the response.
		usersPicture.clear();

		UserApi.getInstance(this).getHomeData(token, loading,

				new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e(TAG, "主界面text=" + text);
						try {
							// Only the data object is parsed into HomeData; on a JSONException the
							// trace is printed and the remaining steps are skipped.
							JSONObject jsonObject = new JSONObject(text)
									.getJSONObject("data");
							HomeData homeData = GsonUtils.parseJSON(
									jsonObject.toString(), HomeData.class);
							// 显示能量币
							if (homeData.getIntegral().size() > 0) {
								tvEneage.setText(homeData.getIntegral().get(0)
										.getEnergy());
								// Money is parsed as a double and truncated, e.g. "12.9" is shown
								// and stored as "12".
								double money = Double.valueOf(homeData
										.getIntegral().get(0).getMoney());
								int moneys = (int) money;
								tvDiamond.setText(moneys + "");

								// 保存能量币
								SPUtils.put(
										HomeActivity.this,
										"energe",
										homeData.getIntegral().get(0)
												.getEnergy());
								SPUtils.put(HomeActivity.this, "money",
										moneys + "");
							} else {
								// With no integral entries, both stored balances become "0", while
								// the displayed counters keep their current text.
								SPUtils.put(HomeActivity.this, "energe", "0");
								SPUtils.put(HomeActivity.this, "money", "0");
							}

							tvName.setText(homeData.getUserScores()
									.getRealname());
							SPUtils.put(HomeActivity.this, "name", homeData
									.getUserScores().getRealname());

							// uid comes from storage, not from the response, and becomes the push
							// alias "user" + uid.
							uid = (String) SPUtils.get(HomeActivity.this,
									"uid", "");

							usersPicture = homeData.getUsersPicture();

							viewpager.setVisibility(View.VISIBLE);
							setViewPager(usersPicture);

							// The first picture matches page 0, which the pager shows first, so
							// its team and roles load without waiting for a swipe.
							HomeData.UsersPictureEntity userPictureEntity = usersPicture
									.get(0);
							getTeamRole(userPictureEntity); // 角色
							setAliasAndTags("user" + uid);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * 用户两次点击退出应用程序
	 */
	@Override
	public void onBackPressed() {
		// Two presses within 3000 ms exit the app. A first press at 10000 ms stores waitTime. A
		// press at 12500 ms (2500 later) finishes every tracked activity. A press at 14000 ms
		// (4000 later) instead restarts the window and shows the toast again.
		if (isRecord) {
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

	// home事件监听
	private BroadcastReceiver homeKeyEventReceiver = new BroadcastReceiver() {
		// Reason values carried by ACTION_CLOSE_SYSTEM_DIALOGS: homekey for a home press,
		// recentapps for the recent-apps list.
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";
		String SYSTEM_HOME_KEY_LONG = "recentapps";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				// For both reasons, only a playing player is paused and isHome set, which then
				// makes the screen receiver ignore screen events.
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					// 表示按了home键,程序使用HOME键到后台
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						isHome = true;
					}
				} else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
					// 表示长按home键,显示最近使用的程序列表
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						isHome = true;
					}
				}
			}

		}
	};

	/**
	 * The what value for alias messages; handleMessage only logs any other value.
	 */
	private static final int MSG_SET_ALIAS = 1001;

	/**
	 * Defers the JPush call to the handler, so the first call and the timeout retries take the
	 * same path.
	 */
	private void setAliasAndTags(String alias) {
		handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alias));
	}

	/**
	 * Code 0 is success. Code 6002 is a timeout, retried through the handler after 60000 ms with
	 * the same alias. Any other code is only logged.
	 */
	private final TagAliasCallback aliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				LogUtils.i(TAG, logs);
				break;

			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				LogUtils.i(TAG, logs);
				// The retry rebuilds the tag from team_id when it runs, so a team change made in
				// between is picked up.
				handler.sendMessageDelayed(
						handler.obtainMessage(MSG_SET_ALIAS, alias),
						1000 * 60);
				break;

			default:
				logs = "Failed with errorCode = " + code;
				LogUtils.e(TAG, logs);
			}
		}
	};

	
	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SET_ALIAS:
				LogUtils.d(TAG, "Set alias in handler.");

				// The tag is "team" plus the String team_id, e.g. "team12" for id 12; the message
				// object is the alias string.
				Set<String> tags = new HashSet<String>();
				tags.add("team" + team_id);

				JPushInterface.setAliasAndTags(getApplicationContext(),
						(String) msg.obj, tags, aliasCallback);
				break;

			default:
				LogUtils.i(TAG, "Unhandled msg - " + msg.what);
			}
		}
	};

	/** 根据业务设置获取用户角色 */
	private void getTeamRole(HomeData.UsersPictureEntity userPictureEntity) {
		// Rebuilt from scratch so that labels from a previously shown page do not remain.
		rolenName.clear();
		// Each role flag equal to 1 adds a label and stores true; any other value stores false.
		if (userPictureEntity.getIs_manager() == 1) {
			rolenName.add("经理");
			SPUtils.put(this, "is_manager", true);
		} else {
			SPUtils.put(this, "is_manager", false);
		}
		if (userPictureEntity.getIs_trainer() == 1) {
			rolenName.add("教练");
			SPUtils.put(this, "is_trainer", true);
		} else {
			SPUtils.put(this, "is_trainer", false);
		}
		// The member check also controls the ranking entry: visible for players, hidden otherwise.
		if (userPictureEntity.getIs_member() == 1) {
			rolenName.add("球员");
			SPUtils.put(this, "is_member", true);
			rlRank.setVisibility(View.VISIBLE);
		} else {
			SPUtils.put(this, "is_member", false);
			rlRank.setVisibility(View.GONE);
		}
		// Checked after the member branch, so value 2 overrides its false and GONE: cheerleaders
		// also store is_member true and see the ranking entry.
		if (userPictureEntity.getIs_member() == 2) { // 拉拉队员
			rolenName.add("拉拉队员");
			SPUtils.put(this, "is_member", true);
			rlRank.setVisibility(View.VISIBLE);
		}
		if (userPictureEntity.getIs_boss() == 1) {
			rolenName.add("队长");
			SPUtils.put(this, "is_boss", true);
		} else {
			SPUtils.put(this, "is_boss", false);
		}
		team_id = userPictureEntity.getTeam_id();
		// An empty id is stored as 0, which onClick reads as having no team. Any other value goes
		// through Integer.valueOf, so it must be numeric.
		if (!team_id.equals("")) {
			SPUtils.put(this, "team_id", Integer.valueOf(team_id)); // 球队id
		} else {
			SPUtils.put(this, "team_id", 0); // 球队id
		}

		// The stored URL asks for the big size, while headUrl keeps the plain form.
		SPUtils.put(
				this,
				"userface",
				HelpUtil.getUserUrl(userPictureEntity)
						+ "&size=big");

		headUrl = HelpUtil.getUserUrl(userPictureEntity);

		SPUtils.put(this, "team_money", userPictureEntity.getTeam_coin_money());
		SPUtils.put(this, "team_energe", userPictureEntity.getTeam_energy());
		SPUtils.put(this, "team_name", userPictureEntity.getTeam_name());
		SPUtils.put(this, "team_logo", userPictureEntity.getTeam_logo());
		SPUtils.put(this, "team_big_logo", userPictureEntity.getBig_team_logo());
		SPUtils.put(this, "app_picture",
				ConstantUrl.BASIC + userPictureEntity.getApp_picture());

		tvTeamName.setText(userPictureEntity.getTeam_name());

		// Labels are joined with 、 only when there is a team, e.g. manager and player give 经理、球员;
		// with no team, the previous place text remains.
		if (!team_id.equals("")) {
			String name = "";
			for (int i = 0; i < rolenName.size(); i++) {
				name += rolenName.get(i);
				if (i != rolenName.size() - 1) {
					name += "、";
				}
			}
			tvPlace.setText(name);
		}
		ivDefault.setVisibility(View.INVISIBLE); // 隐藏默认布局

		// 设置模糊
		findViewById(R.id.home_rl_cont).setVisibility(View.INVISIBLE);
		blur();
		findViewById(R.id.home_rl_cont).setVisibility(View.VISIBLE);

	}

	/**
	 * Snapshots home_rl_content at its current size, scales the copy down by 8, blurs the small
	 * copy and saves it as a PNG; returns null when the capture fails.
	 */
	private Bitmap blur() {
		overlay = null;
		long startMs = System.currentTimeMillis();
		View view = getWindow().getDecorView().findViewById(
				R.id.home_rl_content);
		bitmap = getViewBitmap(view, view.getWidth(), view.getHeight());
		if (null != bitmap) {
			// Scaling first cuts the work: a 1080x1920 capture becomes 135x240, 1/64 of the
			// pixels, before FastBlur runs with radius 20.
			float scaleFactor = 8;
			float radius = 20;
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			overlay = Bitmap.createBitmap((int) (width / scaleFactor),
					(int) (height / scaleFactor), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(overlay);
			// The canvas scale makes the full bitmap, drawn at 0,0, fill the small overlay;
			// FILTER_BITMAP_FLAG smooths the downscale.
			canvas.scale(1 / scaleFactor, 1 / scaleFactor);
			Paint paint = new Paint();
			paint.setFlags(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap, 0, 0, paint);
			overlay = FastBlur.doBlur(overlay, (int) radius, true);
			Log.i(TAG, "blur time is:" + (System.currentTimeMillis() - startMs));
			// 保存图片到本地
			SdcardUtil.saveBitmapToSdInPng(this, overlay, "basketball/",
					"picture");
		}
		return overlay;
	}

	/**
	 * Copies a view's drawing cache at an exact size. It changes cache settings, alpha and layout
	 * for the capture and restores them after the copy.
	 */
	public Bitmap getViewBitmap(View view, int w, int h) {
		Bitmap bitmap = null;
		if (null != view) {
			view.clearFocus();
			view.setPressed(false);

			boolean willNotCache = view.willNotCacheDrawing();
			view.setWillNotCacheDrawing(false);

			// Reset the drawing cache background color to fully transparent
			// for the duration of this operation
			int color = view.getDrawingCacheBackgroundColor();
			// The transparent cache background and half alpha apply only during capture, so the
			// copy is drawn at 0.5 opacity.
			view.setDrawingCacheBackgroundColor(0);
			float alpha = view.getAlpha();
			view.setAlpha(0.5f);
			// A cache built with a non-zero background is dropped, so it is rebuilt with the
			// transparent one.
			if (color != 0) {
				view.destroyDrawingCache();
			}
			int widthSpec = View.MeasureSpec.makeMeasureSpec(w,
					View.MeasureSpec.EXACTLY);
			int heightSpec = View.MeasureSpec.makeMeasureSpec(h,
					View.MeasureSpec.EXACTLY);
			// Measures and lays out at exactly w by h from origin 0,0, so the cache has that size.
			view.measure(widthSpec, heightSpec);
			view.layout(0, 0, w, h);
			view.buildDrawingCache();
			Bitmap cacheBitmap = view.getDrawingCache();
			if (cacheBitmap == null) {
				Log.e("view.ProcessImageToBlur", "failed getViewBitmap("
						+ view + ")", new RuntimeException());
				return null;
			}

			// Copied because the cache it came from is destroyed in the next steps.
			bitmap = Bitmap.createBitmap(cacheBitmap);

			// Restore reset properties
			view.setAlpha(alpha);
			view.destroyDrawingCache();
			view.setWillNotCacheDrawing(willNotCache);
			view.setDrawingCacheBackgroundColor(color);
		}
		return bitmap;
	}

	/**
	 * Recycles both bitmaps and nulls the fields, so a repeated call skips them; a gc is requested
	 * after each recycle.
	 */
	public void destroy() {
		if (overlay != null) {
			overlay.recycle();
			overlay = null;
			System.gc();
		}
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			System.gc();
		}
	}

}
