/*
 * Describes one match as a Serializable record: ids, mode and type codes, two flags, each team's
 * id, score, name and logo, plus start and end times and an address. Every field is a String with
 * a plain getter and setter, so nothing is parsed or checked, and an unset value reads null.
 * Because the class is Serializable and all its fields are Strings, an instance can be written and
 * read back with Java object serialization.
 */
package org.pelsaria.basketball.bean;

import java.io.Serializable;

public class HistoryMatch implements Serializable {
	/**
	 * A fixed serialVersionUID lets data written before a compatible field change still be read
	 * back. Without it, the JVM derives an id from the class shape, and any field change would
	 * break reading old data.
	 */
	private static final long serialVersionUID = 1L;
	private String match_id;
	private String match_modeid;
	private String match_typeid;
	private String is_match;
	private String is_pact;
	private String team01_id;
	private String team02_id;
	/**
	 * Scores are text, so deciding a winner needs a numeric parse: as text, "9" sorts after "10".
	 */
	private String team01_score;
	private String team02_score;
	private String alliance_id;
	private String team01_logo;
	private String team02_logo;

	/**
	 * team_id and user_id sit beside the team01 and team02 pairs and are set separately; nothing
	 * here ties them to either side.
	 */
	private String team_id;
	private String user_id;
	/**
	 * No format is enforced, so sorting start times as text gives time order only if every value
	 * uses the same fixed-width pattern.
	 */
	private String starttime;//比赛开始时间
	private String endtime; //比赛结束时间
	private String address; //比赛地址

	private String team01_name;
	private String team02_name;

	public String getTeam01_name() {
		return team01_name;
	}

	public void setTeam01_name(String team01_name) {
		this.team01_name = team01_name;
	}

	public String getTeam02_name() {
		return team02_name;
	}

	public void setTeam02_name(String team02_name) {
		this.team02_name = team02_name;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getMatch_id() {
		return match_id;
	}

	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMatch_modeid() {
		return match_modeid;
	}

	public void setMatch_modeid(String match_modeid) {
		this.match_modeid = match_modeid;
	}

	public String getMatch_typeid() {
		return match_typeid;
	}

	public void setMatch_typeid(String match_typeid) {
		this.match_typeid = match_typeid;
	}

	public String getIs_match() {
		return is_match;
	}

	public void setIs_match(String is_match) {
		this.is_match = is_match;
	}

	public String getIs_pact() {
		return is_pact;
	}

	public void setIs_pact(String is_pact) {
		this.is_pact = is_pact;
	}

	public String getTeam01_id() {
		return team01_id;
	}

	public void setTeam01_id(String team01_id) {
		this.team01_id = team01_id;
	}

	public String getTeam02_id() {
		return team02_id;
	}

	public void setTeam02_id(String team02_id) {
		this.team02_id = team02_id;
	}

	public String getTeam01_score() {
		return team01_score;
	}

	public void setTeam01_score(String team01_score) {
		this.team01_score = team01_score;
	}

	public String getTeam02_score() {
		return team02_score;
	}

	public void setTeam02_score(String team02_score) {
		this.team02_score = team02_score;
	}

	public String getAlliance_id() {
		return alliance_id;
	}

	public void setAlliance_id(String alliance_id) {
		this.alliance_id = alliance_id;
	}

	public String getTeam01_logo() {
		return team01_logo;
	}

	public void setTeam01_logo(String team01_logo) {
		this.team01_logo = team01_logo;
	}

	public String getTeam02_logo() {
		return team02_logo;
	}

	public void setTeam02_logo(String team02_logo) {
		this.team02_logo = team02_logo;
	}
}
