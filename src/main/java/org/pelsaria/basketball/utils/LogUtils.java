/*
 * Thin static wrappers over android.util.Log. Only the error level has a form without a tag, and
 * that form uses the fixed default tag.
 */
package org.pelsaria.basketball.utils;

import android.util.Log;

/**
 * Log 统一管理类
 */
public class LogUtils {
	/** 不传 tag 时使用的默认 tag */
	private static final String TAG = "basketball";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
