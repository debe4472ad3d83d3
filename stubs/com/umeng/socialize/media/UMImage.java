/* Stand-in for the Umeng social share SDK (not served by any registry): keeps what is set, shares nowhere. */

package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
	private final Object source;
	private String targetUrl;

	public UMImage(Context context, String url) {
		source = url;
	}

	public UMImage(Context context, int resId) {
		source = resId;
	}

	public UMImage(Context context, File file) {
		source = file;
	}

	public void setTargetUrl(String url) {
		targetUrl = url;
	}
}
