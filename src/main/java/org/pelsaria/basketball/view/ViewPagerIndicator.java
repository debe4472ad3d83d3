package org.pelsaria.basketball.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, centred in the view, with one solid dot that slides between them as the
 * pager scrolls (move is fed from onPageScrolled). The others are drawn half transparent.
 */
public class ViewPagerIndicator extends View {
	private int num;
	private int position;
	private float offset;
	private float radius;
	private float spacing;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		radius = 4 * density;
		spacing = 16 * density;
	}

	public void setNum(int num) {
		this.num = num;
		invalidate();
	}

	public void move(int position, float positionOffset) {
		this.position = position;
		this.offset = positionOffset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (num <= 0) {
			return;
		}
		float startX = getWidth() / 2f - spacing * (num - 1) / 2f;
		float cy = getHeight() / 2f;
		paint.setColor(0x80FFFFFF);
		for (int i = 0; i < num; i++) {
			canvas.drawCircle(startX + spacing * i, cy, radius, paint);
		}
		paint.setColor(0xFFFFFFFF);
		canvas.drawCircle(startX + spacing * (position + offset), cy, radius, paint);
	}
}
