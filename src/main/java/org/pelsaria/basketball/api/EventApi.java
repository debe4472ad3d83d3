/*
 * Wraps the event endpoints in one shared object. Each method builds request data from its
 * arguments and sends it through HttpUtils. The raw response string goes unchanged to the caller's
 * CallBackResponse. Some calls POST a parameter map to a ConstantUrl address; others append query
 * pairs to a ConstantUrl value and issue a GET. No reply is parsed or checked here, and the only
 * state kept is the Context captured when the single instance is first created.
 */
package org.pelsaria.basketball.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.pelsaria.basketball.http.HttpUtils;
import org.pelsaria.basketball.http.VolleyListener;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.LogUtils;

public class EventApi {
	private Context context;
	private static EventApi eventApi;

	private EventApi(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked lazy creation: the instance is built only while the field is null, under a
	 * lock on TeamApi.class, the same monitor the other API singletons here use. The Context of
	 * the first call is kept from then on, and contexts passed later are ignored.
	 */
	public static EventApi getInstence(Context context) {
		if (eventApi == null) {
			synchronized (TeamApi.class) {
				if (eventApi == null) {
					eventApi = new EventApi(context);
				}
			}
		}
		return eventApi;
	}

	/**
	 * 赛事报名列表
	 * 
	 * @param OAuthKey
	 * @param page
	 * @param linearLayout
	 * @param key
	 * @param callBackResponse
	 */
	public void getsignList(String OAuthKey, int page,
			LinearLayout linearLayout, String key,final CallBackResponse callBackResponse) {
		// Page is sent as its decimal text, so page 3 becomes "3". The key pair is added only when
		// TextUtils.isEmpty is false, so a null or "" key leaves it out of the request entirely.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", OAuthKey);
		params.put("page", page + "");
		if (!TextUtils.isEmpty(key)) {
			params.put("key", key);
		}
		// The LinearLayout is handed straight to HttpUtils and never touched by this class. The
		// reply reaches the callback unparsed, and a null callBackResponse throws only when the
		// reply arrives.
		HttpUtils.post(context, ConstantUrl.SIGN_LIST, params, linearLayout,
				new VolleyListener() {

					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}

				});

	}
/**
 * GET variant: the values are concatenated onto SIGN_DETAIL as given, with no URL encoding, so
 * each must already be URL-safe. A null id appears as the text "null", and the int team_id prints
 * as digits.
 */
public void getSignDetail(String OAuthKey,String id,int team_id,LinearLayout linearLayout,final CallBackResponse callBackResponse){
	String url = ConstantUrl.SIGN_DETAIL + "&OAuthKey=" + OAuthKey
			+ "&id=" + id + "&team_id=" + team_id;
	// The logged address leaves out the OAuthKey pair, so it is not the exact address requested.
	LogUtils.e("赛事列表详情数据：" + ConstantUrl.SIGN_DETAIL
			+ "&id=" + id + "&team_id=" + team_id);

	HttpUtils.get(context, url, linearLayout, new VolleyListener() {

		@Override
		public void onResponse(String response) {
			callBackResponse.result(response);
		}

	});

}
	/**
	 * 报名接口
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param goods_id
	 * @param callBackResponse
	 */
	public void signUp(String oauthkey, int team_id, String goods_id,
			final CallBackResponse callBackResponse) {
		// Unlike the list calls, this POST uses the HttpUtils overload without a layout. pay_code
		// is always the literal "balance", and the caller cannot choose another.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("team_id", team_id + "");
		params.put("goods_id", goods_id);
		params.put("pay_code", "balance");
		// Only logged: it renders the posted fields as a query string without OAuthKey, while the
		// request itself sends the map.
		LogUtils.e("url", ConstantUrl.SIGN_UP
				+ "&team_id=" + team_id + "&goods_id=" + goods_id
				+ "&pay_code=" + "balance");
		HttpUtils.post(context, ConstantUrl.SIGN_UP, params,
				new VolleyListener() {

					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}

				});

	}

	/**
	 * 获取赛程列表
	 * 
	 * @param oauthkey
	 * @param goods_id
	 * @param page
	 * @param callBackResponse
	 */
	public void getEventMatch(String oauthkey, String goods_id, int page,String type,
			LinearLayout loading, String key,
			final CallBackResponse callBackResponse) {

		// type and goods_id are put even when null, while key follows the same isEmpty rule as
		// getsignList.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("goods_id", goods_id);
		params.put("page", page+"");
		params.put("type", type);
		if (!TextUtils.isEmpty(key)) {
			params.put("key", key);
		}
		HttpUtils.post(context, ConstantUrl.EVENT_GAME_LIST, params, loading,
				new VolleyListener() {

					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}

				});
	}

	/**
	 * 获取战报列表
	 * 
	 * @param oauthkey
	 * @param goods_id
	 * @param team_id
	 * @param page
	 * @param linearLayout
	 */
	public void getEventBattleList(String oauthkey, String goods_id,
			String team_id, int page, LinearLayout linearLayout,
			final CallBackResponse callBackResponse) {
		// Query order is OAuthKey, goods_id, team_id, page. getEventAboutWarList builds the same
		// query against a different base address, and team_id is a String here, appended verbatim.
		String url = ConstantUrl.EVENT_BATTLE_LIST + "&OAuthKey=" + oauthkey
				+ "&goods_id=" + goods_id + "&team_id=" + team_id + "&page="
				+ page;
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取约战列表
	 * 
	 * @param oauthkey
	 * @param goods_id
	 * @param team_id
	 * @param page
	 * @param linearLayout
	 */
	public void getEventAboutWarList(String oauthkey, String goods_id,
			String team_id, int page, LinearLayout linearLayout,
			final CallBackResponse callBackResponse) {
		String url = ConstantUrl.EVENT_ABOUTWAR_LIST + "&OAuthKey=" + oauthkey
				+ "&goods_id=" + goods_id + "&team_id=" + team_id + "&page="
				+ page;
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取比赛服务信息
	 * 
	 * @param OAuthKey
	 * @param team_id
	 * @param goods_id
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getCreateWarInfo(String OAuthKey, int team_id, String goods_id,
			LinearLayout linearLayout, final CallBackResponse callBackResponse) {
		// Builds the GET address in the order OAuthKey, team_id, goods_id. A null goods_id is not
		// skipped but appended as the text "null".
		String url = ConstantUrl.EVENT_GET_CREATEWAR_INFO + "&OAuthKey="
				+ OAuthKey + "&team_id=" + team_id + "&goods_id=" + goods_id;
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 发起约战
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param type_name_alias
	 * @param starttime
	 * @param address
	 * @param team02_id
	 * @param goods_id
	 * @param needRefer
	 * @param needScore
	 * @param address_amount
	 * @param remark
	 * @param referee_energy
	 * @param scorer_energy
	 * @param c_id
	 * @param callBackResponse
	 */
	public void eventCreateWar(String oauthkey, String team_id,
			String type_name_alias, String starttime, String address,
			String team02_id, String goods_id, String needRefer,
			String needScore, String address_amount, String remark,
			String referee_energy, String scorer_energy, String c_id,
			final CallBackResponse callBackResponse) {
		// Every field is put even when null. The argument needRefer is sent as need_referee and
		// needScore as need_scorer.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("c_id", c_id);
		params.put("goods_id", goods_id);
		params.put("type_name_alias", type_name_alias);
		params.put("team_id", team_id);
		params.put("starttime", starttime);
		params.put("address", address);
		params.put("address_amount", address_amount);
		params.put("team02_id", team02_id);// 对战球队
		params.put("need_referee", needRefer);
		params.put("need_scorer", needScore);
		params.put("remark", remark);
		params.put("referee_energy", referee_energy);
		params.put("scorer_energy", scorer_energy);

		// Posted without a layout, like signUp.
		HttpUtils.post(context, ConstantUrl.EVENT_CREATE_WAR, params,
				new VolleyListener() {

					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 赛事比赛约战帮助确认
	 * @param OAuthKey
	 * @param id
	 * @param team_id
	 * @param scorer_energy
	 * @param referee_energy
	 * @param need_score
	 * @param callBackResponse
	 */
	public void eventCheckBattle(String OAuthKey, String id, String team_id,
			String scorer_energy, String referee_energy, String need_score,
			final CallBackResponse callBackResponse) {
		// The argument need_score travels under the name need_scorer. The energy values are
		// appended as given, so a null becomes the text "null".
		String url = ConstantUrl.EVENT_BATTLE + "&OAuthKey=" + OAuthKey
				+ "&team_id=" + team_id + "&id=" + id + "&scorer_energy="
				+ scorer_energy + "&referee_energy=" + referee_energy
				+ "&need_scorer=" + need_score;
		LogUtils.e("url", ConstantUrl.EVENT_BATTLE
				+ "&team_id=" + team_id + "&id=" + id + "&scorer_energy="
				+ scorer_energy + "&referee_energy=" + referee_energy
				+ "&need_scorer=" + need_score);

		// GET without a layout argument.
		HttpUtils.get(context, url, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
	public void getEventRanking(String oauthkey,String type,String goods_id,LinearLayout linearLayout,int page,int pagesize,String selectRanking,String key,String match_mode,final CallBackResponse callBackResponse){
		// Everything except key is sent unconditionally. pagesize goes as text, so 20 becomes
		// "20". A null type, match_mode, goods_id or selectRanking is stored as a null map value,
		// and its handling is left to HttpUtils.post.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("page", page+"");
		params.put("type", type);
		params.put("match_mode", match_mode);
		params.put("goods_id", goods_id);
		params.put("pagesize", pagesize+"");
		params.put("selectRanking", selectRanking);
		if (!TextUtils.isEmpty(key)) {
			params.put("key", key);
		}
		HttpUtils.post(context, ConstantUrl.EVENT_RANKING, params, linearLayout,new VolleyListener() {
			
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
	public void getEventNewList(String OAuthKey, int page, LinearLayout linearLayout,
			String key,String goods_id,String type, final CallBackResponse callBackResponse){
		// Same shape as getEventMatch against EVENT_NEW, with the arguments in a different order:
		// OAuthKey, page, layout, key, goods_id, type.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", OAuthKey);
		params.put("page", page+"");
		params.put("goods_id", goods_id);
		params.put("type", type);
		if (!TextUtils.isEmpty(key)) {
			params.put("key", key);
		}
		HttpUtils.post(context, ConstantUrl.EVENT_NEW, params, linearLayout,new VolleyListener() {
			
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
}
