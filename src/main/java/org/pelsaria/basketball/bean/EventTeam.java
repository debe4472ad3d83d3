package org.pelsaria.basketball.bean;

/**
 * One team of an event, from data.teams[] (EventApi.getCreateWarInfo).
 */
public class EventTeam {
	private String team_id;
	private String team_name;
	private String group;

	public String getTeam_id() {
		return team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public String getGroup() {
		return group;
	}
}
