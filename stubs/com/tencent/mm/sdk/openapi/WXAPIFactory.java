/* Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served by any registry): registration only, no WeChat app here. */

package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	/** Remembers the registered app id; there is no WeChat app to hand it to. */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			private String registered = appId;

			@Override
			public boolean registerApp(String id) {
				registered = id;
				return true;
			}
		};
	}
}
