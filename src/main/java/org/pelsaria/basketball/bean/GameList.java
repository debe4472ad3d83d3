/*
 * Carries one goods listing record as a mutable bean, with no logic beyond storing and returning
 * values. Every field is a String except is_apply. Each accessor only writes or reads the raw
 * value, with no parsing, trimming or checks. The implicit no-argument constructor leaves every
 * String null and is_apply false, so any value never set reads back as null. Prices, sales, sort
 * order and times stay as text, so any arithmetic or ordering is up to the code that reads them.
 */
package org.pelsaria.basketball.bean;

public class GameList {
	private String goods_id;
	private String goods_sn;
	private String goods_name;
	private String goods_subname;
	/**
	 * Prices are text, so comparing them as text orders them wrongly: "9.5" sorts after "10"
	 * because '9' is greater than '1'. Convert them before sorting or doing arithmetic.
	 */
	private String goods_price;
	private String original_price;
	private String types_id;
    private String types_name;
	private String match_typeid;
	private String is_sale;
	private String is_show;
	private String sales;
	private String number;
	private String unit;
	private String intro;
	private String sort;
	private String addtime;
	/**
	 * The sale window bounds are plain text; nothing here parses them or checks that the start
	 * comes before the end.
	 */
	private String sale_starttime;
	private String sale_endtime;
	private String status;
	private String area1; //城市Id
	private String area2;//县Id
	private String area3;//镇Id
	private String attach_file;
	private String team_limit;
	
	/**
	 * The only primitive field, so it starts false rather than null, and an unset value cannot be
	 * told apart from an explicit false.
	 */
	private boolean is_apply;



	/**
	 * Stored as text, so the flag is tested with a string comparison such as
	 * "1".equals(getIs_agreement()); an unset value reads null, which matches neither 0 nor 1.
	 */
	private String is_agreement; //0:不需要盟员资格 1：需要 
	
	public String getTeam_limit() {
		return team_limit;
	}

	public void setTeam_limit(String team_limit) {
		this.team_limit = team_limit;
	}
	public String getIs_agreement() {
		return is_agreement;
	}

	public void setIs_agreement(String is_agreement) {
		this.is_agreement = is_agreement;
	}

	public String getTypes_name() {
		return types_name;
	}

	public void setTypes_name(String types_name) {
		this.types_name = types_name;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_subname(String goods_subname) {
		this.goods_subname = goods_subname;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public void setTypes_id(String types_id) {
		this.types_id = types_id;
	}

	public void setMatch_typeid(String match_typeid) {
		this.match_typeid = match_typeid;
	}

	public void setIs_sale(String is_sale) {
		this.is_sale = is_sale;
	}

	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setSale_starttime(String sale_starttime) {
		this.sale_starttime = sale_starttime;
	}

	public void setSale_endtime(String sale_endtime) {
		this.sale_endtime = sale_endtime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setArea1(String area1) {
		this.area1 = area1;
	}

	public void setArea2(String area2) {
		this.area2 = area2;
	}

	public void setArea3(String area3) {
		this.area3 = area3;
	}

	public void setAttach_file(String attach_file) {
		this.attach_file = attach_file;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_subname() {
		return goods_subname;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public String getTypes_id() {
		return types_id;
	}

	public String getMatch_typeid() {
		return match_typeid;
	}

	public String getIs_sale() {
		return is_sale;
	}

	public String getIs_show() {
		return is_show;
	}

	public String getSales() {
		return sales;
	}

	public String getNumber() {
		return number;
	}

	public String getUnit() {
		return unit;
	}

	public String getIntro() {
		return intro;
	}

	public String getSort() {
		return sort;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getSale_starttime() {
		return sale_starttime;
	}

	public String getSale_endtime() {
		return sale_endtime;
	}

	public String getStatus() {
		return status;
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

	public String getAttach_file() {
		return attach_file;
	}

	/**
	 * Uses the boolean is-prefix accessor form, so JavaBeans introspection derives the property
	 * name is_apply from isIs_apply.
	 */
	public boolean isIs_apply() {
		return is_apply;
	}

	public void setIs_apply(boolean is_apply) {
		this.is_apply = is_apply;
	}

}
