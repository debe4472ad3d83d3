package org.pelsaria.basketball.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar (spider) chart: one spoke per title, starting at the top and going clockwise, five
 * rings, and the values joined into a filled shape. Values are on a 0 to 5 scale (the ring count);
 * larger ones are drawn at the outer ring. Each title is written just outside its spoke.
 */
public class RadarView extends View {
	private static final int RINGS = 5;
	private static final double MAX_VALUE = 5;

	private String[] titles = new String[0];
	private double[] values = new double[0];
	private Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path = new Path();

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		webPaint.setStyle(Paint.Style.STROKE);
		webPaint.setStrokeWidth(density);
		webPaint.setColor(0xFF999999);
		valuePaint.setColor(0x99FF9900);
		textPaint.setColor(0xFF999999);
		textPaint.setTextSize(12 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * The two arrays go together by index; only as many spokes as the shorter one are drawn.
	 */
	public void setTitleAndData(String[] titles, double[] values) {
		this.titles = titles;
		this.values = values;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = Math.min(titles.length, values.length);
		if (count < 3) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Room is left around the chart for the titles.
		float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2;
		if (radius <= 0) {
			return;
		}
		double step = 2 * Math.PI / count;

		for (int ring = 1; ring <= RINGS; ring++) {
			float r = radius * ring / RINGS;
			path.reset();
			for (int i = 0; i < count; i++) {
				float x = cx + (float) (r * Math.sin(i * step));
				float y = cy - (float) (r * Math.cos(i * step));
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
			path.close();
			canvas.drawPath(path, webPaint);
		}

		path.reset();
		for (int i = 0; i < count; i++) {
			float sin = (float) Math.sin(i * step);
			float cos = (float) Math.cos(i * step);
			canvas.drawLine(cx, cy, cx + radius * sin, cy - radius * cos, webPaint);

			float r = radius * (float) (Math.max(0, Math.min(values[i], MAX_VALUE)) / MAX_VALUE);
			if (i == 0) {
				path.moveTo(cx + r * sin, cy - r * cos);
			} else {
				path.lineTo(cx + r * sin, cy - r * cos);
			}

			float textR = radius + textPaint.getTextSize();
			float baseline = cy - textR * cos + textPaint.getTextSize() / 3;
			canvas.drawText(titles[i] == null ? "" : titles[i], cx + textR * sin, baseline, textPaint);
		}
		path.close();
		canvas.drawPath(path, valuePaint);
	}
}
