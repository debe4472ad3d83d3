/*
 * Shows the user's tasks as two tabs, unfinished and finished, each a fragment swapped into
 * R.id.game_content. onCreate resets the static index and isFinish, builds both fragments once and
 * shows the unfinished one. Tapping a tab restyles the two labels, sets index to "0" or "1", and
 * replaces the content with that tab's fragment.
 */
package org.pelsaria.basketball.user;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;

/**
 * 个人中心-任务页
 */
public class TaskActivity extends BaseActivity implements View.OnClickListener {
	private TaskUnfinishFragment unfinishFragment;
	private TaskFinishFragment finishFragment;
	/**
	 * Static, so one value is shared by every instance and readable from other classes; onCreate
	 * resets it to false.
	 */
	public static boolean isFinish;
	// 0：未完成 1：已完成
	public static String index;
	private TextView tvOver, tvUnfinish;
	private FragmentManager fm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achieve_over);
		// Both statics are reset on each creation, so a new screen starts on the unfinished tab
		// whatever earlier visits left behind.
		index = "0";
		isFinish = false;
		initView();
	}

	private void initView() {
		initTitle();
		// INVISIBLE hides the common title row while keeping its space in the layout.
		findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);
		tvOver = (TextView) findViewById(R.id.achieveOver_tv_over);
		tvUnfinish = (TextView) findViewById(R.id.achieveOver_tv_unfinish);
		tvOver.setOnClickListener(this);
		tvUnfinish.setOnClickListener(this);
		initFragment();
	}

	private void initFragment() {
		fm = getFragmentManager();
		FragmentTransaction beginTransaction = fm.beginTransaction();
		// Both fragments are built once and reused; only the unfinished one is shown at start,
		// matching index "0".
		unfinishFragment = new TaskUnfinishFragment(this);
		finishFragment = new TaskFinishFragment(this);
		// replace, not add, so a fragment restored after re-creation is removed first.
		beginTransaction.replace(R.id.game_content, unfinishFragment);
		beginTransaction.commit();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.commonTitle_tv_center);
		title.setText(getResources().getString(R.string.task));
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// 背景图
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		// A missing or unreadable picture makes decodeFile return null, and the view then keeps
		// its layout background.
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:// 返回
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.achieveOver_tv_unfinish:// 未完成
			tvUnfinish.setTextColor(getResources().getColor(R.color.text_blueer));
			tvOver.setTextColor(getResources().getColor(R.color.text_unselect));
			tvUnfinish.setBackgroundResource(R.drawable.shape_left_rect);
			tvOver.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			// index is updated before the swap, so it already names the new tab when the fragment
			// is replaced.
			index = "0";
			selectFragment(unfinishFragment);
			break;
		case R.id.achieveOver_tv_over:// 已完成
			tvOver.setTextColor(getResources().getColor(R.color.text_blueer));
			tvUnfinish.setTextColor(getResources().getColor(
					R.color.text_unselect));
			tvOver.setBackgroundResource(R.drawable.shape_right_rect);
			tvUnfinish.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			index = "1";
			selectFragment(finishFragment);
			break;
		}
	}

	private void selectFragment(Fragment fragment) {
		fm = getFragmentManager();
		FragmentTransaction transactions = fm.beginTransaction();
		transactions.replace(R.id.game_content, fragment);
		transactions.commit();
	}
}
