/*
 * Binds team contribution ranking entries to rows, each showing a member's real name and a
 * prefixed running total.
 */
package org.pelsaria.basketball.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.TeamIntegral;
import org.pelsaria.basketball.utils.ViewHolder;

public class TeamContributeAdapter extends BaseAdapter {

	private Context context;
	private List<TeamIntegral.RankingEntity> listIntegral;
	
	public TeamContributeAdapter(Context context, List<TeamIntegral.RankingEntity> listIntegral) {
		super();
		this.context = context;
		this.listIntegral = listIntegral;
	}

	@Override
	public int getCount() {
		return listIntegral.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives no item and a fixed id of 0, so callers cannot look up an entry through the
		// adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(context, convertView,
				R.layout.adapter_contribute_listview_item);
		TextView tvName = viewHolder.getView(R.id.contrivute_tv_name);
		TextView tvNum = viewHolder.getView(R.id.contrivute_tv_num);
		tvName.setText(listIntegral.get(position).getRealname());
		// The total is appended after a fixed prefix, so the row always reads as the prefix
		// followed by the value.
		tvNum.setText("累计贡献" + listIntegral.get(position).getTotalmoney());
		return viewHolder.getConvertView();
	}
}
