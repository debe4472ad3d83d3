/*
 * A themed Dialog whose nested builder collects a title, a message and two optional buttons, then
 * assembles the dialog from an inflated layout. The setters only store values, and nothing is
 * inflated until creatDialog runs. creatDialog sets the texts, wires or hides each button through
 * MyDialog.MyBuilder.bindButton, and installs the layout as the content view. Each creatDialog
 * call builds a new dialog from the current fields.
 */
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

public class ComomDialog extends Dialog {
	public ComomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builds a ComomDialog on the view_commondialog layout: title, message, a confirm and a
	 * cancel button. A button that was not set is hidden. A button hands its listener the dialog
	 * and DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE and does not close the dialog itself.
	 */
	public static class MyBuilder {
		private Context context;
		private String title;
		private String message;
		/**
		 * String resource ids for the button labels. They stay 0 while unset, and the button is
		 * then hidden because its listener is still null.
		 */
		private int positiveText, negativeText;
		private DialogInterface.OnClickListener positiveListener, negativeListener;

		public MyBuilder(Context context) {
			this.context = context;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		/**
		 * Visibility depends on the listener, not the text: passing a null listener hides the
		 * button even when a text id is given.
		 */
		public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			this.positiveText = textId;
			this.positiveListener = listener;
		}

		public void setNagetiveButton(int textId, DialogInterface.OnClickListener listener) {
			this.negativeText = textId;
			this.negativeListener = listener;
		}

		@SuppressLint("InflateParams")
		public ComomDialog creatDialog() {
			ComomDialog myDialog = new ComomDialog(context, R.style.Dialog);
			// Inflated with a null parent because the dialog window becomes its container, which
			// is why the InflateParams lint warning is suppressed.
			View layout = LayoutInflater.from(context).inflate(R.layout.view_commondialog, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			MyDialog.MyBuilder.bindButton(myDialog, (Button) layout.findViewById(R.id.positiveButton), positiveText, positiveListener,
					DialogInterface.BUTTON_POSITIVE);
			MyDialog.MyBuilder.bindButton(myDialog, (Button) layout.findViewById(R.id.negativeButton), negativeText, negativeListener,
					DialogInterface.BUTTON_NEGATIVE);
			// creatDialog does not show the dialog; the caller shows the returned one.
			myDialog.setContentView(layout);
			return myDialog;
		}
	}
}
