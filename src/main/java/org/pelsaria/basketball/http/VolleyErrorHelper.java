/*
 * Turns a Volley request error into a user-facing string resource. getMessage tests the error in a
 * fixed order: timeout first, then server and auth failures, then network failures. Anything else,
 * including null, gets the generic error text, since instanceof is false for null.
 */
package org.pelsaria.basketball.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.pelsaria.basketball.R;

public class VolleyErrorHelper {
	public static String getMessage(Object error, Context context) {
		if (error instanceof TimeoutError) {
			return context.getResources().getString(R.string.generic_server_down);
		} else if (isServerProblem(error)) {
			return handleServerError(error, context);
		} else if (isNetworkProblem(error)) {
			return context.getResources().getString(R.string.no_internet);
		}
		return context.getResources().getString(R.string.generic_error);
	}

	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}

	private static boolean isServerProblem(Object error) {
		return (error instanceof ServerError) || (error instanceof AuthFailureError);
	}

	/**
	 * Casts without checking, so it is only called after isServerProblem has matched a VolleyError
	 * subclass. Each server or auth failure yields the generic error text.
	 */
	private static String handleServerError(Object err, Context context) {
		VolleyError error = (VolleyError) err;
		NetworkResponse response = error.networkResponse;
		return context.getResources().getString(R.string.generic_error);
	}
}
