// Stand-in for the app's backend: scorekeeper (记分员) routes of the stand-in server (my matches to score / scored, live-recorded statistics, score-sheet photos).
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A match's scorer is matches.scorer_id (recording for scorer_team_id, else team01). Recorded events
 * become match_stats rows (counts per player, see Db.RAW) and match_quarters rows (points per quarter
 * one..five); photos are kept in table score_photos (bytes as base64).
 */
class RoutesMarker {
	static final int PAGE_SIZE = 10;
	private static final List<String> QUARTERS = Arrays.asList("one", "two", "three", "four", "five");

	static void register(Map<String, Route> routes) {
		routes.put("marker/index", RoutesMarker::index);
		routes.put("marker/setmatchscore", RoutesMarker::setScore);
		routes.put("marker/uploadscore", RoutesMarker::uploadPhoto);
	}

	/** The match of param match_id that I score, or Fail. */
	private static JsonObject myMatch(Req q) {
		JsonObject m = q.db.find("matches", "match_id", q.p("match_id", ""));
		if (m == null) {
			throw new Fail(3000, "比赛不存在");
		}
		if (!Db.s(m, "scorer_id").equals(q.uid())) {
			throw new Fail(3000, "您不是该比赛的记分员");
		}
		return m;
	}

	private static JsonObject brief(Db db, String teamId) {
		JsonObject o = new JsonObject();
		o.addProperty("team_id", teamId);
		o.addProperty("team_name", Db.s(db.team(teamId), "team_name"));
		o.addProperty("team_logo", Db.s(db.team(teamId), "team_logo"));
		return o;
	}

	/** GET_SCORE_LIST: my matches to score (type 0, soonest first) or scored / photographed (type 1, latest first). */
	static Object index(Req q) {
		if (!Db.s(q.user, "is_scorer").equals("1")) {
			throw new Fail(3000, "您不是记分员");
		}
		boolean done = q.p("type", "0").equals("1");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject m : q.db.where("matches", "scorer_id", q.uid())) {
			boolean scored = Db.s(m, "score_status").equals("1") || Db.s(m, "upload_status").equals("1");
			if (scored == done) {
				found.add(m);
			}
		}
		Comparator<JsonObject> byStart = Comparator.comparingLong((JsonObject r) -> Db.l(r, "starttime"));
		found.sort(done ? byStart.reversed() : byStart);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject m : found) {
			JsonObject o = Db.copy(m, "match_id", "starttime", "address", "match_typeid", "match_modeid", "is_match",
					"is_pact", "c_id", "addtime", "match_no", "intro", "team01_id", "team02_id", "team01_score",
					"team02_score", "status_is", "alliance_id", "score_status", "upload_status");
			String side = Db.s(m, "scorer_team_id");
			o.addProperty("team_id", side.isEmpty() ? Db.s(m, "team01_id") : side);
			o.add("team01", brief(q.db, Db.s(m, "team01_id")));
			o.add("team02", brief(q.db, Db.s(m, "team02_id")));
			rows.add(o);
		}
		return q.paged("datalist", rows, PAGE_SIZE);
	}

	/**
	 * UPLOAD_SCRORE: data = [{team_id, user_id, user_no, type (Db.RAW), node_num "1".."5"}, ...], one per
	 * recorded event; replaces the match's box score and quarter scores, sets the final score and marks
	 * the match scored and finished.
	 */
	static Object setScore(Req q) {
		JsonObject m = myMatch(q);
		if (Db.s(m, "score_status").equals("1")) {
			throw new Fail(3000, "该比赛已记分");
		}
		if (Db.l(m, "starttime") > RoutesWar.now()) {
			throw new Fail(3000, "比赛还未开始");
		}
		JsonArray events;
		try {
			events = JsonParser.parseString(q.p("data", "")).getAsJsonArray();
		} catch (RuntimeException e) {
			throw new Fail(3000, "记分数据有误");
		}
		if (events.isEmpty()) {
			throw new Fail(3000, "请先记录数据");
		}
		String mid = Db.s(m, "match_id"), t1 = Db.s(m, "team01_id"), t2 = Db.s(m, "team02_id");
		Map<String, JsonObject> lines = new LinkedHashMap<String, JsonObject>();
		long[][] points = new long[2][5];
		for (JsonElement e : events) {
			JsonObject ev = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
			String team = Db.s(ev, "team_id"), uid = Db.s(ev, "user_id"), type = Db.s(ev, "type");
			int node = (int) Db.l(ev, "node_num");
			if (!team.equals(t1) && !team.equals(t2) || uid.isEmpty() || !Arrays.asList(Db.RAW).contains(type)
					|| node < 1 || node > 5) {
				throw new Fail(3000, "记分数据有误");
			}
			JsonObject line = lines.get(team + "/" + uid);
			if (line == null) {
				line = new JsonObject();
				line.addProperty("match_id", mid);
				line.addProperty("team_id", team);
				line.addProperty("user_id", uid);
				JsonObject member = q.db.member(team, uid);
				line.addProperty("user_no", member != null ? Db.s(member, "user_no") : Db.s(ev, "user_no"));
				for (String k : Db.RAW) {
					line.addProperty(k, "0");
				}
				lines.put(team + "/" + uid, line);
			}
			line.addProperty(type, String.valueOf(Db.l(line, type) + 1));
			long value = type.equals("T2") ? 2 : type.equals("T3") ? 3 : type.equals("F11") ? 1 : 0;
			points[team.equals(t1) ? 0 : 1][node - 1] += value;
		}
		for (JsonObject old : q.db.where("match_stats", "match_id", mid)) {
			q.db.remove("match_stats", old);
		}
		for (JsonObject line : lines.values()) {
			JsonObject row = new JsonObject();
			row.addProperty("id", String.valueOf(q.db.nextId("match_stats")));
			for (Map.Entry<String, JsonElement> f : line.entrySet()) {
				row.add(f.getKey(), f.getValue());
			}
			q.db.add("match_stats", row);
		}
		for (JsonObject old : q.db.where("match_quarters", "match_id", mid)) {
			q.db.remove("match_quarters", old);
		}
		for (int n = 0; n < 2; n++) {
			JsonObject row = new JsonObject();
			row.addProperty("match_id", mid);
			row.addProperty("team_id", n == 0 ? t1 : t2);
			long total = 0;
			for (int k = 0; k < 5; k++) {
				row.addProperty(QUARTERS.get(k), String.valueOf(points[n][k]));
				total += points[n][k];
			}
			q.db.add("match_quarters", row);
			m.addProperty(n == 0 ? "team01_score" : "team02_score", String.valueOf(total));
		}
		m.addProperty("score_status", "1");
		m.addProperty("status_is", "1");
		q.message = "提交成功";
		return "";
	}

	/** UPLOAD_SCRORE_PHOTO (multipart): one photo (part filename) of the score sheet of match_id; kept in score_photos. */
	static Object uploadPhoto(Req q) {
		JsonObject m = myMatch(q);
		byte[] photo = q.files.get("filename");
		if (photo == null || photo.length == 0) {
			throw new Fail(3000, "请选择图片");
		}
		JsonObject row = new JsonObject();
		row.addProperty("id", String.valueOf(q.db.nextId("score_photos")));
		row.addProperty("match_id", Db.s(m, "match_id"));
		row.addProperty("user_id", q.uid());
		row.addProperty("size", String.valueOf(photo.length));
		row.addProperty("data", Base64.getEncoder().encodeToString(photo));
		row.addProperty("addtime", Db.now());
		q.db.add("score_photos", row);
		m.addProperty("upload_status", "1");
		q.message = "上传成功";
		return "";
	}
}
