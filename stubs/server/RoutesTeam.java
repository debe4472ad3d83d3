// Stand-in for the app's backend: team routes of the stand-in server (my team, roster, roles, ranks,
// funds and contributions, videos, finding teams, join/leave applications and their review).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

class RoutesTeam {
	private static final int PAGE_SIZE = RoutesMatch.PAGE_SIZE;

	static void register(Map<String, Route> routes) {
		routes.put("teams/teamsinfor", RoutesTeam::teamInfo);
		routes.put("more/leaveteamapply", q -> apply(q, "outTeam"));
		routes.put("more/setteamapply", q -> apply(q, "inTeam"));
		routes.put("more/cancelapply", RoutesTeam::cancelApply);
		routes.put("teams/teamsmember", RoutesTeam::members);
		routes.put("boss/addmanagerandtrain", RoutesTeam::appoint);
		routes.put("match/teamrankinginfor", RoutesTeam::teamRanks);
		routes.put("teams/moneydetails", RoutesTeam::moneyDetails);
		routes.put("contribution/getcontribution", RoutesTeam::contribute);
		routes.put("contribution/getmymoney", RoutesTeam::myContributions);
		routes.put("contribution/getmoneyofteams", RoutesTeam::ledger);
		routes.put("teams/movieofteams", RoutesTeam::videos);
		routes.put("more/getteams", RoutesTeam::findTeams);
		routes.put("more/getteaminfor", RoutesTeam::teamProfile);
		routes.put("users/getmyapply", RoutesTeam::applications);
		routes.put("users/setmyapply", RoutesTeam::review);
		routes.put("teams/temsmemberofuid", RoutesTeam::memberCard);
		routes.put("match/memrankinginfor", RoutesTeam::memberRanks);
	}

	private static JsonObject team(Req q) {
		JsonObject t = q.db.team(q.p("team_id", ""));
		if (t == null) {
			throw new Fail(3000, "球队不存在");
		}
		return t;
	}

	private static String avatar(String uid, JsonObject member) {
		StringBuilder sb = new StringBuilder("ucserver/avatar.php?uid=").append(uid).append("&group=")
				.append(Db.s(member, "team_id"));
		for (String f : new String[] { "is_boss", "is_manager", "is_trainer", "is_member" }) {
			sb.append(Db.l(member, f));
		}
		return sb.append("00&size=big").toString();
	}

	/** The user's latest pending ("0") application of a kind to a team, or null. */
	private static JsonObject pending(Db db, String uid, String teamId, String types) {
		JsonObject found = null;
		for (JsonObject a : db.where("team_applies", "user_id", uid, "team_id", teamId)) {
			if (Db.s(a, "types").equals(types) && Db.s(a, "status").equals("0")) {
				found = a;
			}
		}
		return found;
	}

	private static JsonObject applyRow(JsonObject a) {
		return Db.copy(a, "id", "team_id", "user_id", "addtime", "status", "types", "remark", "role");
	}

	// ---- my team

	/** GET_TEAM: TeamDetail nested as data.data. */
	static Object teamInfo(Req q) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		JsonObject o = Db.copy(t, "team_id", "team_name", "integral", "team_logo", "coin_money", "energy",
				"big_team_logo", "alliance_id", "alliance_name");
		int[] wl = RoutesMatch.record(q.db, tid);
		JsonObject win = new JsonObject();
		win.addProperty("win", String.valueOf(wl[0]));
		win.addProperty("lose", String.valueOf(wl[1]));
		win.addProperty("eque", String.valueOf(wl[2]));
		win.addProperty("total", String.valueOf(wl[0] + wl[1] + wl[2]));
		o.add("win", win);
		o.addProperty("ranking", String.valueOf(RoutesMatch.teamRanking(q.db, t)));
		// next match: the team's earliest unfinished match that has not started yet
		JsonObject next = null;
		long now = Long.parseLong(Db.now());
		JsonObject last = null;
		for (JsonObject m : q.db.rows("matches")) {
			if (!Db.s(m, "team01_id").equals(tid) && !Db.s(m, "team02_id").equals(tid)) {
				continue;
			}
			if (!Db.s(m, "status_is").equals("1") && Db.l(m, "starttime") >= now
					&& (next == null || Db.l(m, "starttime") < Db.l(next, "starttime"))) {
				next = m;
			}
			if (RoutesMatch.finished(m) && !q.db.where("match_stats", "match_id", Db.s(m, "match_id"), "team_id", tid)
					.isEmpty() && (last == null || Db.l(m, "starttime") > Db.l(last, "starttime"))) {
				last = m;
			}
		}
		if (next != null) {
			JsonObject p = Db.copy(next, "match_id", "starttime", "address", "team01_id", "team02_id");
			for (String n : new String[] { "01", "02" }) {
				JsonObject other = q.db.team(Db.s(next, "team" + n + "_id"));
				p.addProperty("team" + n + "_name", Db.s(other, "team_name"));
				p.addProperty("team" + n + "_logo", Db.s(other, "team_logo"));
			}
			o.add("fristMatchPlan", p);
		} else {
			o.add("fristMatchPlan", JsonNull.INSTANCE);
		}
		// leaders of the last finished match: points, assists, rebounds, steals
		if (last != null) {
			List<JsonObject> rows = q.db.where("match_stats", "match_id", Db.s(last, "match_id"), "team_id", tid);
			JsonObject hg = new JsonObject();
			String[][] slots = { { "dfw", "score" }, { "zgw", "Z" }, { "lbw", "LB" }, { "qdw", "Q" } };
			for (String[] s : slots) {
				JsonObject best = null, bestLine = null;
				for (JsonObject r : rows) {
					JsonObject line = Db.stats(List.of(r));
					if (best == null || Db.l(line, s[1]) > Db.l(bestLine, s[1])) {
						best = r;
						bestLine = line;
					}
				}
				String uid = Db.s(best, "user_id");
				JsonObject member = q.db.member(tid, uid);
				JsonObject e = new JsonObject();
				e.addProperty("user_id", uid);
				e.addProperty("Total", Db.s(bestLine, s[1]));
				e.addProperty("realname", Db.s(q.db.user(uid), "realname"));
				for (String f : new String[] { "is_boss", "is_manager", "is_member", "is_trainer" }) {
					e.addProperty(f, member == null ? "0" : Db.s(member, f));
				}
				e.addProperty("userUrl", avatar(uid, member));
				hg.add(s[0], e);
			}
			o.add("hgDate", hg);
		} else {
			o.add("hgDate", JsonNull.INSTANCE);
		}
		JsonObject a = pending(q.db, q.uid(), tid, "outTeam");
		if (a != null) {
			o.add("teamApply", applyRow(a));
		} else {
			JsonObject none = new JsonObject();
			for (String f : new String[] { "id", "team_id", "user_id", "addtime", "status", "types", "remark", "role" }) {
				none.addProperty(f, "");
			}
			o.add("teamApply", none);
		}
		JsonObject data = new JsonObject();
		data.add("data", o);
		return data;
	}

	/** APPLY_QUIT_TEAM / APPLY_JOIN_TEAM: a pending leave (outTeam) or join (inTeam) application; data.id. */
	static Object apply(Req q, String types) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		JsonObject member = q.db.member(tid, q.uid());
		if (types.equals("outTeam") && member == null) {
			throw new Fail(3000, "你不是该球队成员");
		}
		if (types.equals("outTeam") && Db.s(member, "is_boss").equals("1")) {
			throw new Fail(3000, "队长不能申请退队");
		}
		if (types.equals("inTeam") && member != null) {
			throw new Fail(3000, "你已是该球队成员");
		}
		JsonObject a = pending(q.db, q.uid(), tid, types);
		if (a == null) {
			a = new JsonObject();
			a.addProperty("id", String.valueOf(q.db.nextId("team_applies")));
			a.addProperty("team_id", tid);
			a.addProperty("user_id", q.uid());
			a.addProperty("types", types);
			a.addProperty("status", "0");
			a.addProperty("remark", q.p("remark", ""));
			a.addProperty("role", "member");
			a.addProperty("addtime", Db.now());
			q.db.add("team_applies", a);
		}
		q.message = "提交成功";
		JsonObject data = new JsonObject();
		data.addProperty("id", Db.s(a, "id"));
		return data;
	}

	/** CANCLE_APPLY: withdraws my pending application (status "3"). */
	static Object cancelApply(Req q) {
		JsonObject a = q.db.find("team_applies", "id", q.p("id", ""));
		if (a == null || !Db.s(a, "user_id").equals(q.uid()) || !Db.s(a, "status").equals("0")) {
			throw new Fail(3000, "申请不存在");
		}
		a.addProperty("status", "3");
		q.message = "撤销成功";
		return "";
	}

	/** GET_TEAM_MENBER: everyone in the team with points/assists/rebounds of the match mode, top scorers first. */
	static Object members(Req q) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		String mode = RoutesMatch.mode(q.p("match_mode", "mun"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject m : q.db.where("team_members", "team_id", tid)) {
			String uid = Db.s(m, "uid");
			JsonObject u = q.db.user(uid);
			JsonObject o = Db.copy(m, "user_no", "is_manager", "is_boss", "is_trainer", "is_member", "place", "team_id",
					"uid");
			for (String f : new String[] { "realname", "sex", "weight", "height", "birthday", "age" }) {
				o.addProperty(f, Db.s(u, f));
			}
			String pic = avatar(uid, m);
			o.addProperty("avatar", pic);
			o.addProperty("boss_picture", pic);
			o.addProperty("manager_picture", pic);
			o.addProperty("trainer_picture", pic);
			JsonObject st = RoutesMatch.playerLine(q.db, uid, tid, mode);
			o.addProperty("total", Db.s(st, "score"));
			o.addProperty("assists", Db.s(st, "Z"));
			o.addProperty("rebounds", Db.s(st, "LB"));
			rows.add(o);
		}
		rows.sort(Comparator.comparingLong((JsonObject o) -> -Db.l(o, "total")).thenComparingLong(o -> Db.l(o, "uid")));
		JsonArray list = new JsonArray();
		for (JsonObject o : rows) {
			list.add(o);
		}
		JsonObject data = new JsonObject();
		data.add("datalist", list);
		return data;
	}

	/** APPOINTMENT: the captain makes a member the team's (only) manager or coach. */
	static Object appoint(Req q) {
		String tid = Db.s(team(q), "team_id");
		RoutesMatch.staff(q, tid, "is_boss");
		String role = q.p("role", "");
		if (!role.equals("is_manager") && !role.equals("is_trainer")) {
			throw new Fail(3000, "职位有误");
		}
		JsonObject target = q.db.member(tid, q.p("user_id", ""));
		if (target == null) {
			throw new Fail(3000, "该球员不在球队中");
		}
		for (JsonObject m : q.db.where("team_members", "team_id", tid)) {
			m.addProperty(role, m == target ? "1" : "0");
		}
		q.message = "任命成功";
		return "";
	}

	/** RANKING: my team's record and its stat totals / per-game values ranked among the alliance's teams. */
	static Object teamRanks(Req q) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		String mode = RoutesMatch.mode(q.p("match_modeid", "mun"));
		List<JsonObject> lines = new ArrayList<JsonObject>();
		JsonObject mine = null;
		for (JsonObject other : RoutesMatch.allianceTeams(q.db, tid)) {
			JsonObject line = RoutesMatch.teamLine(q.db, Db.s(other, "team_id"), mode);
			lines.add(line);
			if (Db.s(other, "team_id").equals(tid)) {
				mine = line;
			}
		}
		if (mine == null) {
			mine = RoutesMatch.teamLine(q.db, tid, mode);
		}
		int[] wl = RoutesMatch.record(q.db, tid);
		JsonObject info = Db.copy(t, "alliance_id", "alliance_name", "integral");
		info.addProperty("ranking", String.valueOf(RoutesMatch.teamRanking(q.db, t)));
		info.addProperty("win", String.valueOf(wl[0]));
		info.addProperty("lose", String.valueOf(wl[1]));
		info.addProperty("eque", String.valueOf(wl[2]));
		info.addProperty("total", String.valueOf(wl[0] + wl[1] + wl[2]));
		JsonObject ids = Db.copy(t, "team_id", "alliance_id");
		JsonObject data = new JsonObject();
		data.add("teamInfor", info);
		data.add("rankingInfor", RoutesMatch.ranks(lines, mine, false, false, ids));
		ids.addProperty("match_id", "");
		data.add("averageRanking", RoutesMatch.ranks(lines, mine, true, false, ids));
		return data;
	}

	/** MEMBER_RANKING: a player's profile and stat totals / per-game values ranked within the team. */
	static Object memberRanks(Req q) {
		String uid = q.p("user_id", q.uid());
		JsonObject u = q.db.user(uid);
		if (u == null) {
			throw new Fail(3000, "球员不存在");
		}
		String tid = q.p("team_id", "");
		JsonObject member = q.db.member(tid, uid);
		if (member == null && !q.db.memberships(uid).isEmpty()) {
			member = q.db.memberships(uid).get(0);
			tid = Db.s(member, "team_id");
		}
		String mode = RoutesMatch.mode(q.p("match_modeid", "mun"));
		JsonObject mine = RoutesMatch.playerLine(q.db, uid, tid, mode);
		List<JsonObject> lines = new ArrayList<JsonObject>();
		lines.add(mine);
		for (JsonObject m : q.db.where("team_members", "team_id", tid, "is_member", "1")) {
			if (!Db.s(m, "uid").equals(uid)) {
				lines.add(RoutesMatch.playerLine(q.db, Db.s(m, "uid"), tid, mode));
			}
		}
		JsonObject info = Db.copy(u, "uid", "username", "realname", "sex", "mobile", "height", "weight", "birthday",
				"money", "energy", "level", "is_referee", "is_scorer");
		info.addProperty("age", Db.l(u, "age"));
		info.addProperty("user_id", uid);
		info.addProperty("team_id", tid);
		for (String f : new String[] { "user_no", "place", "deputy_place", "is_boss", "is_manager", "is_trainer",
				"is_member" }) {
			info.addProperty(f, member == null ? (f.startsWith("is_") ? "0" : "") : Db.s(member, f));
		}
		info.addProperty("team_name", Db.s(q.db.team(tid), "team_name"));
		JsonObject fighting = new JsonObject();
		fighting.addProperty("score", Db.s(mine, "avgfighting"));
		info.add("fighting", fighting);
		JsonObject ids = new JsonObject();
		ids.addProperty("user_id", uid);
		ids.addProperty("team_id", tid);
		JsonObject data = new JsonObject();
		data.add("userInfor", info);
		data.add("rankingInfor", RoutesMatch.ranks(lines, mine, false, true, ids));
		data.add("averageRanking", RoutesMatch.ranks(lines, mine, true, true, ids));
		return data;
	}

	/** MEMBER_DETAIL: a player's card with per-game and total stats (and the team's best), plus an application. */
	static Object memberCard(Req q) {
		String tid = q.p("team_id", "");
		String uid = q.p("uid", "");
		JsonObject u = q.db.user(uid);
		if (u == null) {
			throw new Fail(3000, "球员不存在");
		}
		String mode = RoutesMatch.mode(q.p("match_mode", "mun"));
		JsonObject member = q.db.member(tid, uid);
		JsonObject own = member != null ? member
				: q.db.memberships(uid).isEmpty() ? null : q.db.memberships(uid).get(0);
		JsonObject info = Db.copy(u, "age", "arm_length", "birthday", "height", "money", "weight", "realname", "sex",
				"jumping");
		for (String f : new String[] { "is_manager", "is_boss", "is_trainer", "is_member" }) {
			info.addProperty(f, Db.l(own, f));
		}
		info.addProperty("place", Db.s(own, "place"));
		info.addProperty("placename", Db.s(own, "place"));
		info.addProperty("deputy_place", Db.s(own, "deputy_place"));
		info.addProperty("user_no", Db.s(own, "user_no"));
		info.addProperty("team_name", Db.s(q.db.team(Db.s(own, "team_id")), "team_name"));
		String ownTeam = Db.s(own, "team_id");
		JsonObject mine = RoutesMatch.playerLine(q.db, uid, ownTeam, mode);
		List<JsonObject> lines = new ArrayList<JsonObject>();
		lines.add(mine);
		for (JsonObject m : q.db.where("team_members", "team_id", tid, "is_member", "1")) {
			if (!Db.s(m, "uid").equals(uid)) {
				lines.add(RoutesMatch.playerLine(q.db, Db.s(m, "uid"), tid, mode));
			}
		}
		String[][] keys = { { "total", "score" }, { "ltotal", "LB" }, { "ztotal", "Z" }, { "qtotal", "Q" },
				{ "gtotal", "M" } };
		JsonObject avg = new JsonObject(), sum = new JsonObject(), maxAvg = new JsonObject(), maxSum = new JsonObject();
		for (JsonObject o : new JsonObject[] { avg, sum }) {
			o.addProperty("user_id", uid);
			o.addProperty("team_id", ownTeam);
		}
		for (String[] k : keys) {
			avg.addProperty(k[0], Db.s(mine, "avg" + k[1]));
			sum.addProperty(k[0], Db.s(mine, k[1]));
			double ma = 0, ms = 0;
			for (JsonObject line : lines) {
				ma = Math.max(ma, RoutesMatch.d(line, "avg" + k[1]));
				ms = Math.max(ms, RoutesMatch.d(line, k[1]));
			}
			maxAvg.addProperty("max" + k[0], RoutesMatch.num(ma));
			maxSum.addProperty("max" + k[0], RoutesMatch.num(ms));
		}
		JsonObject data = new JsonObject();
		data.add("userInfor", info);
		data.add("total", avg);
		data.add("maxTotal", maxAvg);
		data.add("sumtotal", sum);
		data.add("summaxTotal", maxSum);
		JsonObject a = q.p("id", "").isEmpty() ? null : q.db.find("team_applies", "id", q.p("id", ""));
		if (a != null) {
			JsonObject o = new JsonObject();
			for (String f : new String[] { "id", "team_id", "user_id", "addtime", "status" }) {
				o.addProperty(f, Db.l(a, f));
			}
			o.addProperty("types", Db.s(a, "types"));
			o.addProperty("remark", Db.s(a, "remark"));
			o.addProperty("role", Db.s(a, "role"));
			data.add("TeamApply", o);
		} else {
			data.add("TeamApply", JsonNull.INSTANCE);
		}
		return data;
	}

	// ---- funds

	private static long sum(List<JsonObject> rows, String field, boolean positive) {
		long s = 0;
		for (JsonObject r : rows) {
			long v = Db.l(r, field);
			if (positive ? v > 0 : v < 0) {
				s += v;
			}
		}
		return s;
	}

	private static void newestFirst(List<JsonObject> rows) {
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "addtime")).reversed());
	}

	/** GET_TEAM_CONTRIBUTE: team funds and the members ranked by diamonds contributed. */
	static Object moneyDetails(Req q) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		JsonObject real = Db.copy(t, "team_id", "team_no", "team_name", "team_logo", "big_team_logo", "coin_money",
				"frozen_money");
		real.addProperty("user_id", q.uid());
		real.addProperty("realmoney", Db.s(t, "coin_money"));
		real.addProperty("team_energy", Db.s(t, "energy"));
		real.addProperty("team_integral", Db.s(t, "integral"));
		Map<String, Long> given = new LinkedHashMap<String, Long>();
		for (JsonObject r : q.db.where("team_money", "team_id", tid)) {
			if (Db.l(r, "money") > 0 && !Db.s(r, "user_id").isEmpty()) {
				given.merge(Db.s(r, "user_id"), Db.l(r, "money"), Long::sum);
			}
		}
		List<Map.Entry<String, Long>> top = new ArrayList<Map.Entry<String, Long>>(given.entrySet());
		top.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		JsonArray ranking = new JsonArray();
		for (Map.Entry<String, Long> e : top) {
			JsonObject o = new JsonObject();
			o.addProperty("user_id", e.getKey());
			o.addProperty("totalmoney", String.valueOf(e.getValue()));
			o.addProperty("realname", Db.s(q.db.user(e.getKey()), "realname"));
			ranking.add(o);
		}
		JsonObject data = new JsonObject();
		data.add("realmonery", real);
		data.add("ranking", ranking);
		return data;
	}

	/** WANT_CONTRIBUTE: I give diamonds and/or energy to my team. */
	static Object contribute(Req q) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		if (q.db.member(tid, q.uid()) == null) {
			throw new Fail(3000, "你不是该球队成员");
		}
		long money = Math.max(0, q.i("money", 0)), energy = Math.max(0, q.i("energy", 0));
		if (money == 0 && energy == 0) {
			throw new Fail(3000, "请输入贡献数量");
		}
		JsonObject u = q.user;
		if (money > Db.l(u, "money")) {
			throw new Fail(3000, "钻石不足");
		}
		if (energy > Db.l(u, "energy")) {
			throw new Fail(3000, "能量不足");
		}
		u.addProperty("money", String.valueOf(Db.l(u, "money") - money));
		u.addProperty("energy", String.valueOf(Db.l(u, "energy") - energy));
		t.addProperty("coin_money", String.valueOf(Db.l(t, "coin_money") + money));
		t.addProperty("energy", String.valueOf(Db.l(t, "energy") + energy));
		JsonObject r = new JsonObject();
		r.addProperty("id", String.valueOf(q.db.nextId("team_money")));
		r.addProperty("team_id", tid);
		r.addProperty("user_id", q.uid());
		r.addProperty("money", String.valueOf(money));
		r.addProperty("energy", String.valueOf(energy));
		r.addProperty("integral", "0");
		r.addProperty("acttitle", "队员贡献");
		r.addProperty("addtime", Db.now());
		q.db.add("team_money", r);
		if (money > 0) {
			RoutesShop.history(q.db, "money_history", q.uid(), "money", -money, "贡献球队");
		}
		if (energy > 0) {
			RoutesShop.history(q.db, "energy_history", q.uid(), "energy", -energy, "贡献球队");
		}
		q.message = "贡献成功";
		return "";
	}

	/** MY_CONTRIBUTE: my contributions of one kind (money | energy) to the team. */
	static Object myContributions(Req q) {
		String tid = q.p("team_id", "");
		String kind = q.p("type", "money").equals("energy") ? "energy" : "money";
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject r : q.db.where("team_money", "team_id", tid, "user_id", q.uid())) {
			if (Db.l(r, kind) > 0) {
				rows.add(Db.copy(r, "id", "team_id", "user_id", "money", "energy", "integral", "addtime", "acttitle"));
			}
		}
		newestFirst(rows);
		JsonObject my = new JsonObject();
		my.addProperty("team_id", tid);
		my.addProperty("user_id", q.uid());
		my.addProperty("total_money", String.valueOf(sum(rows, kind, true)));
		my.addProperty("realname", Db.s(q.user, "realname"));
		JsonObject data = q.paged("datalist", rows, PAGE_SIZE);
		data.add("myMoney", my);
		return data;
	}

	/** TEAM_BALANCE: the team's income (type 0) or expenses (type 1) of diamonds or energy (pay_type). */
	static Object ledger(Req q) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		RoutesMatch.staff(q, tid, "is_boss", "is_manager");
		boolean income = !q.p("type", "0").equals("1");
		String kind = q.p("pay_type", "money").equals("energy") ? "energy" : "money";
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject r : q.db.where("team_money", "team_id", tid)) {
			long v = Db.l(r, kind);
			if (income ? v > 0 : v < 0) {
				JsonObject o = Db.copy(r, "id", "team_id", "user_id", "money", "energy", "integral", "addtime",
						"acttitle");
				o.addProperty("realname", income ? Db.s(q.db.user(Db.s(r, "user_id")), "realname") : "");
				rows.add(o);
			}
		}
		newestFirst(rows);
		JsonObject money = Db.copy(t, "team_id", "team_logo", "team_name", "coin_money", "frozen_money");
		money.addProperty("user_id", q.uid());
		money.addProperty("total_money", String.valueOf(Math.abs(sum(rows, kind, income))));
		money.addProperty("coin_energy", Db.s(t, "energy"));
		JsonObject data = q.paged("myMoneyInfor", rows, PAGE_SIZE);
		data.add("teamMoney", money);
		return data;
	}

	/** GET_TEAM_VEDIO: the team's videos, newest first, searchable by title. */
	static Object videos(Req q) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject v : q.db.where("team_videos", "team_id", q.p("team_id", ""))) {
			if (RoutesMatch.contains(Db.s(v, "title"), q.p("key", ""))) {
				rows.add(Db.copy(v, "id", "team_id", "title", "addtime", "attach_file", "urllink"));
			}
		}
		newestFirst(rows);
		return q.paged("view", rows, PAGE_SIZE);
	}

	// ---- finding teams and applications

	/** FIND_TEAM: teams by name (key), local (same city as my team) or all, best ranked first. */
	static Object findTeams(Req q) {
		List<JsonObject> mine = q.db.memberships(q.uid());
		JsonObject myTeam = mine.isEmpty() ? null : q.db.team(Db.s(mine.get(0), "team_id"));
		boolean local = q.p("addressType", "0").equals("1") && myTeam != null;
		String key = q.p("key", "");
		String mode = RoutesMatch.mode(q.p("match_mode", "mun"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject t : q.db.rows("teams")) {
			if (local && !Db.s(t, "area2").equals(Db.s(myTeam, "area2"))) {
				continue;
			}
			if (!RoutesMatch.contains(Db.s(t, "team_name"), key)) {
				continue;
			}
			String tid = Db.s(t, "team_id");
			JsonObject o = Db.copy(t, "team_id", "team_logo", "team_name", "integral", "area1", "area2", "area3");
			o.addProperty("ranking", String.valueOf(RoutesMatch.teamRanking(q.db, t)));
			o.addProperty("total", String.valueOf(q.db.where("team_members", "team_id", tid).size()));
			int[] wl = RoutesMatch.record(q.db, tid, mode);
			o.addProperty("win", String.valueOf(wl[0]));
			o.addProperty("lose", String.valueOf(wl[1]));
			rows.add(o);
		}
		rows.sort(Comparator.comparingLong((JsonObject o) -> -Db.l(o, "integral")).thenComparingLong(o -> Db.l(o,
				"team_id")));
		return q.paged("userMoney", rows, PAGE_SIZE);
	}

	private static JsonObject teamStats(JsonObject st, boolean perGame) {
		String p = perGame ? "avg" : "";
		JsonObject o = new JsonObject();
		String[][] keys = { { "total", "score" }, { "fighting", "fighting" }, { "rebounds", "LB" }, { "QL", "QL" },
				{ "HL", "HL" }, { "PM2", "PM2" }, { "M2", "M2" }, { "PM3", "PM3" }, { "M3", "M3" }, { "FGM", "FGM" },
				{ "assists", "Z" }, { "steals", "Q" }, { "blocks", "M" }, { "error", "S" }, { "fq", "FQ" },
				{ "t2", "T2" }, { "t3", "T3" }, { "P", "P" } };
		for (String[] k : keys) {
			o.addProperty(k[0], Db.s(st, p + k[1]));
		}
		for (String k : new String[] { "MZ", "MZ2", "MZ3", "FMZ" }) {
			o.addProperty(k, Db.s(st, k));
		}
		return o;
	}

	/** TEAM_DETAIL: any team's profile, averages of its players, stats per game and in total, my join application. */
	static Object teamProfile(Req q) {
		JsonObject t = team(q);
		String tid = Db.s(t, "team_id");
		String mode = RoutesMatch.mode(q.p("match_mode", "mun"));
		JsonObject data = new JsonObject();
		data.add("team", Db.copy(t, "team_id", "team_logo", "big_team_logo", "team_no", "team_name", "area1", "area2",
				"area3"));
		int[] wl = RoutesMatch.record(q.db, tid, mode);
		JsonObject win = new JsonObject();
		win.addProperty("win", String.valueOf(wl[0]));
		win.addProperty("lose", String.valueOf(wl[1]));
		win.addProperty("eque", String.valueOf(wl[2]));
		win.addProperty("total", wl[0] + wl[1] + wl[2]);
		data.add("wininfor", win);
		JsonObject avg = new JsonObject();
		List<JsonObject> players = q.db.where("team_members", "team_id", tid, "is_member", "1");
		for (String f : new String[] { "age", "height", "weight", "jumping", "arm_length" }) {
			double s = 0;
			for (JsonObject m : players) {
				s += RoutesMatch.d(q.db.user(Db.s(m, "uid")), f);
			}
			avg.addProperty(f, players.isEmpty() ? "" : String.valueOf(Math.round(s / players.size())));
		}
		data.add("usertotal", avg);
		JsonObject st = RoutesMatch.teamLine(q.db, tid, mode);
		data.add("teamInfor", teamStats(st, true));
		data.add("teamAllInfor", teamStats(st, false));
		JsonObject a = pending(q.db, q.uid(), tid, "inTeam");
		data.add("teamApply", a == null ? JsonNull.INSTANCE : applyRow(a));
		return data;
	}

	/** AUDIT_PLAYER_LIST: pending join (inTeam) or leave (outTeam) applications to the team (manager/captain). */
	static Object applications(Req q) {
		String tid = Db.s(team(q), "team_id");
		RoutesMatch.staff(q, tid, "is_boss", "is_manager");
		String types = q.p("type", "inTeam");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject a : q.db.where("team_applies", "team_id", tid, "types", types)) {
			if (!Db.s(a, "status").equals("0")) {
				continue;
			}
			String uid = Db.s(a, "user_id");
			JsonObject u = q.db.user(uid);
			JsonObject m = q.db.member(tid, uid);
			JsonObject o = Db.copy(a, "id", "user_id", "team_id", "addtime", "remark", "types");
			o.addProperty("realname", Db.s(u, "realname"));
			o.addProperty("address", Db.s(u, "address"));
			o.addProperty("age", Db.s(u, "age"));
			for (String f : new String[] { "is_boss", "is_manager", "is_trainer", "is_member" }) {
				o.addProperty(f, m == null ? "0" : Db.s(m, f));
			}
			rows.add(o);
		}
		newestFirst(rows);
		return q.paged("teamApply", rows, PAGE_SIZE);
	}

	/** AUDIT: approve (1) or reject (2) an application; approving adds the player to / removes him from the team. */
	static Object review(Req q) {
		JsonObject a = q.db.find("team_applies", "id", q.p("id", ""));
		if (a == null || !Db.s(a, "status").equals("0")) {
			throw new Fail(3000, "申请不存在或已处理");
		}
		String tid = Db.s(a, "team_id"), uid = Db.s(a, "user_id");
		RoutesMatch.staff(q, tid, "is_boss", "is_manager");
		String status = q.p("status", "");
		if (!status.equals("1") && !status.equals("2")) {
			throw new Fail(3000, "审核状态有误");
		}
		a.addProperty("status", status);
		if (status.equals("1")) {
			JsonObject m = q.db.member(tid, uid);
			if (Db.s(a, "types").equals("inTeam") && m == null) {
				m = new JsonObject();
				m.addProperty("id", String.valueOf(q.db.nextId("team_members")));
				m.addProperty("team_id", tid);
				m.addProperty("uid", uid);
				m.addProperty("is_boss", "0");
				m.addProperty("is_manager", "0");
				m.addProperty("is_trainer", "0");
				m.addProperty("is_member", "1");
				m.addProperty("user_no", "");
				m.addProperty("place", "");
				m.addProperty("deputy_place", "");
				m.addProperty("app_picture", "images/role/member.png");
				m.addProperty("addtime", Db.now());
				q.db.add("team_members", m);
			} else if (Db.s(a, "types").equals("outTeam") && m != null) {
				q.db.remove("team_members", m);
			}
		}
		q.message = status.equals("1") ? "已同意" : "已拒绝";
		return "";
	}
}
