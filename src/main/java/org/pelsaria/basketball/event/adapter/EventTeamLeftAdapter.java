/*
 * Binds UnionTeamNew entries to ranking rows that show rank, team logo and team name, and opens
 * FindTeamDetailActivity for a team when its name or logo is tapped. Row types follow position as
 * in the member list: positions 0 to 2 use layout_left_item_two, and later positions use
 * layout_left_item. The ranks "1" to "3" replace the text rank with prize and rank images. The
 * logo URL is ConstantUrl.BASIC followed by the team's logo path. The context is cast to Activity
 * on click, so it must be one.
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
import org.pelsaria.basketball.bean.UnionTeamNew;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;
import org.pelsaria.basketball.api.ConstantUrl;

public class EventTeamLeftAdapter extends BaseAdapter {
	private Context context;
	private List<UnionTeamNew> list;

	private final int VIEW_TYPE = 3;

	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	private final int TYPE_UP = 2;

	public EventTeamLeftAdapter(Context context, List<UnionTeamNew> list) {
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
		int type;
		// Positions 0 to 2 return TYPE_RIGHT and all later positions return TYPE_UP. For example,
		// position 2 gives TYPE_RIGHT and position 3 gives TYPE_UP.
		if (position >= 0 && position <= 2) {
			type = TYPE_RIGHT;
		} else {
			type = TYPE_UP;
		}
		return type;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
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

		ImageView ivRank = hold.getView(R.id.left_container_pic);
		TextView tvRank = hold.getView(R.id.left_container_rank);
		// Team rows read the name from left_container_teamName, so the layouts chosen above must
		// define that id along with the shared rank and photo ids.
		TextView tvName = hold.getView(R.id.left_container_teamName);
		tvName.setVisibility(View.VISIBLE);

		ImageView ivPhoto = hold.getView(R.id.left_iv_photo);
		ImageView ivRanking = hold.getView(R.id.left_iv_rank);

		// Only the exact strings "1", "2" and "3" show medals. Every branch sets all three
		// visibilities, so a reused row loses a medal left over from an earlier position.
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
		// The logo path is appended to ConstantUrl.BASIC as it is, so any separating slash must
		// already be in one of the two parts. R.drawable.default_team is passed as the default
		// image.
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC + list.get(position).getTeam_logo(), ivPhoto,
				R.drawable.default_team);

		// The rank text is always set, but it is visible only in the else branch above.
		tvRank.setText(list.get(position).getRanking());
		tvName.setText(list.get(position).getTeam_name());
		// The name and the logo open the same detail screen, passing the team id under "id" and
		// "type" set to "union". Both listeners read list.get(position) at tap time.
		tvName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, FindTeamDetailActivity.class);
				intent.putExtra("id", list.get(position).getTeam_id());
				intent.putExtra("type", "union");
				// The cast throws ClassCastException for a non-Activity context.
				// overridePendingTransition applies the slide animation to the launch just made.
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
