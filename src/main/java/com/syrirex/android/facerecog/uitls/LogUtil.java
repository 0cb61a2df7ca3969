/*
 * Wraps android.util.Log, with two overloads per level (message, and message with throwable), and
 * forwards only while the static isDebug flag is true.
 */
package com.syrirex.android.facerecog.uitls;

import android.util.Log;

/**
 * The util for output log messages.
 * If isDebug set to false, the output will ignore.
 */
public class LogUtil {
	/**
	 * This is public and mutable, so any caller can silence output at runtime; it is read on every
	 * call, and error messages are dropped too when it is false.
	 */
	public static boolean isDebug = true;
	
	public static void d(String tag, String msg) {
	    if (isDebug) {
		    Log.d(tag, msg);
		}
	}
	
	public static void d(String tag, String msg, Throwable tr) {
		if (isDebug) {
		    Log.d(tag, msg, tr);
		}
	}
	
	public static void e(String tag, String msg) {
	    if (isDebug) {
		    Log.e(tag, msg);
		}
	}
	
	public static void e(String tag, String msg, Throwable tr) {
		if (isDebug) {
		    Log.e(tag, msg, tr);
		}
	}
	
	public static void i(String tag, String msg) {
	    if (isDebug) {
		    Log.i(tag, msg);
		}
	}
	
	public static void i(String tag, String msg, Throwable tr) {
		if (isDebug) {
		    Log.i(tag, msg, tr);
		}
	}
	
	public static void v(String tag, String msg) {
	    if (isDebug) {
		    Log.v(tag, msg);
		}
	}
	
	public static void v(String tag, String msg, Throwable tr) {
		if (isDebug) {
		    Log.v(tag, msg, tr);
		}
	}
	
	public static void w(String tag, String msg) {
	    if (isDebug) {
		    Log.w(tag, msg);
		}
	}
	
	public static void w(String tag, String msg, Throwable tr) {
		if (isDebug) {
		    Log.w(tag, msg, tr);
		}
	}
	
}
