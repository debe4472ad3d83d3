/*
 * Sends GET, POST and DELETE requests through one shared Volley queue and screens each JSON reply
 * before the caller sees it. Every public method builds a MyStringRequest with a success and an
 * error callback, creates the queue on first use, sets a single-attempt 20-second retry policy and
 * queues the request. On a reply, the loading indicator is hidden first, and then the body's Code
 * decides what happens: 2000 passes the raw text to the VolleyListener, 4001 and 1000 end the
 * session and open the login screen, and any other code only shows the server's Message. The
 * overloads without a LinearLayout hide LoadingDialogShow's dialog instead of a layout.
 */
package org.pelsaria.basketball.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.user.LoginActivity;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.MyActivityManager;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

/**
 * Http请求工具类，基于 Volley框架。
 * 
 */
public class HttpUtils {
	/**
	 * Shared by every method. It stays null until the first request calls init, and
	 * getRequestQueue throws until then.
	 */
	private static RequestQueue requestQueue;
	/**
	 * Timeout in milliseconds: 20000 is 20 seconds per attempt.
	 */
	private static int SOCKET_TIMEOUT = 20000;
	/**
	 * DefaultRetryPolicy(20000, 0 retries, backoff 1.0f) gives each request a single attempt, so a
	 * timeout goes straight to the error callback with no resend. This one policy object is set on
	 * every request.
	 */
	private static RetryPolicy retryPolicy = new DefaultRetryPolicy(SOCKET_TIMEOUT,
			0, 1.0f);;

	/**
	 * The private constructor means only the static members are used.
	 */
	private HttpUtils() {

	}

	/**
	 * Builds the queue from the context of whichever request comes first. Later calls never
	 * replace it, because callers only reach init while the field is null.
	 */
	private static void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	/**
	 * post请求--没有进度条
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            请求地址
	 * @param params
	 *            相关参数
	 * @param listener
	 *            监听
	 */
	public static void post(final Context context, String url,
			final Map<String, String> params, final VolleyListener listener) {
		// POST with form parameters. Volley delivers both callbacks on the main thread, which is
		// why they can show toasts and change views directly.
		StringRequest request = new MyStringRequest(context, Request.Method.POST,
				url, params, new Response.Listener<String>() {

					@Override
					public void onResponse(String obj) {
						// The raw body is logged before any parsing, so replies that fail to parse
						// still appear in the log.
						LogUtils.e("post", obj);
						// The dialog is hidden before parsing, so it closes whatever the code
						// turns out to be, even when parsing fails.
						dialogDismiss();
						try {
							JSONObject jsonObject = new JSONObject(obj);
							// getInt throws JSONException when Code is missing or not numeric, and
							// getString does the same when Message is missing. Both cases land in
							// the catch below, show netreques_error, and never reach the listener.
							int code = jsonObject.getInt("Code");
							String message = jsonObject.getString("Message");
							if (code == 2000) {
								// The listener receives the unparsed body and must parse it again
								// itself.
								listener.onResponse(obj);
							} else if (code == 4001) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else if (code == 1000) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else {
								ToastUtil.getInstance().showToast(context, message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.getInstance().showToast(context, R.string.netreques_error);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.getInstance().showToast(context,
								VolleyErrorHelper.getMessage(error, context));
						dialogDismiss();
					}
				});
		// Lazy creation just before add, so whichever method runs first creates the queue.
		if (requestQueue == null)
			init(context);
		request.setRetryPolicy(retryPolicy);
		// Only the two POST overloads set caching explicitly; GET and DELETE leave Volley's
		// default.
		request.setShouldCache(true);
		requestQueue.add(request);
	}

	/**
	 * post请求--含有进度条
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            请求地址
	 * @param params
	 *            相关参数
	 * @param linearLoading
	 *            加载进度条
	 * @param listener
	 *            监听
	 */
	public static <T> void post(final Context context, String url,
			final Map<String, String> params, final LinearLayout linearLoading,
			final VolleyListener listener) {
		// Same screening as the first post overload, but it hides the caller's LinearLayout
		// instead of the shared dialog. A null layout is allowed and is simply skipped.
		StringRequest request = new MyStringRequest(context, Request.Method.POST,
				url, params, new Response.Listener<String>() {

					@Override
					public void onResponse(String obj) {
						// The layout is hidden first thing in both the success and the error
						// callback, before any code check, so the indicator goes away on any
						// outcome.
						if (linearLoading != null) {
							linearLoading.setVisibility(View.GONE);
						}
						try {
							JSONObject jsonObject = new JSONObject(obj);
							int code = jsonObject.getInt("Code");
							String message = jsonObject.getString("Message");
							if (code == 2000) {
								listener.onResponse(obj);
							} else if (code == 4001) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else if (code == 1000) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else {
								ToastUtil.getInstance().showToast(context, message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.getInstance().showToast(context, R.string.netreques_error);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.getInstance().showToast(context,
								VolleyErrorHelper.getMessage(error, context));
						if (linearLoading != null) {
							linearLoading.setVisibility(View.GONE);
						}
					}
				});
		if (requestQueue == null)
			init(context);
		request.setRetryPolicy(retryPolicy);
		request.setShouldCache(true);
		requestQueue.add(request);
	}

	/**
	 * get请求 ---有进度条
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            请求地址
	 * @param linearLoading
	 *            进度条
	 * @param listener
	 *            监听
	 */
	public static void get(final Context context, String url,
			final LinearLayout linearLoading, final VolleyListener listener) {
		// GET without parameters. Here Message is read with optString, so a reply without Message
		// shows an empty toast instead of the network-error toast.
		StringRequest request = new MyStringRequest(context, Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String obj) {
				if (linearLoading != null) {
					linearLoading.setVisibility(View.GONE);
				}
				try {
					JSONObject jsonObject = new JSONObject(obj);
					int code = jsonObject.getInt("Code");
					// optString returns "" for a missing Message instead of throwing, unlike the
					// POST and DELETE overloads.
					String message = jsonObject.optString("Message");
					if (code == 2000) {
						listener.onResponse(obj);
					} else if (code == 4001) {
						ToastUtil.getInstance().showToast(context, message);
						SPUtils.put(context,   "isScore",false);
						MyActivityManager.getInstance().finishAllActivity();
						Intent intent = new Intent(context, LoginActivity.class);
						((Activity) context).startActivity(intent);
					} else if (code == 1000) {
						ToastUtil.getInstance().showToast(context, message);
						SPUtils.put(context,   "isScore",false);
						MyActivityManager.getInstance().finishAllActivity();
						Intent intent = new Intent(context, LoginActivity.class);
						((Activity) context).startActivity(intent);
					} else {
						ToastUtil.getInstance().showToast(context, message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.getInstance().showToast(context, R.string.netreques_error);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtil.getInstance().showToast(context, VolleyErrorHelper.getMessage(error, context));
				if (linearLoading != null) {
					linearLoading.setVisibility(View.GONE);
				}
			}
		});
		if (requestQueue == null) {
			init(context);
		}
		// The GET overloads do not call setShouldCache.
		request.setRetryPolicy(retryPolicy);
		requestQueue.add(request);

	}

	/**
	 * get请求 ---无进度条
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            请求地址
	 * @param listener
	 *            监听
	 */
	public static void get(final Context context, String url,
			final VolleyListener listener) {
		// Hides LoadingDialogShow's dialog on either a reply or an error; nothing in this class
		// ever shows it.
		StringRequest request = new MyStringRequest(context, Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String obj) {
				// The dialog is hidden before parsing, as in the other dialog overloads, so a bad
				// body cannot leave it open.
				dialogDismiss();
				try {
					JSONObject jsonObject = new JSONObject(obj);
					int code = jsonObject.getInt("Code");
					String message = jsonObject.optString("Message");
					if (code == 2000) {
						listener.onResponse(obj);
					} else if (code == 4001) {
						ToastUtil.getInstance().showToast(context, message);
						SPUtils.put(context,   "isScore",false);
						MyActivityManager.getInstance().finishAllActivity();
						Intent intent = new Intent(context, LoginActivity.class);
						((Activity) context).startActivity(intent);
					} else if (code == 1000) {
						ToastUtil.getInstance().showToast(context, message);
						SPUtils.put(context,   "isScore",false);
						MyActivityManager.getInstance().finishAllActivity();
						Intent intent = new Intent(context, LoginActivity.class);
						((Activity) context).startActivity(intent);
					} else {
						ToastUtil.getInstance().showToast(context, message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.getInstance().showToast(context, R.string.netreques_error);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtil.getInstance().showToast(context, VolleyErrorHelper.getMessage(error, context));
				dialogDismiss();
			}
		});
		if (requestQueue == null) {
			init(context);
		}
		request.setRetryPolicy(retryPolicy);
		requestQueue.add(request);

	}

	/**
	 * get请求 ---无进度条
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            请求地址
	 * @param params
	 *            相关参数
	 * @param listener
	 *            监听
	 */
	public static void get(final Context context, String url,
			final Map<String, String> params,final VolleyListener listener) {
		// GET with a parameter map. Unlike the other GET overloads, it reads Message with
		// getString, so a missing Message counts as a parse failure and shows netreques_error.
		StringRequest request = new MyStringRequest(context, Request.Method.GET, url,
				params, new Response.Listener<String>() {

					@Override
					public void onResponse(String obj) {
						dialogDismiss();
						try {
							JSONObject jsonObject = new JSONObject(obj);
							int code = jsonObject.getInt("Code");
							String message = jsonObject.getString("Message");
							if (code == 2000) {
								listener.onResponse(obj);
							} else if (code == 4001) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else if (code == 1000) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else {
								ToastUtil.getInstance().showToast(context, message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.getInstance().showToast(context, R.string.netreques_error);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.getInstance().showToast(context, VolleyErrorHelper.getMessage(error, context));
						dialogDismiss();
					}
				});
		if (requestQueue == null) {
			init(context);
		}
		request.setRetryPolicy(retryPolicy);
		requestQueue.add(request);

	}

	/**
	 * Delete请求--无进度条
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            请求地址
	 * @param listener
	 *            监听
	 */
	public static void delete(final Context context, String url,
			final VolleyListener listener) {
		// DELETE without parameters that closes the shared dialog; the reply screening is the same
		// as for POST, including the strict Message read.
		StringRequest request = new MyStringRequest(context, Request.Method.DELETE, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String obj) {
						dialogDismiss();
						try {
							JSONObject jsonObject = new JSONObject(obj);
							int code = jsonObject.getInt("Code");
							String message = jsonObject.getString("Message");
							if (code == 2000) {
								listener.onResponse(obj);
							} else if (code == 4001) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else if (code == 1000) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else {
								ToastUtil.getInstance().showToast(context, message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.getInstance().showToast(context, R.string.netreques_error);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// The toast is shown before the dialog is hidden here, the reverse of the
						// success path, where hiding comes first.
						ToastUtil.getInstance().showToast(context, VolleyErrorHelper.getMessage(error, context));
						dialogDismiss();
					}
				});
		if (requestQueue == null)
			init(context);
		request.setRetryPolicy(retryPolicy);
		requestQueue.add(request);

	}

	/**
	 * Delete请求--有进度条
	 * 
	 * @param context
	 *            上下文对象
	 * @param url
	 *            请求地址
	 * @param linearLoading
	 *            加载进度条
	 * @param listener
	 *            监听
	 */
	public static void delete(final Context context, String url,
			final LinearLayout linearLoading, final VolleyListener listener) {
		// DELETE that hides the caller's LinearLayout instead of the dialog; a null layout is
		// skipped on both paths.
		StringRequest request = new MyStringRequest(context, Request.Method.DELETE, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String obj) {
						if (linearLoading != null) {
							linearLoading.setVisibility(View.GONE);
						}
						try {
							JSONObject jsonObject = new JSONObject(obj);
							int code = jsonObject.getInt("Code");
							String message = jsonObject.getString("Message");
							if (code == 2000) {
								listener.onResponse(obj);
							} else if (code == 4001) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else if (code == 1000) {
								ToastUtil.getInstance().showToast(context, message);
								SPUtils.put(context,   "isScore",false);
								MyActivityManager.getInstance().finishAllActivity();
								Intent intent = new Intent(context, LoginActivity.class);
								((Activity) context).startActivity(intent);
							} else {
								ToastUtil.getInstance().showToast(context, message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.getInstance().showToast(context, R.string.netreques_error);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.getInstance().showToast(context, VolleyErrorHelper.getMessage(error, context));
						if (linearLoading != null) {
							linearLoading.setVisibility(View.GONE);
						}
					}
				});
		if (requestQueue == null) {
			init(context);
		}
		request.setRetryPolicy(retryPolicy);
		requestQueue.add(request);
	}

	/**
	 * dialog的取消。
	 */
	private static void dialogDismiss() {
		// Called statically with no reference to a particular request, so any reply triggers the
		// hide, even while other requests are still pending.
		LoadingDialogShow.hideLoading();
	}

	/**
	 * Returns the shared queue so callers can add their own requests. The context argument is
	 * never used to create it, so this throws IllegalStateException until some method here has
	 * sent a request.
	 */
	public static RequestQueue getRequestQueue(Context context) {
		if (requestQueue != null) {
			return requestQueue;
		} else {
			throw new IllegalStateException("RequestQueue not initialized");
		}
	}
}
