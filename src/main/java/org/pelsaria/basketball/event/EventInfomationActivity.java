/*
 * Hosts a news tab and a video tab, each shown as a fragment in game_content, together with a
 * search bar that the right title icon toggles. The static type field records which tab is active.
 * Searching, or closing the search bar, acts on that tab's fragment: it clears its list, shows its
 * loading view, resets its page to 1 and calls its initData with the trimmed key or null. Each tab
 * click builds a fresh fragment, so the list and page are not kept across tab switches.
 */
package org.pelsaria.basketball.event;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;

/**
 * 赛事资讯
 */
public class EventInfomationActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tvVideo;
	private TextView tvNews;
	private EventNewFragment newsFragment;
	private EventVedioFragment videoFragment;
	private FragmentManager fm;
	/**
	 * Values stored in type: VEDIO marks the video tab and NEW the news tab.
	 */
	public static final String VEDIO = "1";
	public static final String NEW = "0";
	/**
	 * Static and public; onCreate resets it to NEW, matching the news fragment shown first.
	 */
	public static String type;
	/**
	 * Copied from the intent's "id" extra on each onCreate; it is null if the extra is absent.
	 */
	public static String id;
	private RelativeLayout rlSearch;
	private EditText etSearch;
	/**
	 * True while the search bar is shown.
	 */
	private boolean isSearch;
	/**
	 * Last trimmed search text, kept static and public.
	 */
	public static String key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_schedule);
		type = NEW;
		id = getIntent().getStringExtra("id");
		initView();
	}

	private void initView() {
		initTitle();
		tvNews = (TextView) findViewById(R.id.matchSchedule_tv_notice);
		tvVideo = (TextView) findViewById(R.id.matchSchedule_tv_history);
		tvNews.setText("新闻");
		tvVideo.setText("视频");
		rlSearch = (RelativeLayout) findViewById(R.id.union_rl_search);
		etSearch = (EditText) findViewById(R.id.union_et_search);
		findViewById(R.id.union_tv_search).setOnClickListener(this);
		tvNews.setOnClickListener(this);
		tvVideo.setOnClickListener(this);
		initFragment();
	}

	private void initFragment() {
		fm = getFragmentManager();
		newsFragment = new EventNewFragment();
		FragmentTransaction transaction = fm.beginTransaction();
		// This first fragment replaces any restored one; tab clicks later replace it.
		transaction.replace(R.id.game_content, newsFragment);
		transaction.commit();
	}

	private void initTitle() {
		ImageView ivLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		ivLeft.setOnClickListener(this);
		ivLeft.setImageResource(R.drawable.btn_common_return);
		ivLeft.setVisibility(View.VISIBLE);
		TextView tvCenter = (TextView) findViewById(R.id.commonsTitle_tv_center);
		tvCenter.setText("赛事资讯");
		ImageView ivRight = (ImageView) findViewById(R.id.commonsTitle_iv_right);
		ivRight.setOnClickListener(this);
		ivRight.setVisibility(View.VISIBLE);
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The title background is loaded from basketball/picture.png on external storage. An
		// inSampleSize of 1 decodes it at full size. decodeFile returns null when the file is
		// missing or unreadable, which leaves the layout's own image in place.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String picName = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(picName, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.commonsTitle_iv_right:
			// Closing the search bar also drops the filter by reloading page 1 of the active tab
			// with a null key.
			if (isSearch) {
				isSearch = false;
				rlSearch.setVisibility(View.GONE);
				etSearch.setText("");
				if (type.equals(NEW)) {
					newsFragment.eventNewInfos.clear();
					newsFragment.loadingLayout.setVisibility(View.VISIBLE);
					newsFragment.startPage = 1;
					newsFragment.initData(1, null);
				} else {
					videoFragment.eventNewInfos.clear();
					videoFragment.loadingLayout.setVisibility(View.VISIBLE);
					videoFragment.startPage = 1;
					videoFragment.initData(1, null);
				}
			} else {
				isSearch = true;
				rlSearch.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.union_tv_search:
			search();
			break;
		case R.id.matchSchedule_tv_notice:
			type = NEW;
			tvNews.setTextColor(getResources().getColor(R.color.text_blueer));
			tvVideo.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvNews.setBackgroundResource(R.drawable.shape_left_rect);
			tvVideo.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			// A new fragment is made on every tab click, so switching tabs drops the old list and
			// page. newsFragment and videoFragment refer to the latest instance.
			newsFragment = new EventNewFragment();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.replace(R.id.game_content, newsFragment);
			transaction.commit();
			break;
		case R.id.matchSchedule_tv_history:
			type = VEDIO;
			tvVideo
					.setTextColor(getResources().getColor(R.color.text_blueer));
			tvNews.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvVideo.setBackgroundResource(R.drawable.shape_right_rect);
			tvNews.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			videoFragment = new EventVedioFragment();
			FragmentTransaction trans = fm.beginTransaction();
			trans.replace(R.id.game_content, videoFragment);
			trans.commit();
			break;
		}
	}

	private void search() {
		// The text is trimmed, so an empty box sends an empty string rather than null.
		key = etSearch.getText().toString().trim();
		if (type.equals(NEW)) {
			newsFragment.eventNewInfos.clear();
			newsFragment.loadingLayout.setVisibility(View.VISIBLE);
			newsFragment.startPage = 1;
			newsFragment.initData(1, key);
		} else {
			videoFragment.eventNewInfos.clear();
			videoFragment.loadingLayout.setVisibility(View.VISIBLE);
			videoFragment.startPage = 1;
			videoFragment.initData(1, key);
		}
	}

}
