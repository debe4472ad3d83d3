/* Stand-in for the JPush Android client SDK (not served by any registry): the members the app calls, no push service. */

package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
	private static boolean stopped;
	/** The alias and tags of the last setAliasAndTags call. */
	public static String alias;
	public static Set<String> tags;

	/** No device is registered with a push service here: the id is empty, as before a first registration. */
	public static String getRegistrationID(Context context) {
		return "";
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	/** Keeps the alias and tags and reports success (code 0) to the callback. */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags;
		if (callback != null)
			callback.gotResult(0, alias, tags);
	}
}
