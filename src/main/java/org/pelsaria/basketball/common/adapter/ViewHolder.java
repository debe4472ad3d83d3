package org.pelsaria.basketball.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 使用的 ViewHolder，记录当前行的位置。
 */
public class ViewHolder extends org.pelsaria.basketball.utils.ViewHolder {
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		super(context, parent, layoutId);
		this.position = position;
	}

	/**
	 * 取得 ViewHolder：convertView 为空时加载布局，否则复用并更新位置
	 */
	static ViewHolder get(Context context, View convertView, ViewGroup parent,
			int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position = position;
		return holder;
	}

	/** 当前行的位置 */
	public int getPosition() {
		return position;
	}

	/** 给 TextView 设置文字 */
	public void setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
	}

	/** 给控件设置点击事件 */
	public void setOnClickListener(int viewId, View.OnClickListener listener) {
		View view = getView(viewId);
		view.setOnClickListener(listener);
	}
}
