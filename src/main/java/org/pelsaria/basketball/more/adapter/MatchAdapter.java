/*
 * Lists MatchPlan entries in one row layout with both teams' logos and names, start time, address
 * and a centre label. The label is either the score or "VS". That choice reads the static
 * MatchScheduleActivity.type each time a row is bound. If that field changes, rows already on
 * screen keep the old label until the list is redrawn.
 */
package org.pelsaria.basketball.more.adapter;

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
import org.pelsaria.basketball.user.MatchScheduleActivity;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 赛程列表
 * @ClassName: MatchAdapter
 *
 */
public class MatchAdapter extends BaseAdapter{
	private Context context;
	private List<MatchPlan> listMatch;
	
	public MatchAdapter(Context context, List<MatchPlan> listMatch) {
		this.context = context;
		this.listMatch = listMatch;
	}

	@Override
	public int getCount() {
		return listMatch.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only one layout is used, so any recycled convertView can be reused as it is.
		ViewHolder viewHolder = ViewHolder.get(context, convertView, R.layout.adapter_match_listview);
		ImageView team1_logo = viewHolder.getView(R.id.matchLife_team01_iv);
		ImageView team2_logo = viewHolder.getView(R.id.matchLife_team02_iv);
		TextView tvTime = viewHolder.getView(R.id.matchLife_tv_time);
		TextView tvTeam01Name = viewHolder.getView(R.id.matchLife_tv_team01Name);
		TextView tvTeam02Name = viewHolder.getView(R.id.matchLife_tv_team02Name);
		TextView tvAdress = viewHolder.getView(R.id.matchLife_tv_adress);
		TextView tvScore = viewHolder.getView(R.id.matchLife_tv_score);
		
		// Logos use the non-round disPlayTrue loader, with default_team passed as the fallback
		// image; getTeam01 and getTeam02 must both be non-null.
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC+listMatch.get(position).getTeam01().getTeam_logo(), team1_logo, R.drawable.default_team);
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC+listMatch.get(position).getTeam02().getTeam_logo(), team2_logo, R.drawable.default_team);
		
		tvTeam01Name.setText(listMatch.get(position).getTeam01().getTeam_name());
		tvTeam02Name.setText(listMatch.get(position).getTeam02().getTeam_name());
		// An empty starttime shows a blank time; any other value must parse as a long.
		if(!listMatch.get(position).getStarttime().equals("")){
			String time = TimeUtil.getStringdatas(Long.valueOf(listMatch.get(position).getStarttime()));
			tvTime.setText(time);
		}else{
			tvTime.setText("");
		}
		
		
		// TextUtils.isEmpty treats null and "" alike, so both show an empty address.
		if(!TextUtils.isEmpty(listMatch.get(position).getAddress())){
			tvAdress.setText(listMatch.get(position).getAddress());
		}else{
			tvAdress.setText("");
		}
		
		//如果是未结束的tv是VS
		//如果是已结束的tv有比分
		if(MatchScheduleActivity.type.equals("1")){
			// When type is "1" the label reads team01 score, a full-width colon, then team02
			// score; for example 78 and 65 give "78：65".
			tvScore.setText(listMatch.get(position).getTeam01_score()+"："+listMatch.get(position).getTeam02_score());
		}else{
			tvScore.setText("VS");
		}
		
		return viewHolder.getConvertView();
	}

}
