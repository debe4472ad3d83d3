package org.pelsaria.basketball.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.pelsaria.basketball.R;

/**
 * 加载中对话框。全局只有一个，hideLoading 关闭它。
 */
public class LoadingDialogShow {
	private static Dialog loadingDialog;

	/**
	 * 显示加载对话框
	 * 
	 * @param context
	 *            所在的 Activity
	 * @param msg
	 *            提示文字的字符串资源 id
	 */
	public static Dialog loading(Activity context, int msg) {
		hideLoading();
		View view = context.getLayoutInflater().inflate(
				R.layout.view_loading_dialog, null);
		TextView tvText = (TextView) view
				.findViewById(R.id.loadingDialog_tv_text);
		tvText.setText(msg);
		loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(view);
		loadingDialog.show();
		return loadingDialog;
	}

	/**
	 * 关闭加载对话框
	 */
	public static void hideLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
	}
}
