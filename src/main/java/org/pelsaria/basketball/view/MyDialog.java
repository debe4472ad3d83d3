package org.pelsaria.basketball.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelsaria.basketball.R;

public class MyDialog extends Dialog {
	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builds a MyDialog on the view_mydialog layout: title, message and up to three buttons. Only
	 * the buttons that were set are shown. A button hands its listener the dialog and
	 * DialogInterface.BUTTON_POSITIVE / BUTTON_NEUTRAL / BUTTON_NEGATIVE and does not close the
	 * dialog itself; the listener dismisses it when it is done.
	 */
	public static class MyBuilder {
		private Context context;
		private String title;
		private String message;
		private int positiveText, neutralText, negativeText;
		private DialogInterface.OnClickListener positiveListener, neutralListener, negativeListener;

		public MyBuilder(Context context) {
			this.context = context;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			this.positiveText = textId;
			this.positiveListener = listener;
		}

		public void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
			this.neutralText = textId;
			this.neutralListener = listener;
		}

		public void setNagetiveButton(int textId, DialogInterface.OnClickListener listener) {
			this.negativeText = textId;
			this.negativeListener = listener;
		}

		@SuppressLint("InflateParams")
		public MyDialog creatDialog() {
			MyDialog myDialog = new MyDialog(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.view_mydialog, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			bindButton(myDialog, (Button) layout.findViewById(R.id.positiveButton), positiveText, positiveListener,
					DialogInterface.BUTTON_POSITIVE);
			bindButton(myDialog, (Button) layout.findViewById(R.id.neutralButton), neutralText, neutralListener,
					DialogInterface.BUTTON_NEUTRAL);
			bindButton(myDialog, (Button) layout.findViewById(R.id.negativeButton), negativeText, negativeListener,
					DialogInterface.BUTTON_NEGATIVE);
			myDialog.setContentView(layout);
			return myDialog;
		}

		/** Shows the button with its text and listener, or hides it when no listener was set (also for ComomDialog, MyDialogEdit). */
		static void bindButton(final Dialog dialog, Button button, int textId,
				final DialogInterface.OnClickListener listener, final int which) {
			if (listener == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(textId);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(dialog, which);
				}
			});
		}
	}
}
