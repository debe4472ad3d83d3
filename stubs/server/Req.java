// Stand-in for the app's backend: one request to the stand-in server, as a route sees it.
package server;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Params (query string + form or multipart body), uploaded files, the logged-in user and the state. */
public class Req {
	/** All text params: query string, then the body's fields. */
	public final Map<String, String> params;
	/** Multipart file parts: part name -> bytes. */
	public final Map<String, byte[]> files;
	/** The row of the logged-in user (from OAuthKey), or null on the open routes. */
	public JsonObject user;
	public Db db;
	/** The reply's Message. */
	public String message = "操作成功";

	public Req(Map<String, String> params, Map<String, byte[]> files, Db db) {
		this.params = params;
		this.files = files;
		this.db = db;
	}

	/** The param, or null. */
	public String p(String name) {
		return params.get(name);
	}

	/** The param, or def when missing or empty. */
	public String p(String name, String def) {
		String v = params.get(name);
		return v == null || v.isEmpty() ? def : v;
	}

	/** The param as a whole number ("10.0" gives 10), or def. */
	public int i(String name, int def) {
		try {
			return (int) Double.parseDouble(params.get(name).trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/** The logged-in user's uid ("" when none). */
	public String uid() {
		return Db.s(user, "uid");
	}

	/** {key: rows of page "page" (from 1), "pages": total pages}. */
	public JsonObject paged(String key, List<JsonObject> rows, int size) {
		int page = Math.max(1, i("page", 1));
		JsonArray list = new JsonArray();
		for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) {
			list.add(rows.get(k));
		}
		JsonObject o = new JsonObject();
		o.add(key, list);
		o.addProperty("pages", (rows.size() + size - 1) / size);
		return o;
	}
}
