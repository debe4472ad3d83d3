/*
 * Shows the scorekeeper's list of ScoreMatch items using the same row layout as MatchAdapter. The
 * mode comes from the static MatchStatsActivity.type, read on every bind. In mode "1" both team
 * names are white and the score is shown. Otherwise the label reads "VS" and the team matching the
 * item's team_id is shown in green, the other in white.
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
import org.pelsaria.basketball.bean.ScoreMatch;
import org.pelsaria.basketball.scorekeepers.MatchStatsActivity;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 做记分员时的赛程表
 * @ClassName: ScoreMatchAdapter
 *
 */
public class ScoreMatchAdapter extends BaseAdapter{
	private Context context;
	private List<ScoreMatch> listMatch;
	
	public ScoreMatchAdapter(Context context, List<ScoreMatch> listMatch) {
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
		// Same row layout and view ids as MatchAdapter.
		ViewHolder viewHolder = ViewHolder.get(context, convertView, R.layout.adapter_match_listview);
		ImageView team1_logo = viewHolder.getView(R.id.matchLife_team01_iv);
		ImageView team2_logo = viewHolder.getView(R.id.matchLife_team02_iv);
		TextView tvTime = viewHolder.getView(R.id.matchLife_tv_time);
		TextView tvTeam01Name = viewHolder.getView(R.id.matchLife_tv_team01Name);
		TextView tvTeam02Name = viewHolder.getView(R.id.matchLife_tv_team02Name);
		TextView tvAdress = viewHolder.getView(R.id.matchLife_tv_adress);
		TextView tvScore = viewHolder.getView(R.id.matchLife_tv_score);
		
		// getTeam01 and getTeam02 must be non-null, and each logo path is appended to
		// ConstantUrl.BASIC.
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC+listMatch.get(position).getTeam01().getTeam_logo(), team1_logo, R.drawable.default_team);
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC+listMatch.get(position).getTeam02().getTeam_logo(), team2_logo, R.drawable.default_team);
		
		tvTeam01Name.setText(listMatch.get(position).getTeam01().getTeam_name());
		tvTeam02Name.setText(listMatch.get(position).getTeam02().getTeam_name());
		// starttime must be non-null; an empty value leaves the time blank, and any other value
		// must parse as a long.
		if(!listMatch.get(position).getStarttime().equals("")){
			String time = TimeUtil.getStringdatas(Long.valueOf(listMatch.get(position).getStarttime()));
			tvTime.setText(time);
		}else{
			tvTime.setText("");
		}
		
		
		if(!TextUtils.isEmpty(listMatch.get(position).getAddress())){
			tvAdress.setText(listMatch.get(position).getAddress());
		}else{
			tvAdress.setText("");
		}
		
		
		
		//如果是未结束的tv是VS
		//如果是已结束的tv有比分
		if(MatchStatsActivity.type.equals("1")){
			// Both names are recoloured in every branch because a recycled row keeps the colours
			// of the item it showed before.
			tvTeam01Name.setTextColor(context.getResources().getColor(R.color.text_white));
			tvTeam02Name.setTextColor(context.getResources().getColor(R.color.text_white));
			// Example: scores 78 and 65 give "78：65" with a full-width colon.
			tvScore.setText(listMatch.get(position).getTeam01_score()+"："+listMatch.get(position).getTeam02_score());
		}else{
			tvScore.setText("VS");
			// Only team01_id is compared. Example: team_id "7" with team01_id "7" colours team01
			// green; team_id "9" with team01_id "7" colours team02 green, whatever team02's id is.
			if(listMatch.get(position).getTeam_id().equals(listMatch.get(position).getTeam01_id())){
				tvTeam01Name.setTextColor(context.getResources().getColor(R.color.text_green));
				tvTeam02Name.setTextColor(context.getResources().getColor(R.color.text_white));
			}else{
				tvTeam01Name.setTextColor(context.getResources().getColor(R.color.text_white));
				tvTeam02Name.setTextColor(context.getResources().getColor(R.color.text_green));
			}
		}
		
		return viewHolder.getConvertView();
	}

}
