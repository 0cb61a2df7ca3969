package com.calnenix.mobile.analytics;

import android.util.Log;

/**
 * Writes the SDK's messages to the Android log under one tag.
 */
class WTLog {

	private static final String TAG = "CalnenixSDK";

	protected static void d(String msg) {
		Log.d(TAG, msg);
	}

	protected static void i(String msg) {
		Log.i(TAG, msg);
	}

	protected static void w(String msg) {
		Log.w(TAG, msg);
	}

	protected static void e(String msg) {
		Log.e(TAG, msg);
	}

	protected static void e(String msg, Throwable ex) {
		Log.e(TAG, msg, ex);
	}
}
