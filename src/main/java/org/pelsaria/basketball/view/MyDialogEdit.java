package org.pelsaria.basketball.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.pelsaria.basketball.R;

public class MyDialogEdit extends Dialog {
	public MyDialogEdit(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builds a MyDialogEdit on the view_mydialog_eidt layout: a title, one text field and a
	 * confirm and a cancel button. The buttons behave as in MyDialog.MyBuilder: they hand the
	 * dialog and the button constant to their listener and leave closing to it.
	 */
	public static class MyBuilder {
		private Context context;
		private String title;
		private EditText editText;
		private int positiveText, negativeText;
		private DialogInterface.OnClickListener positiveListener, negativeListener;

		public MyBuilder(Context context) {
			this.context = context;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			this.positiveText = textId;
			this.positiveListener = listener;
		}

		public void setNagetiveButton(int textId, DialogInterface.OnClickListener listener) {
			this.negativeText = textId;
			this.negativeListener = listener;
		}

		/**
		 * The trimmed text typed so far; "" until creatDialog has run.
		 */
		public String getEditContent() {
			if (editText == null) {
				return "";
			}
			return editText.getText().toString().trim();
		}

		@SuppressLint("InflateParams")
		public MyDialogEdit creatDialog() {
			MyDialogEdit myDialog = new MyDialogEdit(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.view_mydialog_eidt, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			editText = (EditText) layout.findViewById(R.id.teamDialog_et_remark);
			MyDialog.MyBuilder.bindButton(myDialog, (Button) layout.findViewById(R.id.teamDialog_btn_apply), positiveText, positiveListener,
					DialogInterface.BUTTON_POSITIVE);
			MyDialog.MyBuilder.bindButton(myDialog, (Button) layout.findViewById(R.id.teamDialog_btn_cancle), negativeText, negativeListener,
					DialogInterface.BUTTON_NEGATIVE);
			myDialog.setContentView(layout);
			return myDialog;
		}
	}
}
