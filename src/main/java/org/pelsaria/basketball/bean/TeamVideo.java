package org.pelsaria.basketball.bean;

/**
 * One team video from data.view[] (TeamApi.getVedio). addtime is a numeric string or ""; attach_file is the
 * thumbnail and urllink the page opened in the web view.
 */
public class TeamVideo {
	private String title;
	private String addtime;
	private String attach_file;
	private String urllink;

	public String getTitle() {
		return title;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getAttach_file() {
		return attach_file;
	}

	public String getUrllink() {
		return urllink;
	}
}
