/*
 * Binds each MatchAgreement to a row through CommonAdapter's convert. A row shows the other side's
 * (team01) logo and name, plus time, address, referee and team02_amount as the cost. Tapping the
 * logo opens FindTeamDetailActivity for team01_id with a slide transition. The phone button is
 * visible only to managers and starts a phone intent with team01_manager_mobile.
 */
package org.pelsaria.basketball.more.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.MatchAgreement;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.api.ConstantUrl;

public class ArrangeGameAdapter extends CommonAdapter<MatchAgreement>{
	private Context context;
	/**
	 * The layoutId passed here must contain every view id that convert looks up.
	 */
	public ArrangeGameAdapter(Context context, List<MatchAgreement> datas,
			int layoutId) {
		super(context, datas, layoutId);
		this.context = context;
	}

	@Override
	public void convert(ViewHolder holder,final MatchAgreement matchAgreement) {
		TextView tvTime = holder.getView(R.id.arrange_game_adapter_tv_time);
		ImageView ivPhoto = holder.getView(R.id.arrange_game_adapter_iv);
		UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC+matchAgreement.getTeam01_logo(), ivPhoto, R.drawable.default_team);
		holder.setOnClickListener(R.id.arrange_game_adapter_iv, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//查看对方报名的球队资料
				Intent intent = new Intent(context,FindTeamDetailActivity.class);
				intent.putExtra("type", "");
				intent.putExtra("id", matchAgreement.getTeam01_id());
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.anim_slider_right_in,R.anim.anim_slider_left_out);
			}
		});
		
		TextView tvPlace = holder.getView(R.id.arrange_game_adapter_tv_adress);
		TextView tvName = holder.getView(R.id.arrange_game_tv_name);
		tvName.setText(matchAgreement.getTeam01_name());
		TextView tvReferee = holder.getView(R.id.arrange_game_adapter_tv_referee);
		TextView tvCost = holder.getView(R.id.arrange_game_adapter_tv_cost);
		TextView tvPhone = holder.getView(R.id.arrange_game_tv_phone);
		String starttime = matchAgreement.getStarttime();
		// starttime must not be null; an empty value shows a blank time, and any other value must
		// parse as a long.
		if(!starttime.equals("")){
			tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(starttime)));
		}else{
			tvTime.setText("");
		}
		tvPlace.setText(matchAgreement.getAddress());
		tvReferee.setText(matchAgreement.getReferee());
		// The cost shown is team02_amount, whereas AboutBattleAdapter shows team01_amount.
		tvCost.setText(matchAgreement.getTeam02_amount());
		//判断是不是经理人
		if((Boolean) SPUtils.get(context, "is_manager", false)){
			tvPhone.setVisibility(View.VISIBLE);
		}else{
			tvPhone.setVisibility(View.INVISIBLE);
		}
		
		// The position is captured at bind time, and the phone listener looks the item up again
		// through getItem(pos) when clicked.
		final int pos = holder.getPosition();
		holder.setOnClickListener(R.id.arrange_game_tv_phone, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//直接拨打电话
				String phone = getItem(pos).getTeam01_manager_mobile();
				if(TextUtils.isEmpty(phone)||"".equals(phone)){
					Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
					context.startActivity(intent);
				}else{
					Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
					context.startActivity(intent);
				}
			}
		});
	}
	
}
