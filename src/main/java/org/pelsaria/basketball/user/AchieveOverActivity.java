/*
 * Shows a two-tab achievements screen that swaps an unfinished-list fragment and a finished-list
 * fragment in the game_content container. onCreate resets the shared static tab state. initView
 * then wires the title bar and the two tab labels, and initFragment puts the unfinished fragment
 * in place first. Each tab click restyles both labels, records the chosen tab in index and
 * replaces the container's fragment through selectFragment.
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
 * 成就完结页面
 */
public class AchieveOverActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tvOver, tvUnfinish;
	private FragmentManager fm;
	private UnfinishFragment unfinishFragment;
	private FinishFragment finishFragment;
	/**
	 * Static, so the value is shared by every instance and can be read without a reference to this
	 * activity; onCreate sets it back to "0" each time the screen opens.
	 */
	public static String index;// 0未完结 1已完结
	/**
	 * Set to false in onCreate; nothing in this class sets it to true.
	 */
	public static boolean isFinish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achieve_over);
		index = "0";
		isFinish = false;
		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		initTitle();
        // INVISIBLE hides this view but keeps its space in the layout, unlike GONE.
        findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);
		tvOver = (TextView) findViewById(R.id.achieveOver_tv_over);
		tvUnfinish = (TextView) findViewById(R.id.achieveOver_tv_unfinish);
		tvOver.setOnClickListener(this);
		tvUnfinish.setOnClickListener(this);
		initFragment();

	}

	/**
	 * 初始化fragment
	 */
	private void initFragment() {
		fm = getFragmentManager();
		FragmentTransaction beginTransaction = fm.beginTransaction();
		// Both fragments are built once here and kept in fields, so later tab switches put these
		// same instances back into the container rather than new ones.
		unfinishFragment = new UnfinishFragment(this);
		finishFragment = new FinishFragment(this);
		beginTransaction.replace(R.id.game_content, unfinishFragment);
		beginTransaction.commit();
	}

	/**
	 * 初始化头部
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.commonTitle_tv_center);
		title.setText(getResources().getString(R.string.ahieve_title));
		// 加载背景图
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The background is read from basketball/picture.png under external storage; if the file
		// is missing or cannot be decoded, decodeFile returns null and the layout's own image
		// stays.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// An inSampleSize of 1 decodes at full resolution, with no downscaling.
		opt.inSampleSize = 1;// android压缩图片的一个方法
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.achieveOver_tv_unfinish:
			// 设置按钮颜色切换
			tvUnfinish.setTextColor(getResources().getColor(
					R.color.text_blueer));
			tvOver.setTextColor(getResources().getColor(R.color.text_unselect));
			tvUnfinish.setBackgroundResource(R.drawable.shape_left_rect);
			tvOver.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			// index is updated before the transaction is committed, and commit is carried out
			// later on the main thread, so the incoming fragment already sees the new value.
			index = "0";
			selectFragment(unfinishFragment);
			break;
		case R.id.achieveOver_tv_over:
			// 设置按钮颜色切换
			tvOver.setTextColor(getResources().getColor(R.color.text_blueer));
			tvUnfinish.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvOver.setBackgroundResource(R.drawable.shape_right_rect);
			tvUnfinish.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			index = "1";
			selectFragment(finishFragment);
			break;
		case R.id.commonTitle_iv_left:
			// Calling overridePendingTransition right after finish sets the slide animation used
			// for this close.
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		default:
			break;
		}
	}

	/**
	 * 选中fragment
	 * 
	 * @param fragment
	 */
	private void selectFragment(Fragment fragment) {
		fm = getFragmentManager();
		// 1.开启Fragment事务
		FragmentTransaction transactions = fm.beginTransaction();
		// 2.向容器内添加或替换Fragment
		transactions.replace(R.id.game_content, fragment);
		// 3.提交事务
		transactions.commit();
	}


}
