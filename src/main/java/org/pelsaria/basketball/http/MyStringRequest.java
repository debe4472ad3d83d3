package org.pelsaria.basketball.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * 带参数的 StringRequest：POST 的参数作为表单提交（getParams），GET 的参数以 &k=v 拼到 url 后面（不编码）。
 */
public class MyStringRequest extends StringRequest {
	private Map<String, String> params;

	public MyStringRequest(Context context, int method, String url,
			Map<String, String> params, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, method == Method.GET ? appendParams(url, params) : url,
				listener, errorListener);
		this.params = params;
	}

	public MyStringRequest(Context context, int method, String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	/**
	 * 把参数拼到 url 后面，url 已有 "?" 时用 "&" 连接
	 */
	private static String appendParams(String url, Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(sb.indexOf("?") < 0 ? "?" : "&");
			sb.append(entry.getKey()).append("=").append(entry.getValue());
		}
		return sb.toString();
	}
}
