/* Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served by any registry): registration only, no WeChat app here. */

package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);
}
