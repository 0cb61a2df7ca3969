package com.calnenix.mobile.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads information about the application package that hosts the SDK.
 */
class WTPackageUtils {

	/**
	 * Returns the version name of the hosting package, or "unknown" when it cannot be read.
	 */
	protected static String getPackageVersion(Context context) {
		String version = null;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			WTLog.e("Error determining package version", e);
		}
		return WTUtils.isEmpty(version) ? "unknown" : version;
	}
}
