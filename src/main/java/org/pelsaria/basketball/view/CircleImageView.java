package org.pelsaria.basketball.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is cut to the largest circle that fits the view, with a 2dp ring
 * around it. The ring is white until setBorderColor changes it.
 */
public class CircleImageView extends ImageView {
	private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path clipPath = new Path();
	private float borderWidth;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderWidth = 2 * getResources().getDisplayMetrics().density;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setColor(Color.WHITE);
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		clipPath.reset();
		clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		// The ring is drawn inside the circle so its outer edge is not cut off by the view bounds.
		canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);
	}
}
