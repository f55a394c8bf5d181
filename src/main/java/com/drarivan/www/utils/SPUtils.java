/*
 * Reads and writes strings in the app-private preferences file named config; a read returns
 * defValue when the key is absent.
 */
package com.drarivan.www.utils;

import android.content.Context;

public class SPUtils {

	public static String getPrefString(Context context, String key, String defValue) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void setPrefString(Context context, String key, String value) {
		// commit writes the value synchronously before the method returns.
		context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
