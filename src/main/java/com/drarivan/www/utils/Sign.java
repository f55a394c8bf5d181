/*
 * Builds an order-independent signature: the pieces are sorted, joined with no separator, hashed
 * with MD5 and printed as 32 zero-padded lowercase hex digits. Checked exceptions are rethrown
 * unchecked.
 */
package com.drarivan.www.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

public class Sign {

	public static String getSign(String... pieces) {
		// This sorts the caller's own array in place when an array is passed.
		Arrays.sort(pieces);
		try {
			return String.format("%032x", new BigInteger(1,
					MessageDigest.getInstance("MD5").digest(TextUtils.join("", pieces).getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
