/*
 * Reads the stored token preference, or an empty string when none is stored.
 */
package com.drarivan.www.utils;

import android.content.Context;

public class Token {

	public static String getToken(Context context) {
		return SPUtils.getPrefString(context, "token", "");
	}
}
