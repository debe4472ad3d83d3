// Stand-in for the app's backend: notice routes of the stand-in server (system notices, team
// notices of types match / notice (training) / other, signing, who signed).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class RoutesNotice {
	private static final int PAGE_SIZE = 10;

	static void register(Map<String, Route> routes) {
		routes.put("notice/system", RoutesNotice::system);
		routes.put("notice/index", RoutesNotice::index);
		routes.put("notice/issign", RoutesNotice::sign);
		routes.put("notice/readers", RoutesNotice::readers);
	}

	private static void newestFirst(List<JsonObject> rows) {
		rows.sort(Comparator.comparingLong((JsonObject r) -> Db.l(r, "addtime")).reversed());
	}

	/** NOTIFY_SYSTEM: notices for everyone (user_id "0") or for me. */
	static Object system(Req q) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject n : q.db.rows("system_notices")) {
			String to = Db.s(n, "user_id");
			if (to.isEmpty() || to.equals("0") || to.equals(q.uid())) {
				JsonObject o = Db.copy(n, "notice_title", "notice_body", "addtime", "user_id", "team_id", "admin_id");
				o.addProperty("id", Db.l(n, "id"));
				o.addProperty("notice_subject", "");
				o.addProperty("notice_type", "system");
				o.addProperty("notice_url", "");
				o.addProperty("notice_pic", "");
				rows.add(o);
			}
		}
		newestFirst(rows);
		return q.paged("NoticeSystem", rows, PAGE_SIZE);
	}

	/** NOTIFY_TEAM: a team's notices of one type, with ishave (I signed) and notice_data. */
	static Object index(Req q) {
		List<JsonObject> found = q.db.where("notices", "team_id", q.p("team_id", ""), "notice_type",
				q.p("type", "match"));
		newestFirst(found);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject n : found) {
			JsonObject o = Db.copy(n, "id", "notice_title", "notice_body", "notice_type", "addtime", "team_id",
					"creater_id");
			o.addProperty("notice_subject", "");
			o.addProperty("notice_url", "");
			o.addProperty("notice_pic", "");
			o.addProperty("confirmed", "");
			o.addProperty("ishave", signed(q, n));
			o.add("notice_data", noticeData(q.db, n));
			rows.add(o);
		}
		return q.paged("datalist", rows, PAGE_SIZE);
	}

	private static boolean signed(Req q, JsonObject notice) {
		return !q.db.where("notice_signs", "notice_id", Db.s(notice, "id"), "user_id", q.uid()).isEmpty();
	}

	/** The match (type match) or training (type notice) a notice is about; empty for other notices. */
	private static JsonObject noticeData(Db db, JsonObject n) {
		JsonObject d = new JsonObject();
		JsonObject m = db.find("matches", "match_id", Db.s(n, "match_id"));
		JsonObject t = db.find("trainings", "id", Db.s(n, "train_id"));
		if (m != null) {
			d.addProperty("address", Db.s(m, "address"));
			d.addProperty("starttime", Db.s(m, "starttime"));
			d.addProperty("team01_id", Db.l(m, "team01_id"));
			d.addProperty("team02_id", Db.l(m, "team02_id"));
			d.addProperty("team01_name", Db.s(db.team(Db.s(m, "team01_id")), "team_name"));
			d.addProperty("team02_name", Db.s(db.team(Db.s(m, "team02_id")), "team_name"));
			d.addProperty("match_id", Db.s(m, "match_id"));
		} else {
			d.addProperty("address", Db.s(t, "address"));
			d.addProperty("starttime", Db.s(t, "starttime"));
			d.addProperty("team01_id", 0);
			d.addProperty("team02_id", 0);
			d.addProperty("team01_name", "");
			d.addProperty("team02_name", "");
			d.addProperty("match_id", "");
		}
		return d;
	}

	/** SIGN: a player of the notice's team signs up for a match notice / checks in to a training notice (before it starts). */
	static Object sign(Req q) {
		JsonObject n = q.db.find("notices", "id", q.p("id", ""));
		if (n == null) {
			throw new Fail(3000, "通知不存在");
		}
		if (signed(q, n)) {
			q.message = "已签到";
			return "";
		}
		JsonObject me = q.db.member(Db.s(n, "team_id"), q.uid());
		if (me == null || Db.l(me, "is_member") == 0) {
			throw new Fail(3000, "只有本队队员才能签到");
		}
		String start = Db.s(noticeData(q.db, n), "starttime");
		if (!start.isEmpty() && Long.parseLong(start) < Long.parseLong(Db.now())) {
			throw new Fail(3000, "已过期，不能签到");
		}
		JsonObject row = new JsonObject();
		row.addProperty("id", String.valueOf(q.db.nextId("notice_signs")));
		row.addProperty("notice_id", Db.s(n, "id"));
		row.addProperty("user_id", q.uid());
		row.addProperty("team_id", Db.s(n, "team_id"));
		row.addProperty("match_id", q.p("match_id", Db.s(n, "match_id")));
		row.addProperty("addtime", Db.now());
		q.db.add("notice_signs", row);
		q.message = "签到成功";
		return "";
	}

	/** NOTIFY_SURE: every member of the notice's team, status "1" = signed. */
	static Object readers(Req q) {
		JsonObject n = q.db.find("notices", "id", q.p("id", ""));
		if (n == null) {
			throw new Fail(3000, "通知不存在");
		}
		JsonArray list = new JsonArray();
		for (JsonObject m : q.db.where("team_members", "team_id", Db.s(n, "team_id"))) {
			JsonObject o = Db.copy(m, "team_id", "is_manager", "is_member", "is_trainer", "is_boss");
			o.addProperty("user_id", Db.s(m, "uid"));
			o.addProperty("realname", Db.s(q.db.user(Db.s(m, "uid")), "realname"));
			boolean signed = !q.db.where("notice_signs", "notice_id", Db.s(n, "id"), "user_id", Db.s(m, "uid"))
					.isEmpty();
			o.addProperty("status", signed ? "1" : "0");
			list.add(o);
		}
		JsonObject data = new JsonObject();
		data.add("TeamMember", list);
		return data;
	}
}
