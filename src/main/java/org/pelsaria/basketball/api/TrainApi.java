/*
 * Sends training requests for a team and passes each raw response string unchanged to the caller's
 * CallBackResponse. Five of the six request methods target ConstantUrl.SET_TRAIN: setTrain,
 * modifyTrain and both deleteTrain overloads POST a parameter map there, and getMatch sends a GET
 * to it with the parameters in the query string, so those calls differ only in the method and the
 * set of parameters sent. getTrainList alone uses GET_TRAIN_LIST. One shared instance is built by
 * getInstence and keeps the Context from its first call.
 */
package org.pelsaria.basketball.api;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.pelsaria.basketball.http.HttpUtils;
import org.pelsaria.basketball.http.VolleyListener;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.LogUtils;

/**
 * 训练相关
 * 
 */
public class TrainApi {
	/**
	 * Context from the first getInstence call, used for every request.
	 */
	private Context context;
	private static TrainApi trainApi = null;

	private TrainApi(Context cx) {
		this.context = cx;
	}

	/**
	 * First call builds the instance under the lock; later calls return it and ignore their
	 * Context argument.
	 */
	public static TrainApi getInstence(Context cx) {
		if (trainApi == null) {
			synchronized (TrainApi.class) {
				if (trainApi == null) {
					trainApi = new TrainApi(cx);
				}
			}
		}
		return trainApi;
	}

	/**
	 * 安排训练
	 */
	public void setTrain(String oauthkey, String team_id, String starttime,
			String address, String rank,
			final CallBackResponse callBackResponse) {
		// Five parameters, all Strings put in as given.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("team_id", team_id);
		params.put("starttime", starttime);
		params.put("address", address);
		params.put("rank", rank);
		// Logs every parameter except OAuthKey, one per line.
		LogUtils.e("安排训练：" + "team_id="
				+ team_id + "\n" + "starttime=" + starttime + "\n" + "address="
				+ address + "\n" + "rank=" + rank);
		HttpUtils.post(context, ConstantUrl.SET_TRAIN, params, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 训练记录列表
	 */
	public void getTrainList(String oauthkey, String team_id,
			LinearLayout loading, int page,
			final CallBackResponse callBackResponse) {
		// page is appended in decimal, so page 2 adds "&page=2".
		String url = ConstantUrl.GET_TRAIN_LIST + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&page=" + page;
		HttpUtils.get(context, url,loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 对某次训练进行修改
	 */
	public void modifyTrain(String oauthkey, String team_id, String starttime,
			String address, String rank, String train_id,
			final CallBackResponse callBackResponse) {
		// Same map as setTrain plus train_id, posted to the same SET_TRAIN address.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("team_id", team_id);
		params.put("starttime", starttime);
		params.put("address", address);
		params.put("rank", rank);
		params.put("train_id", train_id);
		HttpUtils.post(context, ConstantUrl.SET_TRAIN, params, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 删除某次训练
	 */
	public void deleteTrain(String oauthkey, String train_id,
			final CallBackResponse callBackResponse) {
		// Only OAuthKey and train_id are sent, to the same address as setTrain.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("train_id", train_id);
		HttpUtils.post(context, ConstantUrl.SET_TRAIN, params, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * The only GET to SET_TRAIN; its parameters are appended with "&" instead of posted.
	 */
	public void getMatch(String oauthkey, String team_id, String train_id,
			final CallBackResponse callBackResponse) {
		String url = ConstantUrl.SET_TRAIN + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&train_id=" + train_id;
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * @param oauthkey
	 * @param team_id
	 * @param train_id
	 * @param user_id
	 * @param callBackResponse
	 */
	public void deleteTrain(String oauthkey, String team_id, String train_id,
			String user_id, final CallBackResponse callBackResponse) {
		// Overloads deleteTrain by argument count; besides train_id it also sends team_id and
		// user_id, giving four map entries.
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("team_id", team_id);
		params.put("train_id", train_id);
		params.put("user_id", user_id);
		HttpUtils.post(context, ConstantUrl.SET_TRAIN, params, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
}
