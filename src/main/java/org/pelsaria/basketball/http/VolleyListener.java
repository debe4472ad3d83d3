package org.pelsaria.basketball.http;

import com.android.volley.Response;

/*
 * 这个是接口回调 传入的泛型根据需要进行转换
 */
public interface VolleyListener extends Response.Listener<String> {
	
}
