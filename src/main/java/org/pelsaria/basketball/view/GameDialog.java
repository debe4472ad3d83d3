/*
 * A dialog whose content is an inflated layout holding a grid; the nested builder creates it with
 * the Dialog style and keeps the grid so callers can fill it.
 */
package org.pelsaria.basketball.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.pelsaria.basketball.R;

public class GameDialog extends Dialog {
	public GameDialog(Context context) {
		super(context);
	}

	public GameDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class MyBuilder {
		private   Context   context;
		private   GridView   gridView;
		public MyBuilder(Context context) {
			this.context = context;
		}
		/**
		 * Returns null until creatDialog has run, and after that the grid of the most recently
		 * created dialog.
		 */
		public GridView   getGridView(){
			return gridView;
		}
		@SuppressLint("InflateParams")
		public GameDialog creatDialog() {

			GameDialog myDialog = new GameDialog(context, R.style.Dialog);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.view_arragenstart, null);
			myDialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Looked up after the layout is attached so the builder keeps a handle to this
			// dialog's grid.
			gridView = (GridView) layout.findViewById(R.id.arrangeStrat_gv);
			myDialog.setContentView(layout);

			return myDialog;
		}
	}
}
