/*
 * Draws the left column of a member ranking list, showing the photo, rank, name and team name for
 * each member. The layout for a row is chosen from its position and a stored "is_member" flag,
 * using the same rule as MemberRightAdapter. Ranks "1" to "3" get prize and rank images in place
 * of the number. Tapping the name or photo opens RankingActivity for that member.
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
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.bean.UnionMemberNew;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;

public class MemberLeftAdapter extends BaseAdapter {

	private Context context;
	private List<UnionMemberNew> list;

	/**
	 * This matches the three type values, 0 to 2, that getItemViewType returns, which ListView
	 * needs in order to keep a separate recycle pool per layout.
	 */
	private final int VIEW_TYPE = 3;
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	private final int TYPE_UP = 2;

	public MemberLeftAdapter(Context context, List<UnionMemberNew> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public int getItemViewType(int position) {
		// The flag is read from stored preferences on every call, defaulting to false, so changing
		// it changes the layout for rows bound afterwards.
		boolean isMember = (Boolean) SPUtils.get(context, "is_member", false);
		// For a member, position 0 gets TYPE_LEFT, positions 1 to 3 get TYPE_RIGHT and 4 onward
		// get TYPE_UP. For a non-member, positions 0 to 2 get TYPE_RIGHT and 3 onward get TYPE_UP.
		// For example, position 3 gives TYPE_RIGHT for a member but TYPE_UP otherwise.
		if (isMember) {
			if (position == 0) {
				return TYPE_LEFT;

			} else if (position >= 1 && position <= 3) {
				return TYPE_RIGHT;
			} else {
				return TYPE_UP;
			}
		} else {
			if (position >= 0 && position <= 2) {
				return TYPE_RIGHT;
			} else {
				return TYPE_UP;
			}
		}
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked for a row.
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
		int type = getItemViewType(position);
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
		// The views below are looked up whatever the type, so all three layouts must define these
		// ids.
		TextView tvRank = hold
				.getView(R.id.left_container_rank);
		TextView tvName = hold.getView(R.id.left_container_name);
		// Visibility is reset on every bind so a recycled view always shows the name and team.
		tvName.setVisibility(View.VISIBLE);
		TextView tvTeamName = hold.getView(R.id.left_container_tname);
		tvTeamName.setVisibility(View.VISIBLE);
		ImageView ivPhoto = hold.getView(R.id.left_iv_photo);
		ImageView ivRanking = hold.getView(R.id.left_iv_rank);
		ImageView ivRank = hold.getView(R.id.left_container_pic);
		UniversalImageLoadTool.disPlayTrue(
				HelpUtil.getUserUrl(list.get(position)), ivPhoto,
				R.drawable.ic_launcher);
		// Ranking is compared as text. For "1", "2" and "3", the numeric label is hidden and a
		// prize image and rank icon are shown. INVISIBLE rather than GONE keeps the label's space,
		// so rows stay aligned.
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
		tvTeamName.setText(list.get(position).getTeam_name());
		tvRank.setText(list.get(position).getRanking());
		tvName.setText(list.get(position).getRealname());

		// A new listener is set on each bind and captures this bind's position, so a recycled view
		// always opens the member it currently shows.
		tvName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, RankingActivity.class);
				// team_id must be numeric text, because it is passed on as an Integer.
				intent.putExtra("team_id",
						Integer.valueOf(list.get(position).getTeam_id()));
				intent.putExtra("uid", list.get(position).getUser_id());
				intent.putExtra("headurl",
						HelpUtil.getUserUrl(list.get(position)));
				// The context is cast to Activity for the slide transition, so the adapter must be
				// built with an Activity context.
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
		// Does the same as the name click: it opens RankingActivity with the same three extras and
		// the same transition.
		ivPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, RankingActivity.class);
				intent.putExtra("team_id",
						Integer.valueOf(list.get(position).getTeam_id()));
				intent.putExtra("uid", list.get(position).getUser_id());
				intent.putExtra("headurl",
						HelpUtil.getUserUrl(list.get(position)));
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
		return hold.getConvertView();
	}
}
