/* Stand-in for the Umeng auto-update SDK (not served by any registry): every check answers "no update" (status 1). */

package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	/** Status of a check that found no newer version. */
	public static final int NO_UPDATE = 1;
	private static UmengUpdateListener listener;

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		if (listener != null)
			listener.onUpdateReturned(NO_UPDATE, null);
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
