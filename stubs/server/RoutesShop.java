// Stand-in for the app's backend: shop routes of the stand-in server (diamonds and energy, the
// market, recharge orders that are never paid here, tasks and achievements).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class RoutesShop {
	private static final int PAGE_SIZE = RoutesMatch.PAGE_SIZE;

	static void register(Map<String, Route> routes) {
		routes.put("convert/money", RoutesShop::energyRate);
		routes.put("convert/touser", RoutesShop::toUser);
		routes.put("convert/rmb", RoutesShop::rechargeRate);
		routes.put("users/getenergy", RoutesShop::myEnergy);
		routes.put("users/getmoney", RoutesShop::myMoney);
		routes.put("market/index", RoutesShop::market);
		routes.put("workingmember/index", RoutesShop::tasks);
		routes.put("workingmember/complete", RoutesShop::completeTask);
		routes.put("task/task", RoutesShop::achievements);
		routes.put("task/getreward", RoutesShop::reward);
	}

	/** Adds a history row (money_history / energy_history) of a user. */
	static void history(Db db, String table, String uid, String field, long amount, String title) {
		JsonObject r = new JsonObject();
		r.addProperty("id", String.valueOf(db.nextId(table)));
		r.addProperty("user_id", uid);
		r.addProperty(field, String.valueOf(amount));
		r.addProperty("acttitle", title);
		if (field.equals("energy")) {
			r.addProperty("level", "1");
		}
		r.addProperty("addtime", Db.now());
		db.add(table, r);
	}

	private static void add(JsonObject u, String field, long amount) {
		u.addProperty(field, String.valueOf(Db.l(u, field) + amount));
	}

	private static JsonObject marketItem(JsonObject m) {
		return Db.copy(m, "id", "goods_name", "goods_price", "convert_price");
	}

	private static JsonObject firstOfKind(Db db, String kind) {
		JsonObject m = db.find("market", "kind", kind);
		if (m == null) {
			throw new Fail(3000, "商品不存在");
		}
		return m;
	}

	/** ENERGER_RATE: the energy item; goods_price diamonds buy convert_price energy. */
	static Object energyRate(Req q) {
		JsonObject data = new JsonObject();
		data.add("Market", marketItem(firstOfKind(q.db, "energy")));
		return data;
	}

	/** RECHARGE_RATE: the first recharge item (goods_price yuan give convert_price diamonds), all of them, the rate. */
	static Object rechargeRate(Req q) {
		JsonObject first = firstOfKind(q.db, "recharge");
		JsonArray list = new JsonArray();
		for (JsonObject m : q.db.where("market", "kind", "recharge")) {
			list.add(marketItem(m));
		}
		JsonObject data = new JsonObject();
		data.add("Market", marketItem(first));
		data.add("list", list);
		data.addProperty("rate", RoutesMatch.num(RoutesMatch.d(first, "convert_price") / RoutesMatch.d(first,
				"goods_price")));
		return data;
	}

	/** convert/touser: with pay_code a recharge order (ALIPAY_ORDER), else energy bought with diamonds (BUY_ENERGE). */
	static Object toUser(Req q) {
		return q.p("pay_code", "").isEmpty() ? buyEnergy(q) : rechargeOrder(q);
	}

	/** BUY_ENERGE: number = diamonds to spend on the energy item (market_id); refused when short. */
	static Object buyEnergy(Req q) {
		JsonObject m = q.db.find("market", "id", q.p("market_id", ""));
		if (m == null || !Db.s(m, "kind").equals("energy")) {
			m = firstOfKind(q.db, "energy");
		}
		double number;
		try {
			number = Double.parseDouble(q.p("number", "0"));
		} catch (NumberFormatException e) {
			throw new Fail(3000, "数量有误");
		}
		double price = RoutesMatch.d(m, "goods_price"), convert = RoutesMatch.d(m, "convert_price");
		long energy = (long) Math.floor(number * convert / price + 1e-9);
		if (energy < 1) {
			throw new Fail(3000, "购买的能量必须大于0");
		}
		long cost = (long) Math.ceil(energy * price / convert - 1e-9);
		JsonObject u = q.user;
		if (cost > Db.l(u, "money")) {
			throw new Fail(3000, "钻石不足");
		}
		add(u, "money", -cost);
		add(u, "energy", energy);
		history(q.db, "money_history", q.uid(), "money", -cost, "钻石兑换能量");
		history(q.db, "energy_history", q.uid(), "energy", energy, "钻石兑换能量");
		q.message = "兑换成功";
		JsonObject data = new JsonObject();
		data.addProperty("money", Db.s(u, "money"));
		data.addProperty("energy", Db.s(u, "energy"));
		return data;
	}

	/**
	 * ALIPAY_ORDER: an unpaid recharge order (number = yuan, pay_code, market_id) kept in recharge_orders
	 * with status "0"; nothing is paid here, so no diamonds are added.
	 */
	static Object rechargeOrder(Req q) {
		JsonObject m = q.db.find("market", "id", q.p("market_id", ""));
		if (m == null || !Db.s(m, "kind").equals("recharge")) {
			m = firstOfKind(q.db, "recharge");
		}
		double yuan;
		try {
			yuan = Double.parseDouble(q.p("number", "0"));
		} catch (NumberFormatException e) {
			throw new Fail(3000, "金额有误");
		}
		if (yuan <= 0) {
			throw new Fail(3000, "金额必须大于0");
		}
		int id = q.db.nextId("recharge_orders");
		JsonObject o = new JsonObject();
		o.addProperty("id", String.valueOf(id));
		o.addProperty("order_no", "R" + Db.now() + id);
		o.addProperty("user_id", q.uid());
		o.addProperty("market_id", Db.s(m, "id"));
		o.addProperty("pay_code", q.p("pay_code", ""));
		o.addProperty("money", RoutesMatch.num(yuan));
		o.addProperty("diamonds", String.valueOf((long) Math.floor(yuan * RoutesMatch.d(m, "convert_price")
				/ RoutesMatch.d(m, "goods_price") + 1e-9)));
		o.addProperty("status", "0");
		o.addProperty("addtime", Db.now());
		q.db.add("recharge_orders", o);
		q.message = "订单已创建";
		return Db.copy(o);
	}

	private static List<JsonObject> newestFirst(List<JsonObject> rows) {
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "addtime")).reversed());
		return rows;
	}

	/** MY_ENERGE: my energy and its history. */
	static Object myEnergy(Req q) {
		String uid = q.uid();
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject r : q.db.where("energy_history", "user_id", uid)) {
			rows.add(Db.copy(r, "user_id", "energy", "addtime", "acttitle", "level"));
		}
		JsonObject data = q.paged("myEnergyHistory", newestFirst(rows), PAGE_SIZE);
		JsonObject my = new JsonObject();
		my.addProperty("user_id", uid);
		my.addProperty("energy", String.valueOf(Db.l(q.user, "energy")));
		data.add("myEnergy", my);
		return data;
	}

	/** MY_DAIMO: my diamonds and their history. */
	static Object myMoney(Req q) {
		String uid = q.uid();
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject r : q.db.where("money_history", "user_id", uid)) {
			rows.add(Db.copy(r, "user_id", "money", "addtime", "acttitle"));
		}
		JsonObject data = q.paged("myMoneyHistory", newestFirst(rows), PAGE_SIZE);
		JsonObject my = new JsonObject();
		my.addProperty("user_id", uid);
		my.addProperty("money", String.valueOf(Db.l(q.user, "money")));
		data.add("myMoney", my);
		return data;
	}

	/** PAY_LIST: every market item. */
	static Object market(Req q) {
		JsonArray list = new JsonArray();
		for (JsonObject m : q.db.rows("market")) {
			list.add(marketItem(m));
		}
		JsonObject data = new JsonObject();
		data.add("Market", list);
		return data;
	}

	/** MYTASK: my tasks in the team, unfinished ("Y") or finished ("E"). */
	static Object tasks(Req q) {
		String status = q.p("status", "Y").equals("E") ? "E" : "Y";
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject t : q.db.where("tasks", "user_id", q.uid(), "status", status)) {
			String team = q.p("team_id", "");
			if (!team.isEmpty() && !team.equals("0") && !Db.s(t, "team_id").equals(team)) {
				continue;
			}
			JsonObject o = Db.copy(t, "wid", "remark", "energy", "time", "complete_time", "status");
			o.addProperty("id", Db.s(t, "wid"));
			for (String f : new String[] { "action", "action_name", "type", "role", "money", "score", "time_type",
					"config_task_id" }) {
				o.addProperty(f, Db.s(t, f));
			}
			rows.add(o);
		}
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "wid")));
		return q.paged("datalist", rows, PAGE_SIZE);
	}

	/** RECEIVE_MYTASK: claims a completed task's energy; the task becomes finished. */
	static Object completeTask(Req q) {
		JsonObject t = q.db.find("tasks", "wid", q.p("wid", ""));
		if (t == null || !Db.s(t, "user_id").equals(q.uid()) || !Db.s(t, "status").equals("Y")) {
			throw new Fail(3000, "任务不存在或已领取");
		}
		if (Db.l(t, "complete_time") < Db.l(t, "time")) {
			throw new Fail(3000, "任务尚未完成");
		}
		t.addProperty("status", "E");
		add(q.user, "energy", Db.l(t, "energy"));
		history(q.db, "energy_history", q.uid(), "energy", Db.l(t, "energy"), "完成任务");
		q.message = "领取成功";
		return "";
	}

	/** TASK: my achievements, unfinished ("0") or finished ("1"); times done of task_times needed. */
	static Object achievements(Req q) {
		String status = q.p("type", "0").equals("1") ? "1" : "0";
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject a : q.db.where("achievements", "user_id", q.uid(), "status", status)) {
			rows.add(Db.copy(a, "id", "remark", "task_award", "times", "task_times", "status"));
		}
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "id")));
		return q.paged("Task", rows, PAGE_SIZE);
	}

	/** RECEIVE_TASK: claims a reached achievement's award (energy); it becomes finished. */
	static Object reward(Req q) {
		JsonObject a = q.db.find("achievements", "id", q.p("id", ""));
		if (a == null || !Db.s(a, "user_id").equals(q.uid()) || !Db.s(a, "status").equals("0")) {
			throw new Fail(3000, "成就不存在或已领取");
		}
		if (Db.l(a, "times") < Db.l(a, "task_times")) {
			throw new Fail(3000, "成就尚未达成");
		}
		a.addProperty("status", "1");
		add(q.user, "energy", Db.l(a, "task_award"));
		history(q.db, "energy_history", q.uid(), "energy", Db.l(a, "task_award"), "成就奖励");
		q.message = "领取成功";
		return "";
	}
}
