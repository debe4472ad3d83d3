/*
 * Feeds a ListView of union teams, one row per UnionTeamNew, showing a rank, a logo and a team
 * name. getItemViewType picks one of three row layouts by position. getView gets a ViewHolder for
 * that layout, shows either rank images or rank text, loads the logo and wires up clicks. Tapping
 * the name or the logo opens FindTeamDetailActivity for that row's team, so the Context passed in
 * must be an Activity.
 */
package org.pelsaria.basketball.union;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.UnionTeamNew;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * Keeps the caller's list by reference rather than copying it; getCount reports 0 and getItem
 * returns null while the list is null.
 */
public class TeamLeftAdapter extends BaseAdapter {
	private Context context;
	private List<UnionTeamNew> list;
	/**
	 * Must equal the number of distinct values getItemViewType returns (0, 1 and 2), because
	 * ListView expects view types in the range 0 to getViewTypeCount() - 1.
	 */
	private final int VIEW_TYPE = 3;// 或去holder的数目
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	private final int TYPE_UP = 2;

	public TeamLeftAdapter(final Context context, List<UnionTeamNew> list) {
		this.context = context;
		this.list = list;
	}

	// 返回不同布局类型的总和
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	// 设定type的类型 根据item,即ListView中的每一子项
	public int getItemViewType(int position) {
		// Position 0 gives TYPE_LEFT, positions 1 to 3 give TYPE_RIGHT, and 4 onward give TYPE_UP.
		// For example, position 2 fails both position < 1 and position > 3, so it is TYPE_RIGHT.
		// The position < 1 test only matters for negative positions.
		return position == 0 ? TYPE_LEFT : position < 1 || position > 3 ? TYPE_UP
				: TYPE_RIGHT;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 类型必须用getItemViewType动态判断
		int type = getItemViewType(position);
		ViewHolder hold = null;
		// Each type maps to its own layout; the default branch is never reached because
		// getItemViewType only returns 0, 1 or 2.
		switch (type) {
		case TYPE_LEFT:
			hold = ViewHolder.get(context, convertView,
					R.layout.layout_left_item_three);
			break;
		case TYPE_RIGHT:
			hold = ViewHolder.get(context, convertView,
					R.layout.layout_left_item_two);
			break;
		case TYPE_UP:
			hold = ViewHolder
					.get(context, convertView, R.layout.layout_left_item);
			break;
		default:
			break;
		}
		ImageView ivRank = hold.getView(R.id.left_container_pic);
		final TextView tvRank = hold.getView(R.id.left_container_rank);
		TextView tvName = hold.getView(R.id.left_container_teamName);
		tvName.setVisibility(View.VISIBLE);
		ImageView ivPhoto = hold.getView(R.id.left_iv_photo);
		ImageView ivRanking = hold.getView(R.id.left_iv_rank);

		// Ranks "1" to "3" show a prize image and a rank image and hide the rank text with
		// INVISIBLE, which keeps its space; any other rank shows the text instead. Every branch
		// sets all three views' visibility, so a row view passed back in as convertView never
		// keeps icons from an earlier top-three team.
		if (list.get(position).getRanking().equals("1")) {
			ivRank.setVisibility(View.VISIBLE);
			tvRank.setVisibility(View.INVISIBLE);
			ivRank.setImageResource(R.drawable.icon_prize_01);
			ivRanking.setVisibility(View.VISIBLE);
			ivRanking.setImageResource(R.drawable.icon_rank1);
		} else if (list.get(position).getRanking().equals("2")) {
			ivRank.setVisibility(View.VISIBLE);
			tvRank.setVisibility(View.INVISIBLE);
			ivRank.setImageResource(R.drawable.icon_prize_02);
			ivRanking.setVisibility(View.VISIBLE);
			ivRanking.setImageResource(R.drawable.icon_rank2);
		} else if (list.get(position).getRanking().equals("3")) {
			ivRank.setVisibility(View.VISIBLE);
			tvRank.setVisibility(View.INVISIBLE);
			ivRank.setImageResource(R.drawable.icon_prize_03);
			ivRanking.setVisibility(View.VISIBLE);
			ivRanking.setImageResource(R.drawable.icon_rank3);
		} else {
			ivRank.setVisibility(View.INVISIBLE);
			tvRank.setVisibility(View.VISIBLE);
			ivRanking.setVisibility(View.INVISIBLE);
		}

		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
				+ list.get(position).getTeam_logo(), ivPhoto,
				R.drawable.default_team);
		// The rank text is set even for ranks 1 to 3, where it stays hidden.
		tvRank.setText(list.get(position).getRanking());
		tvName.setText(list.get(position).getTeam_name());
		// Both listeners capture the final position, so a tap looks up the team at that row when
		// clicked. They are set again on every getView call, which replaces any listener left from
		// an earlier row.
		tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, FindTeamDetailActivity.class);
				intent.putExtra("id", list.get(position).getTeam_id());
				intent.putExtra("type", "union");
				// overridePendingTransition follows startActivity so the slide applies to that
				// launch; the cast throws ClassCastException if the adapter was built with a
				// Context that is not an Activity.
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
		ivPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, FindTeamDetailActivity.class);
				intent.putExtra("id", list.get(position).getTeam_id());
				intent.putExtra("type", "union");
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
		return hold.getConvertView();
	}
}
