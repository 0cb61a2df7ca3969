/*
 * Package manager helpers. They find or create the APK cache folder, read this app's manifest
 * meta-data, and check whether another package is installed, optionally at a minimum version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cmcc.wallet.mocam.MocamApp;

import java.io.File;

public final class PackageUtils {
	public PackageUtils() {
		super();
	}

	/**
	 * The apk folder sits under MocamApp's cache directory and is created with its parents when
	 * absent.
	 */
	public static File getApkDir(Context context) {
		MocamApp application = (MocamApp)(context.getApplicationContext());
		File appDir = new File(application.getMocamCacheDir(), "/apk");
		if(!appDir.exists()) {
			appDir.mkdirs();
		}

		return appDir;
	}

	/**
	 * Returns any meta-data value as its toString(), so an integer entry 5 becomes "5". A missing
	 * key or NameNotFoundException gives null.
	 */
	public static String getMetaDataValue(Context context, String path) {
		String pathValue = null;
		try {
			Object valueObj = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData.get(path);
			if (valueObj != null) {
				pathValue = valueObj.toString();
			}
		} catch (PackageManager.NameNotFoundException ex) {

		}
		return pathValue;
	}

	/**
	 * True when the package is installed with a versionCode of at least clientLocalVersion.
	 * Example: installed 12 and required 10 give true; installed 9 gives false. A null, empty or
	 * unknown package gives false.
	 */
	public static boolean isAppInstalledAtVersion(Context context,
			String appPackageName, int clientLocalVersion) {
		boolean installedVersion = false;
		if ((appPackageName != null) && (appPackageName.length() != 0)) {
			try {
				PackageInfo packageInfo = context.getPackageManager()
						.getPackageInfo(appPackageName, 0);
				if ((packageInfo != null)
						&& (packageInfo.versionCode >= clientLocalVersion)) {
					installedVersion = true;
				}
			} catch (PackageManager.NameNotFoundException ex) {

			}
		}
		return installedVersion;
	}

	/**
	 * True for any installed version. A null or empty name gives false without querying the
	 * package manager.
	 */
	public static boolean isAppInstalled(Context context,
			String appPackageName) {
		boolean installed = false;
		if ((appPackageName != null) && (appPackageName.length() != 0)) {
			try {
				if (context.getPackageManager().getPackageInfo(appPackageName,
						0) != null) {
					installed = true;
				}

			} catch (PackageManager.NameNotFoundException ex) {

			}
		}
		return installed;
	}

	/**
	 * Unlike getMetaDataValue, only String entries come back; Bundle.getString gives null for a
	 * missing key or a non-string value.
	 */
	public static String getMetaDataStringValue(Context context,
			String stringKey) {
		String value = null;
		try {
			value = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getString(stringKey);
			if (value == null) {
				value = null;
			}
		} catch (PackageManager.NameNotFoundException ex) {
		}
		return value;
	}
}
