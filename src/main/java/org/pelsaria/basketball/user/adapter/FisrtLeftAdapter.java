/*
 * Adapter that shows one row per Team01MemberEntity in layout_first_left_item. Each row's
 * left_container_rank text joins the member's realname and user_no with a "#". Row views come from
 * ViewHolder.get with the recycled convertView, and each row id is its position.
 */
package org.pelsaria.basketball.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.HistoryDetail;
import org.pelsaria.basketball.utils.ViewHolder;

public class FisrtLeftAdapter extends BaseAdapter {
	private Context context;
	private List<HistoryDetail.Team01MemberEntity> listTeam01;

	public FisrtLeftAdapter(Context context,
			List<HistoryDetail.Team01MemberEntity> listTeam01) {
		this.context = context;
		this.listTeam01 = listTeam01;
	}

	@Override
	public int getCount() {
		return listTeam01.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold = ViewHolder.get(context, convertView,
				R.layout.layout_first_left_item);
		TextView tvRank = hold.getView(R.id.left_container_rank);
		// Example: realname "A" and user_no "7" display as "A#7".
		tvRank.setText(listTeam01.get(position).getRealname() + "#"
				+ listTeam01.get(position).getUser_no());
		return hold.getConvertView();
	}

}
