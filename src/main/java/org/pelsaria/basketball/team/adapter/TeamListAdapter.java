/*
 * Binds a team ranking list to rows with two layouts, one for the leading positions and one for
 * the rest. Both layouts are filled with the same logo, rank, name and score fields.
 */
package org.pelsaria.basketball.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.UnionTeamRanking;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;
import org.pelsaria.basketball.api.ConstantUrl;

public class TeamListAdapter extends BaseAdapter {
	private Context context;
	private List<UnionTeamRanking.RankingInforEntity> listTeam;

	/**
	 * This must equal the number of distinct values getItemViewType can return, which is TYPE_LEFT
	 * and TYPE_RIGHT. ListView sizes its recycle pools from this count.
	 */
	private final int VIEW_TYPE = 2;
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;

	public TeamListAdapter(Context context, List<UnionTeamRanking.RankingInforEntity> listTeam) {
		this.context = context;
		this.listTeam = listTeam;

	}

	@Override
	public int getCount() {
		return listTeam.size();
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
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public int getItemViewType(int position) {

		// Positions 0, 1 and 2 get TYPE_LEFT and every later one gets TYPE_RIGHT. For example,
		// position 2 uses the first layout and position 3 the normal one.
		return position <= 2 ? TYPE_LEFT : TYPE_RIGHT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		int type = getItemViewType(position);
		switch (type) {
		case TYPE_LEFT:
			// ListView only hands back a convertView of the same view type, so ViewHolder.get
			// never reuses a view inflated from the other layout.
			viewHolder = ViewHolder.get(context, convertView,
					R.layout.adapter_player_list_item);
			TextView tvRank = viewHolder.getView(R.id.playerItem_tv_ranking);
			ImageView ivPhoto = viewHolder.getView(R.id.playerItem_iv_photo);
			TextView tvName = viewHolder.getView(R.id.playerItem_tv_name);
			TextView tvScore = viewHolder.getView(R.id.playerItem_tv_score);
			// The logo address is ConstantUrl.BASIC joined with the team's relative logo path,
			// with ic_launcher shown as the placeholder.
			UniversalImageLoadTool.disPlayTrue(
					ConstantUrl.BASIC + listTeam.get(position).getTeam_logo(),
					ivPhoto, R.drawable.ic_launcher);
			tvRank.setText(listTeam.get(position).getRanking());
			tvName.setText(listTeam.get(position).getTeam_name());
			tvScore.setText(listTeam.get(position).getScore());
			break;

		case TYPE_RIGHT:
			viewHolder = ViewHolder.get(context, convertView,
					R.layout.adapter_player_list_item_normal);
			TextView tvRanks = viewHolder.getView(R.id.playerItems_tv_ranking);
			ImageView ivPhotos = viewHolder.getView(R.id.playerItems_iv_photo);
			TextView tvNames = viewHolder.getView(R.id.playerItems_tv_name);
			TextView tvScores = viewHolder.getView(R.id.playerItems_tv_score);
			UniversalImageLoadTool.disPlayTrue(
					ConstantUrl.BASIC + listTeam.get(position).getTeam_logo(),
					ivPhotos, R.drawable.ic_launcher);
			tvRanks.setText(listTeam.get(position).getRanking());
			tvNames.setText(listTeam.get(position).getTeam_name());
			tvScores.setText(listTeam.get(position).getScore());
			break;
		// getItemViewType never yields another value, so this branch is not reached. If it were,
		// viewHolder would still be null at the return.
		default:
			break;
		}
		return viewHolder.getConvertView();
	}

}
