package org.pelsaria.basketball.bean;

/**
 * One training from data.Train[] (TrainApi.getTrainList). starttime and addtime are numeric strings or "".
 */
public class Train {
	private String starttime;
	private String addtime;
	private String address;
	private String rank;

	public String getStarttime() {
		return starttime;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getAddress() {
		return address;
	}

	public String getRank() {
		return rank;
	}
}
