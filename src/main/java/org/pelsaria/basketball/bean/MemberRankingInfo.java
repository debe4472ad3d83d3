/*
 * Collects ranking records, one field per statistic, each record holding a user id, team id,
 * ranking and score. Five small record classes share that exact shape but remain distinct types.
 * GtotalEntity serves gtotal and all seventeen *result fields. The class has no logic: each getter
 * returns what its setter stored, or null.
 */
package org.pelsaria.basketball.bean;

/**
 * 个人三项、四项、统计总个人
 * 
 */
public class MemberRankingInfo {


	private QtotalEntity qtotal;
	private GtotalEntity gtotal;
	private TotalEntity total;
	/**
	 * All seventeen result fields use GtotalEntity, so the type does not tell which statistic a
	 * record holds; only the field it sits in does.
	 */
	private GtotalEntity mzmresult;
	private GtotalEntity hlmresult;
	private GtotalEntity totalresult;
	private GtotalEntity fgmresult;
	private GtotalEntity presult;
	private GtotalEntity fmzresult;
	private GtotalEntity pm2result;
	private GtotalEntity pm3result;
	private GtotalEntity m2result;
	private GtotalEntity m3result;
	private GtotalEntity qlresult;
	private GtotalEntity fqresult;
	private GtotalEntity swresult;
	private GtotalEntity t2result;
	private GtotalEntity t3result;
	private GtotalEntity mz2result;
	private GtotalEntity mz3result;
	private ZtotalEntity ztotal;
	private LtotalEntity ltotal;

	public GtotalEntity getMzmresult() {
		return mzmresult;
	}

	/**
	 * In this setter and in setHlmresult, setFgmresult and setSwresult, the parameter name differs
	 * from the field. Each method stores its argument in the field that the method name refers to.
	 */
	public void setMzmresult(GtotalEntity middleresult) {
		this.mzmresult = middleresult;
	}

	public GtotalEntity getHlmresult() {
		return hlmresult;
	}

	public void setHlmresult(GtotalEntity insideresult) {
		this.hlmresult = insideresult;
	}

	public GtotalEntity getTotalresult() {
		return totalresult;
	}

	public void setTotalresult(GtotalEntity totalresult) {
		this.totalresult = totalresult;
	}

	public GtotalEntity getPm2result() {
		return pm2result;
	}

	public void setPm2result(GtotalEntity pm2result) {
		this.pm2result = pm2result;
	}

	public GtotalEntity getPm3result() {
		return pm3result;
	}

	public void setPm3result(GtotalEntity pm3result) {
		this.pm3result = pm3result;
	}

	public GtotalEntity getFgmresult() {
		return fgmresult;
	}

	public void setFgmresult(GtotalEntity teamresult) {
		this.fgmresult = teamresult;
	}

	public GtotalEntity getM2result() {
		return m2result;
	}

	/**
	 * The parameter is called mz2result, yet this writes m2result. The separate mz2result field
	 * changes only through setMz2result, so m2result and mz2result stay independent.
	 */
	public void setM2result(GtotalEntity mz2result) {
		this.m2result = mz2result;
	}

	public GtotalEntity getM3result() {
		return m3result;
	}

	/**
	 * Likewise writes m3result, not mz3result, despite the parameter name.
	 */
	public void setM3result(GtotalEntity mz3result) {
		this.m3result = mz3result;
	}

	public GtotalEntity getQlresult() {
		return qlresult;
	}

	public void setQlresult(GtotalEntity qlresult) {
		this.qlresult = qlresult;
	}

	public GtotalEntity getPresult() {
		return presult;
	}

	public void setPresult(GtotalEntity presult) {
		this.presult = presult;
	}

	public GtotalEntity getFmzresult() {
		return fmzresult;
	}

	public void setFmzresult(GtotalEntity fmzresult) {
		this.fmzresult = fmzresult;
	}

	public GtotalEntity getFqresult() {
		return fqresult;
	}

	public void setFqresult(GtotalEntity fqresult) {
		this.fqresult = fqresult;
	}

	public GtotalEntity getT2result() {
		return t2result;
	}

	public void setT2result(GtotalEntity t2result) {
		this.t2result = t2result;
	}

	public GtotalEntity getT3result() {
		return t3result;
	}

	public void setT3result(GtotalEntity t3result) {
		this.t3result = t3result;
	}

	public GtotalEntity getMz3result() {
		return mz3result;
	}

	public void setMz3result(GtotalEntity mz3result) {
		this.mz3result = mz3result;
	}

	public GtotalEntity getMz2result() {
		return mz2result;
	}

	public void setMz2result(GtotalEntity mz2result) {
		this.mz2result = mz2result;
	}

	public GtotalEntity getSwresult() {
		return swresult;
	}

	public void setSwresult(GtotalEntity stealresult) {
		this.swresult = stealresult;
	}

	/**
	 * Each setter stores the given reference directly, so later changes to that record through
	 * another reference show up here; passing null clears the field.
	 */
	public void setTotal(TotalEntity total) {
		this.total = total;
	}

	public void setZtotal(ZtotalEntity ztotal) {
		this.ztotal = ztotal;
	}

	public void setLtotal(LtotalEntity ltotal) {
		this.ltotal = ltotal;
	}

	public void setQtotal(QtotalEntity qtotal) {
		this.qtotal = qtotal;
	}

	public void setGtotal(GtotalEntity gtotal) {
		this.gtotal = gtotal;
	}

	public TotalEntity getTotal() {
		return total;
	}

	public ZtotalEntity getZtotal() {
		return ztotal;
	}

	public LtotalEntity getLtotal() {
		return ltotal;
	}

	public QtotalEntity getQtotal() {
		return qtotal;
	}

	public GtotalEntity getGtotal() {
		return gtotal;
	}

	/**
	 * Its four fields are Strings, so a String comparison puts ranking "10" before "3". Parse
	 * ranking and score before sorting records.
	 */
	public static class TotalEntity {
		/**
		 * user_id : 2 team_id : 5 ranking : 3 score : 1000
		 */

		private String user_id;
		private String team_id;
		private String ranking;
		private String score;

		public void setRanking(String ranking) {
			this.ranking = ranking;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getRanking() {
			return ranking;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getTeam_id() {
			return team_id;
		}

		public String getScore() {
			return score;
		}
	}

	/**
	 * Has the same shape as TotalEntity but is a separate class: a ZtotalEntity cannot be stored
	 * in total or gtotal. Because these record classes share no supertype besides Object, code
	 * reading several of them needs a branch per type.
	 */
	public static class ZtotalEntity {
		/**
		 * user_id : 2 team_id : 5 ranking : 3 score : 1000
		 */

		private String user_id;
		private String team_id;
		private String ranking;
		private String score;

		public void setRanking(String ranking) {
			this.ranking = ranking;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getRanking() {
			return ranking;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getTeam_id() {
			return team_id;
		}

		public String getScore() {
			return score;
		}
	}

	/**
	 * Another copy of the four-field shape, used only by the ltotal field.
	 */
	public static class LtotalEntity {
		/**
		 * user_id : 2 team_id : 5 ranking : 3 score : 1000
		 */

		private String user_id;
		private String team_id;
		private String ranking;
		private String score;

		public void setRanking(String ranking) {
			this.ranking = ranking;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getRanking() {
			return ranking;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getTeam_id() {
			return team_id;
		}

		public String getScore() {
			return score;
		}
	}

	/**
	 * Another copy of the four-field shape, used only by the qtotal field.
	 */
	public static class QtotalEntity { // qtotal
		/**
		 * user_id : 2 team_id : 5 ranking : 3 score : 1000
		 */

		private String user_id;
		private String team_id;
		private String ranking;
		private String score;

		public void setRanking(String ranking) {
			this.ranking = ranking;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getRanking() {
			return ranking;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getTeam_id() {
			return team_id;
		}

		public String getScore() {
			return score;
		}
	}

	/**
	 * The shared record type: besides gtotal it backs all seventeen result fields, so changing its
	 * fields alters every one of those statistics at once.
	 */
	public static class GtotalEntity {
		/**
		 * user_id : 2 team_id : 5 ranking : 3 score : 1000
		 */

		private String user_id;
		private String team_id;
		private String ranking;
		private String score;

		public void setRanking(String ranking) {
			this.ranking = ranking;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getRanking() {
			return ranking;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getTeam_id() {
			return team_id;
		}

		public String getScore() {
			return score;
		}
	}

}
