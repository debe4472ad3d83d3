/*
 * Fetches and confirms notifications through HttpUtils GET requests. Each address is a ConstantUrl
 * value with query pairs appended verbatim, and each raw reply is passed unparsed to the caller's
 * CallBackResponse. One instance is created lazily and keeps the Context of the first call;
 * contexts passed later are ignored.
 */
package org.pelsaria.basketball.api;

import android.content.Context;
import android.widget.LinearLayout;

import org.pelsaria.basketball.http.HttpUtils;
import org.pelsaria.basketball.http.VolleyListener;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.LogUtils;

public class NotifyApi {
	private Context context;
	private static NotifyApi notifyApi;

	private NotifyApi(Context context) {
		this.context = context;
	}

	/**
	 * Locks TeamApi.class like the other API singletons, so their creation blocks all wait on one
	 * monitor.
	 */
	public static NotifyApi getInstence(Context context) {
		if (notifyApi == null) {
			synchronized (TeamApi.class) {
				if (notifyApi == null) {
					notifyApi = new NotifyApi(context);
				}
			}
		}
		return notifyApi;
	}

	/**
	 * 获取球队通知
	 * 
	 * @param oauthkey
	 * @param team_id
	 * @param loading
	 * @param callBackResponse
	 */
	public void getTeamNotify(String oauthkey, int team_id,
			LinearLayout loading, int page, String type,
			final CallBackResponse callBackResponse) {

		// Query order is OAuthKey, page, team_id, type, and the log line repeats it without
		// OAuthKey. A null type is sent as the text "null".
		String url = ConstantUrl.NOTIFY_TEAM + "&OAuthKey=" + oauthkey
				+ "&page=" + page + "&team_id=" + team_id + "&type=" + type;
		LogUtils.e("球队通知url=" + ConstantUrl.NOTIFY_TEAM
				+ "&page=" + page + "&team_id=" + team_id + "&type=" + type);
		HttpUtils.get(context, url, loading, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取系统通知
	 * 
	 * @param oauthkey
	 * @param loading
	 * @param callBackResponse
	 */
	public void getSystemNotify(String oauthkey, LinearLayout loading,
			int page, final CallBackResponse callBackResponse) {
		String url = ConstantUrl.NOTIFY_SYSTEM + "&OAuthKey=" + oauthkey
				+ "&page=" + page;
		LogUtils.e("系统通知url=" + ConstantUrl.NOTIFY_SYSTEM
				+ "&page=" + page);
		HttpUtils.get(context, url, loading, new VolleyListener() {

			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 确认通知
	 * 
	 * @param oauthkey
	 * @param id
	 * @param callBackResponse
	 */
	public void sureNotify(String oauthkey, String id,
			LinearLayout loading, final CallBackResponse callBackResponse) {
		// Confirms by id alone, with no team_id, unlike the sign methods below.
		String url = ConstantUrl.NOTIFY_SURE + "&OAuthKey=" + oauthkey
				+ "&id=" + id;
		LogUtils.e("确认通知url=" + ConstantUrl.NOTIFY_SURE
				+ "&id=" + id);
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
	/**
	 * 确认一般状态的通知
	 * @param oauthkey 
	 * @param id 通知id
	 * @param team_id 球队ID
	 * @param callBackResponse 回调
	 */
	public void sign(String oauthkey,String id,String team_id,final CallBackResponse callBackResponse){
		// Both sign overloads call SIGN without a layout. This one leaves match_id out entirely
		// rather than sending it empty.
		String url=ConstantUrl.SIGN + "&OAuthKey=" + oauthkey
				+ "&id=" + id+"&team_id="+team_id;
		HttpUtils.get(context, url, new VolleyListener() {
			
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
	/**
	 * Adds match_id after team_id and is otherwise identical to the three-argument form.
	 */
	public void sign(String oauthkey,String id,String team_id,String match_id,final CallBackResponse callBackResponse){
		String url=ConstantUrl.SIGN + "&OAuthKey=" + oauthkey
				+ "&id=" + id+"&team_id="+team_id+"&match_id="+match_id;
		HttpUtils.get(context, url, new VolleyListener() {
			
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

}
