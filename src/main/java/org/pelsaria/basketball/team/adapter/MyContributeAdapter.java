/*
 * Binds contribution records, one row each with a formatted time and an amount. The amount shown
 * depends on the static MyContributeActivity.type: "money" shows the money field, and any other
 * value shows energy.
 */
package org.pelsaria.basketball.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.MyContributeInfo;
import org.pelsaria.basketball.team.MyContributeActivity;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ViewHolder;

public class MyContributeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, so getCount and getView always read the caller's current list.
	 */
	private List<MyContributeInfo.MyMoneyInforEntity> listIntegral;

	public MyContributeAdapter(Context context,
			List<MyContributeInfo.MyMoneyInforEntity> listIntegral) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(context, convertView,
				R.layout.adapter_mycontribute_listview_item);
		TextView tvTime = viewHolder.getView(R.id.myContribute_tv_time);

		TextView tvNum = viewHolder.getView(R.id.myContribute_tv_num);

		// An empty addtime gives a blank time rather than a Long.valueOf failure; any other value
		// is parsed as a long timestamp for TimeUtil.
		if(!listIntegral.get(position).getAddtime().equals("")){
			tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(listIntegral.get(position).getAddtime())));
		}else{
			tvTime.setText("");
		}
		
		if(MyContributeActivity.type.equals("money")){
			tvNum.setText("贡献"+listIntegral.get(position).getMoney()+"");
		}else{
			tvNum.setText("贡献"+listIntegral.get(position).getEnergy());
		}
		
		return viewHolder.getConvertView();
	}

}
