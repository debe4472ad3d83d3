/*
 * Shows a match schedule with two tabs, upcoming and past, each hosted by its own fragment in one
 * container, plus a keyword search bar that can be opened and closed. onCreate reads the "more"
 * extra, then initView wires the title bar and tabs, and initFragment picks the starting tab,
 * reusing a fragment the FragmentManager restored into the container. Tab clicks swap fragments
 * with replace and record the active tab in the static type field. Searching and closing the
 * search bar read that field to pick which fragment to reset and reload from page 1, through its
 * listMatch, linearLoading, startPage and initData members.
 */
package org.pelsaria.basketball.user;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;

public class MatchScheduleActivity extends BaseActivity implements View.OnClickListener {

	private TextView tvNotice, tvHistory;
	private RelativeLayout rlSearch;
	/** 是否搜索 */
	private boolean isSearch;
	/** 关键词 */
	private String key, more;
	private EditText etSearch;
	/**
	 * Static, so one value is shared by every instance of this activity and readable from other
	 * classes; it holds PREVIEW or REVIEW.
	 */
	public static String type;
	public static final String PREVIEW = "0";
	public static final String REVIEW = "1";
	/**
	 * Both fragments are created once per activity instance and kept in these fields, so switching
	 * tabs with replace reattaches the same objects with their fields intact.
	 */
	private PreviewFragment previewFragment;
	private HistoryFragment historyFragment;
	private FragmentManager fm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_schedule);
		more = getIntent().getStringExtra("more");
		// Reset on every creation because the static field may still hold the tab of an earlier
		// instance; initFragment may then change it to REVIEW.
		type = PREVIEW;
		initView();

	}

	private void initView() {
		initTitle();
		tvNotice = (TextView) findViewById(R.id.matchSchedule_tv_notice);
		tvHistory = (TextView) findViewById(R.id.matchSchedule_tv_history);
		rlSearch = (RelativeLayout) findViewById(R.id.union_rl_search);
		etSearch = (EditText) findViewById(R.id.union_et_search);
		findViewById(R.id.union_tv_search).setOnClickListener(this);
		tvNotice.setOnClickListener(this);
		tvHistory.setOnClickListener(this);
		initFragment();

	}

	private void initFragment() {
		fm = getFragmentManager();
		// Non-null only when the container already holds a fragment, for example after the
		// activity is recreated and the FragmentManager restores it.
		Fragment restored = fm.findFragmentById(R.id.game_content);
		// The restored tab's fragment is reused so that later calls reach the fragment actually on
		// screen; the other tab gets a fresh instance.
		previewFragment = restored instanceof PreviewFragment ? (PreviewFragment) restored
				: new PreviewFragment();
		historyFragment = restored instanceof HistoryFragment ? (HistoryFragment) restored
				: new HistoryFragment();

		FragmentTransaction beginTransaction = fm.beginTransaction();
		// 填充fragment的容器
		if (restored != null ? restored instanceof PreviewFragment : TextUtils.isEmpty(more)) {
			type = PREVIEW;
			tvNotice.setTextColor(getResources().getColor(R.color.text_blueer));
			tvHistory.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvNotice.setBackgroundResource(R.drawable.shape_left_rect);
			tvHistory.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			// When the container starts empty, add is used here. The tab handlers use replace.
			if (restored == null) {
				beginTransaction.add(R.id.game_content, previewFragment);
			}
		} else {
			type = REVIEW;
			tvHistory
					.setTextColor(getResources().getColor(R.color.text_blueer));
			tvNotice.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvHistory.setBackgroundResource(R.drawable.shape_right_rect);
			tvNotice.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			// A restored fragment is already attached, so it is not added again, and the commit
			// then carries no operation.
			if (restored == null) {
				beginTransaction.add(R.id.game_content, historyFragment);
			}
		}
		beginTransaction.commit();

	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);

		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.match_title));
		ImageView ivRight = (ImageView) findViewById(R.id.commonsTitle_iv_right);
		ivRight.setOnClickListener(this);
		ivRight.setVisibility(View.VISIBLE);

		// Loads basketball/picture.png from external storage at full size (inSampleSize 1) as the
		// background. If the file is absent or cannot be decoded, decodeFile returns null and the
		// layout's own image stays.
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// 替换背景
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		Bitmap bitmap;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		bitmap = BitmapFactory.decodeFile(file, opt);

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
			// Closing the bar clears the typed text and reloads the current tab from page 1 with a
			// null key, dropping any filtered results.
			if (isSearch) {
				isSearch = false;
				rlSearch.setVisibility(View.GONE);
				etSearch.setText("");

				if (type.equals(PREVIEW)) {
					previewFragment.listMatch.clear();
					previewFragment.linearLoading.setVisibility(View.VISIBLE);
					// The list is emptied and startPage reset to 1 before page 1 is requested, so
					// the fragment's paging starts over.
					previewFragment.startPage = 1;
					previewFragment.initData(1, null);
				} else {
					historyFragment.listMatch.clear();
					historyFragment.linearLoading.setVisibility(View.VISIBLE);
					historyFragment.startPage = 1;
					historyFragment.initData(1, null);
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
			type = PREVIEW;
			tvNotice.setTextColor(getResources().getColor(R.color.text_blueer));
			tvHistory.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvNotice.setBackgroundResource(R.drawable.shape_left_rect);
			tvHistory.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			// replace removes whatever fragment is in the container and attaches previewFragment;
			// the search bar and its text are left as they are.
			FragmentTransaction beginTransaction = fm.beginTransaction();
			beginTransaction.replace(R.id.game_content, previewFragment);
			beginTransaction.commit();
			break;
		case R.id.matchSchedule_tv_history:
			type = REVIEW;
			tvHistory
					.setTextColor(getResources().getColor(R.color.text_blueer));
			tvNotice.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvHistory.setBackgroundResource(R.drawable.shape_right_rect);
			tvNotice.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.replace(R.id.game_content, historyFragment);
			transaction.commit();
			break;
		default:
			break;
		}

	}

	/** 搜索 */
	private void search() {
		// The trimmed text is passed as the key even when it is empty, so a blank search sends ""
		// rather than the null used when the bar is closed.
		key = etSearch.getText().toString().trim();
		if (type.equals(PREVIEW)) {
			previewFragment.listMatch.clear();
			previewFragment.linearLoading.setVisibility(View.VISIBLE);
			previewFragment.startPage = 1;
			previewFragment.initData(1, key);
		} else {
			historyFragment.listMatch.clear();
			historyFragment.linearLoading.setVisibility(View.VISIBLE);
			historyFragment.startPage = 1;
			historyFragment.initData(1, key);
		}
	}
}
