package org.pelsaria.basketball.bean;

/**
 * One kind of challenge from data.matchagreement[] (AboutWarApi.getChooseInfo).
 */
public class MatchType {
	private String typeid;

	public String getTypeid() {
		return typeid;
	}
}
