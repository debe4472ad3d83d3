/*
 * Binds each MatchAgreement to a row through CommonAdapter's convert callback, showing the
 * challenging team (team01) with its logo, name, time, place, referee and cost. Tapping the logo
 * opens that team's detail page with a slide transition, and managers get a call label that phones
 * team01's manager.
 */
package org.pelsaria.basketball.event.adapter;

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

public class EventArrangeGameAdapter extends CommonAdapter<MatchAgreement> {
	private Context context;


	public EventArrangeGameAdapter(Context context, List<MatchAgreement> datas, int layoutId) {
		super(context, datas, layoutId);
		this.context = context;
	}

	@Override
	public void convert(ViewHolder holder, final MatchAgreement matchAgreement) {
		TextView tvTime = holder.getView(R.id.arrange_game_adapter_tv_time);
		ImageView ivPhoto = holder.getView(R.id.arrange_game_adapter_iv);
		UniversalImageLoadTool.disPlayRoundTrue(
				ConstantUrl.BASIC + matchAgreement.getTeam01_logo(), ivPhoto,
				R.drawable.default_team);
		
		// The slide transition casts context to Activity, so this adapter needs an Activity
		// context.
		holder.setOnClickListener(R.id.arrange_game_adapter_iv, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, FindTeamDetailActivity.class);
				intent.putExtra("type", "");
				intent.putExtra("id",matchAgreement.getTeam01_id());
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});

		TextView tvPlace = holder.getView(R.id.arrange_game_adapter_tv_adress);

		TextView tvName = holder.getView(R.id.arrange_game_tv_name);
		tvName.setText(matchAgreement.getTeam01_name());

		TextView tvReferee = holder
				.getView(R.id.arrange_game_adapter_tv_referee);
		TextView tvCost = holder.getView(R.id.arrange_game_adapter_tv_cost);

		TextView tvPhone = holder.getView(R.id.arrange_game_tv_phone);

		
		
		String starttime = matchAgreement.getStarttime();
		// starttime must not be null, and a non-empty value must parse as a long or Long.valueOf
		// throws NumberFormatException.
		if (!starttime.equals("")) {
			tvTime.setText(TimeUtil.getStringdatas(Long
					.valueOf(starttime)));
		}else{
			tvTime.setText("");
		}
		tvPlace.setText(matchAgreement.getAddress());
		tvReferee.setText(matchAgreement.getReferee());
		String paytype = matchAgreement.getPaytype();
		// Cost uses team02_amount with four paytype labels: AA means both pay, A the challenger
		// pays, B the responder pays, and A:B the loser pays.
		if (paytype.equals("AA")) {
			tvCost.setText(matchAgreement.getTeam02_amount() + "(双方付)");
		}
		if (paytype.equals("A")) {
			tvCost.setText(matchAgreement.getTeam02_amount() + "(约战方付)");
		}
		if (paytype.equals("B")) {
			tvCost.setText(matchAgreement.getTeam02_amount() + "(应战方付)");
		}
		if (paytype.equals("A:B")) {
			tvCost.setText(matchAgreement.getTeam02_amount() + "(输方付)");
		}
		boolean isManager=(Boolean)SPUtils.get(context, "is_manager", false);
		if(isManager){
			tvPhone.setVisibility(View.VISIBLE);	
		}else{
			tvPhone.setVisibility(View.INVISIBLE);	
		}
		// The position is captured at bind time, and the click looks the item up through
		// getItem(pos) instead of using matchAgreement. A non-empty number is called directly
		// through ACTION_CALL, while an empty one opens the dialer.
		final int pos=holder.getPosition();
		holder.setOnClickListener(R.id.arrange_game_tv_phone, new View.OnClickListener() {
		
			
			@Override
			public void onClick(View v) {
				String phone=getItem(pos).getTeam01_manager_mobile();
				if(!TextUtils.isEmpty(phone)&&!"".equals(phone)){
					Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
					context.startActivity(intent);
				}else{
					Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
					context.startActivity(intent);
				}
			}
		});
	}
	
}
