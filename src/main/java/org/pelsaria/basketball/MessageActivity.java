/*
 * Shows a message hub whose rows open team-game, team-training, team-other or system message
 * lists. initView wires every row and the back arrow to onClick, which reads the stored team id on
 * each tap. The three team rows open only when that id is nonzero, while the system row opens
 * either way. Leaving slides out left to right, and opening a list slides in from the right.
 */
package org.pelsaria.basketball;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

public class MessageActivity extends BaseActivity implements View.OnClickListener{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		initView();
	}

	private void initView() {
		// init title
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.message_title));
		
		ImageView ivPic = (ImageView) findViewById(R.id.common_iv_pic);
		// The stored picture string, or an empty string when none is saved, is passed to the image
		// loader together with the bg drawable resource.
		String drawable = (String) SPUtils.get(this, "app_picture", "");
		UniversalImageLoadTool.disPlayTrue(drawable, ivPic, R.drawable.bg);
		
		// All four rows share this activity as listener; onClick tells them apart by view id.
		findViewById(R.id.activity_message_rl_teamGame).setOnClickListener(this);
		findViewById(R.id.activity_message_rl_teamTrain).setOnClickListener(this);
		findViewById(R.id.activity_message_rl_teamOther).setOnClickListener(this);
		findViewById(R.id.activity_message_rl_sys).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read on each click, so a team joined in the meantime counts. A missing key yields 0,
		// which fails the != 0 checks below, so the join-team toast is shown.
		int team_id = (Integer) SPUtils.get(this, "team_id", 0);
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			// The animation pair is set right after finish() so it applies to this activity's
			// exit.
			finish();
			this.overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		case R.id.activity_message_rl_teamGame:
			if (team_id!=0 ) {
				Intent teamGaInt = new Intent(this,MsgTeamGameActivity.class);
				startActivity(teamGaInt);
				this.overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			} else {
				ToastUtil.getInstance().showToast(this,R.string.jion_team);
				// return and break end the click the same way here, since nothing follows the
				// switch.
				return;
			}
			break;
		case R.id.activity_message_rl_teamTrain:
			if (team_id!=0 ) {
				Intent teamTrIntent = new Intent(this,MsgTeamTrainActivity.class);
				startActivity(teamTrIntent);
				this.overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			} else {
				ToastUtil.getInstance().showToast(this,R.string.jion_team);
				return;
			}
			
			break;
		case R.id.activity_message_rl_teamOther:
			if (team_id!=0 ) {
				Intent teamOtIntent = new Intent(this,MsgTeamOtherActivity.class);
				startActivity(teamOtIntent);
				this.overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			} else {
				ToastUtil.getInstance().showToast(this,R.string.jion_team);
				return;
			}
			
			break;
		case R.id.activity_message_rl_sys:
			// No team check on this row: system messages open even when team_id is 0.
			Intent sysIntent = new Intent(this,MsgSystemActivity.class);
			startActivity(sysIntent);
			this.overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;

		default:
			break;
		}
	}

	
}
