package org.pelsaria.basketball.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.pelsaria.basketball.R;

/**
 * An on/off switch: a track with a white knob, the knob on the right and the track in themeColor
 * when open, the knob on the left and the track grey when closed. A tap flips it and tells the
 * SlideListener; setState only sets the look and tells nobody.
 * XML attributes (styleable slideswitch): themeColor, isOpen, shape (rect or circle).
 */
public class SlideSwitch extends View {
	private static final int SHAPE_RECT = 1;
	private static final int SHAPE_CIRCLE = 2;
	private static final int COLOR_CLOSED = 0xFFCCCCCC;

	private int themeColor;
	private boolean isOpen;
	private int shape;
	private SlideListener listener;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();

	public interface SlideListener {
		void open();

		void close();
	}

	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.slideswitch);
		themeColor = a.getColor(R.styleable.slideswitch_themeColor, 0xFF1E88E5);
		isOpen = a.getBoolean(R.styleable.slideswitch_isOpen, false);
		shape = a.getInt(R.styleable.slideswitch_shape, SHAPE_RECT);
		a.recycle();
		setClickable(true);
	}

	public void setState(boolean open) {
		isOpen = open;
		invalidate();
	}

	public void setSlideListener(SlideListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		isOpen = !isOpen;
		invalidate();
		if (listener != null) {
			if (isOpen) {
				listener.open();
			} else {
				listener.close();
			}
		}
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// wrap_content gets 50dp x 28dp.
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		float corner = shape == SHAPE_CIRCLE ? h / 2f : 0;
		paint.setColor(isOpen ? themeColor : COLOR_CLOSED);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, corner, corner, paint);

		// The knob is a square of the track height, inset by a tenth of it.
		float inset = h / 10f;
		float left = isOpen ? w - h + inset : inset;
		rect.set(left, inset, left + h - 2 * inset, h - inset);
		float knobCorner = shape == SHAPE_CIRCLE ? rect.height() / 2 : 0;
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(rect, knobCorner, knobCorner, paint);
	}
}
