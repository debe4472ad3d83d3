package org.pelsaria.basketball.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture only where the mask bitmap is opaque (PorterDuff DST_IN).
 * The mask is drawn at the view's top left unscaled, so it should be made at the view's own size.
 * Without a mask the picture shows as in a plain ImageView.
 */
public class XfermodeView extends ImageView {
	private Bitmap mask;
	private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public XfermodeView(Context context) {
		super(context);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	public void setMaskBitmap(Bitmap mask) {
		this.mask = mask;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mask == null) {
			super.onDraw(canvas);
			return;
		}
		// The picture goes to its own layer first, so the mask cuts only the picture and not
		// what is already drawn below this view.
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		canvas.drawBitmap(mask, 0, 0, maskPaint);
		canvas.restoreToCount(layer);
	}
}
