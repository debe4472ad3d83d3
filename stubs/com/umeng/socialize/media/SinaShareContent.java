/* Stand-in for the Umeng social share SDK (not served by any registry): keeps what is set, shares nowhere. */

package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
