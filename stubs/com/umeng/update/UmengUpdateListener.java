/* Stand-in for the Umeng auto-update SDK (not served by any registry): every check answers "no update" (status 1). */

package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
