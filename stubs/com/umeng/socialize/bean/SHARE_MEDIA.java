/* Stand-in for the Umeng social share SDK (not served by any registry): keeps what is set, shares nowhere. */

package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
