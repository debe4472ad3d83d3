/* Stand-in for the Umeng social share SDK (not served by any registry): keeps what is set, shares nowhere. */

package com.umeng.socialize.media;

public class BaseShareContent {
	private String content, title, targetUrl;
	private UMImage image;

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareMedia(UMImage image) {
		this.image = image;
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}
}
