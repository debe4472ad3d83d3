package org.pelsaria.basketball.bean;

/**
 * One challenge (约战) from data.MatchAgreement[] (AboutWarApi.getBattleList, EventApi.getEventBattleList).
 * status "0" is still open; starttime is a numeric string; paytype is "AA", "A", "B" or "A:B".
 */
public class MatchAgreement {
	private String id;
	private String status;
	private String address;
	private String paytype;
	private String referee;
	private String starttime;
	private String team01_id;
	private String team01_logo;
	private String team01_name;
	private String team01_manager_mobile;
	private String team02_id;
	private String team02_amount;

	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public String getAddress() {
		return address;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getReferee() {
		return referee;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getTeam01_id() {
		return team01_id;
	}

	public String getTeam01_logo() {
		return team01_logo;
	}

	public String getTeam01_name() {
		return team01_name;
	}

	public String getTeam01_manager_mobile() {
		return team01_manager_mobile;
	}

	public String getTeam02_id() {
		return team02_id;
	}

	public String getTeam02_amount() {
		return team02_amount;
	}
}
