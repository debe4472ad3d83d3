// Stand-in for the app's backend: event (赛事, "goods") routes of the stand-in server (list, detail, team sign-up, fixtures, news, event challenges, leaderboards).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Tables: goods (events; status apply_over, else apply_ing until sale_endtime, then apply_ed), goods_attrs,
 * goods_rounds (the event's stage c_id / title for its challenges), goods_groups, goods_news (type
 * article | video), orders (a team signed up, paid from its wallet); the event's matches carry its
 * goods_id, its challenges too (see RoutesWar).
 */
class RoutesEvent {
	static final int PAGE_SIZE = 10;
	/** Counted columns of a leaderboard line; each also gets "avg" + name per game. */
	private static final String[] COUNTS = { "score", "fighting", "QL", "HL", "LB", "Z", "Q", "M", "S", "P", "T2", "M2",
			"PM2", "T3", "M3", "PM3", "FT", "F11", "FGM" };
	private static final String[] COLUMNS = { "QL", "HL", "LB", "Z", "Q", "M", "S", "P", "T2", "M2", "PM2", "T3", "M3",
			"PM3", "FT", "F11", "FGM" };

	static void register(Map<String, Route> routes) {
		routes.put("goods/index", RoutesEvent::list);
		routes.put("goods/info", RoutesEvent::info);
		routes.put("order/create", RoutesEvent::signUp);
		routes.put("goods/matchplan", RoutesEvent::matches);
		routes.put("goods/news", RoutesEvent::news);
		routes.put("goods/battle", q -> RoutesWar.battleList(q, Db.s(event(q, "goods_id"), "goods_id")));
		routes.put("goods/aboutwar", q -> RoutesWar.aboutWarList(q, Db.s(event(q, "goods_id"), "goods_id")));
		routes.put("goods/getcreatewarinfor", RoutesEvent::createWarInfo);
		routes.put("goods/createwar", RoutesEvent::createWar);
		routes.put("goods/battleid", RoutesEvent::accept);
		routes.put("goods/matchranking", RoutesEvent::ranking);
	}

	// ---- helpers

	static JsonObject event(Req q, String param) {
		JsonObject g = q.db.find("goods", "goods_id", q.p(param, ""));
		if (g == null) {
			throw new Fail(3000, "赛事不存在");
		}
		return g;
	}

	/** apply_over as stored, else apply_ing until sale_endtime, then apply_ed (playing). */
	static String status(JsonObject g) {
		if (Db.s(g, "status").equals("apply_over")) {
			return "apply_over";
		}
		return Db.s(g, "sale_endtime").isEmpty() || Db.l(g, "sale_endtime") > RoutesWar.now() ? "apply_ing"
				: "apply_ed";
	}

	static boolean signed(Db db, String goodsId, String teamId) {
		return !db.where("orders", "goods_id", goodsId, "team_id", teamId).isEmpty();
	}

	/** Teams signed up for the event, in sign-up order. */
	static List<String> teams(Db db, String goodsId) {
		Set<String> ids = new LinkedHashSet<String>();
		for (JsonObject o : db.where("orders", "goods_id", goodsId)) {
			ids.add(Db.s(o, "team_id"));
		}
		return new ArrayList<String>(ids);
	}

	private static boolean contains(String text, String key) {
		return key.isEmpty() || text.contains(key);
	}

	/** A GameList row; is_apply = the team signed up. */
	private static JsonObject game(Db db, JsonObject g, String teamId) {
		JsonObject o = Db.copy(g, "goods_id", "goods_sn", "goods_name", "goods_subname", "goods_price",
				"original_price", "types_id", "types_name", "match_typeid", "is_sale", "is_show", "number", "unit",
				"intro", "sort", "addtime", "sale_starttime", "sale_endtime", "area1", "area2", "area3",
				"attach_file", "team_limit", "is_agreement");
		o.addProperty("status", status(g));
		o.addProperty("sales", String.valueOf(teams(db, Db.s(g, "goods_id")).size()));
		o.addProperty("is_apply", signed(db, Db.s(g, "goods_id"), teamId));
		return o;
	}

	// ---- events

	/** SIGN_LIST: shown events, searched by key (name, area); is_apply for my first team. */
	static Object list(Req q) {
		String key = q.p("key", "").trim();
		List<JsonObject> mine = q.db.memberships(q.uid());
		String teamId = mine.isEmpty() ? "" : Db.s(mine.get(0), "team_id");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject g : q.db.rows("goods")) {
			String text = Db.s(g, "goods_name") + Db.s(g, "goods_subname") + Db.s(g, "area1") + Db.s(g, "area2")
					+ Db.s(g, "area3");
			if (!Db.s(g, "is_show").equals("0") && contains(text, key)) {
				found.add(g);
			}
		}
		found.sort(Comparator.comparingLong((JsonObject g) -> Db.l(g, "sort"))
				.thenComparing(Comparator.comparingLong((JsonObject g) -> Db.l(g, "goods_id")).reversed()));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject g : found) {
			rows.add(game(q.db, g, teamId));
		}
		return q.paged("Goods", rows, PAGE_SIZE);
	}

	/** SIGN_DETAIL: the event (is_apply for team_id) and its attributes (organiser, venue, contact). */
	static Object info(Req q) {
		JsonObject g = event(q, "id");
		JsonObject data = new JsonObject();
		data.add("Goods", game(q.db, g, q.p("team_id", "")));
		JsonArray attrs = new JsonArray();
		for (JsonObject a : q.db.where("goods_attrs", "goods_id", Db.s(g, "goods_id"))) {
			attrs.add(Db.copy(a, "attr_name", "attr_name_alias", "attr_val", "data_default"));
		}
		data.add("attrVal", attrs);
		return data;
	}

	/** SIGN_UP: the manager signs the team up; the fee is taken from the team wallet. */
	static Object signUp(Req q) {
		if (!q.p("pay_code", "").equals("balance")) {
			throw new Fail(3000, "不支持的支付方式");
		}
		JsonObject team = RoutesWar.managedTeam(q);
		String teamId = Db.s(team, "team_id");
		JsonObject g = event(q, "goods_id");
		String goodsId = Db.s(g, "goods_id");
		if (!status(g).equals("apply_ing")) {
			throw new Fail(3000, "报名已结束");
		}
		if (!Db.s(g, "sale_starttime").isEmpty() && Db.l(g, "sale_starttime") > RoutesWar.now()) {
			throw new Fail(3000, "报名尚未开始");
		}
		if (signed(q.db, goodsId, teamId)) {
			throw new Fail(3000, "您的球队已报名");
		}
		long limit = Db.l(g, "team_limit");
		if (limit > 0 && teams(q.db, goodsId).size() >= limit) {
			throw new Fail(3000, "球队数已满");
		}
		double fee = RoutesWar.d(g, "goods_price");
		if (fee > RoutesWar.d(team, "coin_money") + 1e-9) {
			throw new Fail(3000, "球队钱包余额不足");
		}
		team.addProperty("coin_money", RoutesWar.amount(RoutesWar.d(team, "coin_money") - fee));
		RoutesWar.ledger(q.db, teamId, q.uid(), -fee, 0, "赛事报名");
		JsonObject o = new JsonObject();
		o.addProperty("id", String.valueOf(q.db.nextId("orders")));
		o.addProperty("goods_id", goodsId);
		o.addProperty("team_id", teamId);
		o.addProperty("user_id", q.uid());
		o.addProperty("pay_code", "balance");
		o.addProperty("money", RoutesWar.amount(fee));
		o.addProperty("addtime", Db.now());
		q.db.add("orders", o);
		q.message = "报名成功";
		return "";
	}

	/** EVENT_GAME_LIST: the event's upcoming (type 0, soonest first) or finished (type 1, latest first) matches, by key. */
	static Object matches(Req q) {
		String goodsId = Db.s(event(q, "goods_id"), "goods_id");
		boolean past = q.p("type", "0").equals("1");
		String key = q.p("key", "").trim();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject m : q.db.where("matches", "goods_id", goodsId)) {
			String text = Db.s(q.db.team(Db.s(m, "team01_id")), "team_name")
					+ Db.s(q.db.team(Db.s(m, "team02_id")), "team_name") + Db.s(m, "address");
			if (Db.s(m, "status_is").equals("1") == past && contains(text, key)) {
				found.add(m);
			}
		}
		Comparator<JsonObject> byStart = Comparator.comparingLong((JsonObject r) -> Db.l(r, "starttime"));
		found.sort(past ? byStart.reversed() : byStart);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject m : found) {
			rows.add(RoutesMatch.plan(q.db, m));
		}
		return q.paged("MatchPlan", rows, PAGE_SIZE);
	}

	/** EVENT_NEW: the event's articles or videos (type), newest first, by key in the title. */
	static Object news(Req q) {
		String goodsId = Db.s(event(q, "goods_id"), "goods_id");
		String key = q.p("key", "").trim();
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject n : q.db.where("goods_news", "goods_id", goodsId, "type", q.p("type", "article"))) {
			if (contains(Db.s(n, "title"), key)) {
				rows.add(Db.copy(n, "id", "title", "create_time", "attach_file", "urllink"));
			}
		}
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "create_time")).reversed());
		return q.paged("datalist", rows, PAGE_SIZE);
	}

	// ---- event challenges

	/** EVENT_GET_CREATEWAR_INFO: the event stage, venues (the event's first), signed-up teams with their group, prices. */
	static Object createWarInfo(Req q) {
		JsonObject g = event(q, "goods_id");
		String goodsId = Db.s(g, "goods_id");
		JsonObject data = new JsonObject();
		JsonObject round = q.db.find("goods_rounds", "goods_id", goodsId);
		JsonObject match = new JsonObject();
		match.addProperty("c_id", round == null ? "0" : Db.s(round, "c_id"));
		match.addProperty("title", round == null ? Db.s(g, "goods_name") : Db.s(round, "title"));
		data.add("match", match);
		Set<String> places = new LinkedHashSet<String>();
		for (JsonObject a : q.db.where("goods_attrs", "goods_id", goodsId, "attr_name", "比赛场地")) {
			places.add(Db.s(a, "attr_val"));
		}
		for (JsonObject p : q.db.rows("addresses")) {
			places.add(Db.s(p, "address"));
		}
		JsonArray addresses = new JsonArray();
		for (String p : places) {
			JsonObject o = new JsonObject();
			o.addProperty("address", p);
			addresses.add(o);
		}
		data.add("MatchAddress", addresses);
		JsonArray list = new JsonArray();
		for (String tid : teams(q.db, goodsId)) {
			JsonObject o = new JsonObject();
			o.addProperty("team_id", tid);
			o.addProperty("team_name", Db.s(q.db.team(tid), "team_name"));
			List<JsonObject> group = q.db.where("goods_groups", "goods_id", goodsId, "team_id", tid);
			o.addProperty("group", group.isEmpty() ? "" : Db.s(group.get(0), "group"));
			list.add(o);
		}
		data.add("teams", list);
		RoutesWar.prices(q.db, data);
		return data;
	}

	/** EVENT_CREATE_WAR: a signed-up team challenges another signed-up team (or any, open) in the event's stage c_id. */
	static Object createWar(Req q) {
		JsonObject team = RoutesWar.managedTeam(q);
		JsonObject g = event(q, "goods_id");
		String goodsId = Db.s(g, "goods_id");
		if (status(g).equals("apply_over")) {
			throw new Fail(3000, "赛事已结束");
		}
		if (!signed(q.db, goodsId, Db.s(team, "team_id"))) {
			throw new Fail(3000, "请先报名该赛事");
		}
		String cId = q.p("c_id", "");
		boolean none = q.db.find("goods_rounds", "goods_id", goodsId) == null;
		if (none ? !cId.equals("0") : q.db.where("goods_rounds", "goods_id", goodsId, "c_id", cId).isEmpty()) {
			throw new Fail(3000, "赛程不存在");
		}
		String team02 = q.p("team02_id", "").trim();
		if (!team02.isEmpty() && !team02.equals("0") && !signed(q.db, goodsId, team02)) {
			throw new Fail(3000, "对手球队未报名该赛事");
		}
		return RoutesWar.create(q, goodsId, cId);
	}

	/** EVENT_BATTLE: my signed-up team answers an event challenge (id). */
	static Object accept(Req q) {
		JsonObject a = q.db.find("agreements", "id", q.p("id", ""));
		String goodsId = Db.s(a, "goods_id");
		if (a == null || goodsId.isEmpty() || goodsId.equals("0")) {
			throw new Fail(3000, "约战不存在");
		}
		JsonObject team = RoutesWar.managedTeam(q);
		if (!signed(q.db, goodsId, Db.s(team, "team_id"))) {
			throw new Fail(3000, "请先报名该赛事");
		}
		return RoutesWar.accept(q, a);
	}

	// ---- leaderboards

	/** Per-game value to one decimal, as text. */
	private static String per(double v, double games) {
		double x = games == 0 ? 0 : Math.round(v / games * 10) / 10.0;
		return x == Math.rint(x) ? String.valueOf((long) x) : String.format(Locale.ROOT, "%.1f", x);
	}

	/** The stat columns of a leaderboard row: totals, ratios, "avg" + X per game, total = games. */
	private static void columns(JsonObject o, List<JsonObject> rows) {
		JsonObject st = Db.stats(rows);
		double games = Db.l(st, "total");
		o.addProperty("fighting", per(RoutesWar.d(st, "fighting"), games));
		o.addProperty("score", Db.s(st, "score"));
		for (String k : COUNTS) {
			if (!k.equals("fighting")) {
				o.addProperty("avg" + k, per(RoutesWar.d(st, k), games));
			}
		}
		for (String k : new String[] { "MZ", "MZ2", "MZ3", "FM" }) {
			o.addProperty(k, Db.s(st, k));
		}
		for (String k : COLUMNS) {
			o.addProperty(k, Db.s(st, k));
		}
		o.addProperty("total", Db.s(st, "total"));
	}

	/**
	 * EVENT_RANKING: the event's players (type 0) or teams (type 1: signed up or played) from the box
	 * scores of its matches of match_mode ("mun" = mode 1, "time" = 2), sorted by selectRanking (a
	 * column, larger first), ranked, then searched by key (name or team), paged by pagesize.
	 */
	static Object ranking(Req q) {
		String goodsId = Db.s(event(q, "goods_id"), "goods_id");
		String mode = q.p("match_mode", "mun").equals("time") ? "2" : "1";
		boolean teams = q.p("type", "0").equals("1");
		String sort = q.p("selectRanking", teams ? "integral" : "fighting");
		String key = q.p("key", "").trim();
		List<JsonObject> matches = new ArrayList<JsonObject>();
		Set<String> teamIds = new LinkedHashSet<String>(teams(q.db, goodsId));
		for (JsonObject m : q.db.where("matches", "goods_id", goodsId)) {
			if (Db.s(m, "match_modeid").equals(mode)) {
				matches.add(m);
				teamIds.add(Db.s(m, "team01_id"));
				teamIds.add(Db.s(m, "team02_id"));
			}
		}
		List<JsonObject> stats = new ArrayList<JsonObject>();
		for (JsonObject m : matches) {
			stats.addAll(q.db.where("match_stats", "match_id", Db.s(m, "match_id")));
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		if (teams) {
			for (String tid : teamIds) {
				rows.add(teamRow(q.db, tid, matches, stats));
			}
		} else {
			Map<String, String[]> players = new LinkedHashMap<String, String[]>();
			for (String tid : teamIds) {
				for (JsonObject m : q.db.where("team_members", "team_id", tid, "is_member", "1")) {
					players.put(Db.s(m, "uid") + "/" + tid, new String[] { Db.s(m, "uid"), tid });
				}
			}
			for (JsonObject r : stats) {
				players.put(Db.s(r, "user_id") + "/" + Db.s(r, "team_id"),
						new String[] { Db.s(r, "user_id"), Db.s(r, "team_id") });
			}
			for (String[] p : players.values()) {
				rows.add(playerRow(q.db, p[0], p[1], stats));
			}
		}
		rows.sort(Comparator.comparingDouble((JsonObject o) -> -RoutesWar.d(o, sort))
				.thenComparingLong(o -> Db.l(o, teams ? "team_id" : "user_id")));
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (int i = 0; i < rows.size(); i++) {
			JsonObject o = rows.get(i);
			o.addProperty("ranking", String.valueOf(i + 1));
			if (contains(Db.s(o, "team_name") + (teams ? "" : Db.s(o, "realname")), key)) {
				found.add(o);
			}
		}
		return q.paged("rankingInfor", found, Math.max(1, q.i("pagesize", 15)));
	}

	private static JsonObject playerRow(Db db, String uid, String tid, List<JsonObject> stats) {
		JsonObject m = db.member(tid, uid);
		JsonObject o = RoutesMatch.playerIds(db, m, uid, tid);
		for (String f : new String[] { "is_manager", "is_boss", "is_trainer" }) {
			o.addProperty(f, m == null ? "0" : Db.s(m, f));
		}
		List<JsonObject> mine = new ArrayList<JsonObject>();
		for (JsonObject r : stats) {
			if (Db.s(r, "user_id").equals(uid) && Db.s(r, "team_id").equals(tid)) {
				mine.add(r);
			}
		}
		columns(o, mine);
		return o;
	}

	/** A team's row; integral = event points (win 2, loss 1) of its finished event matches, wininfo "W胜L负". */
	private static JsonObject teamRow(Db db, String tid, List<JsonObject> matches, List<JsonObject> stats) {
		JsonObject o = Db.copy(db.team(tid), "team_logo", "team_name", "area1", "area2", "area3");
		o.addProperty("team_id", tid);
		o.addProperty("teamid", tid);
		int win = 0, lose = 0;
		for (JsonObject m : matches) {
			boolean first = Db.s(m, "team01_id").equals(tid);
			if (!Db.s(m, "status_is").equals("1") || Db.s(m, "team01_score").isEmpty()
					|| !first && !Db.s(m, "team02_id").equals(tid)) {
				continue;
			}
			long mine = Db.l(m, first ? "team01_score" : "team02_score");
			long other = Db.l(m, first ? "team02_score" : "team01_score");
			if (mine > other) {
				win++;
			} else if (mine < other) {
				lose++;
			}
		}
		o.addProperty("integral", String.valueOf(2 * win + lose));
		o.addProperty("wininfo", win + "胜" + lose + "负");
		List<JsonObject> mine = new ArrayList<JsonObject>();
		for (JsonObject r : stats) {
			if (Db.s(r, "team_id").equals(tid)) {
				mine.add(r);
			}
		}
		columns(o, mine);
		return o;
	}
}
