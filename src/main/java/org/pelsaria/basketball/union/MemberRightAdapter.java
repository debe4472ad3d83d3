/*
 * Draws the right column of the member ranking list, showing one row of statistics per member with
 * totals and per-game averages side by side. Rows pick one of three layouts from their position
 * and the stored "is_member" flag, using the same rule as MemberLeftAdapter, so the two columns
 * stay matched row for row. Shooting rates arrive as fractions and are shown as percentages with
 * one decimal.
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
import org.pelsaria.basketball.bean.UnionMemberNew;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ViewHolder;

public class MemberRightAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Left at package access, unlike the other fields, and set once in the constructor.
	 */
	List<UnionMemberNew> list;

	/**
	 * This matches the three type values, 0 to 2, returned by getItemViewType.
	 */
	private final int VIEW_TYPE = 3;
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	private final int TYPE_UP = 2;

	public MemberRightAdapter(Context context, List<UnionMemberNew> models) {
		super();
		this.context = context;
		list = models;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public int getItemViewType(int position) {
		// The flag is read on every call and defaults to false. Member rows use the layouts 0 →
		// TYPE_LEFT, 1–3 → TYPE_RIGHT and 4+ → TYPE_UP. Non-member rows use 0–2 → TYPE_RIGHT and
		// 3+ → TYPE_UP.
		boolean isMember = (Boolean) SPUtils.get(context, "is_member", false);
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
		// A null list reports zero rows, so getView is not called.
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
		ViewHolder hold = null;
		int type = getItemViewType(position);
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
		// Every lookup below runs whatever the type, so each of the three right-hand layouts must
		// contain all these ids.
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

		// The deputy place is appended after "|" only when it is non-empty. For example, "PG" and
		// "SG" give "PG|SG", while "PG" and "" give just "PG".
		String places = list.get(position).getPlace();
		if (!list.get(position).getDeputy_place().equals("")) {
			places = places + "|" + list.get(position).getDeputy_place();
		}
		place.setText(places);
		integral.setText(list.get(position).getFighting());

		score.setText(list.get(position).getScore());
		ascore.setText(list.get(position).getAvgscore());

		// Each rate string is parsed as a double, multiplied by 100 and formatted to one decimal
		// before "%" is appended. For example, "0.456" becomes 45.6 and then "45.6%". Parsing
		// requires numeric text. String.format uses the default locale, so the decimal separator
		// follows the device locale.
		rate.setText(String.format("%.1f", (Double.valueOf(list.get(position)
				.getMZ())) * 100)
				+ "%");
		twoRate.setText(String.format("%.1f", (Double.valueOf(list.get(position)
				.getMZ2())) * 100)
				+ "%");
		threeeRate.setText(String.format("%.1f",
				(Double.valueOf(list.get(position).getMZ3())) * 100)
				+ "%");
		freeRate.setText(String.format("%.1f",
				(Double.valueOf(list.get(position).getFM())) * 100)
				+ "%");

		// Each statistic fills a pair of views, the total from the plain getter and the average
		// from its Avg counterpart. The same pattern repeats for the three-point, free-throw,
		// rebound and other groups below.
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

		// The last column shows the total value.
		number.setText(list.get(position).getTotal());
		return hold.getConvertView();
	}
}
