package com.norvano.utils;

import android.util.Log;

/**
 * Writes info and error lines to the Android log under one fixed tag.
 */
public class LogUtil {
	private static final String TAG = "klsdk";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
