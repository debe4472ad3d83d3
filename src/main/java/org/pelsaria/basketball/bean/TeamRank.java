/*
 * Holds a team's standing data as plain mutable holders: TeamRank groups a team summary, a ranking
 * part and an average-ranking part, each a static nested class, and MatchPlanEntity describes one
 * scheduled match with its two teams. No method computes anything, and every getter returns
 * whatever its field last received. Fields stay null, or 0 for ints, until a setter runs, so
 * callers must fill an object before reading it. The ranking and average parts reuse one record
 * shape (ranking, team_id, alliance_id, score) under many slot names, and the average variants add
 * match_id. Ids are Strings in the ranking parts but ints in MatchPlanEntity.
 */
package org.pelsaria.basketball.bean;

/**
 * 球队积分信息
 *
 */
public class TeamRank {

	/**
	 * The three parts are independent: setting one never fills or clears another, so a TeamRank
	 * may be only partly populated and each getter may return null.
	 */
	private TeamInforEntity teamInfor;
	/**
	 * Typed by RankingInforEntity's own nested classes, which have no match_id; these cannot be
	 * assigned to the same-named classes inside AverageRankingEntity.
	 */
	private RankingInforEntity rankingInfor;
	/**
	 * Typed by AverageRankingEntity's nested classes, which add match_id; a RankingInforEntity
	 * record has to be copied field by field to be stored here.
	 */
	private AverageRankingEntity averageRanking;

	/**
	 * Setters store the reference they are given, so later changes to the passed object show
	 * through this TeamRank; passing null clears the part.
	 */
	public void setRankingInfor(RankingInforEntity rankingInfor) {
		this.rankingInfor = rankingInfor;
	}

	public void setAverageRanking(AverageRankingEntity averageRanking) {
		this.averageRanking = averageRanking;
	}

	public void setTeamInfor(TeamInforEntity teamInfor) {
		this.teamInfor = teamInfor;
	}

	public RankingInforEntity getRankingInfor() {
		return rankingInfor;
	}

	public AverageRankingEntity getAverageRanking() {
		return averageRanking;
	}

	public TeamInforEntity getTeamInfor() {
		return teamInfor;
	}

	/**
	 * Flat team summary in which every value, counts and points included, is a String, so nothing
	 * is parsed or range-checked on set. Comparing ranking or integral as text puts "10" before
	 * "9", so convert them to numbers before sorting.
	 */
	public static class TeamInforEntity {
		/**
		 * 组队的id
		 */
		private String alliance_id;
		/**
		 * 联队的名字
		 */
		private String alliance_name;
		/**
		 * 积分
		 */
		private String integral;
		/**
		 * 排名
		 */
		private String ranking;

		/**
		 * Kept as the raw String received, like the other counters here; null when never set.
		 */
		private String lose;
		private String eque;

		public String getRanking() {
			return ranking;
		}

		public void setRanking(String ranking) {
			this.ranking = ranking;
		}

		public String getLose() {
			return lose;
		}

		public void setLose(String lose) {
			this.lose = lose;
		}

		public String getEque() {
			return eque;
		}

		public void setEque(String eque) {
			this.eque = eque;
		}

		/**
		 * Declared after the methods above, which Java allows; these behave the same as the fields
		 * at the top of the class.
		 */
		private String total;
		private String win;

		public void setTotal(String total) {
			this.total = total;
		}

		public void setWin(String win) {
			this.win = win;
		}

		public void setIntegral(String integral) {
			this.integral = integral;
		}

		public void setAlliance_id(String alliance_id) {
			this.alliance_id = alliance_id;
		}

		public void setAlliance_name(String alliance_name) {
			this.alliance_name = alliance_name;
		}

		public String getTotal() {
			return total;
		}

		public String getWin() {
			return win;
		}

		public String getIntegral() {
			return integral;
		}

		public String getAlliance_id() {
			return alliance_id;
		}

		public String getAlliance_name() {
			return alliance_name;
		}

	}

	/**
	 * Groups ranking records under named slots. Four slots use the dedicated TotalEntity,
	 * QtotalEntity, ZtotalEntity and LtotalEntity types, and every other slot reuses GtotalEntity,
	 * so all slots share the same four String fields. Each slot is independent and null until its
	 * setter runs. Each field has one getter/setter pair, except fmzresult, which has two.
	 */
	public static class RankingInforEntity {
		/**
		 * The four dedicated types have the same four String fields as GtotalEntity but are
		 * separate classes, so a record of one type cannot go into another type's slot without
		 * copying.
		 */
		private TotalEntity total;
		private QtotalEntity qtotal;
		private ZtotalEntity ztotal;
		private LtotalEntity ltotal;
		private GtotalEntity gtotal;
		/**
		 * From here on each slot takes the shared GtotalEntity type, so one instance can be put in
		 * several slots; because setters store the reference, a later change to that instance
		 * shows through every slot that holds it.
		 */
		private GtotalEntity swresult;
		private GtotalEntity mz2result;
		private GtotalEntity mz3result;
		private GtotalEntity fqresult;
		private GtotalEntity presult;
		private GtotalEntity mzmresult;
		private GtotalEntity hlmresult;
		private GtotalEntity qlresult;
		private GtotalEntity fmzresult;
		private GtotalEntity pm3result;
		public GtotalEntity getFmzresult() {
			return fmzresult;
		}

		public void setFmzresult(GtotalEntity fmzresult) {
			this.fmzresult = fmzresult;
		}

		public GtotalEntity getPm2result() {
			return pm2result;
		}

		public void setPm2result(GtotalEntity pm2result) {
			this.pm2result = pm2result;
		}

		public GtotalEntity getM2result() {
			return m2result;
		}

		public void setM2result(GtotalEntity m2result) {
			this.m2result = m2result;
		}

		public GtotalEntity getM3result() {
			return m3result;
		}

		public void setM3result(GtotalEntity m3result) {
			this.m3result = m3result;
		}

		public GtotalEntity getPm3result() {
			return pm3result;
		}

		public void setPm3result(GtotalEntity pm3result) {
			this.pm3result = pm3result;
		}

		/**
		 * These slots, like fgmresult and t3result/t2result further down, are declared after the
		 * accessors that use them; Java resolves fields regardless of order, so moving a
		 * declaration changes nothing.
		 */
		private GtotalEntity m2result;

		private GtotalEntity pm2result;
		private GtotalEntity m3result;

		public GtotalEntity getFgmresult() {
			return fgmresult;
		}

		public void setFgmresult(GtotalEntity fgmresult) {
			this.fgmresult = fgmresult;
		}

		private GtotalEntity fgmresult;

		public GtotalEntity getQlresult() {
			return qlresult;
		}

		public void setQlresult(GtotalEntity qlresult) {
			this.qlresult = qlresult;
		}

		public GtotalEntity getHlmresult() {
			return hlmresult;
		}

		public void setHlmresult(GtotalEntity hlmresult) {
			this.hlmresult = hlmresult;
		}

		public GtotalEntity getMzmresult() {
			return mzmresult;
		}

		public void setMzmresult(GtotalEntity mzmresult) {
			this.mzmresult = mzmresult;
		}

		public GtotalEntity getPresult() {
			return presult;
		}

		public void setPresult(GtotalEntity presult) {
			this.presult = presult;
		}

		/**
		 * 与 fmzresult 共用同一字段
		 */
		public GtotalEntity getFmresult() {
			return fmzresult;
		}

		/**
		 * Writing through setFmresult replaces whatever setFmzresult stored, and the reverse; if
		 * both are called with different records, the one called last is what both getters return.
		 */
		public void setFmresult(GtotalEntity fmresult) {
			this.fmzresult = fmresult;
		}

		public GtotalEntity getFqresult() {
			return fqresult;
		}

		public void setFqresult(GtotalEntity fqresult) {
			this.fqresult = fqresult;
		}

		public GtotalEntity getT3result() {
			return t3result;
		}

		public void setT3result(GtotalEntity t3result) {
			this.t3result = t3result;
		}

		public GtotalEntity getT2result() {
			return t2result;
		}

		public void setT2result(GtotalEntity t2result) {
			this.t2result = t2result;
		}

		private GtotalEntity t3result;
		private GtotalEntity t2result;

		public GtotalEntity getSwresult() {
			return swresult;
		}

		public void setSwresult(GtotalEntity swresult) {
			this.swresult = swresult;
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

		/**
		 * Setters for the dedicated slots accept only this class's own nested types, not the
		 * same-named types inside AverageRankingEntity.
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
		 * Record shape shared by every GtotalEntity slot. All four values are kept as Strings
		 * exactly as set, so a ranking of "2" and one of "02" are different values to equals().
		 */
		public static class GtotalEntity {
			private String team_id;
			private String alliance_id;
			private String ranking;

			public String getTeam_id() {
				return team_id;
			}

			public String getAlliance_id() {
				return alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}


			/**
			 * score, like ranking, is text, so totals need parsing first: "12" + "3" as Strings
			 * gives "123", not 15.
			 */
			public void setScore(String score) {
				this.score = score;
			}

			public String getScore() {
				return score;
			}
			private String score;
		}

		/**
		 * Same four String fields as GtotalEntity but a distinct type, held by the qtotal slot.
		 */
		public static class QtotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;
			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}


			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Distinct type for the ztotal slot with the same field set as QtotalEntity; values pass
		 * through untouched.
		 */
		public static class ZtotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}


			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Backs the ltotal slot and matches ZtotalEntity in fields and behaviour, so a change to
		 * the record shape must be repeated in each of these classes.
		 */
		public static class LtotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}


			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}


			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Backs the total slot; unlike AverageRankingEntity.TotalEntity it has no match_id, so
		 * converting between the two either drops that value or must supply it.
		 */
		public static class TotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;
			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}


			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}
	}

	/**
	 * Uses the same slot names as RankingInforEntity, including the fmzresult/fmresult pair, but
	 * every slot is typed by this class's own nested classes, each with an extra match_id. Because
	 * the simple names collide, outside code has to qualify them, as in
	 * AverageRankingEntity.GtotalEntity versus RankingInforEntity.GtotalEntity, to pick the right
	 * class.
	 */
	public static class AverageRankingEntity {
		/**
		 * Resolves to AverageRankingEntity.TotalEntity below, not RankingInforEntity.TotalEntity,
		 * because a sibling class's nested members are not in scope here.
		 */
		private TotalEntity total;
		private QtotalEntity qtotal;
		private ZtotalEntity ztotal;
		private LtotalEntity ltotal;
		private GtotalEntity gtotal;
		/**
		 * Every result slot here takes this class's GtotalEntity. Its match_id is a String, while
		 * MatchPlanEntity keeps match_id as an int, so relating them needs a conversion such as
		 * String.valueOf(7) giving "7".
		 */
		private GtotalEntity fgmresult;
		private GtotalEntity fmzresult;
		private GtotalEntity fqresult;
		private GtotalEntity mz3result;
		private GtotalEntity mz2result;
		private GtotalEntity t3result;
		private GtotalEntity t2result;
		private GtotalEntity presult;
		private GtotalEntity pm3result;
		private GtotalEntity mzmresult;
		private GtotalEntity hlmresult;
		private GtotalEntity qlresult;
		private GtotalEntity m3result;
		private GtotalEntity m2result;
		private GtotalEntity pm2result;
		private GtotalEntity swresult;

		public GtotalEntity getFmzresult() {
			return fmzresult;
		}

		public void setFmzresult(GtotalEntity fmzresult) {
			this.fmzresult = fmzresult;
		}

		public GtotalEntity getPm2result() {
			return pm2result;
		}

		public void setPm2result(GtotalEntity pm2result) {
			this.pm2result = pm2result;
		}

		public GtotalEntity getM2result() {
			return m2result;
		}

		public void setM2result(GtotalEntity m2result) {
			this.m2result = m2result;
		}

		public GtotalEntity getM3result() {
			return m3result;
		}

		public void setM3result(GtotalEntity m3result) {
			this.m3result = m3result;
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

		public void setFgmresult(GtotalEntity fgmresult) {
			this.fgmresult = fgmresult;
		}

		public GtotalEntity getQlresult() {
			return qlresult;
		}

		public void setQlresult(GtotalEntity qlresult) {
			this.qlresult = qlresult;
		}

		public GtotalEntity getHlmresult() {
			return hlmresult;
		}

		public void setHlmresult(GtotalEntity hlmresult) {
			this.hlmresult = hlmresult;
		}

		public GtotalEntity getMzmresult() {
			return mzmresult;
		}

		public void setMzmresult(GtotalEntity mzmresult) {
			this.mzmresult = mzmresult;
		}

		public GtotalEntity getPresult() {
			return presult;
		}

		public void setPresult(GtotalEntity presult) {
			this.presult = presult;
		}

		/**
		 * 与 fmzresult 共用同一字段
		 */
		public GtotalEntity getFmresult() {
			return fmzresult;
		}

		/**
		 * As in RankingInforEntity, this overwrites fmzresult, so calling setFmzresult and then
		 * setFmresult leaves only the second record.
		 */
		public void setFmresult(GtotalEntity fmresult) {
			this.fmzresult = fmresult;
		}

		public GtotalEntity getFqresult() {
			return fqresult;
		}

		public void setFqresult(GtotalEntity fqresult) {
			this.fqresult = fqresult;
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

		public GtotalEntity getT3result() {
			return t3result;
		}

		public void setT3result(GtotalEntity t3result) {
			this.t3result = t3result;
		}

		public GtotalEntity getT2result() {
			return t2result;
		}

		public void setT2result(GtotalEntity t2result) {
			this.t2result = t2result;
		}

		public GtotalEntity getSwresult() {
			return swresult;
		}

		public void setSwresult(GtotalEntity swresult) {
			this.swresult = swresult;
		}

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
		 * Backs the total slot with the same four fields as the ranking version plus match_id; all
		 * are Strings and stay null until set.
		 */
		public static class TotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;
			/**
			 * The one field that sets these records apart from their RankingInforEntity
			 * counterparts; nothing ties it to the other fields, so a record can hold a score with
			 * no match_id set.
			 */
			private String match_id;

			public void setMatch_id(String match_id) {
				this.match_id = match_id;
			}

			public String getMatch_id() {
				return match_id;
			}

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Backs the ztotal slot and has the same five fields as TotalEntity above.
		 */
		public static class ZtotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;
			private String match_id;

			public void setMatch_id(String match_id) {
				this.match_id = match_id;
			}

			public String getMatch_id() {
				return match_id;
			}

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Backs the ltotal slot with the same five-field shape; because it is a separate type, the
		 * compiler rejects records of the other classes in this slot.
		 */
		public static class LtotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;
			private String match_id;

			public void setMatch_id(String match_id) {
				this.match_id = match_id;
			}

			public String getMatch_id() {
				return match_id;
			}

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}


			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}


			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Backs the qtotal slot and has the same five String fields as its siblings.
		 */
		public static class QtotalEntity {
			private String ranking;
			private String team_id;
			private String alliance_id;
			private String score;
			private String match_id;

			public void setMatch_id(String match_id) {
				this.match_id = match_id;
			}

			public String getMatch_id() {
				return match_id;
			}

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Record type for gtotal and every result slot in this class; score is declared before
		 * alliance_id, which has no effect on behaviour.
		 */
		public static class GtotalEntity {
			private String ranking;
			private String team_id;
			private String score;
			private String alliance_id;
			private String match_id;

			public void setMatch_id(String match_id) {
				this.match_id = match_id;
			}

			public String getMatch_id() {
				return match_id;
			}

			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}

		/**
		 * Same five String fields and accessors as GtotalEntity, but a distinct class, so moving
		 * data between the two means copying each field.
		 */
		public static class StotalEntity {
			private String ranking;
			private String team_id;
			private String score;
			private String alliance_id;
			private String match_id;

			public void setMatch_id(String match_id) {
				this.match_id = match_id;
			}

			public String getMatch_id() {
				return match_id;
			}


			public void setRanking(String ranking) {
				this.ranking = ranking;
			}

			public void setTeam_id(String team_id) {
				this.team_id = team_id;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setAlliance_id(String alliance_id) {
				this.alliance_id = alliance_id;
			}

			public String getRanking() {
				return ranking;
			}

			public String getTeam_id() {
				return team_id;
			}

			public String getScore() {
				return score;
			}

			public String getAlliance_id() {
				return alliance_id;
			}
		}
	}
	/**
	 * 赛程信息
	 */
	public static class MatchPlanEntity{
		/**
		 * Unlike the String ids in the ranking records, ids here are ints, and an unset int reads
		 * as 0, so a 0 from getMatch_id cannot tell a missing value from a real 0.
		 */
		private int match_id;
		/**
		 * starttime, endtime and addtime are plain ints stored as given, with no unit conversion
		 * and no ordering check between them.
		 */
		private int starttime;
		private int endtime;
		private String address;
		private int match_typeid;
		private int match_modeid;
		/**
		 * Stored as int rather than boolean, so any integer is kept as given.
		 */
		private int is_match;
		private int is_pact;
		private int c_id;
		private int addtime;
		/**
		 * match_no, intro, address and status_is are the only String fields in this class; all
		 * stay null until set.
		 */
		private String match_no;
		private String intro;
		/**
		 * team01_id and team02_id are stored apart from the team01/team02 objects below; setting
		 * one never updates the other, so they can disagree unless the caller fills both from the
		 * same source.
		 */
		private int team01_id;
		private int team02_id;
		/**
		 * Scores are ints that default to 0, so a match whose scores were never set reads the same
		 * as a 0–0 result.
		 */
		private int team01_score;
		private int team02_score;
		/**
		 * A String although most fields here are ints; its value is passed through unchecked.
		 */
		private String status_is;
		/**
		 * An int here, while TeamInforEntity and the ranking records keep alliance_id as a String;
		 * comparing them needs a conversion, for example Integer.parseInt("12") == 12.
		 */
		private int alliance_id;

		public void setMatch_id(int match_id) {
			this.match_id = match_id;
		}

		public void setStarttime(int starttime) {
			this.starttime = starttime;
		}

		public void setEndtime(int endtime) {
			this.endtime = endtime;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setMatch_typeid(int match_typeid) {
			this.match_typeid = match_typeid;
		}

		public void setMatch_modeid(int match_modeid) {
			this.match_modeid = match_modeid;
		}

		public void setIs_match(int is_match) {
			this.is_match = is_match;
		}

		public void setIs_pact(int is_pact) {
			this.is_pact = is_pact;
		}

		public void setC_id(int c_id) {
			this.c_id = c_id;
		}

		public void setAddtime(int addtime) {
			this.addtime = addtime;
		}

		public void setMatch_no(String match_no) {
			this.match_no = match_no;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setTeam01_id(int team01_id) {
			this.team01_id = team01_id;
		}

		public void setTeam02_id(int team02_id) {
			this.team02_id = team02_id;
		}

		public void setTeam01_score(int team01_score) {
			this.team01_score = team01_score;
		}

		public void setTeam02_score(int team02_score) {
			this.team02_score = team02_score;
		}

		public void setStatus_is(String status_is) {
			this.status_is = status_is;
		}

		public void setAlliance_id(int alliance_id) {
			this.alliance_id = alliance_id;
		}


		/**
		 * Stores the reference given. Team01Entity and Team02Entity are distinct types, so one
		 * side's team object cannot be passed to the other side's setter even though their fields
		 * are identical.
		 */
		public void setTeam01(Team01Entity team01) {
			this.team01 = team01;
		}

		public void setTeam02(Team02Entity team02) {
			this.team02 = team02;
		}

		public int getMatch_id() {
			return match_id;
		}

		public int getStarttime() {
			return starttime;
		}

		public int getEndtime() {
			return endtime;
		}

		public String getAddress() {
			return address;
		}

		public int getMatch_typeid() {
			return match_typeid;
		}

		public int getMatch_modeid() {
			return match_modeid;
		}

		public int getIs_match() {
			return is_match;
		}

		public int getIs_pact() {
			return is_pact;
		}

		public int getC_id() {
			return c_id;
		}

		public int getAddtime() {
			return addtime;
		}

		public String getMatch_no() {
			return match_no;
		}

		public String getIntro() {
			return intro;
		}

		public int getTeam01_id() {
			return team01_id;
		}

		public int getTeam02_id() {
			return team02_id;
		}

		public int getTeam01_score() {
			return team01_score;
		}

		public int getTeam02_score() {
			return team02_score;
		}

		public String getStatus_is() {
			return status_is;
		}

		public int getAlliance_id() {
			return alliance_id;
		}


		public Team01Entity getTeam01() {
			return team01;
		}

		public Team02Entity getTeam02() {
			return team02;
		}

		/**
		 * Declared after its accessors; it stays null until setTeam01 runs, so getTeam01 can
		 * return null even when team01_id is non-zero.
		 */
		private Team01Entity team01;

		private Team02Entity team02;

		/**
		 * Details of the first team, where unset ints read as 0 and unset Strings as null. It has
		 * the same fields as Team02Entity, so a field added to one class must also be added to the
		 * other.
		 */
		public static class Team01Entity {
			private int team_id;
			private String team_no;
			private String team_name;
			private String team_logo;
			private String team_slogan;
			private int team_type;
			private String introduce;
			private String area1;
			private String area2;
			private String area3;
			private int level;
			/**
			 * coin_money, integral and frozen_money are plain ints with no unit or bounds applied;
			 * integral is an int here but a String in TeamInforEntity.
			 */
			private int coin_money;
			private int integral;
			private int frozen_money;
			private int addtime;
			private int creater_id;

			public void setTeam_id(int team_id) {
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

			public void setTeam_type(int team_type) {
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

			public void setLevel(int level) {
				this.level = level;
			}

			public void setCoin_money(int coin_money) {
				this.coin_money = coin_money;
			}

			public void setIntegral(int integral) {
				this.integral = integral;
			}

			public void setFrozen_money(int frozen_money) {
				this.frozen_money = frozen_money;
			}

			public void setAddtime(int addtime) {
				this.addtime = addtime;
			}

			public void setCreater_id(int creater_id) {
				this.creater_id = creater_id;
			}

			public int getTeam_id() {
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

			public int getTeam_type() {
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

			public int getLevel() {
				return level;
			}

			public int getCoin_money() {
				return coin_money;
			}

			public int getIntegral() {
				return integral;
			}

			public int getFrozen_money() {
				return frozen_money;
			}

			public int getAddtime() {
				return addtime;
			}

			public int getCreater_id() {
				return creater_id;
			}
		}

		/**
		 * Second-team counterpart of Team01Entity with the same sixteen fields; code that reads
		 * either side must handle two types, for example by copying both into one common form.
		 */
		public static class Team02Entity {
			private int team_id;
			private String team_no;
			private String team_name;
			private String team_logo;
			private String team_slogan;
			private int team_type;
			private String introduce;
			private String area1;
			private String area2;
			private String area3;
			private int level;
			private int coin_money;
			private int integral;
			private int frozen_money;
			private int addtime;
			private int creater_id;

			public void setTeam_id(int team_id) {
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

			public void setTeam_type(int team_type) {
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

			public void setLevel(int level) {
				this.level = level;
			}

			public void setCoin_money(int coin_money) {
				this.coin_money = coin_money;
			}

			public void setIntegral(int integral) {
				this.integral = integral;
			}

			public void setFrozen_money(int frozen_money) {
				this.frozen_money = frozen_money;
			}

			public void setAddtime(int addtime) {
				this.addtime = addtime;
			}

			public void setCreater_id(int creater_id) {
				this.creater_id = creater_id;
			}

			public int getTeam_id() {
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

			public int getTeam_type() {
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

			public int getLevel() {
				return level;
			}

			public int getCoin_money() {
				return coin_money;
			}

			public int getIntegral() {
				return integral;
			}

			public int getFrozen_money() {
				return frozen_money;
			}

			public int getAddtime() {
				return addtime;
			}

			public int getCreater_id() {
				return creater_id;
			}
		}
	}
}
