/*
 * Renders a "more" menu whose six icons open team, union, find-team, personal-info, event-list and
 * game-arranging screens with a bottom slide. onCreate registers the activity with the
 * MyActivityManager singleton, then initView binds the icons and the content area to onClick and
 * applies one asset font to six labels. The team, union and war icons need a nonzero stored team
 * id; otherwise a join-team toast is shown and nothing opens. Tapping the content area or pressing
 * back finishes the menu with a fade.
 */
package org.pelsaria.basketball;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelsaria.basketball.event.EventListActivity;
import org.pelsaria.basketball.more.ArrangeGameActivity;
import org.pelsaria.basketball.more.FindTeamActivity;
import org.pelsaria.basketball.team.TeamActivity;
import org.pelsaria.basketball.union.UnionActivity;
import org.pelsaria.basketball.user.PersonInfoActivity;
import org.pelsaria.basketball.utils.MyActivityManager;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

/**
 * 
 * 新首页 更多（tab 点击）
 * 
 */
public class MoreActivity extends Activity implements View.OnClickListener {

	/**
	 * Icon views bound to onClick in initView; onClick matches them by view id, not by these
	 * fields.
	 */
	private ImageView ivTeam;
	private ImageView ivUnion;
	private ImageView ivFind;
	private ImageView ivMe;
	private ImageView ivGame;
	private ImageView ivWar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_home_more);
		// Registration comes before any view is looked up or bound.
		MyActivityManager.getInstance().pushOneActivity(this);
		initView();

	}

	private void initView() {
		ivTeam = (ImageView) findViewById(R.id.more_iv_team);
		ivUnion = (ImageView) findViewById(R.id.more_iv_union);
		ivFind = (ImageView) findViewById(R.id.more_iv_find);
		ivMe = (ImageView) findViewById(R.id.more_iv_me);
		ivGame = (ImageView) findViewById(R.id.more_iv_game);
		ivWar = (ImageView) findViewById(R.id.more_iv_war);
		
		ImageView ivPic = (ImageView) findViewById(R.id.common_iv_pic);
		String drawable = (String) SPUtils.get(this, "app_picture", "");
		UniversalImageLoadTool.disPlayTrue(drawable, ivPic, R.drawable.bg);
		
		ivTeam.setOnClickListener(this);
		ivUnion.setOnClickListener(this);
		ivFind.setOnClickListener(this);
		ivMe.setOnClickListener(this);
		ivGame.setOnClickListener(this);
		ivWar.setOnClickListener(this);

		// The content area also routes to onClick, where a tap closes the menu the same way back
		// does.
		findViewById(R.id.more_rl_content).setOnClickListener(this);
		TextView tvWar = (TextView) findViewById(R.id.more_tv_war);
		TextView tvTeam = (TextView) findViewById(R.id.more_tv_team);
		TextView tvFind = (TextView) findViewById(R.id.more_tv_find);
		TextView tvMe = (TextView) findViewById(R.id.more_tv_me);
		TextView tvGame = (TextView) findViewById(R.id.more_tv_game);
		TextView tvUnion = (TextView) findViewById(R.id.more_tv_union);

		// One Typeface is built from the asset and shared by all six labels; createFromAsset
		// throws if the font file is missing.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font_mid.ttf");
		tvTeam.setTypeface(tf);
		tvWar.setTypeface(tf);
		tvMe.setTypeface(tf);
		tvGame.setTypeface(tf);
		tvFind.setTypeface(tf);
		tvUnion.setTypeface(tf);
	}

	/**
	 * Overridden so back uses the fade pair instead of the default transition, matching a tap on
	 * the content area.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.anim_alpha_in2, R.anim.anim_alpha_out2);
	}

	@Override
	public void onClick(View v) {
		// Read on every tap, so a team joined in the meantime takes effect. A missing key gives
		// 0, which blocks team, union and war like a stored 0.
		int team_id = (Integer) SPUtils.get(this, "team_id", 0);
		// A click from any id outside these cases matches nothing and does nothing.
		switch (v.getId()) {
		case R.id.more_rl_content:
			finish();
			overridePendingTransition(R.anim.anim_alpha_in2, R.anim.anim_alpha_out2);
			break;
		case R.id.more_iv_team:
			if (team_id != 0) {
				Intent intent = new Intent(this, TeamActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_bottom_in, R.anim.anim_slider_bottom_out);
			} else {
				ToastUtil.getInstance().showToast(this, R.string.jion_team);
				// return here and break in other cases both end the method, since nothing follows
				// the switch.
				return;
			}
			break;
		case R.id.more_iv_union:
			if (team_id != 0) {
				Intent unionInt = new Intent(this, UnionActivity.class);
				startActivity(unionInt);
				overridePendingTransition(R.anim.anim_slider_bottom_in, R.anim.anim_slider_bottom_out);
			} else {
				ToastUtil.getInstance().showToast(this, R.string.jion_team);
				return;
			}

			break;
		// Find team, personal info and event list open without a team check, so users without a
		// team can reach them.
		case R.id.more_iv_find:
			Intent intent = new Intent(this, FindTeamActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_bottom_in, R.anim.anim_slider_bottom_out);
			break;
		case R.id.more_iv_me:
			Intent meInt = new Intent(this, PersonInfoActivity.class);
			startActivity(meInt);
			overridePendingTransition(R.anim.anim_slider_bottom_in, R.anim.anim_slider_bottom_out);
			break;
		case R.id.more_iv_game:
			Intent gameInt = new Intent(this, EventListActivity.class);
			startActivity(gameInt);
			overridePendingTransition(R.anim.anim_slider_bottom_in, R.anim.anim_slider_bottom_out);

			break;
		case R.id.more_iv_war:
			if (team_id != 0) {
				Intent warInt = new Intent(this, ArrangeGameActivity.class);
				startActivity(warInt);
				overridePendingTransition(R.anim.anim_slider_bottom_in, R.anim.anim_slider_bottom_out);
			} else {
				ToastUtil.getInstance().showToast(this, R.string.jion_team);
				return;
			}
			break;
		}
	}
}
