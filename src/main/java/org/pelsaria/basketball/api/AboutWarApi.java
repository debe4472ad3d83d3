/*
 * Wraps the server's challenge and battle endpoints in a lazily created singleton that holds a
 * Context. Each method builds a request from a ConstantUrl address. GET methods append query
 * parameters by string concatenation, and createWar posts a form map. The request goes to
 * HttpUtils with a VolleyListener that passes the raw JSON string unchanged to the caller's
 * CallBackResponse. The list, choose-info and detail calls also hand HttpUtils a LinearLayout
 * loading view; the two confirm calls and createWar do not. No parsing or validation happens in
 * this class.
 */
package org.pelsaria.basketball.api;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.pelsaria.basketball.http.HttpUtils;
import org.pelsaria.basketball.http.VolleyListener;
import org.pelsaria.basketball.inf.CallBackResponse;

public class AboutWarApi {
	/**
	 * Holds the one shared instance; it stays null until the first getInstence call.
	 */
	private static AboutWarApi aboutwarApi;
	private Context context;

	private AboutWarApi(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked locking builds the instance once. The Context from that first call is kept,
	 * and contexts passed later are ignored: a call from activity B after one from activity A
	 * still returns the instance holding A's context.
	 */
	public static AboutWarApi getInstence(Context context) {
		if (aboutwarApi == null) {
			synchronized (AboutWarApi.class) {
				if (aboutwarApi == null) {
					aboutwarApi = new AboutWarApi(context);
				}
			}
		}
		return aboutwarApi;
	}

	// 约战列表
	public void getAboutWarList(String oauthkey, int team_id, int page,
			LinearLayout linear_load, final CallBackResponse callBackResponse) {
		// ConstantUrl addresses already contain "?r=...", so every parameter starts with "&". With
		// key k, team 3 and page 1 this yields WAR_LIST + "&OAuthKey=k&team_id=3&page=1". Values
		// are inserted as given.
		String url = ConstantUrl.WAR_LIST + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&page=" + page;
		HttpUtils.get(context, url, linear_load, new VolleyListener() {

			@Override
			public void onResponse(String json) {
				callBackResponse.result(json);
			}
		});
	}

	// 决战列表
	public void getBattleList(String oauthkey, String team_id, int page,
			LinearLayout linear_load, final CallBackResponse callBackResponse) {
		// team_id is a String here but an int in getAboutWarList; both become the same text in the
		// query.
		String url = ConstantUrl.BATTLE_LIST + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&page=" + page;
		HttpUtils.get(context, url, linear_load, new VolleyListener() {

			@Override
			public void onResponse(String json) {
				callBackResponse.result(json);
			}
		});
	}

	// 确认约战
	public void checkWar(String oauthkey, String team_id, String agreeid,
			String fight_id, final CallBackResponse callBackResponse) {
		// Confirms a challenge through SURE_WAR, sending agreeid and fight_id as given. No loading
		// view is shown for this call.
		String url = ConstantUrl.SURE_WAR + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&agreeid=" + agreeid + "&fight_id="
				+ fight_id;
		HttpUtils.get(context, url, new VolleyListener() {

			@Override
			public void onResponse(String json) {
				callBackResponse.result(json);
			}
		});
	}

	// 确认决战
	public void checkBattle(String OAuthKey, String id, String team_id,
			String scorer_energy, String referee_energy, String need_score,
			final CallBackResponse callBackResponse) {
		// The need_score argument is sent under the query name need_scorer. Note that id is the
		// second parameter, yet it comes after team_id in the URL.
		String url = ConstantUrl.SURE_BATTLE + "&OAuthKey=" + OAuthKey
				+ "&team_id=" + team_id + "&id=" + id + "&scorer_energy="
				+ scorer_energy + "&referee_energy=" + referee_energy
				+ "&need_scorer=" + need_score;
		HttpUtils.get(context, url, new VolleyListener() {

			@Override
			public void onResponse(String json) {
				callBackResponse.result(json);
			}
		});
	}

	// 达成约战或者发起约战获取信息
	public void getChooseInfo(String OAuthKey, int team_id, String type,
			LinearLayout linear_load, final CallBackResponse callBackResponse) {
		// Takes team_id as an int, as getAboutWarList does, and sends type unchanged.
		String url = ConstantUrl.GET_CHOOSE_INFO + "&OAuthKey=" + OAuthKey
				+ "&team_id=" + team_id + "&type=" + type;
		HttpUtils.get(context, url, linear_load, new VolleyListener() {

			@Override
			public void onResponse(String json) {
				callBackResponse.result(json);
			}
		});
	}

	// 创建约战
	public void createWar(String oauthkey, String team_id,
			String type_name_alias, String starttime, String address,
			String team02_id, String way, String needRefer, String needScore,
			String address_amount, String remark, String referee_energy,
			String scorer_energy, final CallBackResponse callBackResponse) {
		// Parameter names differ from some argument names: way goes out as match_type, needRefer
		// as need_referee and needScore as need_scorer. HashMap keeps no particular order, so the
		// server must not depend on the order of fields.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("type_name_alias", type_name_alias);
		params.put("team_id", team_id);
		params.put("starttime", starttime);
		params.put("address", address);
		params.put("address_amount", address_amount);
		params.put("team02_id", team02_id);
		params.put("match_type", way);
		params.put("need_referee", needRefer);
		params.put("need_scorer", needScore);
		params.put("remark", remark);
		params.put("referee_energy", referee_energy);
		params.put("scorer_energy", scorer_energy);
		// createWar is the only method here that posts a form body instead of a query string; it
		// passes no loading view.
		HttpUtils.post(context, ConstantUrl.CREATE_WAR, params,
				new VolleyListener() {
					@Override
					public void onResponse(String json) {
						callBackResponse.result(json);
					}
				});
	}

	// 详情
	public void getWarDetail(String OAuthKey, String id, String team_id,
			LinearLayout linear_load, final CallBackResponse callBackResponse) {
		// Both id and team_id go into the query, so the detail request is tied to one team.
		String url = ConstantUrl.WAR_DETAIL + "&OAuthKey=" + OAuthKey
				+ "&id=" + id + "&team_id=" + team_id;
		HttpUtils.get(context, url, linear_load, new VolleyListener() {
			@Override
			public void onResponse(String json) {
				callBackResponse.result(json);
			}
		});
	}
}
