package com.calnenix.mobile.analytics;

/**
 * Small helpers shared by the SDK classes.
 */
class WTUtils {

	/**
	 * Returns true for null or a string holding only white space.
	 */
	protected static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}
}
