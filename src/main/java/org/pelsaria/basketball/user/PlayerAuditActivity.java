/*
 * Shows the in-team and quit-team application lists as two tabs, each backed by its own fragment
 * swapped into R.id.game_content. onCreate builds both fragments once and shows the in-team one.
 * Tapping a tab restyles the two labels, records the choice in type, and replaces the content with
 * that tab's fragment. When the screen resumes and the static TeamPersonActivity.auditSuccess flag
 * is set, the fragment named by type has its list cleared and is reloaded from page 1.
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
import org.pelsaria.basketball.team.TeamPersonActivity;

public class PlayerAuditActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tvInTeam, tvOutTeam;
	private FragmentManager fm;
	private InTeamFragment inTeamFragment;
	private OutTeamFragment outTeamFragment;
	public static final String INTEAM = "inTeam";
	public static final String OUTTEAM = "outTeam";
	/**
	 * Active tab, INTEAM or OUTTEAM. onCreate sets it to INTEAM before any click, so onResume
	 * never finds it null and always picks one of the two fragments.
	 */
	private String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the match schedule layout; initView relabels its notice and history tabs as the
		// in-team and quit-team tabs.
		setContentView(R.layout.activity_match_schedule);
		type = INTEAM;
		initView();
	}

	private void initView() {
		initTitle();
		tvInTeam = (TextView) findViewById(R.id.matchSchedule_tv_notice);
		tvOutTeam = (TextView) findViewById(R.id.matchSchedule_tv_history);
		tvInTeam.setText(R.string.in_team);
		tvOutTeam.setText(R.string.quit_team);

		tvInTeam.setOnClickListener(this);
		tvOutTeam.setOnClickListener(this);
		initFragment();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.player_audit));
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// 背景图
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		// decodeFile returns null when the file is absent or can't be decoded, and the layout's
		// own background then stays. inSampleSize 1 loads the picture at full size.
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	private void initFragment() {
		fm = getFragmentManager();
		FragmentTransaction beginTransaction = fm.beginTransaction();
		// Both fragments are built once and kept in fields, so tab switches and onResume always
		// work on these same two instances.
		inTeamFragment = new InTeamFragment(this);
		outTeamFragment = new OutTeamFragment(this);
		// replace, not add, so a fragment restored after re-creation is removed first.
		beginTransaction.replace(R.id.game_content, inTeamFragment);
		beginTransaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:// 返回
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.matchSchedule_tv_notice:// 入队
			type = INTEAM;
			tvInTeam.setTextColor(getResources().getColor(R.color.text_blueer));
			tvOutTeam.setTextColor(getResources().getColor(
					R.color.text_unselect));
			tvInTeam.setBackgroundResource(R.drawable.shape_left_rect);
			tvOutTeam.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			selectFragment(inTeamFragment);
			break;
		case R.id.matchSchedule_tv_history:// 退队
			type = OUTTEAM;
			tvOutTeam
					.setTextColor(getResources().getColor(R.color.text_blueer));
			tvInTeam.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvOutTeam.setBackgroundResource(R.drawable.shape_right_rect);
			tvInTeam.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			selectFragment(outTeamFragment);
			break;
		}

	}

	/**
	 * Called from each tab branch after the labels are restyled; it always replaces whatever
	 * fragment game_content currently holds.
	 */
	private void selectFragment(Fragment fragment) {
		fm = getFragmentManager();
		FragmentTransaction transactions = fm.beginTransaction();
		transactions.replace(R.id.game_content, fragment);
		transactions.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before reloading, so one set causes one refresh. Only the tab now
		// showing is emptied, reset to page 1 and reloaded; the other fragment keeps its list.
		if(TeamPersonActivity.auditSuccess){
			TeamPersonActivity.auditSuccess = false;
			if(type.equals(INTEAM)){
				inTeamFragment.listTeamApplies.clear();
				inTeamFragment.startPage = 1;
				inTeamFragment.initData(1);
			}else{
				outTeamFragment.listTeamApplies.clear();
				outTeamFragment.startPage = 1;
				outTeamFragment.initData(1);
			}
		}
	}
}
