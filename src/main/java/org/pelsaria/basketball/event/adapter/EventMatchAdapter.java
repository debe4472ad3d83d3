/*
 * Fills a schedule row for each MatchPlan with both teams' logos and names, the start time, the
 * address and a score line. What the score line shows depends on the static
 * EventScheduleActivity.type: in REVIEW mode it shows the two scores, otherwise "VS".
 */
package org.pelsaria.basketball.event.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.MatchPlan;
import org.pelsaria.basketball.event.EventScheduleActivity;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;
import org.pelsaria.basketball.api.ConstantUrl;

public class EventMatchAdapter extends BaseAdapter {

	private Context context;
	private List<MatchPlan> listMatch;

	public EventMatchAdapter(Context context, List<MatchPlan> listMatch) {
		this.context = context;
		this.listMatch = listMatch;
	}

	@Override
	public int getCount() {
		return listMatch.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = ViewHolder
				.get(context, convertView, R.layout.adapter_match_listview);
		ImageView team1_logo = viewHolder
				.getView(R.id.matchLife_team01_iv);
		ImageView team2_logo = viewHolder
				.getView(R.id.matchLife_team02_iv);
		TextView tvTime = viewHolder
				.getView(R.id.matchLife_tv_time);
		TextView tvTeam01Name = viewHolder.getView(R.id.matchLife_tv_team01Name);
		TextView tvTeam02Name = viewHolder.getView(R.id.matchLife_tv_team02Name);
		TextView tvAdress = viewHolder.getView(R.id.matchLife_tv_adress);
		TextView tvScore = viewHolder.getView(R.id.matchLife_tv_score);
		// Both teams must be present, since a null getTeam01 or getTeam02 throws here.
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
				+ listMatch.get(position).getTeam01().getTeam_logo(),
				team1_logo, R.drawable.default_team);
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
				+ listMatch.get(position).getTeam02().getTeam_logo(),
				team2_logo, R.drawable.default_team);
		tvTeam01Name.setText(listMatch.get(position).getTeam01().getTeam_name());
		tvTeam02Name.setText(listMatch.get(position).getTeam02().getTeam_name());
		// An empty start time clears the text so a recycled row shows nothing stale; a non-empty
		// one must parse as a long.
		if(!listMatch.get(position).getStarttime().equals("")){
			String time=TimeUtil.getStringdatas(Long.valueOf(listMatch.get(position).getStarttime()));
			 tvTime.setText(time);
		}else{
			tvTime.setText("");
		}
		 // A null or empty address is written as "" so the recycled view never keeps an earlier
		 // row's address.
		 if(!TextUtils.isEmpty(listMatch.get(position).getAddress())){
		 tvAdress.setText(listMatch.get(position).getAddress());
		 }else{
			 tvAdress.setText("");
		 }
		 // type is read on every bind, so a change to EventScheduleActivity.type shows only after
		 // the list redraws, for example through notifyDataSetChanged. Example: scores 78 and 65
		 // give "78：65" with a full-width colon.
		 if(EventScheduleActivity.type.equals(EventScheduleActivity.REVIEW)){
			 tvScore.setText(listMatch.get(position).getTeam01_score()+"："+listMatch.get(position).getTeam02_score());
		 }else{
		 tvScore.setText("VS");
		 }
		return viewHolder.getConvertView();
	}

}
