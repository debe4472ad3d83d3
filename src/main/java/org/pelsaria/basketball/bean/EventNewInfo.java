package org.pelsaria.basketball.bean;

/**
 * One article or video of an event, from data.datalist[] (EventApi.getEventNewList). create_time is a
 * numeric string; attach_file is the picture and urllink the page opened in the web view.
 */
public class EventNewInfo {
	private String id;
	private String title;
	private String create_time;
	private String attach_file;
	private String urllink;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getAttach_file() {
		return attach_file;
	}

	public String getUrllink() {
		return urllink;
	}
}
