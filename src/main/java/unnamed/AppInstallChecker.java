package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInstallChecker {

	public static boolean isPackageInstalled(Context context, String str) {
		boolean z = false;
		try {
			if (context.getPackageManager().getPackageInfo(str, 0) != null) {
				z = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			
		}

		return z;
	}
}
