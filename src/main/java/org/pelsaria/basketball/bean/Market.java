package org.pelsaria.basketball.bean;

/**
 * One shop item from data.Market[] (UserApi.getPayList). Only items named "充钻" are shown.
 */
public class Market {
	private String goods_name;
	private String goods_price;

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_price() {
		return goods_price;
	}
}
