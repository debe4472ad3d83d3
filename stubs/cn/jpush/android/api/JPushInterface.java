/* Stand-in for the JPush Android client SDK (not served by any registry): the members the app calls, no push service. */

package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {
	private static boolean stopped;
	/** The alias and tags of the last setAliasAndTags call. */
	public static String alias;
	public static Set<String> tags;

	/** The id of this installation: made on the first call and kept in the app's preferences. */
	public static String getRegistrationID(Context context) {
		SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
		String id = sp.getString("registration_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
			sp.edit().putString("registration_id", id).commit();
		}
		return id;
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
