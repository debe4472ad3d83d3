/*
 * Holds the details of one match agreement as a plain data object: private fields, each exposed
 * through a public getter and setter that only reads or assigns it. EventAboutWarDetailActivity
 * builds an instance from the "MatchAgreement" JSON object with GsonUtils.parseJSON and then only
 * reads it through the getters to fill its form. Values are stored as received, so any formatting,
 * such as turning starttime into a date or paytype into a label, is done by the caller.
 */
package org.pelsaria.basketball.bean;

/**
 * Has only the implicit no-argument constructor, so a parser or caller creates it empty and fills
 * it field by field; until a setter runs, int fields read 0 and String fields read null.
 */
public class WarDetail {

	private int id;
	private int creater_id;
	/**
	 * The detail activity compares this with "AA", "A" and "B" to pick a payment label, so it must
	 * be non-null there; any other value leaves the label as it was.
	 */
	private String paytype;
	private int addtime;
	/**
	 * Kept as a String, unlike addtime; the detail activity turns a non-empty value into a number
	 * with Long.valueOf before formatting it, so it must hold only digits.
	 */
	private String starttime;
	private int address_id;
	private String address;
	private int amount;
	private int match_type;
	private int team01_id;
	private int team02_id;
	/**
	 * Kept as a String code: the detail activity compares it against "0" to "4" to choose the
	 * button text and visibility, so it must be non-null when read there.
	 */
	private String status;
	private String intro;
	private String remark;
	/**
	 * Shown by the activity as a count with a suffix appended, so 2 becomes "2人".
	 */
	private int need_referee;
	private int paystatus;
	private String area1;
	private String area2;
	private String area3;
	private int haveAddress;
	private int team01_amount;
	private int team02_amount;
	/**
	 * Shown in the place-cost field by concatenating it with an empty string, so an unset value
	 * displays as "0".
	 */
	private int address_amount;
	/**
	 * The team01_ and team02_ String fields come in matching sets: the activity shows the team01
	 * set when a type extra was passed and the team02 set otherwise. It concatenates them directly
	 * into labels, so a null field appears as the text "null".
	 */
	private String team02_scorer_amount;
	private String team02_scorer_energy;
	private String team01_refere_energy;
	private String team01_scorer_amount;
	private String team01_scorer_energy;
	private String team02_need_scorer;
	private String team01_need_scorer;
	/**
	 * The activity writes team02_name into its team label whichever side is shown; team01_name is
	 * not read there.
	 */
	private String team01_name;
	private String team02_name;
	private String team01_referee_amount;
	private String team02_referee_amount;
	
	/**
	 * Every field has a getter and a setter, in no fixed order below.
	 */
	public String getTeam02_referee_amount() {
		return team02_referee_amount;
	}
	public void setTeam02_referee_amount(String team02_referee_amount) {
		this.team02_referee_amount = team02_referee_amount;
	}
	public String getTeam02_scorer_amount() {
		return team02_scorer_amount;
	}
	public void setTeam02_scorer_amount(String team02_scorer_amount) {
		this.team02_scorer_amount = team02_scorer_amount;
	}
	public String getTeam02_scorer_energy() {
		return team02_scorer_energy;
	}
	public void setTeam02_scorer_energy(String team02_scorer_energy) {
		this.team02_scorer_energy = team02_scorer_energy;
	}
	public String getTeam02_need_scorer() {
		return team02_need_scorer;
	}
	public void setTeam02_need_scorer(String team02_need_scorer) {
		this.team02_need_scorer = team02_need_scorer;
	}
	public String getTeam01_refere_energy() {
		return team01_refere_energy;
	}
	public void setTeam01_refere_energy(String team01_refere_energy) {
		this.team01_refere_energy = team01_refere_energy;
	}
	public String getTeam01_referee_amount() {
		return team01_referee_amount;
	}
	public void setTeam01_referee_amount(String team01_referee_amount) {
		this.team01_referee_amount = team01_referee_amount;
	}
	public String getTeam01_scorer_amount() {
		return team01_scorer_amount;
	}
	public void setTeam01_scorer_amount(String team01_scorer_amount) {
		this.team01_scorer_amount = team01_scorer_amount;
	}
	public String getTeam01_scorer_energy() {
		return team01_scorer_energy;
	}
	public void setTeam01_scorer_energy(String team01_scorer_energy) {
		this.team01_scorer_energy = team01_scorer_energy;
	}
	public String getTeam01_need_scorer() {
		return team01_need_scorer;
	}
	public void setTeam01_need_scorer(String team01_need_scorer) {
		this.team01_need_scorer = team01_need_scorer;
	}
	public String getTeam01_name() {
		return team01_name;
	}
	public void setTeam01_name(String team01_name) {
		this.team01_name = team01_name;
	}
	public String getTeam02_name() {
		return team02_name;
	}
	public void setTeam02_name(String team02_name) {
		this.team02_name = team02_name;
	}
	public int getAddress_amount() {
		return address_amount;
	}
	public void setAddress_amount(int address_amount) {
		this.address_amount = address_amount;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setCreater_id(int creater_id) {
		this.creater_id = creater_id;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public void setAddtime(int addtime) {
		this.addtime = addtime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setMatch_type(int match_type) {
		this.match_type = match_type;
	}
	public void setTeam01_id(int team01_id) {
		this.team01_id = team01_id;
	}
	public void setTeam02_id(int team02_id) {
		this.team02_id = team02_id;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setNeed_referee(int need_referee) {
		this.need_referee = need_referee;
	}
	public void setPaystatus(int paystatus) {
		this.paystatus = paystatus;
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
	public void setHaveAddress(int haveAddress) {
		this.haveAddress = haveAddress;
	}
	public void setTeam01_amount(int team01_amount) {
		this.team01_amount = team01_amount;
	}
	public void setTeam02_amount(int team02_amount) {
		this.team02_amount = team02_amount;
	}
	public int getId() {
		return id;
	}
	public int getCreater_id() {
		return creater_id;
	}
	
	public String getPaytype() {
		return paytype;
	}
	public int getAddtime() {
		return addtime;
	}
	public String getStarttime() {
		return starttime;
	}
	public int getAddress_id() {
		return address_id;
	}
	public String getAddress() {
		return address;
	}
	public int getAmount() {
		return amount;
	}
	public int getMatch_type() {
		return match_type;
	}
	public int getTeam01_id() {
		return team01_id;
	}
	public int getTeam02_id() {
		return team02_id;
	}
	public String getStatus() {
		return status;
	}
	public String getIntro() {
		return intro;
	}
	public String getRemark() {
		return remark;
	}
	public int getNeed_referee() {
		return need_referee;
	}
	public int getPaystatus() {
		return paystatus;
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
	public int getHaveAddress() {
		return haveAddress;
	}
	public int getTeam01_amount() {
		return team01_amount;
	}
	public int getTeam02_amount() {
		return team02_amount;
	}
	
	
}
