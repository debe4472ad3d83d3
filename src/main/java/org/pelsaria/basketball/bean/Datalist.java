/*
 * Holds one notice item as mutable fields: text content, type, link, picture, creation time, team
 * and creator ids, a confirmation value and a boolean flag. Extra structured details go in the
 * nested NoticeDataEntity, which the outer object points to through notice_data. Every field is
 * set only through its setter, and there is no required call order. Reference fields are null
 * until set, while the primitive fields fall back to Java defaults.
 */
package org.pelsaria.basketball.bean;

public class Datalist {

	private String id;
	private String notice_title;
	private String notice_subject;
	private String notice_body;
	private String notice_type;
	private String notice_url;
	private String notice_pic;
	private String addtime;
	private String team_id;
	private String creater_id;
	private String confirmed;
	/**
	 * Null until setNotice_data is called, so callers reading match details through it need a null
	 * check first.
	 */
	private NoticeDataEntity notice_data;
	/**
	 * A primitive, so an instance that is never set reads as false rather than null, and that case
	 * looks the same as an explicit false.
	 */
	private boolean ishave;

	public void setId(String id) {
		this.id = id;
	}

	public void setNotice_title(String notice_title) {
		this.notice_title = notice_title;
	}

	public void setNotice_subject(String notice_subject) {
		this.notice_subject = notice_subject;
	}

	public void setNotice_body(String notice_body) {
		this.notice_body = notice_body;
	}

	public void setNotice_type(String notice_type) {
		this.notice_type = notice_type;
	}

	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}

	public void setNotice_pic(String notice_pic) {
		this.notice_pic = notice_pic;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public void setCreater_id(String creater_id) {
		this.creater_id = creater_id;
	}

	/**
	 * The confirmation state is kept as a String, so callers compare text rather than test a
	 * boolean.
	 */
	public void setConfirmed(String confirmed) {
		this.confirmed = confirmed;
	}

	public void setNotice_data(NoticeDataEntity notice_data) {
		this.notice_data = notice_data;
	}

	public void setIshave(boolean ishave) {
		this.ishave = ishave;
	}

	public String getId() {
		return id;
	}

	public String getNotice_title() {
		return notice_title;
	}

	public String getNotice_subject() {
		return notice_subject;
	}

	public String getNotice_body() {
		return notice_body;
	}

	public String getNotice_type() {
		return notice_type;
	}

	public String getNotice_url() {
		return notice_url;
	}

	public String getNotice_pic() {
		return notice_pic;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getTeam_id() {
		return team_id;
	}

	public String getCreater_id() {
		return creater_id;
	}

	public String getConfirmed() {
		return confirmed;
	}

	public NoticeDataEntity getNotice_data() {
		return notice_data;
	}

	/**
	 * Follows the JavaBeans naming for boolean getters, which puts "is" in front of the property
	 * name, giving isIshave.
	 */
	public boolean isIshave() {
		return ishave;
	}

	/**
	 * Static nested type holding one notice's match details: place, start time, the two team ids
	 * and names, and a match id.
	 */
	public static class NoticeDataEntity {

		private String address;
		private String starttime;
		/**
		 * Both team ids are int, so an unset id reads as 0, and that cannot be told apart from a
		 * real id of 0 by value alone.
		 */
		private int team01_id;
		private int team02_id;
		private String team01_name;
		private String team02_name;
		/**
		 * The match id is a String while the team ids beside it are int, so the types differ
		 * within this one entity.
		 */
		private String match_id;

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}

		public void setTeam01_id(int team01_id) {
			this.team01_id = team01_id;
		}

		public void setTeam02_id(int team02_id) {
			this.team02_id = team02_id;
		}

		public void setTeam01_name(String team01_name) {
			this.team01_name = team01_name;
		}

		public void setTeam02_name(String team02_name) {
			this.team02_name = team02_name;
		}

		public String getAddress() {
			return address;
		}

		public String getStarttime() {
			return starttime;
		}

		public int getTeam01_id() {
			return team01_id;
		}

		public int getTeam02_id() {
			return team02_id;
		}

		public String getTeam01_name() {
			return team01_name;
		}

		public String getTeam02_name() {
			return team02_name;
		}
	}
}
