package org.pelsaria.basketball.view;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in software: a box blur of the given radius run twice along each axis, which
 * weights the neighbours like a triangle (close to what a stack blur gives). Edge pixels are
 * repeated outwards. The cost does not grow with the radius, so callers shrink the bitmap first
 * to make it fast.
 */
public class FastBlur {

	/**
	 * With canReuseInBitmap and a mutable source, the source itself is blurred and returned;
	 * otherwise a mutable copy is. A radius below 1 returns the bitmap unblurred.
	 */
	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap;
		if (canReuseInBitmap && sentBitmap.isMutable()) {
			bitmap = sentBitmap;
		} else {
			Bitmap.Config config = sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888;
			bitmap = sentBitmap.copy(config, true);
		}
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		int[] tmp = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		for (int pass = 0; pass < 2; pass++) {
			// Rows of pix go to the columns of tmp and back, so both axes get blurred.
			blurRowsAndTranspose(pix, tmp, w, h, radius);
			blurRowsAndTranspose(tmp, pix, h, w, radius);
		}
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Box-blurs every row of in (w x h) with a running sum per channel and writes the result
	 * transposed into out (h x w).
	 */
	private static void blurRowsAndTranspose(int[] in, int[] out, int w, int h, int radius) {
		int div = radius * 2 + 1;
		for (int y = 0; y < h; y++) {
			int row = y * w;
			int sa = 0, sr = 0, sg = 0, sb = 0;
			for (int i = -radius; i <= radius; i++) {
				int p = in[row + Math.min(Math.max(i, 0), w - 1)];
				sa += p >>> 24;
				sr += (p >> 16) & 0xff;
				sg += (p >> 8) & 0xff;
				sb += p & 0xff;
			}
			for (int x = 0; x < w; x++) {
				out[x * h + y] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
				int pIn = in[row + Math.min(x + radius + 1, w - 1)];
				int pOut = in[row + Math.max(x - radius, 0)];
				sa += (pIn >>> 24) - (pOut >>> 24);
				sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
				sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
				sb += (pIn & 0xff) - (pOut & 0xff);
			}
		}
	}
}
