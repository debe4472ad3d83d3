/* Stand-in for the JPush Android client SDK (not served by any registry): the members the app calls, no push service. */

package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
