package org.pelsaria.basketball.bean;

/**
 * One place from data.MatchAddress[] (AboutWarApi.getChooseInfo, EventApi.getCreateWarInfo).
 */
public class TypeCustom {
	private String address;

	public String getAddress() {
		return address;
	}
}
