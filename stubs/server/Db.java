// Stand-in for the app's backend: the in-memory state of the stand-in server (tables of JSON rows),
// loaded from the plain data file stubs/server/data.json.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server state: every top-level array of data.json is a table (a JsonArray of JsonObject rows,
 * values kept as strings). A field "X_in_hours" (a number) becomes "X" = now + hours * 3600 (unix
 * seconds, as a string) when loaded, so "future" rows stay in the future. Also holds the session
 * tokens (token -> uid). The data file is System property "stubserver.data", else
 * stubs/server/data.json relative to the working directory (the project root), else the class path
 * resource /server/data.json.
 * <p>
 * Tables: users, teams, team_members (roles per team), team_applies, matches, match_stats (box
 * score counts per player), match_quarters, match_first (starting five), trainings, notices (types
 * match / notice / other, with match_id / train_id), notice_signs, system_notices, goods (events),
 * goods_attrs, goods_groups, goods_news, orders (event sign-ups), agreements (challenges),
 * agreement_battles (answers to open challenges), energy_history, money_history, team_money (team
 * ledger), tasks, achievements, market, work_money, match_types, addresses, team_videos.
 */
public class Db {
	private static final SecureRandom RANDOM = new SecureRandom();

	/** Tables whose key field is not "id" (used by nextId). */
	private static final Map<String, String> ID_FIELDS = new HashMap<String, String>();
	static {
		ID_FIELDS.put("users", "uid");
		ID_FIELDS.put("teams", "team_id");
		ID_FIELDS.put("matches", "match_id");
		ID_FIELDS.put("goods", "goods_id");
		ID_FIELDS.put("tasks", "wid");
	}

	private JsonObject root;
	private final Map<String, String> tokens = new HashMap<String, String>();

	public Db() {
		reload();
	}

	/** Reads the seed data again and forgets every session. */
	public void reload() {
		root = load();
		tokens.clear();
	}

	private static JsonObject load() {
		String prop = System.getProperty("stubserver.data");
		Path path = Paths.get(prop != null ? prop : "stubs/server/data.json");
		String text;
		try {
			if (Files.exists(path)) {
				text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
			} else {
				InputStream in = Db.class.getResourceAsStream("/server/data.json");
				if (in == null) {
					throw new IllegalStateException("data file not found: " + path.toAbsolutePath());
				}
				try {
					text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read data file " + path, e);
		}
		JsonObject data = JsonParser.parseString(text).getAsJsonObject();
		long now = System.currentTimeMillis() / 1000L;
		for (Map.Entry<String, JsonElement> table : data.entrySet()) {
			if (!table.getValue().isJsonArray()) {
				continue;
			}
			for (JsonElement e : table.getValue().getAsJsonArray()) {
				JsonObject row = e.getAsJsonObject();
				for (String key : new ArrayList<String>(row.keySet())) {
					if (key.endsWith("_in_hours")) {
						double hours = row.get(key).getAsDouble();
						row.remove(key);
						row.addProperty(key.substring(0, key.length() - "_in_hours".length()),
								String.valueOf(now + Math.round(hours * 3600)));
					}
				}
			}
		}
		return data;
	}

	// ---- sessions

	/** Issues a fresh random token for the user. */
	public String newToken(String uid) {
		byte[] b = new byte[16];
		RANDOM.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x & 0xff));
		}
		tokens.put(sb.toString(), uid);
		return sb.toString();
	}

	/** The user row a token names, or null. */
	public JsonObject userByToken(String token) {
		String uid = token == null ? null : tokens.get(token);
		return uid == null ? null : user(uid);
	}

	// ---- tables

	/** The rows of a table (created empty if missing). */
	public JsonArray table(String name) {
		JsonElement t = root.get(name);
		if (t == null || !t.isJsonArray()) {
			t = new JsonArray();
			root.add(name, t);
		}
		return t.getAsJsonArray();
	}

	/** A copy of the table as a list (safe to sort or filter). */
	public List<JsonObject> rows(String table) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : table(table)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	/** First row whose field equals value (as text), or null. */
	public JsonObject find(String table, String field, String value) {
		for (JsonElement e : table(table)) {
			if (s(e.getAsJsonObject(), field).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** Rows whose field equals value (as text). */
	public List<JsonObject> where(String table, String field, String value) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : table(table)) {
			if (s(e.getAsJsonObject(), field).equals(value)) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	/** Rows matching two fields. */
	public List<JsonObject> where(String table, String field, String value, String field2, String value2) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject row : where(table, field, value)) {
			if (s(row, field2).equals(value2)) {
				list.add(row);
			}
		}
		return list;
	}

	/** One more than the largest key of the table ("uid", "team_id", "match_id", "goods_id", "wid", else "id"). */
	public int nextId(String table) {
		String field = ID_FIELDS.containsKey(table) ? ID_FIELDS.get(table) : "id";
		long max = 0;
		for (JsonElement e : table(table)) {
			max = Math.max(max, l(e.getAsJsonObject(), field));
		}
		return (int) max + 1;
	}

	/** Appends a row and returns it. */
	public JsonObject add(String table, JsonObject row) {
		table(table).add(row);
		return row;
	}

	/** Removes a row (the same object). */
	public void remove(String table, JsonObject row) {
		table(table).remove(row);
	}

	public JsonObject user(String uid) {
		return find("users", "uid", uid);
	}

	public JsonObject team(String teamId) {
		return find("teams", "team_id", teamId);
	}

	/** The team_members row of a user in a team, or null. */
	public JsonObject member(String teamId, String uid) {
		List<JsonObject> list = where("team_members", "team_id", teamId, "uid", uid);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The team_members rows of a user (one per team, roles per team). */
	public List<JsonObject> memberships(String uid) {
		return where("team_members", "uid", uid);
	}

	// ---- values

	/** The field as text, "" when absent or null. */
	public static String s(JsonObject row, String field) {
		if (row == null) {
			return "";
		}
		JsonElement e = row.get(field);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	/** The field as a number (0 when absent or not numeric). */
	public static long l(JsonObject row, String field) {
		try {
			return (long) Double.parseDouble(s(row, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Current unix time in seconds, as text. */
	public static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000L);
	}

	/** A new object holding the given fields of row (all fields if none are given). */
	public static JsonObject copy(JsonObject row, String... fields) {
		JsonObject o = new JsonObject();
		if (fields.length == 0) {
			for (Map.Entry<String, JsonElement> e : row.entrySet()) {
				o.add(e.getKey(), e.getValue().deepCopy());
			}
		} else {
			for (String f : fields) {
				o.addProperty(f, s(row, f));
			}
		}
		return o;
	}

	// ---- statistics

	/** Raw box-score counts kept per player and match in table match_stats. */
	public static final String[] RAW = { "T2", "T20", "T3", "T30", "F11", "F10", "QL", "HL", "Z", "Q", "M", "S", "P" };

	/**
	 * Sums match_stats rows (raw counts: T2/T3/F11 made 2s/3s/free throws, T20/T30/F10 missed, QL/HL
	 * offensive/defensive rebounds, Z assists, Q steals, M blocks, S turnovers, P fouls) and adds the
	 * derived values as text: score, LB (rebounds), M2/PM2 (2s made/attempted), M3/PM3, FQ/FGM (free
	 * throws made/attempted), FT (= FGM), ratios MZ, MZ2, MZ3, FMZ, FM (0..1), hitMiss (= MZ),
	 * hitMiss3 (= MZ3), fighting (efficiency: score + rebounds + assists + steals + blocks - turnovers
	 * - missed shots) and total (number of matches).
	 */
	public static JsonObject stats(List<JsonObject> statRows) {
		Map<String, Long> sum = new HashMap<String, Long>();
		Set<String> matches = new HashSet<String>();
		for (String k : RAW) {
			sum.put(k, 0L);
		}
		for (JsonObject row : statRows) {
			matches.add(s(row, "match_id"));
			for (String k : RAW) {
				sum.put(k, sum.get(k) + l(row, k));
			}
		}
		JsonObject o = new JsonObject();
		for (String k : RAW) {
			o.addProperty(k, String.valueOf(sum.get(k)));
		}
		long t2 = sum.get("T2"), t3 = sum.get("T3"), ft = sum.get("F11");
		long a2 = t2 + sum.get("T20"), a3 = t3 + sum.get("T30"), af = ft + sum.get("F10");
		long score = 2 * t2 + 3 * t3 + ft;
		long lb = sum.get("QL") + sum.get("HL");
		long missed = a2 - t2 + a3 - t3 + af - ft;
		o.addProperty("score", String.valueOf(score));
		o.addProperty("LB", String.valueOf(lb));
		o.addProperty("M2", String.valueOf(t2));
		o.addProperty("PM2", String.valueOf(a2));
		o.addProperty("M3", String.valueOf(t3));
		o.addProperty("PM3", String.valueOf(a3));
		o.addProperty("FQ", String.valueOf(ft));
		o.addProperty("FGM", String.valueOf(af));
		o.addProperty("FT", String.valueOf(af));
		o.addProperty("MZ", ratio(t2 + t3, a2 + a3));
		o.addProperty("MZ2", ratio(t2, a2));
		o.addProperty("MZ3", ratio(t3, a3));
		o.addProperty("FMZ", ratio(ft, af));
		o.addProperty("FM", ratio(ft, af));
		o.addProperty("hitMiss", ratio(t2 + t3, a2 + a3));
		o.addProperty("hitMiss3", ratio(t3, a3));
		o.addProperty("fighting", String.valueOf(score + lb + sum.get("Z") + sum.get("Q") + sum.get("M")
				- sum.get("S") - missed));
		o.addProperty("total", String.valueOf(matches.size()));
		return o;
	}

	private static String ratio(long a, long b) {
		return b == 0 ? "0" : String.format(Locale.ROOT, "%.3f", (double) a / b);
	}
}
