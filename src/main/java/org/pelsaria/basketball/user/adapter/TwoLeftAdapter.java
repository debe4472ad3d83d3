/*
 * Adapter that shows one row per Team02MemberEntity, reusing layout_first_left_item and its
 * left_container_rank view. Each row's text joins realname and user_no with a "#". Row views come
 * from ViewHolder.get with the recycled convertView, and each row id is its position.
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

public class TwoLeftAdapter extends BaseAdapter {
	private Context context;
	private List<HistoryDetail.Team02MemberEntity> listTeam02;

	public TwoLeftAdapter(Context context, List<HistoryDetail.Team02MemberEntity> listTeam02) {
		this.context = context;
		this.listTeam02 = listTeam02;
	}

	@Override
	public int getCount() {
		return listTeam02.size();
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
		// Example: realname "B" and user_no "12" display as "B#12".
		tvRank.setText(listTeam02.get(position).getRealname() + "#"
				+ listTeam02.get(position).getUser_no());
		return hold.getConvertView();
	}

}
