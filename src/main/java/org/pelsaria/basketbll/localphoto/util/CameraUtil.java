package org.pelsaria.basketbll.localphoto.util;

import java.io.File;

import org.pelsaria.basketball.utils.SdcardUtil;

/**
 * Where camera shots go: SelectPhoto asks newFilePath for a fresh file under basketball/camera/ on
 * the SD card and hands it to the camera; getRealFilePath gives it back once the shot is taken.
 */
public class CameraUtil {
	private static String filePath;

	public static boolean sdCardIsExit() {
		return SdcardUtil.sdCardIsExit();
	}

	/**
	 * The file of the last shot asked for; null before any. The camera may not have written it,
	 * so callers check that it exists.
	 */
	public static String getRealFilePath() {
		return filePath;
	}

	/**
	 * Makes the folder if needed and remembers the new path (named by the current time).
	 */
	public static String newFilePath() {
		File dir = new File(SdcardUtil.getSDCardPath() + "basketball" + File.separator + "camera");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		filePath = new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
		return filePath;
	}
}
