/*
 * Fills one statistics row per UnionMemberNew entry and handles no clicks. Rows are typed by
 * position in the same way as EventMemberLeftAdapter: positions 0 to 2 use layout_right_item_two,
 * and later positions use layout_right_item. getView looks up 43 TextViews and writes one getter's
 * value into each. Most of them come in pairs, a plain value and its "a"-prefixed counterpart fed
 * by the matching Avg getter. Only two kinds of value are transformed before display: the place
 * text, which may join two getters, and four ratios that are turned into percentages. Every other
 * value is shown exactly as the getter returns it.
 */
package org.pelsaria.basketball.event.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.UnionMemberNew;
import org.pelsaria.basketball.utils.ViewHolder;

public class EventMemberRightAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Rows are read by index straight from this list, which is the reference passed to the
	 * constructor.
	 */
	List<UnionMemberNew> list;

	private final int VIEW_TYPE = 3;

	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	private final int TYPE_UP = 2;

	public EventMemberRightAdapter(Context context, List<UnionMemberNew> models) {
		super();
		this.context = context;
		this.list = models;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public int getItemViewType(int position) {
		int type;
		// The first three positions map to TYPE_RIGHT and all later ones to TYPE_UP; TYPE_LEFT is
		// never returned here.
		if (position >= 0 && position <= 2)
			type = TYPE_RIGHT;
		else
			type = TYPE_UP;
		return type;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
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
		// 根据不同的位置获取不同类型的view
		int type = getItemViewType(position);
		// Because the type depends only on position, a convertView handed back for a position
		// always came from a row with the same layout.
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

		// Each layout chosen above must define every one of these ids, since each view is written
		// below without a null check.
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

		// The main place is shown alone, or joined with the deputy place by "|" when the deputy is
		// not empty. For example, "C" and "PF" give "C|PF", while "C" and "" give "C".
		String places = list.get(position).getPlace();
		if (!list.get(position).getDeputy_place().equals("")) {
			places += "|" + list.get(position).getDeputy_place();
		}
		place.setText(places);
		integral.setText(list.get(position).getFighting());
		score.setText(list.get(position).getScore());
		ascore.setText(list.get(position).getAvgscore());
		// Each of these four ratios is multiplied by 100 and printed with one decimal and a
		// percent sign, so 0.456 becomes "45.6%". String.format uses the default locale here, so
		// the decimal mark can be a comma on some devices.
		rate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getMZ()) * 100) + "%");
		twoRate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getMZ2()) * 100) + "%");
		threeeRate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getMZ3()) * 100) + "%");
		freeRate.setText(String.format("%.1f",
				Double.valueOf(list.get(position).getFM()) * 100) + "%");

		// From here on, each getter's value is set as returned, with a plain value followed by its
		// average in the paired view.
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

		// The same pairing continues for the remaining stats: each plain view is followed by its
		// "a" view, filled from the getter with the Avg prefix.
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

		number.setText(list.get(position).getTotal());

		// Returns the row view held by the ViewHolder, whether newly inflated or reused.
		return hold.getConvertView();
	}

}
