/*
 * Sends form-encoded POST requests through Volley and reports each outcome to a listener. One
 * request queue is created from the first context passed in, and every later instance shares it.
 * setParams stores the form fields that Volley reads when it builds the body. byPost or
 * byCachePost then queues the request.
 */
package com.drarivan.www.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class NetAccess {
	private static RequestQueue queue;
	private Map<String, String> params;

	public interface NetAccessListener {
		void onAccessComplete(boolean success, String object, VolleyError error, String flag);
	}

	public NetAccess(Context context) {
		if (queue == null) {
			queue = Volley.newRequestQueue(context);
		}
	}

	public NetAccess setParams(Map<String, String> params) {
		this.params = params;
		return this;
	}

	public void byPost(String url, NetAccessListener listener) {
		// Turns off Volley's response caching for this request; byCachePost leaves Volley's
		// default setting.
		queue.add(request(url, listener).setShouldCache(false));
	}

	public void byCachePost(String url, NetAccessListener listener) {
		queue.add(request(url, listener));
	}

	private StringRequest request(String url, NetAccessListener listener) {
		// Both outcomes go to the same listener: success passes the response text with a null
		// error, and failure passes the Volley error with a null body. The flag argument is null
		// in both cases.
		return new StringRequest(Request.Method.POST, url,
				response -> listener.onAccessComplete(true, response, null, null),
				error -> listener.onAccessComplete(false, null, error, null)) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
	}
}
