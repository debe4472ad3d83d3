/* Stand-in for the Umeng social share SDK (not served by any registry): keeps what is set, shares nowhere. */

package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String shareContent;

	public SocializeConfig getConfig() {
		return config;
	}

	/** No share board exists here. */
	public void openShare(Activity activity, boolean silent) {
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(BaseShareContent media) {
	}

	public void setShareBoardListener(SocializeListeners.UMShareBoardListener listener) {
	}
}
