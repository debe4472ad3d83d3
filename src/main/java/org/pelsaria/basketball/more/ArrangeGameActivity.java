/*
 * Hosts two tabs, BattleFragment and AboutBattleFragment, swapping them into a single container.
 * Both fragments are created once with this activity as context, and the battle tab is shown
 * first. Tab clicks restyle the two labels, record the tab in index and replace the container's
 * fragment. onResume reads static flags set by BattleDetailActivity and AboutWarActivity, clears
 * each one and reloads a list depending on index.
 */
package org.pelsaria.basketball.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.utils.MyActivityManager;
import org.pelsaria.basketball.utils.SPUtils;

public class ArrangeGameActivity extends FragmentActivity implements
		View.OnClickListener {
	private TextView tvBattle;// 挑战
	private TextView tvAboutWar;
    private AboutBattleFragment aboutBattleFragment;
	private BattleFragment battleFragment;
	private FragmentManager fm;
	private FragmentTransaction beginTransaction;
	private Intent intent;
	/**
	 * Kept in step with the tab clicks so onResume knows which list is on screen.
	 */
	private int index=1;// 1挑战的tab 2约战的tab

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyActivityManager.getInstance().pushOneActivity(this);
		setContentView(R.layout.activity_arrange_game);

		initView();

	}

	private void initView() {
		initTitle();
		tvBattle = (TextView) findViewById(R.id.arrange_game_tv_battle);
		tvAboutWar = (TextView) findViewById(R.id.arrange_game_tv_about_war);
		tvBattle.setOnClickListener(this);
		tvAboutWar.setOnClickListener(this);
		initFragment();
	}

	private void initFragment(){
		battleFragment = new BattleFragment(this);
		aboutBattleFragment = new AboutBattleFragment(this);
		fm = getSupportFragmentManager();
		beginTransaction = fm.beginTransaction();
		beginTransaction.replace(R.id.arrange_game_content, battleFragment);
		beginTransaction.commit();
	}
	private void initTitle() {

		ImageView titleLeft = (ImageView) findViewById(R.id.gameTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.gameTitle_tv_center);
		title.setText(getResources().getString(R.string.arrange_game_title));
		//获取是否为队长
		Boolean isCaptain = (Boolean) SPUtils.get(this,"is_manager", false);
		// Only a stored is_manager flag of true shows the right-hand title action. INVISIBLE keeps
		// its space in the layout.
		if(isCaptain){
			findViewById(R.id.gameTitle_tv_right).setVisibility(View.VISIBLE);
			findViewById(R.id.gameTitle_tv_right).setOnClickListener(this);
		}else{
			findViewById(R.id.gameTitle_tv_right).setVisibility(View.INVISIBLE);
		}
		

		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);

		String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
				+ File.separator;
		String fileName = filePath + "picture.png";

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(fileName, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gameTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		case R.id.gameTitle_tv_right:
			boolean is_agree = (Boolean) SPUtils.get(this,"is_agree", false);
			// Until the stored is_agree flag is true, the action opens WarProtocolActivity instead
			// of AboutWarActivity.
			if(is_agree){
				intent = new Intent(this,AboutWarActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);	
			}else{
				intent = new Intent(this, WarProtocolActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			}
			break;
		case R.id.arrange_game_tv_battle:
			index=1;
			// Each tab click gives the selected label the highlight colour and its shape
			// background, and sets the other label to the unselected text colour on the
			// bg_translate colour.
			tvBattle.setTextColor(getResources().getColor(R.color.text_blueer));
			tvAboutWar.setTextColor(getResources().getColor(R.color.text_unselect));
			tvBattle.setBackgroundResource(R.drawable.shape_left_rect);
			tvAboutWar.setBackgroundColor(getResources().getColor(R.color.bg_translate));
			selectFragment(battleFragment);
			break;
		case R.id.arrange_game_tv_about_war:
			index=2;
			tvAboutWar.setTextColor(getResources().getColor(R.color.text_blueer));
			tvBattle.setTextColor(getResources().getColor(R.color.text_unselect));
			tvAboutWar.setBackgroundResource(R.drawable.shape_right_rect);
			tvBattle.setBackgroundColor(getResources().getColor(R.color.bg_translate));
			selectFragment(aboutBattleFragment);
			break;
		}
	}
	private void selectFragment(Fragment fragment){
		fm = getSupportFragmentManager();
		FragmentTransaction transactions = fm.beginTransaction();
		// replace removes the current fragment, so a fragment selected again has its view rebuilt.
		// For AboutBattleFragment, this means onCreateView makes a new list and fetches its
		// current startPage.
		transactions.replace(R.id.arrange_game_content, fragment);
		transactions.commit();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared whatever the tab, but the battle list is reset and reloaded from
		// page 1 only when the battle tab is showing.
		if(BattleDetailActivity.isCheck){
			BattleDetailActivity.isCheck=false;
			if(index==1){ //刷新列表
				battleFragment.startPage=1;
				battleFragment.listMatch.clear();
				battleFragment.initData(1);
			}
		}
		
		if(AboutWarActivity.isWar){
			AboutWarActivity.isWar=false;
			if(index==1){ //刷新列表
				// Replacing the container with the same battle fragment rebuilds its view rather
				// than calling initData directly.
				selectFragment(battleFragment);
			}else{
				// A fresh AboutBattleFragment starts at page 1 with an empty list. It replaces
				// the one held in the aboutBattleFragment field, so a later tab click shows it.
				aboutBattleFragment=new AboutBattleFragment(ArrangeGameActivity.this);
				selectFragment(aboutBattleFragment);
			}
		}
	}
}
