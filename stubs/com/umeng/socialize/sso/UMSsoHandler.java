/* Stand-in for the Umeng social share SDK (not served by any registry): keeps what is set, shares nowhere. */

package com.umeng.socialize.sso;

public class UMSsoHandler {
	private String targetUrl;

	public void setTargetUrl(String url) {
		targetUrl = url;
	}

	public void addToSocialSDK() {
	}
}
