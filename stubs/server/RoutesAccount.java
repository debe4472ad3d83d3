// Stand-in for the app's backend: account routes of the stand-in server (login, SMS code, phone
// binding, passwords, push device, home dashboard, user info).
package server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class RoutesAccount {
	private static final SecureRandom RANDOM = new SecureRandom();

	static void register(Map<String, Route> routes) {
		routes.put("public/uclogin", RoutesAccount::login);
		routes.put("sms/send", RoutesAccount::smsSend);
		routes.put("public/updatemobile", RoutesAccount::updateMobile);
		routes.put("public/forgotpassword", RoutesAccount::forgotPassword);
		routes.put("users/repassword", RoutesAccount::rePassword);
		routes.put("users/drive", RoutesAccount::drive);
		routes.put("users/getuserinfor", RoutesAccount::userInfo);
		routes.put("default/index", RoutesAccount::home);
	}

	/** LOGIN: username (or mobile) + password; a fresh token per login. */
	static Object login(Req q) {
		String name = q.p("username", "");
		JsonObject u = q.db.find("users", "username", name);
		if (u == null && !name.isEmpty()) {
			u = q.db.find("users", "mobile", name);
		}
		if (u == null || !Db.s(u, "password").equals(q.p("password", ""))) {
			throw new Fail(3000, "用户名或密码错误");
		}
		JsonObject data = new JsonObject();
		data.addProperty("OAuthKey", q.db.newToken(Db.s(u, "uid")));
		data.add("UsersProfile", profile(q.db, u));
		q.message = "登录成功";
		return data;
	}

	/** UsersProfile: the user row plus the first team's membership. */
	private static JsonObject profile(Db db, JsonObject u) {
		List<JsonObject> teams = db.memberships(Db.s(u, "uid"));
		JsonObject m = teams.isEmpty() ? new JsonObject() : teams.get(0);
		JsonObject o = Db.copy(u, "uid", "username", "realname", "is_referee", "is_scorer", "sex", "mobile", "height",
				"weight", "birthday", "money", "energy", "level");
		o.addProperty("type", "1");
		for (String f : new String[] { "is_manager", "is_trainer", "is_boss", "is_member" }) {
			o.addProperty(f, teams.isEmpty() ? "0" : Db.s(m, f));
		}
		for (String f : new String[] { "telephone", "cardid", "email", "address", "qq", "be_good_at", "job" }) {
			o.addProperty(f, Db.s(u, f));
		}
		o.addProperty("id", Db.s(m, "id"));
		o.addProperty("team_id", Db.s(m, "team_id"));
		o.addProperty("user_id", Db.s(u, "uid"));
		o.addProperty("user_no", Db.s(m, "user_no"));
		o.addProperty("place", Db.s(m, "place"));
		o.addProperty("deputy_place", Db.s(m, "deputy_place"));
		o.addProperty("jointime", Db.s(m, "addtime"));
		o.addProperty("age", Db.l(u, "age"));
		o.addProperty("team_name", Db.s(db.team(Db.s(m, "team_id")), "team_name"));
		return o;
	}

	/** GET_CODE: "sends" a 6-digit code to jbPhone (kept per mobile, see StubServer.lastSmsCode). */
	static Object smsSend(Req q) {
		String mobile = q.p("jbPhone", "");
		if (mobile.isEmpty()) {
			throw new Fail(3000, "请输入手机号");
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		StubServer.SMS.put(mobile, code);
		System.out.println("[StubServer] sms code for " + mobile + ": " + code);
		JsonObject data = new JsonObject();
		data.addProperty("sid", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
		q.message = "验证码已发送";
		return data;
	}

	/** The code must be the last one sent to the mobile; it is used up. */
	private static void checkCode(String mobile, String code) {
		String last = StubServer.SMS.get(mobile);
		if (last == null || !last.equals(code)) {
			throw new Fail(3000, "验证码错误");
		}
		StubServer.SMS.remove(mobile);
	}

	/** VERY_CODE: binds a mobile to user_id after the first login. */
	static Object updateMobile(Req q) {
		JsonObject u = q.db.user(q.p("user_id", ""));
		if (u == null) {
			throw new Fail(3000, "用户不存在");
		}
		String mobile = q.p("mobile", "");
		if (mobile.isEmpty()) {
			throw new Fail(3000, "请输入手机号");
		}
		JsonObject other = q.db.find("users", "mobile", mobile);
		if (other != null && other != u) {
			throw new Fail(3000, "该手机号已被绑定");
		}
		checkCode(mobile, q.p("mobilecode", ""));
		u.addProperty("mobile", mobile);
		q.message = "手机绑定成功";
		return "";
	}

	/** FORGET_PWD: new password for the user of a mobile, with the SMS code. */
	static Object forgotPassword(Req q) {
		String mobile = q.p("mobile", "");
		JsonObject u = mobile.isEmpty() ? null : q.db.find("users", "mobile", mobile);
		if (u == null) {
			throw new Fail(3000, "该手机号未注册");
		}
		checkCode(mobile, q.p("mobilecode", ""));
		String password = q.p("password", "");
		if (password.isEmpty()) {
			throw new Fail(3000, "请输入新密码");
		}
		u.addProperty("password", password);
		q.message = "密码重置成功";
		return "";
	}

	/** MODIFY_PWD */
	static Object rePassword(Req q) {
		if (!Db.s(q.user, "password").equals(q.p("oldpassword", ""))) {
			throw new Fail(3000, "原密码错误");
		}
		String password = q.p("password", "");
		if (password.isEmpty()) {
			throw new Fail(3000, "请输入新密码");
		}
		if (!password.equals(q.p("repassword", ""))) {
			throw new Fail(3000, "两次输入的密码不一致");
		}
		q.user.addProperty("password", password);
		q.message = "密码修改成功";
		return "";
	}

	/** ADD_REGIST_ID: keeps the push registration id. */
	static Object drive(Req q) {
		q.user.addProperty("registration_id", q.p("registration_id", ""));
		return "";
	}

	/** HOME: HomeData (one UsersPicture per team of the user, at least one). */
	static Object home(Req q) {
		JsonObject u = q.user;
		JsonArray pictures = new JsonArray();
		List<JsonObject> teams = q.db.memberships(q.uid());
		for (JsonObject m : teams) {
			JsonObject t = q.db.team(Db.s(m, "team_id"));
			JsonObject p = picture(u, Db.l(m, "id"), Db.s(m, "app_picture"));
			p.addProperty("team_id", Db.s(m, "team_id"));
			for (String f : new String[] { "is_boss", "is_member", "is_trainer", "is_manager" }) {
				p.addProperty(f, Db.l(m, f));
			}
			p.addProperty("addtime", Db.s(m, "addtime"));
			p.addProperty("team_name", Db.s(t, "team_name"));
			p.addProperty("team_energy", Db.s(t, "energy"));
			p.addProperty("team_coin_money", Db.s(t, "coin_money"));
			p.addProperty("team_logo", Db.s(t, "team_logo"));
			p.addProperty("big_team_logo", Db.s(t, "big_team_logo"));
			pictures.add(p);
		}
		if (teams.isEmpty()) {
			JsonObject p = picture(u, 0, "images/role/fans.png");
			p.addProperty("team_id", "");
			for (String f : new String[] { "is_boss", "is_member", "is_trainer", "is_manager" }) {
				p.addProperty(f, 0);
			}
			p.addProperty("addtime", "");
			p.addProperty("team_name", "");
			p.addProperty("team_energy", "0");
			p.addProperty("team_coin_money", "0");
			p.addProperty("team_logo", "");
			p.addProperty("big_team_logo", "");
			pictures.add(p);
		}
		JsonObject integral = new JsonObject();
		integral.addProperty("money", String.valueOf(Db.l(u, "money")));
		integral.addProperty("integral", String.valueOf(Db.l(u, "integral")));
		integral.addProperty("energy", String.valueOf(Db.l(u, "energy")));
		JsonArray integrals = new JsonArray();
		integrals.add(integral);

		List<JsonObject> rows = q.db.where("match_stats", "user_id", q.uid());
		JsonObject st = Db.stats(rows);
		long games = Math.max(1, Db.l(st, "total"));
		JsonObject scores = new JsonObject();
		scores.addProperty("realname", Db.s(u, "realname"));
		scores.addProperty("user_id", q.uid());
		scores.addProperty("team_id", teams.isEmpty() ? "" : Db.s(teams.get(0), "team_id"));
		scores.addProperty("total", Db.s(st, "score"));
		scores.addProperty("rebounds", Db.s(st, "LB"));
		scores.addProperty("assists", Db.s(st, "Z"));
		scores.addProperty("avgtotal", String.valueOf(Db.l(st, "score") / games));
		scores.addProperty("avgrebounds", String.valueOf(Db.l(st, "LB") / games));
		scores.addProperty("avgassists", String.valueOf(Db.l(st, "Z") / games));

		JsonObject data = new JsonObject();
		data.add("UsersPicture", pictures);
		data.add("Integral", integrals);
		data.add("allScores", new JsonArray());
		data.add("allTeamScores", new JsonArray());
		data.add("userScores", scores);
		return data;
	}

	private static JsonObject picture(JsonObject u, long id, String appPicture) {
		JsonObject p = new JsonObject();
		p.addProperty("id", id);
		p.addProperty("uid", Db.l(u, "uid"));
		p.addProperty("app_picture", appPicture);
		p.addProperty("is_referee", Db.l(u, "is_referee"));
		p.addProperty("is_scorer", Db.l(u, "is_scorer"));
		return p;
	}

	/**
	 * GET_USERINFO: userInfor + season (rankingInfor) and all-time (userAllInfor) stats, T2/T3 as the points of made
	 * 2s/3s (as in the box scores).
	 */
	static Object userInfo(Req q) {
		JsonObject data = new JsonObject();
		data.add("userInfor", Db.copy(q.user, "realname", "age", "height", "weight", "arm_length", "jumping", "sex",
				"birthday"));
		JsonObject st = Db.stats(q.db.where("match_stats", "user_id", q.uid()));
		st.addProperty("T2", String.valueOf(2 * Db.l(st, "T2")));
		st.addProperty("T3", String.valueOf(3 * Db.l(st, "T3")));
		data.add("rankingInfor", st);
		data.add("userAllInfor", st.deepCopy());
		return data;
	}
}
