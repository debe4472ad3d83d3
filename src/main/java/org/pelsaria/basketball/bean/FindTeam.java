package org.pelsaria.basketball.bean;

/**
 * One team in the find-a-team list, from data.userMoney[] (UserApi.findTeam).
 */
public class FindTeam {
	private String team_id;
	private String team_logo;
	private String team_name;
	private String ranking;
	private String integral;
	private String total;
	private String win;
	private String lose;
	private String area1;
	private String area2;
	private String area3;

	public String getTeam_id() {
		return team_id;
	}

	public String getTeam_logo() {
		return team_logo;
	}

	public String getTeam_name() {
		return team_name;
	}

	public String getRanking() {
		return ranking;
	}

	public String getIntegral() {
		return integral;
	}

	public String getTotal() {
		return total;
	}

	public String getWin() {
		return win;
	}

	public String getLose() {
		return lose;
	}

	public String getArea1() {
		return area1;
	}

	public String getArea2() {
		return area2;
	}

	public String getArea3() {
		return area3;
	}
}
