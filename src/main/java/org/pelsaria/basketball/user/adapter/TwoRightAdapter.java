/*
 * Binds one statistics row per Team02MemberEntity. It reads every cell from the entity at the
 * requested position, hands the recycled convertView to ViewHolder.get, and returns that holder's
 * getConvertView result.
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

/**
 * Shows the stat columns for Team02MemberEntity rows, with the same layout and formulas as
 * FirstRightAdapter.
 */
public class TwoRightAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Row count and every cell come straight from this list, so its size must match what the list
	 * view expects.
	 */
	private List<HistoryDetail.Team02MemberEntity> listTeam02;

	public TwoRightAdapter(Context context, List<HistoryDetail.Team02MemberEntity> listTeam02) {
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
		// The row id is the position, not a value from the entity.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold = ViewHolder.get(context, convertView,
				R.layout.layout_first_right_item);
		TextView tvTwo = hold.getView(R.id.union_tv_two);
		TextView tvThree = hold.getView(R.id.union_tv_three);
		TextView tvFree = hold.getView(R.id.union_tv_free);
		TextView tvfRebound = hold.getView(R.id.union_tv_frebound);
		TextView tvaRebound = hold.getView(R.id.union_tv_arebound);
		TextView tvRebound = hold.getView(R.id.union_tv_rebound);
		TextView tvAssist = hold.getView(R.id.union_tv_assist);
		TextView tvSteal = hold.getView(R.id.union_tv_steal);
		TextView tvBlock = hold.getView(R.id.union_tv_block);
		TextView tvError = hold.getView(R.id.union_tv_error);
		TextView tvFaul = hold.getView(R.id.union_tv_faul);
		TextView tvFight = hold.getView(R.id.union_tv_fight);
		TextView tvScore = hold.getView(R.id.union_tv_score);
		tvScore.setText(listTeam02.get(position).getScore());
		// Integer division: T2 "10" with T20 "3" shows "5/8", and T2 "5" with T20 "0" shows "2/2".
		// A non-numeric string makes Integer.valueOf throw NumberFormatException.
		tvTwo.setText(Integer.valueOf(listTeam02.get(position).getT2()) / 2
				+ "/"
				+ (Integer.valueOf(listTeam02.get(position).getT2()) / 2 + Integer
						.valueOf(listTeam02.get(position).getT20())));
		// T3 is divided by 3 the same way: T3 "6" with T30 "5" shows "2/7".
		tvThree.setText(Integer.valueOf(listTeam02.get(position).getT3()) / 3
				+ "/"
				+ (Integer.valueOf(listTeam02.get(position).getT3()) / 3 + Integer
						.valueOf(listTeam02.get(position).getT30())));
		// The left side is the raw F11 string and the right side is F11 plus F10, so F11 "3" with
		// F10 "1" shows "3/4".
		tvFree.setText(listTeam02.get(position).getF11()
				+ "/"
				+ (Integer.valueOf(listTeam02.get(position).getF11()) + Integer
						.valueOf(listTeam02.get(position).getF10())));
		// The remaining cells are set directly from the getters, without conversion.
		tvaRebound.setText(listTeam02.get(position).getHL());
		tvfRebound.setText(listTeam02.get(position).getQL());
		tvRebound.setText(listTeam02.get(position).getLB());
		tvAssist.setText(listTeam02.get(position).getZ());
		tvSteal.setText(listTeam02.get(position).getQ());
		tvBlock.setText(listTeam02.get(position).getM());
		tvError.setText(listTeam02.get(position).getS());
		tvFaul.setText(listTeam02.get(position).getP());
		tvFight.setText(listTeam02.get(position).getFighting());
		return hold.getConvertView();
	}
}
