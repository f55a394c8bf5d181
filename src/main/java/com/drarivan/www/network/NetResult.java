/*
 * Returns true only when the request succeeded and the body's JSON has success equal to 1.
 * Otherwise it shows a toast and returns false: the body's msg if a reply arrived, or a fixed
 * connection-failure text if the request failed.
 */
package com.drarivan.www.network;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

public class NetResult {

	public static boolean isSuccess(Context context, boolean success,
			String object, VolleyError error) {
		String msg = "网络连接失败";
		if (success) {
			JSONObject json = JSONObject.parseObject(object);
			if (json.getIntValue("success") == 1) {
				return true;
			}
			msg = json.getString("msg");
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		return false;
	}
}
