/*
 * Holds five maximum figures as Strings, plus a user id and a team id. It has no logic, and every
 * value is null until its setter runs.
 */
package org.pelsaria.basketball.bean;

public class MaxScore {
    public String getMaxtotal() {
        return maxtotal;
    }

    public void setMaxtotal(String maxtotal) {
        this.maxtotal = maxtotal;
    }

    public String getMaxltotal() {
        return maxltotal;
    }

    public void setMaxltotal(String maxltotal) {
        this.maxltotal = maxltotal;
    }

    public String getMaxztotal() {
        return maxztotal;
    }

    public void setMaxztotal(String maxztotal) {
        this.maxztotal = maxztotal;
    }

    public String getMaxqtotal() {
        return maxqtotal;
    }

    public void setMaxqtotal(String maxqtotal) {
        this.maxqtotal = maxqtotal;
    }

    public String getMaxgtotal() {
        return maxgtotal;
    }

    public void setMaxgtotal(String maxgtotal) {
        this.maxgtotal = maxgtotal;
    }

    /**
     * Fields are declared after their accessors. Comparing these maxima as Strings orders "9"
     * above "10", so parse them first.
     */
    private String maxtotal;
    private String maxltotal;
    private String maxztotal;
    private String maxqtotal;
    private String maxgtotal;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	private String user_id;
	private String team_id;

}
