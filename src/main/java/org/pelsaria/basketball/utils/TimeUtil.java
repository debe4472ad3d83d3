package org.pelsaria.basketball.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类。服务器时间是 unix 秒；getStringdata 取毫秒（当前时间），用于日期时间选择框。
 */
public class TimeUtil {
	/** 日期 + 时间，选择框写入的格式，也是 getTime 解析的格式 */
	private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
	/** 只到日 */
	private static final String FORMAT_DATE = "yyyy-MM-dd";

	/**
	 * 毫秒 转 yyyy-MM-dd HH:mm
	 */
	public static String getStringdata(long time) {
		return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).format(new Date(time));
	}

	/**
	 * 秒（服务器时间） 转 yyyy-MM-dd HH:mm
	 */
	public static String getStringdatas(long time) {
		return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).format(new Date(time * 1000L));
	}

	/**
	 * 秒（服务器时间） 转 yyyy-MM-dd
	 */
	public static String getStringYear(long time) {
		return new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).format(new Date(time * 1000L));
	}

	/**
	 * yyyy-MM-dd HH:mm 转 秒，解析失败返回 0
	 */
	public static long getTime(String time) {
		try {
			Date date = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(time);
			return date.getTime() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
