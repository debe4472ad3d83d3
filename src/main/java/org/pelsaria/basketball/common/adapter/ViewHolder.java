package org.pelsaria.basketball.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 使用的 ViewHolder，记录当前行的位置。
 */
public class ViewHolder {
	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.position = position;
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		convertView.setTag(this);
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

	View getConvertView() {
		return convertView;
	}

	/**
	 * 通过控件的 id 获取控件，没有则 findViewById 后缓存
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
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
