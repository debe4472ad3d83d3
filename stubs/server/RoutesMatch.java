// Stand-in for the app's backend: match routes of the stand-in server (league tables, training,
// team matches, squads and starting fives, box scores, my career) and the statistics they share.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class RoutesMatch {
	static final int PAGE_SIZE = 10;

	/** Counted columns; each also gets an "avg" + name per-game column. */
	static final String[] COUNTS = { "score", "fighting", "QL", "HL", "LB", "Z", "Q", "M", "S", "P", "T2", "T20", "M2",
			"PM2", "T3", "T30", "M3", "PM3", "FT", "F11", "F10", "FQ", "FGM" };
	/** Ratio columns (0..1), the same in totals and per game. */
	static final String[] RATIOS = { "MZ", "MZ2", "MZ3", "FMZ", "FM" };
	/** Ranking keys of TeamRank / MemberRankingInfo and the stat each ranks. */
	static final String[][] RANK_KEYS = { { "total", "score" }, { "ztotal", "Z" }, { "ltotal", "LB" },
			{ "qtotal", "Q" }, { "gtotal", "M" }, { "swresult", "S" }, { "t2result", "T2" }, { "t3result", "T3" },
			{ "fqresult", "FQ" }, { "presult", "P" }, { "qlresult", "QL" }, { "hlmresult", "HL" },
			{ "m2result", "M2" }, { "m3result", "M3" }, { "pm2result", "PM2" }, { "pm3result", "PM3" },
			{ "fgmresult", "FGM" }, { "mz2result", "MZ2" }, { "mz3result", "MZ3" }, { "fmzresult", "FMZ" },
			{ "mzmresult", "MZ" } };
	private static final String[] PLACES = { "SF", "PF", "C", "SG", "PG" };

	static void register(Map<String, Route> routes) {
		routes.put("match/teamrankingnew", RoutesMatch::union);
		routes.put("train/index", RoutesMatch::trainList);
		routes.put("train/create", RoutesMatch::trainCreate);
		routes.put("match/index", RoutesMatch::matches);
		routes.put("match/joinmember", RoutesMatch::joinMember);
		routes.put("match/matchinfor", RoutesMatch::matchInfo);
		routes.put("match/setfirstvalue", RoutesMatch::setFirst);
		routes.put("match/historymatchinfor", RoutesMatch::history);
		routes.put("users/gethistorymatch", RoutesMatch::career);
	}

	// ---- shared statistics

	/** "mun" (by points) is match mode 1, "time" (timed) is mode 2. */
	static String mode(String matchMode) {
		return "time".equals(matchMode) ? "2" : "1";
	}

	/** A number as text: whole numbers without decimals, else one decimal. */
	static String num(double v) {
		if (v == Math.rint(v)) {
			return String.valueOf((long) v);
		}
		return String.format(Locale.ROOT, "%.1f", v);
	}

	static double d(JsonObject row, String field) {
		try {
			return Double.parseDouble(Db.s(row, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Box-score rows (match_stats) matching field=value (and field2=value2 unless null) of matches of a mode. */
	static List<JsonObject> statRows(Db db, String field, String value, String field2, String value2, String mode) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject r : db.where("match_stats", field, value)) {
			if (field2 != null && !Db.s(r, field2).equals(value2)) {
				continue;
			}
			JsonObject m = db.find("matches", "match_id", Db.s(r, "match_id"));
			if (mode == null || Db.s(m, "match_modeid").equals(mode)) {
				list.add(r);
			}
		}
		return list;
	}

	/** Db.stats of the rows plus games and the per-game "avg" + X columns (fighting becomes per game too). */
	static JsonObject line(List<JsonObject> rows) {
		JsonObject o = Db.stats(rows);
		double games = Db.l(o, "total");
		o.addProperty("games", num(games));
		for (String k : COUNTS) {
			o.addProperty("avg" + k, num(games == 0 ? 0 : Math.round(d(o, k) / games * 10) / 10.0));
		}
		return o;
	}

	static JsonObject playerLine(Db db, String uid, String teamId, String mode) {
		return line(statRows(db, "user_id", uid, "team_id", teamId, mode));
	}

	static JsonObject teamLine(Db db, String teamId, String mode) {
		return line(statRows(db, "team_id", teamId, null, null, mode));
	}

	/** 1 + how many lines have a larger value of key. */
	static int rank(List<JsonObject> lines, JsonObject mine, String key) {
		double v = d(mine, key);
		int r = 1;
		for (JsonObject o : lines) {
			if (d(o, key) > v) {
				r++;
			}
		}
		return r;
	}

	/**
	 * {rankKey: {ranking, score, ...ids}} for TeamRank / MemberRankingInfo: totals, or per game (ratios
	 * stay ratios).
	 */
	static JsonObject ranks(List<JsonObject> lines, JsonObject mine, boolean perGame, boolean withGames, JsonObject ids) {
		JsonObject o = new JsonObject();
		List<String[]> keys = new ArrayList<String[]>();
		for (String[] k : RANK_KEYS) {
			keys.add(k);
		}
		if (withGames) {
			keys.add(new String[] { "totalresult", "games" });
		}
		for (String[] k : keys) {
			String stat = k[1];
			boolean ratio = stat.startsWith("MZ") || stat.equals("FMZ") || stat.equals("games");
			String field = perGame && !ratio ? "avg" + stat : stat;
			JsonObject e = Db.copy(ids);
			e.addProperty("ranking", String.valueOf(rank(lines, mine, field)));
			e.addProperty("score", Db.s(mine, field));
			o.add(k[0], e);
		}
		return o;
	}

	/** Teams of the same alliance as the team (all teams if it has none). */
	static List<JsonObject> allianceTeams(Db db, String teamId) {
		JsonObject t = db.team(teamId);
		if (t == null || Db.s(t, "alliance_id").isEmpty()) {
			return db.rows("teams");
		}
		return db.where("teams", "alliance_id", Db.s(t, "alliance_id"));
	}

	/** The team's place in its alliance by points (integral). */
	static int teamRanking(Db db, JsonObject team) {
		return rank(allianceTeams(db, Db.s(team, "team_id")), team, "integral");
	}

	static boolean finished(JsonObject m) {
		return Db.s(m, "status_is").equals("1") && !Db.s(m, "team01_score").isEmpty()
				&& !Db.s(m, "team02_score").isEmpty();
	}

	/** {win, lose, eque} from the team's finished matches. */
	static int[] record(Db db, String teamId) {
		return record(db, teamId, null);
	}

	/** {win, lose, eque} from the team's finished matches of a match mode (null = every mode). */
	static int[] record(Db db, String teamId, String mode) {
		int[] wl = new int[3];
		for (JsonObject m : db.rows("matches")) {
			boolean first = Db.s(m, "team01_id").equals(teamId);
			if (!finished(m) || !first && !Db.s(m, "team02_id").equals(teamId)
					|| mode != null && !Db.s(m, "match_modeid").equals(mode)) {
				continue;
			}
			long mine = Db.l(m, first ? "team01_score" : "team02_score");
			long other = Db.l(m, first ? "team02_score" : "team01_score");
			wl[mine > other ? 0 : mine < other ? 1 : 2]++;
		}
		return wl;
	}

	static JsonObject teamBrief(Db db, String teamId) {
		JsonObject t = db.team(teamId);
		JsonObject o = new JsonObject();
		o.addProperty("team_id", teamId);
		o.addProperty("team_name", Db.s(t, "team_name"));
		o.addProperty("team_logo", Db.s(t, "team_logo"));
		return o;
	}

	/** A MatchPlan: the match row's fields plus team01/team02 {team_id, team_name, team_logo}. */
	static JsonObject plan(Db db, JsonObject m) {
		JsonObject o = Db.copy(m, "match_id", "starttime", "address", "match_typeid", "match_modeid", "is_match",
				"is_pact", "c_id", "addtime", "match_no", "intro", "team01_id", "team02_id", "team01_score",
				"team02_score", "status_is", "alliance_id");
		o.add("team01", teamBrief(db, Db.s(m, "team01_id")));
		o.add("team02", teamBrief(db, Db.s(m, "team02_id")));
		return o;
	}

	/** The team_members row, or Fail when the user has no such role in the team. */
	static JsonObject staff(Req q, String teamId, String... roles) {
		JsonObject m = q.db.member(teamId, q.uid());
		if (m != null) {
			for (String r : roles) {
				if (Db.s(m, r).equals("1")) {
					return m;
				}
			}
		}
		throw new Fail(3000, "没有权限");
	}

	static boolean contains(String text, String key) {
		return key == null || key.isEmpty() || text.contains(key);
	}

	// ---- league tables

	/** UNION_RANKING: players (type 0) or teams (type 1) of my team's alliance, sorted by selectRanking. */
	static Object union(Req q) {
		String teamId = q.p("team_id", "");
		String mode = mode(q.p("match_modeid", "mun"));
		String key = q.p("key", "");
		boolean teams = q.p("type", "0").equals("1");
		String sort = q.p("selectRanking", teams ? "integral" : "fighting");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		JsonObject mine = null;
		for (JsonObject t : allianceTeams(q.db, teamId)) {
			String tid = Db.s(t, "team_id");
			if (teams) {
				JsonObject o = unionTeam(q.db, t, mode);
				rows.add(o);
				if (tid.equals(teamId)) {
					mine = o;
				}
				continue;
			}
			for (JsonObject m : q.db.where("team_members", "team_id", tid, "is_member", "1")) {
				JsonObject o = unionMember(q.db, m, mode);
				rows.add(o);
				if (tid.equals(teamId) && Db.s(m, "uid").equals(q.uid())) {
					mine = o;
				}
			}
		}
		if (mine == null) {
			// the user (or team) has no row in the table: a zero row after the last place
			if (teams) {
				JsonObject t = q.db.team(teamId);
				mine = unionTeam(q.db, t != null ? t : new JsonObject(), mode);
			} else {
				JsonObject m = Db.copy(q.user, "uid");
				m.addProperty("team_id", teamId);
				mine = unionMember(q.db, m, mode);
			}
			mine.addProperty("ranking", String.valueOf(rows.size() + 1));
		}
		final String by = sort;
		rows.sort(Comparator.comparingDouble((JsonObject o) -> -d(o, by))
				.thenComparingLong(o -> Db.l(o, teams ? "team_id" : "user_id")));
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).addProperty("ranking", String.valueOf(i + 1));
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject o : rows) {
			if (contains(Db.s(o, "team_name"), key) || !teams && contains(Db.s(o, "realname"), key)) {
				found.add(o);
			}
		}
		JsonObject data = q.paged("rankingInfor", found, Math.max(1, q.i("pagesize", 15)));
		data.add("infor", mine);
		return data;
	}

	private static void statColumns(JsonObject o, JsonObject st) {
		o.addProperty("fighting", Db.s(st, "avgfighting"));
		o.addProperty("score", Db.s(st, "score"));
		o.addProperty("avgscore", Db.s(st, "avgscore"));
		for (String k : RATIOS) {
			o.addProperty(k, Db.s(st, k));
		}
		o.addProperty("total", Db.s(st, "games"));
		for (String k : new String[] { "QL", "HL", "LB", "Z", "Q", "M", "S", "P", "T2", "M2", "PM2", "T3", "M3", "PM3",
				"FT", "F11", "FGM" }) {
			o.addProperty(k, Db.s(st, k));
			o.addProperty("avg" + k, Db.s(st, "avg" + k));
		}
	}

	private static JsonObject unionMember(Db db, JsonObject m, String mode) {
		String uid = Db.s(m, "uid"), tid = Db.s(m, "team_id");
		JsonObject o = playerIds(db, m, uid, tid);
		o.addProperty("ranking", "");
		for (String f : new String[] { "is_manager", "is_boss", "is_trainer", "is_member" }) {
			o.addProperty(f, m.has(f) ? Db.s(m, f) : "0");
		}
		statColumns(o, playerLine(db, uid, tid, mode));
		return o;
	}

	/** A player's columns in a table row: the ids, shirt number, positions, name and team name (m: membership). */
	static JsonObject playerIds(Db db, JsonObject m, String uid, String tid) {
		JsonObject o = new JsonObject();
		o.addProperty("team_id", tid);
		o.addProperty("user_id", uid);
		o.addProperty("userid", uid);
		o.addProperty("teamid", tid);
		o.addProperty("user_no", Db.s(m, "user_no"));
		o.addProperty("place", Db.s(m, "place"));
		o.addProperty("deputy_place", Db.s(m, "deputy_place"));
		o.addProperty("realname", Db.s(db.user(uid), "realname"));
		o.addProperty("team_name", Db.s(db.team(tid), "team_name"));
		return o;
	}

	private static JsonObject unionTeam(Db db, JsonObject t, String mode) {
		String tid = Db.s(t, "team_id");
		JsonObject o = Db.copy(t, "team_id", "team_logo", "team_name", "area1", "area2", "area3", "integral");
		o.addProperty("ranking", "");
		o.addProperty("teamid", tid);
		int[] wl = record(db, tid, mode);
		o.addProperty("wininfo", wl[0] + "胜" + wl[1] + "负");
		statColumns(o, teamLine(db, tid, mode));
		return o;
	}

	// ---- training

	/** GET_TRAIN_LIST: the team's trainings, latest start first. */
	static Object trainList(Req q) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject t : q.db.where("trainings", "team_id", q.p("team_id", ""))) {
			rows.add(Db.copy(t, "id", "team_id", "starttime", "addtime", "address", "rank", "creater_id"));
		}
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "starttime")).reversed());
		return q.paged("Train", rows, PAGE_SIZE);
	}

	/** SET_TRAIN: the coach (or captain/manager) schedules a training; a training notice goes to the team. */
	static Object trainCreate(Req q) {
		String teamId = q.p("team_id", "");
		staff(q, teamId, "is_trainer", "is_boss", "is_manager");
		String start = q.p("starttime", "");
		String address = q.p("address", "");
		if (start.isEmpty() || address.isEmpty()) {
			throw new Fail(3000, "请填写训练时间和地点");
		}
		JsonObject t = new JsonObject();
		t.addProperty("id", String.valueOf(q.db.nextId("trainings")));
		t.addProperty("team_id", teamId);
		t.addProperty("starttime", String.valueOf(seconds(start)));
		t.addProperty("address", address);
		t.addProperty("rank", q.p("rank", ""));
		t.addProperty("creater_id", q.uid());
		t.addProperty("addtime", Db.now());
		q.db.add("trainings", t);
		JsonObject n = new JsonObject();
		n.addProperty("id", String.valueOf(q.db.nextId("notices")));
		n.addProperty("team_id", teamId);
		n.addProperty("notice_type", "notice");
		n.addProperty("notice_title", "训练通知");
		n.addProperty("notice_body", q.p("rank", "") + " " + address);
		n.addProperty("match_id", "0");
		n.addProperty("train_id", Db.s(t, "id"));
		n.addProperty("creater_id", q.uid());
		n.addProperty("addtime", Db.now());
		q.db.add("notices", n);
		q.message = "安排训练成功";
		return "";
	}

	/** A time param as unix seconds (milliseconds are accepted too). */
	static long seconds(String time) {
		try {
			long t = (long) Double.parseDouble(time.trim());
			return t > 100000000000L ? t / 1000 : t;
		} catch (NumberFormatException e) {
			throw new Fail(3000, "时间格式有误");
		}
	}

	// ---- matches

	/** GET_MATCH: the team's upcoming (type 0, soonest first) or finished (type 1, latest first) matches. */
	static Object matches(Req q) {
		String teamId = q.p("team_id", "");
		boolean past = q.p("type", "0").equals("1");
		String key = q.p("key", "");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject m : q.db.rows("matches")) {
			if (!Db.s(m, "team01_id").equals(teamId) && !Db.s(m, "team02_id").equals(teamId)) {
				continue;
			}
			if (Db.s(m, "status_is").equals("1") != past) {
				continue;
			}
			String text = Db.s(q.db.team(Db.s(m, "team01_id")), "team_name")
					+ Db.s(q.db.team(Db.s(m, "team02_id")), "team_name") + Db.s(m, "address");
			if (contains(text, key)) {
				found.add(m);
			}
		}
		Comparator<JsonObject> byStart = Comparator.comparingLong((JsonObject r) -> Db.l(r, "starttime"));
		found.sort(past ? byStart.reversed() : byStart);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject m : found) {
			rows.add(plan(q.db, m));
		}
		return q.paged("MatchPlan", rows, PAGE_SIZE);
	}

	/** A MatchFirst row for a team member. */
	private static JsonObject matchFirst(Db db, JsonObject member, String place) {
		JsonObject o = Db.copy(member, "team_id", "user_no", "is_boss", "is_manager", "is_trainer", "is_member");
		o.addProperty("user_id", Db.s(member, "uid"));
		o.addProperty("realname", Db.s(db.user(Db.s(member, "uid")), "realname"));
		o.addProperty("place", place);
		return o;
	}

	private static JsonObject match(Req q, String param) {
		JsonObject m = q.db.find("matches", "match_id", q.p(param, ""));
		if (m == null) {
			throw new Fail(3000, "比赛不存在");
		}
		return m;
	}

	/** GET_MATCH_MEMBER: the players of one team of a match. */
	static Object joinMember(Req q) {
		match(q, "match_id");
		JsonArray list = new JsonArray();
		for (JsonObject m : q.db.where("team_members", "team_id", q.p("team_id", ""), "is_member", "1")) {
			list.add(matchFirst(q.db, m, Db.s(m, "place")));
		}
		JsonObject data = new JsonObject();
		data.add("MatchMember", list);
		return data;
	}

	/** GET_START: the match (MatchPlan) and the team's starting five (matchfirst). */
	static Object matchInfo(Req q) {
		JsonObject m = match(q, "id");
		String teamId = q.p("team_id", "");
		JsonArray first = new JsonArray();
		for (JsonObject f : q.db.where("match_first", "match_id", Db.s(m, "match_id"), "team_id", teamId)) {
			JsonObject member = q.db.member(teamId, Db.s(f, "user_id"));
			if (member != null && Db.s(f, "isfirst").equals("1")) {
				first.add(matchFirst(q.db, member, Db.s(f, "place")));
			}
		}
		JsonObject data = new JsonObject();
		data.add("MatchPlan", plan(q.db, m));
		data.add("matchfirst", first);
		return data;
	}

	/** SET_START: the coach saves the starting five (data = JSON list of {user_id, place, isfirst}). */
	static Object setFirst(Req q) {
		JsonObject m = match(q, "match_id");
		String teamId = q.p("team_id", "");
		staff(q, teamId, "is_trainer", "is_boss", "is_manager");
		JsonArray picks;
		try {
			picks = JsonParser.parseString(q.p("data", "[]")).getAsJsonArray();
		} catch (RuntimeException e) {
			throw new Fail(3000, "首发数据有误");
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		Set<String> used = new HashSet<String>();
		for (JsonElement e : picks) {
			JsonObject p = e.getAsJsonObject();
			String uid = Db.s(p, "user_id"), place = Db.s(p, "place");
			if (uid.isEmpty() || q.db.member(teamId, uid) == null || !List.of(PLACES).contains(place)
					|| !used.add(uid)) {
				continue;
			}
			JsonObject r = new JsonObject();
			r.addProperty("match_id", Db.s(m, "match_id"));
			r.addProperty("team_id", teamId);
			r.addProperty("user_id", uid);
			r.addProperty("place", place);
			r.addProperty("isfirst", Db.s(p, "isfirst").isEmpty() ? "1" : Db.s(p, "isfirst"));
			rows.add(r);
		}
		for (JsonObject old : q.db.where("match_first", "match_id", Db.s(m, "match_id"), "team_id", teamId)) {
			q.db.remove("match_first", old);
		}
		for (JsonObject r : rows) {
			r.addProperty("id", String.valueOf(q.db.nextId("match_first")));
			q.db.add("match_first", r);
		}
		q.message = "设置首发成功";
		return "";
	}

	/** A box-score line for HISTORY_DATA: T2/T3 are the points of made 2s/3s (the screen divides by 2/3). */
	private static JsonObject boxLine(JsonObject st) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "score", "fighting", "LB", "Z", "Q", "M", "S", "T20", "T30", "P", "F11", "F10",
				"FT", "QL", "HL", "MZ2", "MZ3", "FM", "hitMiss", "hitMiss3" }) {
			o.addProperty(k, Db.s(st, k));
		}
		o.addProperty("T2", String.valueOf(2 * Db.l(st, "T2")));
		o.addProperty("T3", String.valueOf(3 * Db.l(st, "T3")));
		return o;
	}

	/** HISTORY_DATA: a match's box score per team and player, and the quarter scores. */
	static Object history(Req q) {
		JsonObject m = match(q, "match_id");
		String mid = Db.s(m, "match_id");
		JsonObject data = new JsonObject();
		JsonArray quarters = new JsonArray();
		for (int n = 1; n <= 2; n++) {
			String tid = Db.s(m, "team0" + n + "_id");
			List<JsonObject> rows = q.db.where("match_stats", "match_id", mid, "team_id", tid);
			JsonObject infor = boxLine(Db.stats(rows));
			infor.addProperty("id", n);
			infor.addProperty("match_id", Db.l(m, "match_id"));
			infor.addProperty("team_id", Db.l(m, "team0" + n + "_id"));
			data.add("team0" + n + "Infor", infor);
			JsonArray members = new JsonArray();
			for (JsonObject r : rows) {
				JsonObject o = boxLine(Db.stats(List.of(r)));
				o.addProperty("id", Db.s(r, "id"));
				o.addProperty("match_id", mid);
				o.addProperty("team_id", tid);
				o.addProperty("user_id", Db.s(r, "user_id"));
				o.addProperty("user_no", Db.s(r, "user_no"));
				o.addProperty("realname", Db.s(q.db.user(Db.s(r, "user_id")), "realname"));
				members.add(o);
			}
			data.add("team0" + n + "Member", members);
			List<JsonObject> qs = q.db.where("match_quarters", "match_id", mid, "team_id", tid);
			if (!qs.isEmpty()) {
				JsonObject o = Db.copy(qs.get(0), "team_id", "one", "two", "three", "four", "five");
				o.addProperty("team_name", Db.s(q.db.team(tid), "team_name"));
				o.addProperty("total", String.valueOf(Db.l(o, "one") + Db.l(o, "two") + Db.l(o, "three")
						+ Db.l(o, "four") + Db.l(o, "five")));
				quarters.add(o);
			}
		}
		data.add("matchScore", quarters.size() == 2 ? quarters : JsonNull.INSTANCE);
		return data;
	}

	/** LIFE_LIST: the matches the user played (has a box-score line in), latest first, by page. */
	static Object career(Req q) {
		String uid = q.p("user_id", q.uid());
		List<JsonObject> found = new ArrayList<JsonObject>();
		Set<String> seen = new HashSet<String>();
		for (JsonObject r : q.db.where("match_stats", "user_id", uid)) {
			JsonObject m = q.db.find("matches", "match_id", Db.s(r, "match_id"));
			if (m != null && seen.add(Db.s(m, "match_id"))) {
				JsonObject o = Db.copy(m, "match_id", "match_modeid", "match_typeid", "is_match", "is_pact",
						"team01_id", "team02_id", "team01_score", "team02_score", "alliance_id", "starttime",
						"endtime", "address");
				o.addProperty("team01_name", Db.s(q.db.team(Db.s(m, "team01_id")), "team_name"));
				o.addProperty("team02_name", Db.s(q.db.team(Db.s(m, "team02_id")), "team_name"));
				o.addProperty("team01_logo", Db.s(q.db.team(Db.s(m, "team01_id")), "team_logo"));
				o.addProperty("team02_logo", Db.s(q.db.team(Db.s(m, "team02_id")), "team_logo"));
				o.addProperty("team_id", Db.s(r, "team_id"));
				o.addProperty("user_id", uid);
				found.add(o);
			}
		}
		found.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "starttime")).reversed());
		return q.paged("historyMatch", found, PAGE_SIZE);
	}
}
