/*
 * Adapter that fills one statistics row per Team01MemberEntity using layout_first_right_item.
 * getView passes the recycled convertView to ViewHolder.get, looks up each cell by id, and returns
 * hold.getConvertView(). The two-, three- and free-throw cells each show an "a/b" pair computed
 * from two entity values, and the other cells show entity values as they are.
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

public class FirstRightAdapter extends BaseAdapter {
	private Context context;
	private List<HistoryDetail.Team01MemberEntity> listTeam01;

	public FirstRightAdapter(Context context,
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
		// The row id is simply the position.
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
		TextView tvScore = hold.getView(R.id.union_tv_score);
		tvScore.setText(listTeam01.get(position).getScore());
		TextView tvFight = hold.getView(R.id.union_tv_fight);
		// Shows T2 divided by 2, a slash, then that quotient plus T20, using integer division. T2
		// "10" with T20 "3" gives "5/8", and T2 "7" gives 3 on the left. Integer.valueOf throws
		// NumberFormatException if either string is not a plain integer.
		tvTwo.setText(Integer.valueOf(listTeam01.get(position).getT2()) / 2
				+ "/"
				+ (Integer.valueOf(listTeam01.get(position).getT2()) / 2 + Integer
						.valueOf(listTeam01.get(position).getT20())));
		// Same shape with a divisor of 3: T3 "9" with T30 "4" gives "3/7".
		tvThree.setText(Integer.valueOf(listTeam01.get(position).getT3()) / 3
				+ "/"
				+ (Integer.valueOf(listTeam01.get(position).getT3()) / 3 + Integer
						.valueOf(listTeam01.get(position).getT30())));
		// F11 is shown as stored, and the right side is F11 plus F10, so F11 "4" with F10 "2"
		// gives "4/6".
		tvFree.setText(listTeam01.get(position).getF11()
				+ "/"
				+ (Integer.valueOf(listTeam01.get(position).getF11()) + Integer
						.valueOf(listTeam01.get(position).getF10())));
		// The remaining cells take the getter results directly, with no parsing or arithmetic.
		tvaRebound.setText(listTeam01.get(position).getHL());
		tvfRebound.setText(listTeam01.get(position).getQL());
		tvRebound.setText(listTeam01.get(position).getLB());
		tvAssist.setText(listTeam01.get(position).getZ());
		tvSteal.setText(listTeam01.get(position).getQ());
		tvBlock.setText(listTeam01.get(position).getM());
		tvError.setText(listTeam01.get(position).getS());
		tvFaul.setText(listTeam01.get(position).getP());
		tvFight.setText(listTeam01.get(position).getFighting());
		return hold.getConvertView();
	}

}
