package org.pelsaria.basketball.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that carries a partner view along: whenever it scrolls, the view given to
 * setScrollView is moved to the same x. The frozen-column tables set it on both views of a pair
 * (title row and content), so either one can lead.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
	private View mView;

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollView(View view) {
		mView = view;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The partner calls back here when it moves, and stops since the x then already matches.
		if (mView != null && mView.getScrollX() != l) {
			mView.scrollTo(l, 0);
		}
	}
}
