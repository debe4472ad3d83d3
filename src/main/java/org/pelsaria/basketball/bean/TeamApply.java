package org.pelsaria.basketball.bean;

/**
 * One request to join or leave a team, from data.teamApply[] (UserApi.getAuditList). Like UsersProfile,
 * but age is a String here and is shown as it comes; team_id is a numeric string.
 */
public class TeamApply {
	private String id;
	private String user_id;
	private String team_id;
	private String realname;
	private String address;
	private String age;
	private String is_boss;
	private String is_manager;
	private String is_trainer;
	private String is_member;

	public String getId() {
		return id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getTeam_id() {
		return team_id;
	}

	public String getRealname() {
		return realname;
	}

	public String getAddress() {
		return address;
	}

	public String getAge() {
		return age;
	}

	public String getIs_boss() {
		return is_boss;
	}

	public String getIs_manager() {
		return is_manager;
	}

	public String getIs_trainer() {
		return is_trainer;
	}

	public String getIs_member() {
		return is_member;
	}
}
