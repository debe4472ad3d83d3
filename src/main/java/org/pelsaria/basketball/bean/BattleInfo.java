/*
 * Holds one match record between two teams as plain mutable fields, plus a list of nested
 * BattleEntity records that pair a per-team agreement row with that team's profile. Every scalar
 * value, including ids, times, money and status, is stored as a String, so any parsing or
 * arithmetic is left to callers. The outer object and each BattleEntity are filled only through
 * setters, and no call order is required. Any getter returns null until its setter has run. No
 * field is validated or derived from another.
 */
package org.pelsaria.basketball.bean;

import java.util.List;

/**
 * Has no declared constructor, so Java supplies the implicit no-argument one and every field
 * starts as null.
 */
public class BattleInfo {

	private String id;

	private String creater_id;// 创建人id
	private String paytype;

	private String addtime;

	private String starttime;
	private String address;
	/**
	 * A String rather than a number, so a caller doing arithmetic must parse it first; for example
	 * Integer.parseInt(null) throws NumberFormatException when the field was never set.
	 */
	private String amount;
	private String match_type;// 赛制
	/**
	 * Team ids are Strings here, whereas NoticeDataEntity in Datalist holds them as int, so
	 * comparing ids across the two beans needs a conversion.
	 */
	private String team01_id;
	private String team02_id;
	private String status;

	private String intro;
	private String remark;
	/**
	 * Stays null until setBattle is called, so iterating it without a null check throws
	 * NullPointerException.
	 */
	private List<BattleEntity> battle;
	private String team_logo;
	private String referee;
	/**
	 * Only the first team has amount and energy fields, and only the second team has a manager
	 * mobile field; there are no counterparts for the other side, so code must not assume the two
	 * teams are symmetric.
	 */
	private String team01_amount;
	private String team01_energy;
	private String team02_manager_mobile;
	/**
	 * Kept separate from team01_id and team02_id and never synchronised with them by this class.
	 */
	private String apply_teamid;

	public String getApply_teamid() {
		return apply_teamid;
	}

	public void setApply_teamid(String apply_teamid) {
		this.apply_teamid = apply_teamid;
	}

	public String getTeam02_manager_mobile() {
		return team02_manager_mobile;
	}

	public void setTeam02_manager_mobile(String team02_manager_mobile) {
		this.team02_manager_mobile = team02_manager_mobile;
	}

	public String getTeam01_energy() {
		return team01_energy;
	}

	public void setTeam01_energy(String team01_energy) {
		this.team01_energy = team01_energy;
	}

	public String getTeam01_amount() {
		return team01_amount;
	}

	public void setTeam01_amount(String team01_amount) {
		this.team01_amount = team01_amount;
	}

	public String getTeam_logo() {
		return team_logo;
	}

	public void setTeam_logo(String team_logo) {
		this.team_logo = team_logo;
	}

	public String getReferee() {
		return referee;
	}

	public void setReferee(String referee) {
		this.referee = referee;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setCreater_id(String creater_id) {
		this.creater_id = creater_id;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setMatch_type(String match_type) {
		this.match_type = match_type;
	}

	public void setTeam01_id(String team01_id) {
		this.team01_id = team01_id;
	}

	public void setTeam02_id(String team02_id) {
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

	/**
	 * Stores the caller's list reference as given, so later additions or removals made through
	 * that reference also show up through getBattle.
	 */
	public void setBattle(List<BattleEntity> battle) {
		this.battle = battle;
	}

	public String getId() {
		return id;
	}

	public String getCreater_id() {
		return creater_id;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getAddress() {
		return address;
	}

	public String getAmount() {
		return amount;
	}

	public String getMatch_type() {
		return match_type;
	}

	public String getTeam01_id() {
		return team01_id;
	}

	public String getTeam02_id() {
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

	/**
	 * Returns the stored reference itself, so changes made through the result alter this object's
	 * contents, and the result is null if no list was ever set.
	 */
	public List<BattleEntity> getBattle() {
		return battle;
	}

	/**
	 * Declared static, so it holds no reference to an enclosing BattleInfo and can be created and
	 * filled on its own before being put into the list.
	 */
	public static class BattleEntity {
		/**
		 * id : 1 agreeid : 1 teamid : 1 addtime : 2015-12-5 is_consent : 2
		 * team_id : 2 team_no : 2 team_name : 2 team_logo : 2 team_slogan : 2
		 * team_type : 2 introduce : 2 area1 : 2 area2 : 2 area3 : 2 level : 2
		 * coin_money : 2 integral : 2 frozen_money : 2 creater_id : 2
		 */

		private String id;
		/**
		 * Holds both teamid and team_id as two independent fields; setting one never updates the
		 * other, so a caller must read the one it filled.
		 */
		private String agreeid;
		private String teamid;
		private String addtime;
		/**
		 * Kept as text rather than a boolean, so checks must compare the string value, and null
		 * means it was never set.
		 */
		private String is_consent;
		private String team_id;
		private String team_no;
		private String team_name;
		private String team_logo;
		private String team_slogan;
		private String team_type;
		private String introduce;
		private String area1;
		private String area2;
		private String area3;
		private String level;
		/**
		 * These money and point values are Strings, so sums or comparisons need parsing first, and
		 * a null value fails that parse.
		 */
		private String coin_money;
		private String integral;
		private String frozen_money;
		/**
		 * Independent of the outer BattleInfo creater_id field; setting one leaves the other
		 * unchanged.
		 */
		private String creater_id;

		public void setId(String id) {
			this.id = id;
		}

		public void setAgreeid(String agreeid) {
			this.agreeid = agreeid;
		}

		public void setTeamid(String teamid) {
			this.teamid = teamid;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public void setIs_consent(String is_consent) {
			this.is_consent = is_consent;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public void setTeam_no(String team_no) {
			this.team_no = team_no;
		}

		public void setTeam_name(String team_name) {
			this.team_name = team_name;
		}

		public void setTeam_logo(String team_logo) {
			this.team_logo = team_logo;
		}

		public void setTeam_slogan(String team_slogan) {
			this.team_slogan = team_slogan;
		}

		public void setTeam_type(String team_type) {
			this.team_type = team_type;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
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

		public void setLevel(String level) {
			this.level = level;
		}

		public void setCoin_money(String coin_money) {
			this.coin_money = coin_money;
		}

		public void setIntegral(String integral) {
			this.integral = integral;
		}

		public void setFrozen_money(String frozen_money) {
			this.frozen_money = frozen_money;
		}

		public void setCreater_id(String creater_id) {
			this.creater_id = creater_id;
		}

		public String getId() {
			return id;
		}

		public String getAgreeid() {
			return agreeid;
		}

		public String getTeamid() {
			return teamid;
		}

		public String getAddtime() {
			return addtime;
		}

		public String getIs_consent() {
			return is_consent;
		}

		public String getTeam_id() {
			return team_id;
		}

		public String getTeam_no() {
			return team_no;
		}

		public String getTeam_name() {
			return team_name;
		}

		public String getTeam_logo() {
			return team_logo;
		}

		public String getTeam_slogan() {
			return team_slogan;
		}

		public String getTeam_type() {
			return team_type;
		}

		public String getIntroduce() {
			return introduce;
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

		public String getLevel() {
			return level;
		}

		public String getCoin_money() {
			return coin_money;
		}

		public String getIntegral() {
			return integral;
		}

		public String getFrozen_money() {
			return frozen_money;
		}

		public String getCreater_id() {
			return creater_id;
		}
	}
}
