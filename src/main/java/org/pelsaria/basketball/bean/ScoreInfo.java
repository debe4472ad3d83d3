package org.pelsaria.basketball.bean;

import org.litepal.crud.DataSupport;

/**
 * One scoring event kept on the phone (LitePal table ScoreInfo, listed in assets/litepal.xml)
 * until the scorer uploads the match. type is the code ("T2", "T3", "F11", "P", ...), type_name its
 * text ("两分命中", ...), time the game clock text and node_num the quarter. id is set by save().
 */
public class ScoreInfo extends DataSupport {
	private long id;
	private String current_time;
	private String match_id;
	private String team_id;
	private String team_name;
	private String user_id;
	private String user_name;
	private String user_no;
	private String node_num;
	private String type;
	private String type_name;
	private String time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setCurrent_time(String current_time) {
		this.current_time = current_time;
	}

	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public String getNode_num() {
		return node_num;
	}

	public void setNode_num(String node_num) {
		this.node_num = node_num;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
