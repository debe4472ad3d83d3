package org.pelsaria.basketball.bean;

/**
 * A player of a match squad, from data.matchfirst[] (UserApi.getMatchDetail) and data.MatchMember[]
 * (UserApi.getMatchMember): the same record as MatchMember plus the foul count the scorer keeps.
 * foul is a numeric string and starts at "0" when the reply has none.
 */
public class MatchFirst extends MatchMember {
	private String foul = "0";

	public String getFoul() {
		return foul;
	}

	public void setFoul(String foul) {
		this.foul = foul;
	}
}
