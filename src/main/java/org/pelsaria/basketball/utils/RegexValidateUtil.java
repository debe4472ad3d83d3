/*
 * Checks phone number strings against two fixed patterns, one for mobiles and one for landlines. A
 * null input always yields false.
 */
package org.pelsaria.basketball.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class RegexValidateUtil {
	/** 手机号：1 开头，第二位 3-9，共 11 位 */
	private static final String MOBILE = "^1[3-9]\\d{9}$";
	/** 固定电话：区号 0 开头 3-4 位，可带 "-"，号码 7-8 位 */
	private static final String TELEPHONE = "^0\\d{2,3}-?\\d{7,8}$";

	/**
	 * 验证电话号码（手机或固定电话）
	 */
	public static boolean phoneNumberValid(String phoneNumber) {
		// Matches if either pattern fits the whole string. For example, "010-12345678" passes the
		// landline pattern and "13812345678" passes the mobile one.
		return phoneNumber != null
				&& (Pattern.matches(MOBILE, phoneNumber) || Pattern.matches(
						TELEPHONE, phoneNumber));
	}

	/**
	 * 验证手机号码
	 */
	public static boolean checkMobileNumber(String mobileNumber) {
		return mobileNumber != null && Pattern.matches(MOBILE, mobileNumber);
	}
}
