/*
 * Binds a list of team balance records to rows, one per record, each showing a formatted time, a
 * label and an amount. The label and amount depend on the static fields TeamBalanceActivity.type
 * and payType, which are read each time a row is bound.
 */
package org.pelsaria.basketball.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.TeamBalance;
import org.pelsaria.basketball.team.TeamBalanceActivity;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ViewHolder;

public class TeamBalanceAdapter extends BaseAdapter {

	private Context context;
	private List<TeamBalance.MyMoneyInforEntity> listIntegral;
	
	public TeamBalanceAdapter(Context context, List<TeamBalance.MyMoneyInforEntity> listIntegral) {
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
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(context, convertView,
				R.layout.adapter_teambalance_listview_item);
		TextView tvTime = viewHolder.getView(R.id.teamBalance_tv_time);
		TextView tvName = viewHolder.getView(R.id.teamBalance_tv_name);
		TextView tvNum = viewHolder.getView(R.id.teamBalance_tv_num);
		
		// An empty addtime gives a blank time; any other value is parsed as a long, so it must be
		// numeric. The else branch clears the text so a recycled row does not keep an older
		// record's time.
		if (!listIntegral.get(position).getAddtime().equals("")) {
			tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(listIntegral
					.get(position).getAddtime())));	
		}else {
			tvTime.setText("");	
		}
		
		// With type "0", a record that has a realname shows that name plus a suffix, and one
		// without falls back to acttitle. Any other type always shows acttitle.
		if (TeamBalanceActivity.type.equals("0")) {
		    if (!TextUtils.isEmpty(listIntegral.get(position).getRealname())) {
		    	tvName.setText(listIntegral.get(position).getRealname() + "贡献");
		    } else {
				tvName.setText(listIntegral.get(position).getActtitle());
			}
		} else {
			tvName.setText(listIntegral.get(position).getActtitle());
		}
		
		// Only payType "money" shows the money field. Any other value shows energy.
		if (TeamBalanceActivity.payType.equals("money")) {
			tvNum.setText(listIntegral.get(position).getMoney());
		} else {
			tvNum.setText(listIntegral.get(position).getEnergy());
		}
		
		return viewHolder.getConvertView();
	}
}
