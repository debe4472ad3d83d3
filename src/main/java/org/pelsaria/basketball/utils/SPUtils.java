/*
 * Stores and reads single values in one private SharedPreferences file. The typed call is chosen
 * from the runtime type of the value on put and of the default on get. A value put as an Integer
 * must therefore be read back with an Integer default, and likewise for Boolean.
 */
package org.pelsaria.basketball.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类。存取的类型跟随默认值（或存入值）的类型：String、Integer、Boolean。
 */
public class SPUtils {
	/** 保存在手机里面的文件名 */
	private static final String FILE_NAME = "share_data";

	/**
	 * 保存数据，根据值的类型调用对应的 put 方法。null 按 String 存（即删除该值）。
	 */
	public static void put(Context context, String key, Object object) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else {
			// Any type other than Integer or Boolean is cast to String here, so a Long, for
			// example, throws ClassCastException.
			editor.putString(key, (String) object);
		}
		// apply writes to disk asynchronously, but a following get in the same process already
		// sees the new value.
		editor.apply();
	}

	/**
	 * 取数据，根据默认值的类型调用对应的 get 方法。
	 */
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		}
		return sp.getString(key, (String) defaultObject);
	}
}
