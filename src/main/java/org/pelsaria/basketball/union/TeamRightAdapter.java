/*
 * Feeds a ListView of union team statistics, one row per UnionTeamNew. It uses the same
 * position-to-type rule and the same three view types as TeamLeftAdapter, but with the right-hand
 * layouts. getView looks up a fixed set of TextViews in the row and copies the team's totals,
 * averages and four percentage values into them. Rows here have no click handling.
 */
package org.pelsaria.basketball.union;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.UnionTeamNew;
import org.pelsaria.basketball.utils.ViewHolder;

/**
 * Keeps the caller's list by reference; getCount reports 0 and getItem returns null while it is
 * null.
 */
public class TeamRightAdapter extends BaseAdapter {
	private Context context;
	List<UnionTeamNew> list;
	/**
	 * Must match the number of types getItemViewType can return, 0 to 2, since ListView requires
	 * types below getViewTypeCount().
	 */
	private final int VIEW_TYPE = 3;// 或去holder的数目
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	private final int TYPE_UP = 2;

	public TeamRightAdapter(Context context, List<UnionTeamNew> models) {
		this.context = context;
		this.list = models;
	}

	// 返回不同布局类型的总和
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	// 设定type的类型 根据item,即ListView中的每一子项
	public int getItemViewType(int position) {
		// Same split as TeamLeftAdapter: 0 is TYPE_LEFT, 1 to 3 are TYPE_RIGHT, and 4 and above
		// are TYPE_UP. For example, position 4 passes position > 3 and so is TYPE_UP.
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
	public View getView(int position, View convertView, ViewGroup parent) {

		// 类型必须用getItemViewType动态判断
		int type = getItemViewType(position);
		ViewHolder hold = null;
		// Only the layout differs by type; the same lookups and setText calls below run whichever
		// layout was chosen, so each of the three layouts is expected to carry every right_item
		// id.
		switch (type) {
		case TYPE_LEFT:
			hold = ViewHolder.get(context, convertView,
					R.layout.layout_right_item_three);
			break;
		case TYPE_RIGHT:
			hold = ViewHolder.get(context, convertView,
					R.layout.layout_right_item_two);
			break;
		case TYPE_UP:
			hold = ViewHolder.get(context, convertView,
					R.layout.layout_right_item);
			break;
		default:
			break;
		}

		// Most stats come in pairs: the plain view takes a total getter and the view with an a
		// prefix takes the matching Avg getter. For example, score gets getScore and ascore gets
		// getAvgscore.
		TextView integral = hold.getView(R.id.right_item_integral);
		TextView place = hold.getView(R.id.right_item_place);
		TextView score = hold.getView(R.id.right_item_score);
		TextView ascore = hold.getView(R.id.right_item_ascore);
		TextView qrebound = hold.getView(R.id.right_item_qrebound);
		TextView aqrebound = hold.getView(R.id.right_item_aqrebound);
		TextView hrebound = hold.getView(R.id.right_item_hrebound);
		TextView ahrebound = hold.getView(R.id.right_item_ahrebound);
		TextView rebound = hold.getView(R.id.right_item_rebound);
		TextView arebound = hold.getView(R.id.right_item_arebound);
		TextView rate = hold.getView(R.id.right_item_rate);
		TextView twoRate = hold.getView(R.id.right_item_tworate);
		TextView threeeRate = hold.getView(R.id.right_item_threerate);
		TextView freeRate = hold.getView(R.id.right_item_freerate);
		TextView twoScore = hold.getView(R.id.right_item_twoscore);
		TextView atwoScore = hold.getView(R.id.right_item_atwoscore);
		TextView twoMZ = hold.getView(R.id.right_item_twomz);
		TextView atwoMZ = hold.getView(R.id.right_item_atwomz);
		TextView twoPM = hold.getView(R.id.right_item_twopm);
		TextView atwoPM = hold.getView(R.id.right_item_atwopm);
		TextView threeScore = hold.getView(R.id.right_item_threescore);
		TextView athreeScore = hold.getView(R.id.right_item_athreescore);
		TextView threeMZ = hold.getView(R.id.right_item_threemz);
		TextView athreeMZ = hold.getView(R.id.right_item_athreemz);
		TextView threePM = hold.getView(R.id.right_item_threepm);
		TextView athreePM = hold.getView(R.id.right_item_athreepm);
		TextView freeScore = hold.getView(R.id.right_item_freescore);
		TextView afreeScore = hold.getView(R.id.right_item_afreescore);
		TextView freeMZ = hold.getView(R.id.right_item_freemz);
		TextView afreeMZ = hold.getView(R.id.right_item_afreemz);
		TextView freePM = hold.getView(R.id.right_item_freepm);
		TextView afreePM = hold.getView(R.id.right_item_afreepm);
		TextView assist = hold.getView(R.id.right_item_assist);
		TextView block = hold.getView(R.id.right_item_block);
		TextView steal = hold.getView(R.id.right_item_steal);
		TextView error = hold.getView(R.id.right_item_error);
		TextView faul = hold.getView(R.id.right_item_faul);
		TextView aassist = hold.getView(R.id.right_item_aassist);
		TextView ablock = hold.getView(R.id.right_item_ablock);
		TextView asteal = hold.getView(R.id.right_item_asteal);
		TextView aerror = hold.getView(R.id.right_item_aerror);
		TextView afaul = hold.getView(R.id.right_item_afaul);
		TextView number = hold.getView(R.id.right_item_number);
		// The number view is hidden with GONE, so it takes no space in any of the three row
		// layouts.
		number.setVisibility(View.GONE);

		place.setText(list.get(position).getWininfo());

		integral.setText(list.get(position).getIntegral());
		score.setText(list.get(position).getScore());
		ascore.setText(list.get(position).getAvgscore());
		// Each rate is multiplied by 100, formatted to one decimal place, and given a percent
		// sign. A value of 0.4567 becomes 45.67 and then "45.7%". String.format uses the default
		// locale, so the decimal separator may be a comma on some devices.
		rate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getMZ()) * 100) + "%");
		twoRate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getMZ2()) * 100) + "%");
		threeeRate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getMZ3()) * 100) + "%");
		freeRate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getFM()) * 100) + "%");
		// The remaining views take their getter values unchanged. View and getter names do not
		// always match: freeMZ reads getF11, freePM reads getFGM and qrebound reads getQL, so
		// check each pair against the layout ids when editing.
		twoScore.setText(list.get(position).getT2());
		atwoScore.setText(list.get(position).getAvgT2());
		twoMZ.setText(list.get(position).getM2());
		atwoMZ.setText(list.get(position).getAvgM2());
		twoPM.setText(list.get(position).getPM2());
		atwoPM.setText(list.get(position).getAvgPM2());
		threeScore.setText(list.get(position).getT3());
		athreeScore.setText(list.get(position).getAvgT3());
		threeMZ.setText(list.get(position).getM3());
		athreeMZ.setText(list.get(position).getAvgM3());
		threePM.setText(list.get(position).getPM3());
		athreePM.setText(list.get(position).getAvgPM3());
		freeScore.setText(list.get(position).getFT());
		afreeScore.setText(list.get(position).getAvgFT());
		freeMZ.setText(list.get(position).getF11());
		afreeMZ.setText(list.get(position).getAvgF11());
		freePM.setText(list.get(position).getFGM());
		afreePM.setText(list.get(position).getAvgFGM());
		qrebound.setText(list.get(position).getQL());
		aqrebound.setText(list.get(position).getAvgQL());
		hrebound.setText(list.get(position).getHL());
		ahrebound.setText(list.get(position).getAvgHL());
		rebound.setText(list.get(position).getLB());
		arebound.setText(list.get(position).getAvgLB());
		// assist, block, steal, error and faul read getZ, getM, getQ, getS and getP, and each
		// a-prefixed view reads the matching Avg getter.
		assist.setText(list.get(position).getZ());
		aassist.setText(list.get(position).getAvgZ());
		block.setText(list.get(position).getM());
		ablock.setText(list.get(position).getAvgM());
		steal.setText(list.get(position).getQ());
		asteal.setText(list.get(position).getAvgQ());
		error.setText(list.get(position).getS());
		aerror.setText(list.get(position).getAvgS());
		faul.setText(list.get(position).getP());
		afaul.setText(list.get(position).getAvgP());

		// Returns the holder's root view, which ListView may later pass back as convertView for a
		// row of the same type.
		return hold.getConvertView();
	}
}
