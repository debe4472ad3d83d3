/*
 * Binds a list of UnionMemberNew entries to ListView rows that show rank, player photo, name and
 * team name, and opens RankingActivity for a member when the name or the photo is tapped. getView
 * asks getItemViewType for a row type, which selects the layout that ViewHolder.get provides. It
 * then fetches the child views, loads the photo from the URL built by HelpUtil.getUserUrl, and
 * sets the rank display. The list and the context are kept as passed to the constructor, and the
 * context must be an Activity because the click handlers cast it to one.
 */
package org.pelsaria.basketball.event.adapter;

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
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.bean.UnionMemberNew;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;

public class EventMemberLeftAdapter extends BaseAdapter {

	private Context context;
	private List<UnionMemberNew> list;

	/**
	 * ListView keeps one recycling pool per type, so getItemViewType must only return values from
	 * 0 to VIEW_TYPE - 1.
	 */
	private final int VIEW_TYPE = 3;

	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	private final int TYPE_UP = 2;

	public EventMemberLeftAdapter(Context context,
								  List<UnionMemberNew> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0, 1 and 2 get TYPE_RIGHT, which selects layout_left_item_two; position 3
		// onward gets TYPE_UP, which selects layout_left_item. For example, position 5 gives
		// TYPE_UP.
		int type;
		if (position >= 0 && position <= 2)
			type = TYPE_RIGHT;
		else
			type = TYPE_UP;
		return type;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked for a position.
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
		ViewHolder hold = null;
		// 根据不同的位置获取不同类型的view
		int type = getItemViewType(position);
		// ListView only passes back a convertView of the same type, so a recycled row already uses
		// the layout chosen here.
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
			hold = ViewHolder.get(context, convertView,
					R.layout.layout_left_item);
			break;

		default:
			break;
		}

		TextView tvRank = hold.getView(R.id.left_container_rank);
		TextView tvName = hold.getView(R.id.left_container_name);
		tvName.setVisibility(View.VISIBLE);
		TextView tvTeamName = hold.getView(R.id.left_container_tname);
		tvTeamName.setVisibility(View.VISIBLE);

		ImageView ivPhoto = hold.getView(R.id.left_iv_photo);
		ImageView ivRanking = hold.getView(R.id.left_iv_rank);
		ImageView ivRank = hold.getView(R.id.left_container_pic);

		// R.drawable.ic_launcher is passed as the default image for the photo.
		UniversalImageLoadTool.disPlayTrue(
				HelpUtil.getUserUrl(list.get(position)), ivPhoto,
				R.drawable.ic_launcher);

		// Ranking is compared as a string, so only exactly "1", "2" and "3" get prize and rank
		// images; a value such as "01" falls to the else branch.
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
			// Every branch sets the visibility of all three rank views, because a recycled row may
			// still show a medal from the position it held before.
			ivRank.setVisibility(View.INVISIBLE);
			tvRank.setVisibility(View.VISIBLE);
			ivRanking.setVisibility(View.INVISIBLE);
		}

		tvTeamName.setText(list.get(position).getTeam_name());
		// The rank text is set even for ranks 1 to 3, where tvRank is hidden, so it only appears
		// in the else case.
		tvRank.setText(list.get(position).getRanking());
		tvName.setText(list.get(position).getRealname());
		// The name and the photo open the same screen. Each listener reads list.get(position) when
		// tapped, so it sees the list as it is then, not as it was when the row was bound.
		tvName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, RankingActivity.class);
				intent.putExtra("team_id", Integer.valueOf(list.get(position).getTeam_id()));
				intent.putExtra("uid", list.get(position).getUser_id());
				intent.putExtra("headurl", HelpUtil.getUserUrl(list.get(position)));
				// The cast throws ClassCastException if the adapter was built with a non-Activity
				// context. overridePendingTransition applies the slide animation to the
				// startActivity call just before it.
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});

		ivPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, RankingActivity.class);
				intent.putExtra("team_id", Integer.valueOf(list.get(position).getTeam_id()));
				intent.putExtra("uid", list.get(position).getUser_id());
				intent.putExtra("headurl", HelpUtil.getUserUrl(list.get(position)));
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});

		return hold.getConvertView();
	}

}
