package org.pelsaria.basketball.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器：一种布局，子类只需在 convert 中绑定数据。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	private Context mContext;
	private List<T> mDatas;
	private final int mLayoutId;

	public CommonAdapter(Context context, List<T> datas, int layoutId) {
		this.mContext = context;
		this.mDatas = datas;
		this.mLayoutId = layoutId;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent,
				mLayoutId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	/**
	 * 绑定一行的数据
	 */
	public abstract void convert(ViewHolder holder, T item);
}
