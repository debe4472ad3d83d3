package org.pelsaria.basketbll.localphoto.bean;

/**
 * One photo picked for upload: path_file is the "file://" URI the image loader shows, path_absolute
 * the plain file path that is uploaded.
 */
public class PhotoInfo {
	private String path_file;
	private String path_absolute;

	public String getPath_file() {
		return path_file;
	}

	public void setPath_file(String path_file) {
		this.path_file = path_file;
	}

	public String getPath_absolute() {
		return path_absolute;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}
}
