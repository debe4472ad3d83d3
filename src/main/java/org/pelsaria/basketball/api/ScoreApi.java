/*
 * Lists scores with a GET and uploads per-player score entries with a POST. Each raw reply goes
 * unchanged to the caller's CallBackResponse. The single lazily created instance keeps the first
 * Context it was given.
 */
package org.pelsaria.basketball.api;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.bean.ScoreInfo;
import org.pelsaria.basketball.http.HttpUtils;
import org.pelsaria.basketball.http.VolleyListener;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.LogUtils;

public class ScoreApi {

	private Context context;
	private static ScoreApi scoreApi;

	private ScoreApi(Context context) {
		this.context = context;
	}

	public static ScoreApi getInstence(Context context) {
		if (scoreApi == null) {
			synchronized (TeamApi.class) {
				if (scoreApi == null) {
					scoreApi = new ScoreApi(context);
				}
			}
		}
		return scoreApi;
	}

	/**
	 * Appends page and type verbatim after OAuthKey, and the log line omits OAuthKey.
	 */
	public void getScoreList(String oauthkey, String type, int page,
			LinearLayout loading, final CallBackResponse callBackResponse) {
		String url = ConstantUrl.GET_SCORE_LIST + "&OAuthKey=" + oauthkey
				+ "&page=" + page + "&type=" + type;
		LogUtils.e("球队通知url=" + ConstantUrl.GET_SCORE_LIST
				+ "&page=" + page + "&type=" + type);
		HttpUtils.get(context, url, loading, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * Serialises scoreInfos into one JSON array sent as the "data" form field. Each entry becomes
	 * an object with team_id, user_id, user_no, type and node_num, so two entries give data like
	 * [{...},{...}]. An empty list gives "[]", and a null list throws before any request is made.
	 */
	public void uploadScore(String token, String match_id,
			List<ScoreInfo> scoreInfos, final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", token);
		params.put("match_id", match_id);

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < scoreInfos.size(); i++) {
			// A JSONException drops only the entry being built; the loop goes on and the remaining
			// entries are still sent.
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("team_id", scoreInfos.get(i).getTeam_id());
				jsonObject.put("user_id", scoreInfos.get(i).getUser_id());
				jsonObject.put("user_no", scoreInfos.get(i).getUser_no());
				jsonObject.put("type", scoreInfos.get(i).getType());
				jsonObject.put("node_num", scoreInfos.get(i).getNode_num());
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		params.put("data", jsonArray.toString());
		// Logs match_id and the data text but not the token.
		LogUtils.e("info", "match_id=" + match_id + ", data=" + jsonArray.toString());
		HttpUtils.post(context, ConstantUrl.UPLOAD_SCRORE, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

}
