/*
 * Reports whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException leaves the result false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInstallChecker {

	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		try {
			if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			
		}

		return installed;
	}
}
