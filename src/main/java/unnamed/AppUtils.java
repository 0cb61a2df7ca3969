package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.List;

/** Installed packages, the package in front, and handing client APKs to the system installer. */
public final class AppUtils {
    static final String APK_TYPE = "application/vnd.android.package-archive";

    /** Whether the package is installed, at minVersionCode or newer (-1: any version). */
    public static boolean isAppInstalled(Context context, String packageName, int minVersionCode) {
        if (packageName == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return minVersionCode < 0 || info.versionCode >= minVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName, int minVersionCode) {
        return isAppInstalled(context, packageName, minVersionCode);
    }

    public static boolean isPackageInstalled(Context context, String packageName, int minVersionCode) {
        return isAppInstalled(context, packageName, minVersionCode);
    }

    public static boolean isApkInstalled(Context context, String packageName, int minVersionCode) {
        return isAppInstalled(context, packageName, minVersionCode);
    }

    /** The package of the task in front, or null. */
    public static String getTopPackageName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getPackageName();
    }

    public static String getForegroundPackage(Context context) {
        return getTopPackageName(context);
    }

    /** The package of the system's APK installer, or null when there is none. */
    public static String getInstallerPackage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file:///client.apk"), APK_TYPE);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }

    /**
     * Hands the APK to the installer when it holds the expected package (and, unless versionCode
     * is -1, that version); false when the file is missing or holds another client.
     */
    public static boolean installPackage(Context context, String path, String packageName, int versionCode) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(path, 0);
        if (archive == null || (packageName != null && !packageName.equals(archive.packageName))
                || (versionCode >= 0 && archive.versionCode != versionCode)) {
            Logger2.error("AppUtils", "not the expected client: " + path);
            return false;
        }
        installApk(context, path);
        return true;
    }

    /** Opens the system installer on the APK. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
