package org.pelsaria.basketball.utils;

import com.google.gson.Gson;

/**
 * Gson 解析工具类
 */
public class GsonUtils {
	/**
	 * 把 JSON 对象字符串解析成 cls 类型的 bean
	 */
	public static <T> T parseJSON(String json, Class<T> cls) {
		Gson gson = new Gson();
		return gson.fromJson(json, cls);
	}
}
