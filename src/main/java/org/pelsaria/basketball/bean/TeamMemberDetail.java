/*
 * Holds one team member's record as four parts: the player's profile, their application to the
 * team, and two kinds of totals. The outer class only stores and returns the nested objects, and
 * each nested class does the same with its own fields. No method computes, converts or checks
 * anything, so any part never set stays null and callers must test for that. The nested classes
 * are static, so each can be built on its own with new TeamMemberDetail.TotalEntity() and then
 * attached through the matching setter.
 */
package org.pelsaria.basketball.bean;

public class TeamMemberDetail {

	/**
	 * The field name starts with a capital letter, but the accessors are still getTeamApply and
	 * setTeamApply, so code that goes through the accessors does not depend on the field's
	 * spelling.
	 */
	private TeamApplyEntity TeamApply;
	/**
	 * maxTotal and summaxTotal share one type, as do total and sumtotal below, but they are
	 * separate references. Setting one pair member leaves the other as it was, null if never set.
	 */
	private MaxTotalEntity maxTotal;
	private TotalEntity sumtotal;
	private MaxTotalEntity summaxTotal;
	private TotalEntity total;
	private UserInforEntity userInfor;

    public MaxTotalEntity getSummaxTotal() {
        return summaxTotal;
    }

    public void setSummaxTotal(MaxTotalEntity summaxTotal) {
        this.summaxTotal = summaxTotal;
    }

    public TotalEntity getSumtotal() {
        return sumtotal;
    }

    public void setSumtotal(TotalEntity sumtotal) {
        this.sumtotal = sumtotal;
    }

    public void setUserInfor(UserInforEntity userInfor) {
		this.userInfor = userInfor;
	}

	public void setMaxTotal(MaxTotalEntity maxTotal) {
		this.maxTotal = maxTotal;
	}

	public void setTotal(TotalEntity total) {
		this.total = total;
	}

	public void setTeamApply(TeamApplyEntity TeamApply) {
		this.TeamApply = TeamApply;
	}

	public UserInforEntity getUserInfor() {
		return userInfor;
	}

	public MaxTotalEntity getMaxTotal() {
		return maxTotal;
	}

	public TotalEntity getTotal() {
		return total;
	}

	public TeamApplyEntity getTeamApply() {
		return TeamApply;
	}

	/**
	 * Player profile. Age, height, weight, money and similar values are kept as Strings and never
	 * parsed here, so a caller doing arithmetic must parse them itself and handle null or
	 * non-numeric text.
	 */
	public static class UserInforEntity {
		private String age;
		private String arm_length;
		private String birthday;
		private String height;
		/**
		 * The four is_ flags are ints, so each is 0 until set. No range is enforced, so any int is
		 * accepted, not just 0 and 1.
		 */
		private int is_manager;
		private int is_boss;
		private int is_trainer;
		private int is_member;
		private String money;
		private String place;
		private String user_no;
		private String placename;
		private String weight;
		private String realname;
		private String sex;
		private String jumping;
        /**
         * team_name and deputy_place have accessors placed above the rest but behave the same: a
         * plain store and return.
         */
        private String team_name;
        private String deputy_place;

        public String getDeputy_place() {
            return deputy_place;
        }

        public void setDeputy_place(String deputy_place) {
            this.deputy_place = deputy_place;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setRealname(String realname) {
			this.realname = realname;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setJumping(String jumping) {
			this.jumping = jumping;
		}

		public void setArm_length(String arm_length) {
			this.arm_length = arm_length;
		}

		public void setIs_manager(int is_manager) {
			this.is_manager = is_manager;
		}

		public void setIs_boss(int is_boss) {
			this.is_boss = is_boss;
		}

		public void setIs_trainer(int is_trainer) {
			this.is_trainer = is_trainer;
		}

		public void setIs_member(int is_member) {
			this.is_member = is_member;
		}

		public void setPlace(String place) {
			this.place = place;
		}

		public void setUser_no(String user_no) {
			this.user_no = user_no;
		}

		public void setPlacename(String placename) {
			this.placename = placename;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setAge(String age) {
			this.age = age;
		}

		/**
		 * Returns null until setRealname has been called, because nothing here gives the field a
		 * default.
		 */
		public String getRealname(){
            return realname;
        }
        public String getSex(){
            return sex;
        }


		public String getWeight() {
			return weight;
		}

		public String getHeight() {
			return height;
		}

		public String getBirthday() {
			return birthday;
		}

		public String getJumping() {
			return jumping;
		}

		public String getArm_length() {
			return arm_length;
		}

		public int getIs_manager() {
			return is_manager;
		}

		public int getIs_boss() {
			return is_boss;
		}

		public int getIs_trainer() {
			return is_trainer;
		}

		public int getIs_member() {
			return is_member;
		}

		public String getPlace() {
			return place;
		}

		public String getUser_no() {
			return user_no;
		}

		public String getPlacename() {
			return placename;
		}

		public String getMoney() {
			return money;
		}

		public String getAge() {
			return age;
		}
	}

	/**
	 * Five String maxima with no link enforced between them. Setting one changes none of the
	 * others, and none is checked against the values in TotalEntity.
	 */
	public static class MaxTotalEntity {
		private String maxtotal;
		private String maxltotal;
		private String maxztotal;
		private String maxqtotal;
		private String maxgtotal;

		public void setMaxtotal(String maxtotal) {
			this.maxtotal = maxtotal;
		}

		public void setMaxltotal(String maxltotal) {
			this.maxltotal = maxltotal;
		}

		public void setMaxztotal(String maxztotal) {
			this.maxztotal = maxztotal;
		}

		public void setMaxqtotal(String maxqtotal) {
			this.maxqtotal = maxqtotal;
		}

		public void setMaxgtotal(String maxgtotal) {
			this.maxgtotal = maxgtotal;
		}

		public String getMaxtotal() {
			return maxtotal;
		}

		public String getMaxltotal() {
			return maxltotal;
		}

		public String getMaxztotal() {
			return maxztotal;
		}

		public String getMaxqtotal() {
			return maxqtotal;
		}

		public String getMaxgtotal() {
			return maxgtotal;
		}
	}

	/**
	 * user_id and team_id are Strings here but ints in TeamApplyEntity. Matching the two needs a
	 * conversion; for example, Integer.parseInt("12") == 12 holds, while comparing "12" with the
	 * int directly will not compile.
	 */
	public static class TotalEntity {
		private String user_id;
		private String team_id;
		private String total;
		private String ltotal;
		private String ztotal;
		private String qtotal;
		private String gtotal;

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		
		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public void setLtotal(String ltotal) {
			this.ltotal = ltotal;
		}

		public void setZtotal(String ztotal) {
			this.ztotal = ztotal;
		}

		public void setQtotal(String qtotal) {
			this.qtotal = qtotal;
		}

		public void setGtotal(String gtotal) {
			this.gtotal = gtotal;
		}

		public String getUser_id() {
			return user_id;
		}
		
		public String getTeam_id() {
			return team_id;
		}

		public String getTotal() {
			return total;
		}

		public String getLtotal() {
			return ltotal;
		}

		public String getZtotal() {
			return ztotal;
		}

		public String getQtotal() {
			return qtotal;
		}

		public String getGtotal() {
			return gtotal;
		}
	}

	/**
	 * Application record whose numeric fields are all ints, so each is 0 until set rather than
	 * null.
	 */
	public static class TeamApplyEntity {
		private int id;
		private int team_id;
		private int user_id;
		/**
		 * addtime holds whatever int is given; no unit or range is checked. It is an int here but
		 * a String in Teams.
		 */
		private int addtime;
		private int status;
		/**
		 * types, remark and role are free Strings with no allowed values enforced, and each stays
		 * null until set.
		 */
		private String types;
		private String remark;
		private String role;

		public void setId(int id) {
			this.id = id;
		}

		public void setTeam_id(int team_id) {
			this.team_id = team_id;
		}

		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}

		public void setAddtime(int addtime) {
			this.addtime = addtime;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTypes(String types) {
			this.types = types;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setRole(String role) {
			this.role = role;
		}

		public int getId() {
			return id;
		}

		public int getTeam_id() {
			return team_id;
		}

		public int getUser_id() {
			return user_id;
		}

		public int getAddtime() {
			return addtime;
		}

		public int getStatus() {
			return status;
		}

		public String getTypes() {
			return types;
		}

		public String getRemark() {
			return remark;
		}

		public String getRole() {
			return role;
		}
	}
}
