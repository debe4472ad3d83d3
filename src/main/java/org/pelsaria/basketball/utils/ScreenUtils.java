/*
 * Returns the screen width in pixels by reading the x field of the point from
 * DensityUtil.getScreenMetrics.
 */
package org.pelsaria.basketball.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {
	/**
	 * 获得屏幕宽度（px），与 DensityUtil.getScreenMetrics(context).x 相同
	 */
	public static int getScreenWidth(Context context) {
		return DensityUtil.getScreenMetrics(context).x;
	}
}
