// Stand-in for the app's backend: challenge routes of the stand-in server (约战 issued / 应战 to answer, details, creating, answering and picking, shared with the event challenges).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Table agreements: one challenge (goods_id "0", or the event's goods_id) from team01 to team02
 * ("0" = open to any team); status "0" waiting, "2" agreed (match created, match_id). Answers to open
 * challenges are agreement_battles rows (is_consent "0" waiting, "1" picked, "2" not picked); the
 * answering team's payment stays frozen until the issuer picks. Fees: referees (need_referee × work
 * price) shared half and half (issuer's half rounded down), each team pays its own scorers; energy
 * may stand in for part of a fee (energy × rate, at most the work proportion of it). The venue fee
 * (address_amount) is shown only, paid on site by paytype A (issuer), B (opponent) or AA (both).
 */
class RoutesWar {
	static final int PAGE_SIZE = 10;
	private static final long WEEK = 7 * 24 * 3600L;

	static void register(Map<String, Route> routes) {
		routes.put("agreement/battle", q -> battleList(q, "0"));
		routes.put("agreement/aboutwar", q -> aboutWarList(q, "0"));
		routes.put("agreement/aboutwarid", RoutesWar::pick);
		routes.put("agreement/getcreatewarinfor", RoutesWar::chooseInfo);
		routes.put("agreement/createwar", q -> create(q, "0", "0"));
		routes.put("agreement/getagreementinfor", RoutesWar::detail);
		routes.put("agreement/battleid", q -> accept(q, agreement(q.db, q.p("id", ""), "0")));
	}

	// ---- helpers

	static double d(JsonObject row, String field) {
		try {
			return Double.parseDouble(Db.s(row, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** An amount as text: whole numbers plain, else up to 2 decimals. */
	static String amount(double v) {
		return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
	}

	static long now() {
		return Long.parseLong(Db.now());
	}

	static boolean open(JsonObject a) {
		String t2 = Db.s(a, "team02_id");
		return t2.isEmpty() || t2.equals("0");
	}

	private static String goodsOf(JsonObject a) {
		String g = Db.s(a, "goods_id");
		return g.isEmpty() ? "0" : g;
	}

	/** The agreement of an id belonging to goods (goods "0" = plain challenges), or Fail. */
	static JsonObject agreement(Db db, String id, String goodsId) {
		JsonObject a = db.find("agreements", "id", id);
		if (a == null || !goodsOf(a).equals(goodsId)) {
			throw new Fail(3000, "约战不存在");
		}
		return a;
	}

	/** The team of param team_id where I am manager or captain, or Fail. */
	static JsonObject managedTeam(Req q) {
		String teamId = q.p("team_id", "");
		JsonObject t = q.db.team(teamId);
		if (t == null) {
			throw new Fail(3000, "球队不存在");
		}
		JsonObject m = q.db.member(teamId, q.uid());
		if (m == null || !Db.s(m, "is_manager").equals("1") && !Db.s(m, "is_boss").equals("1")) {
			throw new Fail(3000, "请联系球队经理人");
		}
		return t;
	}

	/** A whole number param (empty = def), or Fail with the message. */
	static long whole(Req q, String name, long def, String message) {
		String v = q.p(name, "").trim();
		if (v.isEmpty()) {
			if (def < 0) {
				throw new Fail(3000, message);
			}
			return def;
		}
		try {
			return Long.parseLong(v);
		} catch (NumberFormatException e) {
			throw new Fail(3000, message);
		}
	}

	/** An energy param (decimal text, empty = 0), or Fail. */
	static double energy(Req q, String name) {
		String v = q.p(name, "0").trim();
		try {
			double e = Double.parseDouble(v);
			if (e < 0 || Double.isNaN(e) || Double.isInfinite(e)) {
				throw new NumberFormatException(v);
			}
			return e;
		} catch (NumberFormatException e) {
			throw new Fail(3000, "能量参数有误");
		}
	}

	/** The energy market item (rate = goods_price / convert_price: wallet money per energy). */
	static JsonObject market(Db db) {
		JsonObject m = db.find("market", "kind", "energy");
		return m != null ? m : db.rows("market").isEmpty() ? new JsonObject() : db.rows("market").get(0);
	}

	static double rate(Db db) {
		JsonObject m = market(db);
		return d(m, "convert_price") == 0 ? 1 : d(m, "goods_price") / d(m, "convert_price");
	}

	static long price(Db db, String key) {
		return Db.l(db.find("work_money", "key", key), "money");
	}

	static double proportion(Db db, String key) {
		return d(db.find("work_money", "key", key), "proportion");
	}

	/** {issuer's referee half, opponent's referee half, issuer's scorers, opponent's scorers}. */
	static long[] fees(Db db, JsonObject a) {
		long referees = Db.l(a, "need_referee") * price(db, "referee");
		long scorer = price(db, "scorer");
		return new long[] { referees / 2, referees - referees / 2, Db.l(a, "team01_need_scorer") * scorer,
				Db.l(a, "team02_need_scorer") * scorer };
	}

	/** Market + workMoney, as GET_CHOOSE_INFO and the event variant send them. */
	static void prices(Db db, JsonObject data) {
		JsonObject m = market(db);
		data.add("Market", Db.copy(m, "id", "goods_name", "goods_price", "convert_price"));
		JsonArray work = new JsonArray();
		for (JsonObject w : db.rows("work_money")) {
			work.add(Db.copy(w, "key", "money", "proportion"));
		}
		data.add("workMoney", work);
	}

	static void ledger(Db db, String teamId, String uid, double money, double energy, String title) {
		JsonObject r = new JsonObject();
		r.addProperty("id", String.valueOf(db.nextId("team_money")));
		r.addProperty("team_id", teamId);
		r.addProperty("user_id", uid);
		r.addProperty("money", amount(money));
		r.addProperty("energy", amount(energy));
		r.addProperty("integral", "0");
		r.addProperty("acttitle", title);
		r.addProperty("addtime", Db.now());
		db.add("team_money", r);
	}

	/**
	 * Takes a fee from the team's wallet, energy standing in for part of it; frozen = the money is kept
	 * aside (frozen_money) until the issuer picks. Checks everything before changing anything.
	 * Returns the money taken.
	 */
	static double pay(Req q, JsonObject team, long fee, double energy, String title, boolean frozen) {
		double rate = rate(q.db);
		double most = fee * Math.max(proportion(q.db, "referee"), proportion(q.db, "scorer"));
		if (energy * rate > most + 0.01) {
			throw new Fail(3000, "能量抵扣超出上限");
		}
		if (energy > d(team, "energy") + 1e-9) {
			throw new Fail(3000, "球队能量不足");
		}
		double money = Math.max(0, fee - energy * rate);
		if (money > d(team, "coin_money") + 1e-9) {
			throw new Fail(3000, "球队钱包余额不足");
		}
		team.addProperty("coin_money", amount(d(team, "coin_money") - money));
		team.addProperty("energy", amount(d(team, "energy") - energy));
		if (frozen) {
			team.addProperty("frozen_money", amount(d(team, "frozen_money") + money));
		}
		ledger(q.db, Db.s(team, "team_id"), q.uid(), -money, -energy, title);
		return money;
	}

	/** The answer of a team to an open agreement, or null. */
	static JsonObject answer(Db db, JsonObject a, String teamId) {
		List<JsonObject> list = db.where("agreement_battles", "agreeid", Db.s(a, "id"), "team_id", teamId);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The status a team sees: open ones it answered are "1" (应战中), or "4" when another team was picked. */
	static String statusFor(Db db, JsonObject a, String teamId) {
		JsonObject b = answer(db, a, teamId);
		if (b == null || Db.s(a, "team02_id").equals(teamId)) {
			return Db.s(a, "status");
		}
		return Db.s(b, "is_consent").equals("2") ? "4" : "1";
	}

	static String managerMobile(Db db, String teamId) {
		for (JsonObject m : db.where("team_members", "team_id", teamId)) {
			if (Db.s(m, "is_manager").equals("1") || Db.s(m, "is_boss").equals("1")) {
				return Db.s(db.user(Db.s(m, "uid")), "mobile");
			}
		}
		return "";
	}

	private static void newestFirst(List<JsonObject> rows) {
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "addtime")).reversed()
				.thenComparing(Comparator.comparingLong((JsonObject r) -> Db.l(r, "id")).reversed()));
	}

	// ---- lists

	/** BATTLE_LIST: challenges to my team, open ones still waiting, and open ones my team answered. */
	static Object battleList(Req q, String goodsId) {
		String teamId = q.p("team_id", "");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject a : q.db.rows("agreements")) {
			if (!goodsOf(a).equals(goodsId) || Db.s(a, "team01_id").equals(teamId)) {
				continue;
			}
			boolean waiting = open(a) && Db.s(a, "status").equals("0") && Db.l(a, "starttime") > now();
			if (Db.s(a, "team02_id").equals(teamId) || answer(q.db, a, teamId) != null || waiting) {
				found.add(a);
			}
		}
		newestFirst(found);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject a : found) {
			JsonObject t1 = q.db.team(Db.s(a, "team01_id"));
			JsonObject o = Db.copy(a, "id", "team01_id", "starttime", "address", "paytype", "goods_id");
			o.addProperty("status", statusFor(q.db, a, teamId));
			o.addProperty("team01_name", Db.s(t1, "team_name"));
			o.addProperty("team01_logo", Db.s(t1, "team_logo"));
			o.addProperty("team01_manager_mobile", managerMobile(q.db, Db.s(a, "team01_id")));
			o.addProperty("team02_id", open(a) ? "0" : Db.s(a, "team02_id"));
			long[] f = fees(q.db, a);
			JsonObject b = answer(q.db, a, teamId);
			long scorers = b != null && open(a) ? Db.l(b, "need_scorer") * price(q.db, "scorer") : f[3];
			o.addProperty("team02_amount", String.valueOf(f[1] + scorers));
			o.addProperty("referee", Db.s(a, "need_referee") + "人");
			rows.add(o);
		}
		return q.paged("MatchAgreement", rows, PAGE_SIZE);
	}

	/** WAR_LIST: challenges my team issued, with the teams that answered open ones (battle). */
	static Object aboutWarList(Req q, String goodsId) {
		String teamId = q.p("team_id", "");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject a : q.db.where("agreements", "team01_id", teamId)) {
			if (goodsOf(a).equals(goodsId)) {
				found.add(a);
			}
		}
		newestFirst(found);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject a : found) {
			rows.add(battleInfo(q.db, a));
		}
		return q.paged("MatchAgreement", rows, PAGE_SIZE);
	}

	private static JsonObject battleInfo(Db db, JsonObject a) {
		long[] f = fees(db, a);
		JsonObject o = Db.copy(a, "id", "creater_id", "paytype", "addtime", "starttime", "address", "match_type",
				"team01_id", "status", "intro", "remark", "goods_id");
		o.addProperty("team02_id", open(a) ? "0" : Db.s(a, "team02_id"));
		o.addProperty("amount", String.valueOf(Db.l(a, "address_amount") + f[0] + f[1] + f[2] + f[3]));
		o.addProperty("team_logo", Db.s(db.team(Db.s(a, "team01_id")), "team_logo"));
		o.addProperty("referee", Db.s(a, "need_referee") + "人");
		o.addProperty("team01_amount", String.valueOf(f[0] + f[2]));
		o.addProperty("team01_energy", amount(d(a, "team01_referee_energy") + d(a, "team01_scorer_energy")));
		o.addProperty("team02_manager_mobile", open(a) ? "" : managerMobile(db, Db.s(a, "team02_id")));
		JsonArray battle = new JsonArray();
		StringBuilder ids = new StringBuilder();
		for (JsonObject b : db.where("agreement_battles", "agreeid", Db.s(a, "id"))) {
			JsonObject t = db.team(Db.s(b, "team_id"));
			JsonObject e = Db.copy(t, "team_id", "team_no", "team_name", "team_logo", "team_slogan", "team_type",
					"introduce", "area1", "area2", "area3", "level", "coin_money", "integral", "frozen_money",
					"creater_id");
			e.addProperty("id", Db.s(b, "id"));
			e.addProperty("agreeid", Db.s(a, "id"));
			e.addProperty("teamid", Db.s(b, "team_id"));
			e.addProperty("addtime", Db.s(b, "addtime"));
			e.addProperty("is_consent", Db.s(b, "is_consent"));
			battle.add(e);
			ids.append(ids.length() > 0 ? "," : "").append(Db.s(b, "team_id"));
		}
		o.add("battle", battle);
		o.addProperty("apply_teamid", ids.toString());
		return o;
	}

	/** WAR_DETAIL: one challenge as the team of team_id sees it (WarDetail). */
	static Object detail(Req q) {
		JsonObject a = q.db.find("agreements", "id", q.p("id", ""));
		if (a == null) {
			throw new Fail(3000, "约战不存在");
		}
		String teamId = q.p("team_id", "");
		JsonObject b = open(a) ? answer(q.db, a, teamId) : null;
		long[] f = fees(q.db, a);
		long scorer = price(q.db, "scorer");
		String t2Scorers = b != null ? Db.s(b, "need_scorer") : String.valueOf(Db.l(a, "team02_need_scorer"));
		long t2Score = b != null ? Db.l(b, "need_scorer") * scorer : f[3];
		JsonObject t1 = q.db.team(Db.s(a, "team01_id"));
		JsonObject place = q.db.find("addresses", "address", Db.s(a, "address"));
		JsonObject o = new JsonObject();
		o.addProperty("id", Db.l(a, "id"));
		o.addProperty("creater_id", Db.l(a, "creater_id"));
		o.addProperty("paytype", Db.s(a, "paytype"));
		o.addProperty("addtime", Db.l(a, "addtime"));
		o.addProperty("starttime", Db.s(a, "starttime"));
		o.addProperty("address_id", Db.l(place, "id"));
		o.addProperty("address", Db.s(a, "address"));
		o.addProperty("amount", Db.l(a, "address_amount") + f[0] + f[1] + f[2] + t2Score);
		o.addProperty("match_type", Db.l(a, "match_type"));
		o.addProperty("team01_id", Db.l(a, "team01_id"));
		o.addProperty("team02_id", Db.l(a, "team02_id"));
		o.addProperty("status", statusFor(q.db, a, teamId));
		o.addProperty("intro", Db.s(a, "intro"));
		o.addProperty("remark", Db.s(a, "remark"));
		o.addProperty("need_referee", Db.l(a, "need_referee"));
		o.addProperty("paystatus", 1);
		o.addProperty("area1", Db.s(t1, "area1"));
		o.addProperty("area2", Db.s(t1, "area2"));
		o.addProperty("area3", Db.s(t1, "area3"));
		o.addProperty("haveAddress", place == null ? 0 : 1);
		o.addProperty("team01_amount", f[0] + f[2]);
		o.addProperty("team02_amount", f[1] + t2Score);
		o.addProperty("address_amount", Db.l(a, "address_amount"));
		o.addProperty("team01_need_scorer", String.valueOf(Db.l(a, "team01_need_scorer")));
		o.addProperty("team01_scorer_amount", String.valueOf(f[2]));
		o.addProperty("team01_scorer_energy", amount(d(a, "team01_scorer_energy")));
		o.addProperty("team01_refere_energy", amount(d(a, "team01_referee_energy")));
		o.addProperty("team01_referee_amount", String.valueOf(f[0]));
		o.addProperty("team02_need_scorer", t2Scorers);
		o.addProperty("team02_scorer_amount", String.valueOf(t2Score));
		o.addProperty("team02_scorer_energy", amount(d(b != null ? b : a, b != null ? "scorer_energy"
				: "team02_scorer_energy")));
		o.addProperty("team02_referee_amount", String.valueOf(f[1]));
		o.addProperty("team01_name", Db.s(t1, "team_name"));
		JsonObject t2 = q.db.team(b != null ? teamId : Db.s(a, "team02_id"));
		o.addProperty("team02_name", Db.s(t2, "team_name"));
		JsonObject data = new JsonObject();
		data.add("MatchAgreement", o);
		return data;
	}

	/** GET_CHOOSE_INFO: venues, teams, challenge kinds (切磋 first, 友谊 second), energy rate, work prices. */
	static Object chooseInfo(Req q) {
		JsonObject data = new JsonObject();
		JsonArray places = new JsonArray();
		for (JsonObject p : q.db.rows("addresses")) {
			places.add(Db.copy(p, "address"));
		}
		data.add("MatchAddress", places);
		JsonArray teams = new JsonArray();
		for (JsonObject t : q.db.rows("teams")) {
			teams.add(Db.copy(t, "team_id", "team_no", "team_name", "team_logo", "team_slogan", "team_type",
					"introduce", "area1", "area2", "area3", "level", "coin_money", "integral", "frozen_money",
					"addtime", "creater_id"));
		}
		data.add("Teams", teams);
		JsonArray kinds = new JsonArray();
		for (JsonObject k : q.db.rows("match_types")) {
			kinds.add(Db.copy(k, "typeid", "name"));
		}
		data.add("matchagreement", kinds);
		prices(q.db, data);
		return data;
	}

	// ---- writes

	/**
	 * CREATE_WAR (and the event variant: goods_id / c_id, no kind, no one-week limit): the issuing
	 * team pays its referee half and its scorers, energy standing in for part of it.
	 */
	static Object create(Req q, String goodsId, String cId) {
		boolean plain = goodsId.equals("0");
		JsonObject team = managedTeam(q);
		String teamId = Db.s(team, "team_id");
		String paytype = q.p("type_name_alias", "");
		if (!paytype.equals("A") && !paytype.equals("B") && !paytype.equals("AA")) {
			throw new Fail(3000, "请选择付款方式");
		}
		long start = whole(q, "starttime", -1, "请选择比赛时间");
		if (start <= now()) {
			throw new Fail(3000, "比赛时间不能早于当前时间");
		}
		if (plain && start > now() + WEEK) {
			throw new Fail(3000, "约战时间不能超过一周");
		}
		String address = q.p("address", "").trim();
		if (address.isEmpty()) {
			throw new Fail(3000, "请填写比赛地点");
		}
		long addressAmount = whole(q, "address_amount", 0, "场地费有误");
		if (addressAmount < 0) {
			throw new Fail(3000, "场地费有误");
		}
		String team02 = q.p("team02_id", "").trim();
		team02 = team02.isEmpty() ? "0" : team02;
		if (!team02.equals("0") && q.db.team(team02) == null) {
			throw new Fail(3000, "对手球队不存在");
		}
		if (team02.equals(teamId)) {
			throw new Fail(3000, "不能向自己的球队约战");
		}
		String kind = "1";
		if (plain) {
			kind = q.p("match_type", "");
			if (q.db.find("match_types", "typeid", kind) == null) {
				throw new Fail(3000, "请选择约战方式");
			}
		}
		long referees = whole(q, "need_referee", -1, "请选择裁判");
		if (referees < 1 || referees > 3) {
			throw new Fail(3000, "请选择裁判");
		}
		long scorers = whole(q, "need_scorer", -1, "请选择记分员");
		if (scorers < 1 || scorers > 3) {
			throw new Fail(3000, "请选择记分员");
		}
		double refereeEnergy = energy(q, "referee_energy"), scorerEnergy = energy(q, "scorer_energy");
		JsonObject a = new JsonObject();
		a.addProperty("id", String.valueOf(q.db.nextId("agreements")));
		a.addProperty("goods_id", goodsId);
		a.addProperty("c_id", cId);
		a.addProperty("creater_id", q.uid());
		a.addProperty("team01_id", teamId);
		a.addProperty("team02_id", team02);
		a.addProperty("status", "0");
		a.addProperty("paytype", paytype);
		a.addProperty("match_type", kind);
		a.addProperty("starttime", String.valueOf(start));
		a.addProperty("address", address);
		a.addProperty("address_amount", String.valueOf(addressAmount));
		a.addProperty("need_referee", String.valueOf(referees));
		a.addProperty("team01_need_scorer", String.valueOf(scorers));
		a.addProperty("team02_need_scorer", "0");
		a.addProperty("team01_referee_energy", amount(refereeEnergy));
		a.addProperty("team01_scorer_energy", amount(scorerEnergy));
		a.addProperty("team02_referee_energy", "0");
		a.addProperty("team02_scorer_energy", "0");
		a.addProperty("remark", q.p("remark", ""));
		a.addProperty("intro", "");
		a.addProperty("addtime", Db.now());
		long[] f = fees(q.db, a);
		a.addProperty("amount", String.valueOf(addressAmount + f[0] + f[1] + f[2]));
		double money = pay(q, team, f[0] + f[2], refereeEnergy + scorerEnergy, "发起约战", false);
		a.addProperty("team01_money", amount(money));
		q.db.add("agreements", a);
		q.message = "发起约战成功";
		return "";
	}

	/**
	 * SURE_BATTLE (and the event variant): my team answers with its scorers, paying its referee half
	 * and scorers. A challenge to my team is agreed at once (match created); an answer to an open one
	 * waits, its payment frozen, until the issuer picks (SURE_WAR).
	 */
	static Object accept(Req q, JsonObject a) {
		JsonObject team = managedTeam(q);
		String teamId = Db.s(team, "team_id");
		if (Db.s(a, "team01_id").equals(teamId)) {
			throw new Fail(3000, "不能应战自己球队发起的约战");
		}
		if (!open(a) && !Db.s(a, "team02_id").equals(teamId)) {
			throw new Fail(3000, "该约战不是发给你的球队的");
		}
		if (open(a) && answer(q.db, a, teamId) != null) {
			throw new Fail(3000, "已应战，请等待对方确认");
		}
		if (!Db.s(a, "status").equals("0")) {
			throw new Fail(3000, "该约战已结束");
		}
		if (Db.l(a, "starttime") <= now()) {
			throw new Fail(3000, "约战已过期");
		}
		long scorers = whole(q, "need_scorer", -1, "请选择记分员");
		if (scorers < 1 || scorers > 3) {
			throw new Fail(3000, "请选择记分员");
		}
		double scorerEnergy = energy(q, "scorer_energy"), refereeEnergy = energy(q, "referee_energy");
		long fee = fees(q.db, a)[1] + scorers * price(q.db, "scorer");
		if (open(a)) {
			double money = pay(q, team, fee, scorerEnergy + refereeEnergy, "应战冻结", true);
			JsonObject b = new JsonObject();
			b.addProperty("id", String.valueOf(q.db.nextId("agreement_battles")));
			b.addProperty("agreeid", Db.s(a, "id"));
			b.addProperty("team_id", teamId);
			b.addProperty("is_consent", "0");
			b.addProperty("need_scorer", String.valueOf(scorers));
			b.addProperty("scorer_energy", amount(scorerEnergy));
			b.addProperty("referee_energy", amount(refereeEnergy));
			b.addProperty("money", amount(money));
			b.addProperty("addtime", Db.now());
			q.db.add("agreement_battles", b);
			q.message = "应战成功，等待对方确认";
			return "";
		}
		double money = pay(q, team, fee, scorerEnergy + refereeEnergy, "应战", false);
		a.addProperty("team02_need_scorer", String.valueOf(scorers));
		a.addProperty("team02_scorer_energy", amount(scorerEnergy));
		a.addProperty("team02_referee_energy", amount(refereeEnergy));
		a.addProperty("team02_money", amount(money));
		agree(q, a);
		q.message = "应战成功";
		return "";
	}

	/** SURE_WAR: the issuer picks one answering team (fight_id) of its open challenge (agreeid); the others get their payment back. */
	static Object pick(Req q) {
		JsonObject team = managedTeam(q);
		JsonObject a = q.db.find("agreements", "id", q.p("agreeid", ""));
		if (a == null || !Db.s(a, "team01_id").equals(Db.s(team, "team_id"))) {
			throw new Fail(3000, "约战不存在");
		}
		if (!open(a) || !Db.s(a, "status").equals("0")) {
			throw new Fail(3000, "该约战已确定对手");
		}
		JsonObject picked = q.db.find("agreement_battles", "id", q.p("fight_id", ""));
		if (picked == null || !Db.s(picked, "agreeid").equals(Db.s(a, "id"))
				|| !Db.s(picked, "is_consent").equals("0")) {
			throw new Fail(3000, "应战球队不存在");
		}
		for (JsonObject b : q.db.where("agreement_battles", "agreeid", Db.s(a, "id"), "is_consent", "0")) {
			JsonObject t = q.db.team(Db.s(b, "team_id"));
			double money = d(b, "money");
			t.addProperty("frozen_money", amount(Math.max(0, d(t, "frozen_money") - money)));
			if (b == picked) {
				b.addProperty("is_consent", "1");
				continue;
			}
			double energy = d(b, "scorer_energy") + d(b, "referee_energy");
			b.addProperty("is_consent", "2");
			t.addProperty("coin_money", amount(d(t, "coin_money") + money));
			t.addProperty("energy", amount(d(t, "energy") + energy));
			ledger(q.db, Db.s(t, "team_id"), q.uid(), money, energy, "应战未被选中退回");
		}
		a.addProperty("team02_id", Db.s(picked, "team_id"));
		a.addProperty("team02_need_scorer", picked.has("need_scorer") ? Db.s(picked, "need_scorer") : "1");
		a.addProperty("team02_scorer_energy", amount(d(picked, "scorer_energy")));
		a.addProperty("team02_referee_energy", amount(d(picked, "referee_energy")));
		a.addProperty("team02_money", amount(d(picked, "money")));
		agree(q, a);
		q.message = "约战成功";
		return "";
	}

	/** Agreed: status "2", the match is created (with a scorer) and both teams get a match notice. */
	private static void agree(Req q, JsonObject a) {
		Db db = q.db;
		String t1 = Db.s(a, "team01_id"), t2 = Db.s(a, "team02_id");
		JsonObject scorer = db.find("users", "is_scorer", "1");
		JsonObject m = new JsonObject();
		int id = db.nextId("matches");
		long start = Db.l(a, "starttime");
		m.addProperty("match_id", String.valueOf(id));
		m.addProperty("match_no", String.format("M%03d", id));
		m.addProperty("team01_id", t1);
		m.addProperty("team02_id", t2);
		m.addProperty("team01_score", "");
		m.addProperty("team02_score", "");
		m.addProperty("starttime", String.valueOf(start));
		m.addProperty("endtime", String.valueOf(start + 7200));
		m.addProperty("address", Db.s(a, "address"));
		m.addProperty("match_typeid", Db.s(a, "match_type").isEmpty() ? "1" : Db.s(a, "match_type"));
		m.addProperty("match_modeid", "1");
		m.addProperty("is_match", "1");
		m.addProperty("is_pact", "1");
		m.addProperty("c_id", Db.s(a, "c_id").isEmpty() ? "0" : Db.s(a, "c_id"));
		m.addProperty("intro", Db.s(a, "remark"));
		m.addProperty("status_is", "0");
		m.addProperty("alliance_id", Db.s(db.team(t1), "alliance_id"));
		m.addProperty("goods_id", goodsOf(a));
		m.addProperty("scorer_id", Db.s(scorer, "uid"));
		m.addProperty("score_status", "0");
		m.addProperty("upload_status", "0");
		m.addProperty("addtime", Db.now());
		db.add("matches", m);
		a.addProperty("status", "2");
		a.addProperty("match_id", String.valueOf(id));
		String title = "比赛通知：" + Db.s(db.team(t1), "team_name") + " vs " + Db.s(db.team(t2), "team_name");
		for (String tid : new String[] { t1, t2 }) {
			JsonObject n = new JsonObject();
			n.addProperty("id", String.valueOf(db.nextId("notices")));
			n.addProperty("team_id", tid);
			n.addProperty("notice_type", "match");
			n.addProperty("notice_title", title);
			n.addProperty("notice_body", "约战成功，比赛地点：" + Db.s(a, "address"));
			n.addProperty("match_id", String.valueOf(id));
			n.addProperty("train_id", "0");
			n.addProperty("creater_id", q.uid());
			n.addProperty("addtime", Db.now());
			db.add("notices", n);
		}
	}
}
