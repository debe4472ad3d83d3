/*
 * Shows short toasts with a custom inflated layout through one shared instance. That instance
 * remembers the last toast, so each new message cancels the previous one first.
 */
package org.pelsaria.basketball.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.pelsaria.basketball.R;

/**
 * 自定义 Toast（布局 view_toast）。新的提示会取消还在显示的上一条。
 */
public class ToastUtil {
	private static ToastUtil instance;
	private Toast toast;

	private ToastUtil() {
	}

	public static synchronized ToastUtil getInstance() {
		if (instance == null) {
			instance = new ToastUtil();
		}
		return instance;
	}

	/**
	 * 显示文字提示
	 */
	public void showToast(Context context, String text) {
		if (toast != null) {
			toast.cancel();
		}
		// The application context is used for both inflating and the toast, so the stored toast
		// keeps no reference to the calling activity.
		Context appContext = context.getApplicationContext();
		View view = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
		TextView tvText = (TextView) view.findViewById(R.id.toast_view_tv);
		tvText.setText(text);
		toast = new Toast(appContext);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 显示字符串资源提示
	 */
	public void showToast(Context context, int resId) {
		// Looks up the string resource and hands the text to the other overload, which does the
		// cancelling and display.
		showToast(context, context.getResources().getString(resId));
	}
}
