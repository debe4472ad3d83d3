/*
 * Wraps the app's user, task, team, match and payment endpoints as one shared object whose methods
 * each turn their arguments into one HTTP call through HttpUtils. A method either fills a string
 * map and posts it to a ConstantUrl address, or appends "&name=value" pairs to a ConstantUrl
 * address and issues a GET. The raw response string is handed unparsed to the caller's
 * CallBackResponse. Some overloads also pass a LinearLayout through to the matching HttpUtils
 * overload. Callers obtain the instance with getInstance, and every request uses the Context kept
 * by the first call.
 */
package org.pelsaria.basketball.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.bean.ChooseInfos;
import org.pelsaria.basketball.http.HttpUtils;
import org.pelsaria.basketball.http.VolleyListener;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.LogUtils;

/**
 * No method keeps request state; each call builds its own map or URL, so calls are independent and
 * may overlap.
 */
public class UserApi {
	/**
	 * Resolves to "UserApi" and prefixes the console lines printed by logout and the first
	 * getHomeData.
	 */
	private String TAG = UserApi.class.getSimpleName();
	/**
	 * Set once by the constructor and passed to every HttpUtils call; the instance keeps it for as
	 * long as it lives.
	 */
	private Context context;

	private UserApi(Context context) {
		this.context = context;
	}

	private static UserApi userApi;

	/**
	 * Lazily creates the single instance on first use. Only the first caller's Context is stored;
	 * later calls return the same object and ignore the Context they pass.
	 */
	public static UserApi getInstance(Context context) {
		// The outer check skips locking once the instance exists; the inner check inside the lock
		// stops two threads that both saw null from creating two objects.
		if (userApi == null) {
			synchronized (UserApi.class) {
				if (userApi == null) {
					userApi = new UserApi(context);
				}
			}
		}
		// After the first call this is the same object for every caller.
		return userApi;
	}

	/**
	 * 登录
	 * 
	 * @param userId
	 * @param pwd
	 * @param callBackResponse
	 */
	public void login(String userId, String pwd,
			final CallBackResponse callBackResponse) {
		// The keys are the form field names the login endpoint reads, so userId goes out as
		// "username" and pwd as "password".
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userId);
		params.put("password", pwd);
		HttpUtils.post(context, ConstantUrl.LOGIN, params, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				// The callback receives the body exactly as HttpUtils delivers it; parsing and any
				// success check are left to the caller. A null callBackResponse would fail only
				// here, when the response arrives.
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 发送验证码
	 * 
	 * @param phone
	 * @param callBackResponse
	 */
	public void getCode(String phone, final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		// The phone number is sent under the field name "jbPhone".
		params.put("jbPhone", phone);
		HttpUtils.post(context, ConstantUrl.GET_CODE, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 忘记密码，找回密码.验证成功后修改当前用户的密码
	 * 
	 * @param phone
	 * @param code
	 * @param sid
	 * @param pwd
	 * @param callBackResponse
	 */
	public void forgetPwd(String phone, String code, String sid, String pwd,
			final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		// The argument names differ from the wire names: phone goes as "mobile" and code as
		// "mobilecode". The sid value is forwarded as given.
		params.put("mobile", phone);
		params.put("mobilecode", code);
		params.put("sid", sid);
		params.put("password", pwd);
		HttpUtils.post(context, ConstantUrl.FORGET_PWD, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 修改密码
	 * 
	 * @param OAuthKey
	 * @param oldpassword
	 * @param password
	 * @param repassword
	 * @param callBackResponse
	 */
	public void modifyPwd(String OAuthKey, String oldpassword,
			String password, String repassword,
			final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		// The old password, the new one and its repeat are all sent; this method does not compare
		// password with repassword itself.
		params.put("OAuthKey", OAuthKey);
		params.put("oldpassword", oldpassword);
		params.put("password", password);
		params.put("repassword", repassword);
		HttpUtils.post(context, ConstantUrl.MODIFY_PWD, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 注销登录
	 * 
	 * @param oauthkey
	 * @param callBackResponse
	 */
	public void logout(String oauthkey,
			final CallBackResponse callBackResponse) {
		String urlString = ConstantUrl.LOGOUT;
		// Values are joined by plain concatenation with no URL encoding. The leading "&" joins the
		// pair onto whatever query the constant already holds. A null oauthkey becomes the text
		// "null" in the URL.
		urlString += "&OAuthKey=" + oauthkey;
		// the token is masked in the log output
		System.out.println(TAG + "   url=" + urlString.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, urlString, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取用户信息
	 * 
	 * @param oauthkey
	 * @param linearLayout
	 * @param team_id
	 * @param callBackResponse
	 */
	public void getUserInfo(String oauthkey, LinearLayout linearLayout,
			int team_id, final CallBackResponse callBackResponse) {
		// The team_id argument is not added to the URL; only the OAuthKey pair is appended.
		String urlString = ConstantUrl.GET_USERINFO;
		urlString += "&OAuthKey=" + oauthkey;
		// This is the HttpUtils.get overload that also takes the LinearLayout, which is passed
		// through untouched.
		HttpUtils.get(context, urlString, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取首页
	 * 
	 * @param oauthkey
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getHomeData(String oauthkey, LinearLayout linearLayout, final CallBackResponse callBackResponse) {
		// Builds the same URL as the two-argument overload below. This one also logs the masked
		// URL twice, to the console and through LogUtils, and passes the layout on.
		String urlString = ConstantUrl.HOME;
		urlString += "&OAuthKey=" + oauthkey;
		// Only logUrl is masked; urlString keeps the real key for the request.
		String logUrl = urlString.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***");
		System.out.println(TAG + "   url=" + logUrl);
		LogUtils.e(TAG, "url="+logUrl);
		HttpUtils.get(context, urlString, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}
	/**
	 * 获取首页
	 * 
	 * @param oauthkey
	 * @param callBackResponse
	 */
	public void getHomeData(String oauthkey, final CallBackResponse callBackResponse) {
		// The overload without a layout builds the same HOME URL, skips logging and calls the
		// plain HttpUtils.get.
		String urlString = ConstantUrl.HOME;
		urlString += "&OAuthKey=" + oauthkey;
		HttpUtils.get(context, urlString, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取任务
	 * 
	 * @param oauthkey
	 * @param type
	 * @param team_id
	 * @param page
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getTask(String oauthkey, String type, int team_id, int page,
			LinearLayout linearLayout, final CallBackResponse callBackResponse) {
		String urlString = ConstantUrl.TASK;
		// Ints are turned into text by concatenation. For example, key k, type "1", team 5 and
		// page 2 append "&OAuthKey=k&type=1&team_id=5&page=2".
		urlString += "&OAuthKey=" + oauthkey + "&type=" + type + "&team_id="
				+ team_id + "&page=" + page;
		LogUtils.e("url", urlString.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, urlString, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 领取任务
	 * 
	 * @param oauthkey
	 * @param id
	 * @param callBackResponse
	 */
	public void receiveTask(String oauthkey, String id,
			final CallBackResponse callBackResponse) {
		String urlString = ConstantUrl.RECEIVE_TASK;
		// The task id is sent under "id", unencoded.
		urlString += "&OAuthKey=" + oauthkey + "&id=" + id;
		HttpUtils.get(context, urlString, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * .推送设备绑定
	 * 
	 * @param token
	 * @param id
	 * @param callBackResponse
	 */
	public void addRegistId(String token, String id,
			final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		// The push registration id is posted as "registration_id" together with the user's key.
		params.put("OAuthKey", token);
		params.put("registration_id", id);
		HttpUtils.post(context, ConstantUrl.ADD_REGIST_ID, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 获取支付宝订单
	 * 
	 * @param oauthkey
	 * @param number
	 * @param way
	 * @param mark_id
	 * @param callBackResponse
	 */
	public void getAlipayOrder(String oauthkey, String number, String way,
			String mark_id, final CallBackResponse callBackResponse) {
		// The wire names differ from the parameter names: way is sent as "pay_code" and mark_id as
		// "market_id". For example, number "10", way "alipay" and mark_id "3" append
		// "&number=10&pay_code=alipay&market_id=3".
		String url = ConstantUrl.ALIPAY_ORDER + "&OAuthKey=" + oauthkey
				+ "&number=" + number + "&pay_code=" + way + "&market_id="
				+ mark_id;
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 购买能量
	 * 
	 * @param oauthkey
	 * @param number
	 * @param mark_id
	 * @param callBackResponse
	 */
	public void buyEnerge(String oauthkey, String number, String mark_id,
			final CallBackResponse callBackResponse) {
		// Same pattern as getAlipayOrder but with no pay_code pair. mark_id again goes out as
		// "market_id".
		String url = ConstantUrl.BUY_ENERGE + "&OAuthKey=" + oauthkey
				+ "&number=" + number + "&market_id=" + mark_id;
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取价格
	 * 
	 * @param oauthkey
	 * @param loading
	 * @param callBackResponse
	 */
	public void getRate(String oauthkey, LinearLayout loading,
			final CallBackResponse callBackResponse) {
		// The only pair appended is the key; the loading layout is handed to HttpUtils unchanged.
		String url = ConstantUrl.RECHARGE_RATE + "&OAuthKey=" + oauthkey;
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取能量比例
	 * 
	 * @param oauthkey
	 * @param loading
	 * @param callBackResponse
	 */
	public void getEnegerRate(String oauthkey, LinearLayout loading,
			final CallBackResponse callBackResponse) {
		// Differs from getRate only in the ConstantUrl address it calls.
		String url = ConstantUrl.ENERGER_RATE + "&OAuthKey=" + oauthkey;
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取钻戒兑换列表
	 * 
	 * @param oauthkey
	 * @param loading
	 * @param callBackResponse
	 */
	public void getPayList(String oauthkey, LinearLayout loading,
			final CallBackResponse callBackResponse) {
		// The log line masks the key, but the request uses url unchanged.
		String url = ConstantUrl.PAY_LIST + "&OAuthKey=" + oauthkey;
		LogUtils.e("钻戒兑换列表url= " + url.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 审核列表
	 * 
	 * @param oauthkey
	 * @param loading
	 * @param team_id
	 * @param type
	 * @param page
	 * @param callBackResponse
	 */
	public void getAuditList(String oauthkey, LinearLayout loading,
			int team_id, String type, int page, final CallBackResponse callBackResponse) {
		// Adds team, type and page to the key. The page number is whatever the caller passes; no
		// range is checked here.
		String url = ConstantUrl.AUDIT_PLAYER_LIST + "&OAuthKey=" + oauthkey
				+ "&team_id=" + team_id + "&type="+type+"&page="+page;
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获取比赛生涯
	 * 
	 * @param oauthkey
	 * @param user_id
	 * @param page
	 *            第几页
	 * @param loading
	 * @param callBackResponse
	 */
	public void getLifeList(String oauthkey, String user_id, int page,
			LinearLayout loading, final CallBackResponse callBackResponse) {
		// user_id and page select which slice of the record the server returns.
		String url = ConstantUrl.LIFE_LIST + "&OAuthKey=" + oauthkey
				+ "&user_id=" + user_id + "&page=" + page;
		LogUtils.e("比赛生涯url= " + url.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 通过，拒绝，删除
	 * 
	 * @param oauthkey
	 * @param id
	 * @param status
	 * @param callBackResponse
	 */
	public void audit(String oauthkey, String id, String status,
			final CallBackResponse callBackResponse) {
		// The status string decides the action on the server; this method passes it through
		// without checking its value.
		String url = ConstantUrl.AUDIT + "&OAuthKey=" + oauthkey + "&id=" + id
				+ "&status=" + status;
		LogUtils.e("url", url.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 我的钻石
	 * 
	 * @param oauthkey
	 * @param user_id
	 * @param page
	 * @param loading
	 * @param callBackResponse
	 */
	public void getMyDiamoData(String oauthkey, String user_id, int page,
			LinearLayout loading, final CallBackResponse callBackResponse) {
		// Built the same way as getMyEnerge, differing only in the ConstantUrl address and the log
		// label.
		String url = ConstantUrl.MY_DAIMO + "&OAuthKey=" + oauthkey
				+ "&user_id=" + user_id + "&page=" + page;
		LogUtils.e("我的钻石url= " + url.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 我的能量
	 * 
	 * @param oauthkey
	 * @param user_id
	 * @param page
	 * @param loading
	 * @param callBackResponse
	 */
	public void getMyEnerge(String oauthkey, String user_id, int page,
			LinearLayout loading, final CallBackResponse callBackResponse) {
		// Pages are requested one at a time by the page value the caller tracks.
		String url = ConstantUrl.MY_ENERGE + "&OAuthKey=" + oauthkey
				+ "&user_id=" + user_id + "&page=" + page;
		LogUtils.e("我的能量url= " + url.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, url, loading, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 获得更多球队
	 * 
	 * @param oauthkey
	 * @param page
	 * @param key
	 * @param addressType
	 * @param linearLayout
	 * @param match_mode
	 * @param callBackResponse
	 */
	public void findTeam(String oauthkey, int page, String key,
			String addressType, LinearLayout linearLayout, String match_mode,
			final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		// Unlike the GET methods, these values go in a form body, so no "&" joining applies. The
		// page int becomes text through page + "", so 3 is sent as "3".
		params.put("OAuthKey", oauthkey);
		params.put("page", page + "");
		params.put("key", key);
		params.put("match_mode", match_mode);
		params.put("addressType", addressType);
		HttpUtils.post(context, ConstantUrl.FIND_TEAM, params, linearLayout,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 申请加入球队
	 * 
	 * @param oauthkey
	 * @param id
	 * @param remark
	 * @param callBackResponse
	 */
	public void applyJoinTeam(String oauthkey, String id, String remark,
			final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("remark", remark);
		// The id argument is sent as "team_id", and the applicant's remark travels with it.
		params.put("team_id", id);
		HttpUtils.post(context, ConstantUrl.APPLY_JOIN_TEAM, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 获取比赛列表
	 * 
	 * @param oauthkey
	 * @param page
	 *            第几页
	 * @param type
	 * @param team_id
	 * @param loading
	 * @param key
	 *            为空时不传
	 * @param callBackResponse
	 */
	public void getMatch(String oauthkey, int page, String type, int team_id,
			LinearLayout loading, String key, final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("page", page + "");
		params.put("team_id", team_id + "");
		params.put("type", type);
		// TextUtils.isEmpty is true for both null and "", so in either case the "key" field is
		// left out of the body entirely rather than sent blank.
		if (!TextUtils.isEmpty(key)) {
			params.put("key", key);
		}
		// The + "" turns a null key into the text "null", so this log line never throws.
		LogUtils.e("key", key+"");
		HttpUtils.post(context, ConstantUrl.GET_MATCH, params, loading,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 参加比赛
	 * 
	 * @param oauthkey
	 * @param id
	 * @param callBackResponse
	 */
	public void watchMatch(String oauthkey, String id,
			final CallBackResponse callBackResponse) {
		// The match id is sent as "id" on the GET request.
		String url = ConstantUrl.WATCH_MATCH + "&OAuthKey=" + oauthkey
				+ "&id=" + id;
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 查询比赛
	 * 
	 * @param oauthkey
	 * @param keyword
	 * @param callBackResponse
	 */
	public void checkMatch(String oauthkey, String keyword,
			final CallBackResponse callBackResponse) {
		// Uses the same WATCH_MATCH address as watchMatch but sends "keyword" instead of "id".
		// This is the one place a value is passed through Uri.encode, so a keyword such as "a b&c"
		// is sent as "a%20b%26c" and cannot break the query.
		String url = ConstantUrl.WATCH_MATCH + "&OAuthKey=" + oauthkey
				+ "&keyword=" + Uri.encode(keyword);
		HttpUtils.get(context, url, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 设置首发队员
	 * 
	 * @param oauthkey
	 * @param match_id
	 * @param team_id
	 * @param chooseInfos
	 * @param callBackResponse
	 */
	public void setStart(String oauthkey, String match_id, String team_id,
			List<ChooseInfos> chooseInfos,
			final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		params.put("match_id", match_id);
		params.put("team_id", team_id);
		// Serialises the chosen players into one JSON array string, sent as the single "data" form
		// field.
		JSONArray jsonArray = new JSONArray();
		// Each ChooseInfos becomes {"user_id","place","isfirst"} in list order. An empty list
		// sends "[]", and a null list throws before any request is made.
		for (int i = 0; i < chooseInfos.size(); i++) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("user_id", chooseInfos.get(i).getUser_id());
				jsonObject.put("place", chooseInfos.get(i).getPlace());
				jsonObject.put("isfirst", chooseInfos.get(i).getIsfirst());
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		params.put("data", jsonArray.toString());
		HttpUtils.post(context, ConstantUrl.SET_START, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 获取比赛详情
	 * 
	 * @param oauthkey
	 * @param match_id
	 * @param team_id
	 * @param callBackResponse
	 */
	public void getMatchDetail(String oauthkey, String match_id,
			String team_id, final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		// match_id is sent under "id", not "match_id", and goes to the GET_START address.
		params.put("id", match_id);
		params.put("team_id", team_id);
		HttpUtils.post(context, ConstantUrl.GET_START, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 获取比赛队员
	 * 
	 * @param oauthkey
	 * @param match_id
	 * @param team_id
	 * @param loading
	 * @param callBackResponse
	 */
	public void getMatchMember(String oauthkey, String match_id,
			String team_id, LinearLayout loading,
			final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("OAuthKey", oauthkey);
		// The same three fields as setStart minus "data", posted with the loading layout passed
		// through.
		params.put("match_id", match_id);
		params.put("team_id", team_id);
		HttpUtils.post(context, ConstantUrl.GET_MATCH_MEMBER, params, loading,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}

	/**
	 * 我的任务
	 * 
	 * @param oauthkey
	 * @param type
	 * @param team_id
	 * @param page
	 * @param linearLayout
	 * @param callBackResponse
	 */
	public void getMyTask(String oauthkey, String type, int team_id, int page,
			LinearLayout linearLayout, final CallBackResponse callBackResponse) {
		String urlString = ConstantUrl.MYTASK;
		// The type argument is sent under "status", not "type".
		urlString += "&OAuthKey=" + oauthkey + "&status=" + type + "&team_id="
				+ team_id + "&page=" + page;
		HttpUtils.get(context, urlString, linearLayout, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 领取我的任务
	 * 
	 * @param oauthkey
	 * @param id
	 * @param callBackResponse
	 */
	public void receiveMyTask(String oauthkey, String id,
			final CallBackResponse callBackResponse) {
		String urlString = ConstantUrl.RECEIVE_MYTASK;
		// The id argument goes out as "wid". The log line masks the key while the request keeps
		// it.
		urlString += "&OAuthKey=" + oauthkey + "&wid=" + id;
		LogUtils.e("url", urlString.replace("&OAuthKey=" + oauthkey, "&OAuthKey=***"));
		HttpUtils.get(context, urlString, new VolleyListener() {
			@Override
			public void onResponse(String response) {
				callBackResponse.result(response);
			}
		});
	}

	/**
	 * 验证手机短信
	 * 
	 * @param user_id
	 * @param sid
	 * @param mobile
	 * @param mobilecode
	 * @param callBackResponse
	 */
	public void bindPhone(String user_id, String sid, String mobile,
			String mobilecode, final CallBackResponse callBackResponse) {
		Map<String, String> params = new HashMap<String, String>();
		// Posts the sid and SMS code with user_id and mobile so the server can check the code
		// against that number.
		params.put("user_id", user_id);
		params.put("sid", sid);
		params.put("mobile", mobile);
		params.put("mobilecode", mobilecode);
		LogUtils.e("验证手机验证码参数：" + params.toString());
		HttpUtils.post(context, ConstantUrl.VERY_CODE, params,
				new VolleyListener() {
					@Override
					public void onResponse(String response) {
						callBackResponse.result(response);
					}
				});
	}
}
