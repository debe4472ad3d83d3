/*
 * Pairs each inflated list item view with a holder stored in its tag. Child views are cached by
 * id, so findViewById runs once per id per item.
 */
package org.pelsaria.basketball.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用的 ViewHolder（普通 BaseAdapter 使用）。convertView 为空时加载布局，否则复用。
 */
public class ViewHolder {
	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	/**
	 * Inflates without attaching to the parent. The tag set here is what get reads back when the
	 * view is recycled.
	 */
	protected ViewHolder(Context context, ViewGroup parent, int layoutId) {
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		convertView.setTag(this);
	}

	/**
	 * 取得 ViewHolder
	 */
	public static ViewHolder get(Context context, View convertView, int layoutId) {
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_ attributes are not applied.
			return new ViewHolder(context, null, layoutId);
		}
		return (ViewHolder) convertView.getTag();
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
		// The cast to T is unchecked, so a wrong type fails with ClassCastException at the
		// caller's assignment.
		return (T) view;
	}

	public View getConvertView() {
		return convertView;
	}
}
