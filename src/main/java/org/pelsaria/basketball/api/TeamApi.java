/*
 * Wraps the team-related server requests in one shared object: each method turns its arguments
 * into request parameters, sends them through HttpUtils, and hands the raw response string to the
 * caller's CallBackResponse without changing it. Most calls are GETs whose parameters are appended
 * to a ConstantUrl constant with "&name=value". getVedio, getRankingInfo and applyQuitTeam send a
 * parameter map by POST instead. The object is built once by getInstence and keeps the Context
 * from that first call, which every later request uses.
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

public class TeamApi {
	/**
	 * Lazily created by getInstence and returned by every call after the first.
	 */
	private static TeamApi teamApi;
	/**
	 * The Context passed to each HttpUtils call; it is always the one given when the instance was
	 * built.
	 */
	private Context context;

	private TeamApi(Context context) {
		this.context = context;
	}

	/**
	 * The first call builds the instance; the second null check inside the lock means two threads
	 * racing on that first call still build only one. Later calls return the same object, and the
	 * Context they pass is ignored.
	 */
	public static TeamApi getInstence(Context context) {
		if (null == teamApi) {
			synchronized (TeamApi.class) {
				if (null == teamApi) {
					teamApi = new TeamApi(context);
				}
			}
		}
		return teamApi;
	}

	/**
	 * 查看球队
	 * @param oauthkey
	 * 
	 * @param team_id
	 * @param callBackResponse
	 */
	public void getTeam(String oauthkey, int team_id,
			final LinearLayout linearLayout,
			final CallBackResponse callBackResponse) {
		// Each parameter is appended after the constant with "&", and ints print in decimal, so
		// team_id 7 adds "&team_id=7".
		String url = ConstantUrl.GET_TEAM + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id;
		// The logged URL leaves out the OAuthKey parameter that the real request carries.
		LogUtils.e("我的球队url=" + ConstantUrl.GET_TEAM + "&team_id=" + team_id);
		// The response string goes to the callback unchanged; this overload also hands the
		// LinearLayout to HttpUtils.
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
	/**
	 * Builds the same URL as the overload above but calls the HttpUtils.get variant that takes no
	 * LinearLayout.
	 */
	public void getTeam(String oauthkey, int team_id,
			final CallBackResponse callBackResponse) {
		String url = ConstantUrl.GET_TEAM + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id;
		HttpUtils.get(context, url,  new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取球队成员
	 * 
	 * @param oauthkey
	 * @param id
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getTeamMenber(String oauthkey, String id,
			LinearLayout linearLayout, String match_mode,
			final CallBackResponse callBackResponse) {
		// The id argument is sent under the name team_id, and match_mode is appended last.
		String url = ConstantUrl.GET_TEAM_MENBER + "&OAuthKey=" + oauthkey
				+ "&team_id=" + id + "&match_mode=" + match_mode;
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});

	}

	/**
	 * 获取贡献指数
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getContribute(String oauthkey, String team_id,
			LinearLayout linearLayout, final CallBackResponse callBackResponse) {
		String url = ConstantUrl.GET_TEAM_CONTRIBUTE + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id;
		// Logged with a tag and without the OAuthKey parameter.
		LogUtils.e("url", ConstantUrl.GET_TEAM_CONTRIBUTE + "&team_id=" + team_id);
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});

	}

	/**
	 * 获取球队视频
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param page
	 * @param type
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getVedio(String oauthkey, String team_id, int page,
			String key, String type, LinearLayout linearLayout,
			final CallBackResponse callBackResponse) {
		// Parameters travel in a POST body map rather than the query string.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		// page + "" turns the int into its decimal text, so page 3 is sent as "3".
		params.put("page", page + "");
		params.put("type", type);
		params.put("team_id", team_id);
		// TextUtils.isEmpty is true for both null and "", so key is only sent when it has text:
		// key "" leaves four entries in the map, key "dunk" adds a fifth.
		if (!TextUtils.isEmpty(key)) {
			params.put("key", key);
		}
		LogUtils.e("url", ConstantUrl.GET_TEAM_VEDIO
				+ "&page=" + page + "&type=" + type + "&team_id=" + team_id);
		HttpUtils.post(context, ConstantUrl.GET_TEAM_VEDIO, params,
				linearLayout, new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});

	}

	/**
	 * 球员详情
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param uid
	 * @param id
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getMenberDetail(String oauthkey, String team_id, String uid,
			String id, LinearLayout linearLayout, String match_mode,
			final CallBackResponse callBackResponse) {
		// Which of the two URLs is used depends only on whether id has text.
		String url = "";
		// A null or empty id leaves the id parameter out; otherwise it sits between uid and
		// match_mode, so id "12" gives "...&uid=...&id=12&match_mode=...".
		if (TextUtils.isEmpty(id)) {
			url = ConstantUrl.MEMBER_DETAIL + "&OAuthKey=" + oauthkey
					+ "&team_id=" + team_id + "&uid=" + uid + "&match_mode="
					+ match_mode;
		} else {
			url = ConstantUrl.MEMBER_DETAIL + "&OAuthKey=" + oauthkey
					+ "&team_id=" + team_id + "&uid=" + uid + "&id=" + id
					+ "&match_mode=" + match_mode;
		}

		HttpUtils.get(context, url, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});

	}

	/**
	 * 同盟成员排行
	 * 
	 * @param linearLayout
	 * @param type
	 * @param callBackResponse
	 * @param page
	 */
	public void getRankingInfo(String oauthkey, String type, int team_id,
			LinearLayout linearLayout, int page, String address_type,
			int pagesize, String selectRanking, String key,
			String match_modeid, final CallBackResponse callBackResponse) {

		// team_id, page and pagesize are ints turned into decimal strings; every other value goes
		// in as given.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("page", page + "");
		params.put("type", type);
		params.put("match_modeid", match_modeid);
		params.put("team_id", team_id + "");
		params.put("address_type", address_type);
		params.put("pagesize", pagesize + "");
		params.put("selectRanking", selectRanking);
		// Same rule as getVedio: a null or empty key is left out of the map.
		if (!TextUtils.isEmpty(key)) {
			params.put("key", key);
		}

		// Sent as a POST to UNION_RANKING with the LinearLayout passed along.
		HttpUtils.post(context, ConstantUrl.UNION_RANKING, params,
				linearLayout, new VolleyListener() {

					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}

				});

	}

	/**
	 * 获取球队成员积分排行榜
	 * 
	 * @param oauthkey
	 * @param type
	 * @param team_id
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getTeamRankingInfo(String oauthkey, String type,
			String team_id, LinearLayout linearLayout,
			final CallBackResponse callBackResponse) {
		// The type argument is sent under the name match_modeid.
		String url = ConstantUrl.RANKING + "&OAuthKey=" + oauthkey
				+ "&match_modeid=" + type + "&team_id=" + team_id;
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 排名
	 * 
	 * @param oauthkey
	 * @param type
	 * @param uid
	 * @param team_id
	 * @param linearLayout
	 * @param callBackResponse
	 */

	public void getMemberRankingInfo(String oauthkey, String type, String uid,
			int team_id, LinearLayout linearLayout,
			final CallBackResponse callBackResponse) {
		// type goes out as match_modeid and uid as user_id; the int team_id is appended in
		// decimal.
		String url = ConstantUrl.MEMBER_RANKING + "&OAuthKey=" + oauthkey
				+ "&match_modeid=" + type + "&user_id=" + uid + "&team_id="
				+ team_id;

		// Logged without the OAuthKey parameter.
		LogUtils.e("rankurl", ConstantUrl.MEMBER_RANKING
				+ "&match_modeid=" + type + "&user_id=" + uid + "&team_id="
				+ team_id);
		HttpUtils.get(context, url, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});

	}

	/**
	 * 贡献球队
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param money
	 * @param energe
	 * @param callBackResponse
	 */
	public void contribue(String oauthkey, String team_id, String money,
			String energe, final CallBackResponse callBackResponse) {
		// type=set is fixed, so every call sends it; the energe argument goes out under the name
		// energy.
		String url = ConstantUrl.WANT_CONTRIBUTE + "&OAuthKey=" + oauthkey
				+ "&type=set" + "&team_id=" + team_id + "&money=" + money
				+ "&energy=" + energe;
		// Uses the HttpUtils.get variant without a LinearLayout.
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 我的贡献
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param callBackResponse
	 */
	public void getMyContribue(String oauthkey, String team_id,
			LinearLayout loading, int page, String type,
			final CallBackResponse callBackResponse) {
		// page is appended as a decimal number alongside team_id and type.
		String url = ConstantUrl.MY_CONTRIBUTE + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&page=" + page + "&type=" + type;
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 球队收支
	 * 
	 * @param oauthkey
	 * @param type
	 * @param team_id
	 * @param loading
	 * @param page
	 * @param callBackResponse
	 */
	public void getTeamBalance(String oauthkey, String type, String team_id,
			LinearLayout loading, int page, String payType,
			final CallBackResponse callBackResponse) {

		// payType is sent under the name pay_type.
		String url = ConstantUrl.TEAM_BALANCE + "&OAuthKey=" + oauthkey
				+ "&type=" + type + "&team_id=" + team_id + "&page=" + page
				+ "&pay_type=" + payType;
		HttpUtils.get(context, url, loading, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}

		});

	}

	/**
	 * 申请退出球队
	 * 
	 * @param oauthkey
	 * @param remark
	 * @param team_id
	 * @param callBackResponse
	 */
	public void applyQuitTeam(String oauthkey, String remark, int team_id,
			final CallBackResponse callBackResponse) {
		// POST body; the int team_id is turned into its decimal string and remark is put in as
		// given.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("remark", remark);
		params.put("team_id", team_id + "");

		HttpUtils.post(context, ConstantUrl.APPLY_QUIT_TEAM, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 取消申请
	 * 
	 * @param oauthkey
	 * @param id
	 * @param callBackResponse
	 */
	public void cancleApply(String oauthkey, String id,
			final CallBackResponse callBackResponse) {
		// Only the key and the id of the application are sent.
		String url = ConstantUrl.CANCLE_APPLY + "&OAuthKey=" + oauthkey
				+ "&id=" + id;
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 球队详情
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param loading
	 * @param callBackResponse
	 */
	public void getTeamDetail(String oauthkey, String team_id,
			LinearLayout loading, String match_mode,
			final CallBackResponse callBackResponse) {
		// match_mode is appended after team_id, in the same order as getTeamMenber.
		String url = ConstantUrl.TEAM_DETAIL + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&match_mode=" + match_mode;
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 历史数据
	 * 
	 * @param oauthkey
	 * @param match_id
	 * @param loading
	 * @param callBackResponse
	 */
	public void getHistoryData(String oauthkey, String match_id,
			LinearLayout loading, final CallBackResponse callBackResponse) {
		// The request is keyed by match_id alone besides the OAuthKey.
		String url = ConstantUrl.HISTORY_DATA + "&OAuthKey=" + oauthkey
				+ "&match_id=" + match_id;
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 任免球员
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param user_id
	 * @param role
	 * @param callBackResponse
	 */
	public void appointment(String oauthkey, String team_id, String user_id,
			String role, final CallBackResponse callBackResponse) {
		// role is appended as given; the response goes to the callback with no LinearLayout
		// involved.
		String url = ConstantUrl.APPOINTMENT + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&user_id=" + user_id + "&role="
				+ role;
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
}
