/*
 * Static helpers with no shared state. They convert density-independent pixels to screen pixels,
 * pack local time into yyyyMMddHHmmss longs, format byte counts and heap figures, read this
 * package's version, walk a directory tree to delete files or collect their sizes, and decide
 * whether an AppInfo's space needs exceed the free space. deleteDirectory drives the private
 * recursive deleteContents, and getMemoryInfo reuses formatSize. The storage check reads free
 * space through MocamDao, first from a stored SdInfo record and otherwise from a storage query.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public final class AppUtils2 {

	public static int dpToPx(Context context, int dp) {
		final float location_scale = context.getResources().getDisplayMetrics().density;
		context.getResources().getDisplayMetrics();
		Logger2.debug("scale", "location_scale:" + location_scale);
		Logger2.debug("scale", "location_scale:" + context.getResources().getDisplayMetrics().heightPixels);
		// Adding or subtracting 0.5 before the int cast rounds half away from zero. With density
		// 1.5, dp 3 gives 4.5 + 0.5 = 5.0, so 5, and dp -3 gives -4.5 - 0.5 = -5.0, so -5.
		return (int) (dp * location_scale + (dp >= 0 ? 1 : -1) * 0.5f);
	}

	/**
	 * Fixed-width digits mean a later moment always yields a larger long, so stamps compare and
	 * sort as plain numbers; the two "ago" methods below use the same packing.
	 */
	public static long getDateStamp() {
		// Packs local time into a 14-digit long; HH is the 24-hour field, 00 to 23.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String stamp = sdf.format(new Date(System.currentTimeMillis()));
		return Long.parseLong(stamp);
	}

	public static String formatSize(long size) {
		final DecimalFormat format = new DecimalFormat(); // 格式化小数
		format.applyPattern("#0.00"); // 保留小数点后两位
		// Sizes of 1048576 bytes and up are shown in MB, and other positive sizes in KB, each with
		// two decimals: 1536 gives 1536 / 1024 = 1.5, shown as 1.50KB, and 3145728 gives 3.00MB.
		if (size >= 1024f * 1024f) {
			return format.format(size / (1024f * 1024f)) + "MB";
		} else if (size > 0) {
			return format.format(size / 1024f) + "KB";
		} else {
			// Zero and negative sizes skip the formatter and print the raw long, so 0 becomes 0KB
			// and -5 becomes -5B.
			if (size == 0) {
				return size + "KB";
			} else {
				return size + "B";
			}
		}
	}

	/**
	 * 返回版本的字符串 即版本名称与版本号<br>
	 * 例如：1.1.0(4) 即为1.1.0, 版本号为4
	 */
	public static String getVersionString(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionName + "(" + info.versionCode + ")";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when the package manager cannot find this app's own package name, so the
		// caller gets null.
		return null;
	}

	/**
	 * 查找字符串中 最长的那一个
	 */
	public static String longestString(String[] strings) {
		// Starts from the empty string and replaces it only on a strictly greater length, so ties
		// keep the earliest string and an empty array returns the empty string; a null array
		// returns null.
		String longest = "";
		if (strings != null) {
			for (String str : strings) {
				if (str.length() > longest.length()) {
					longest = str;
				}
			}
		} else {
			longest = null;
		}
		return longest;
	}
	
	/**
	 * 删除指定目录及其子目录下的所有文件
	 */
	public static void deleteDirectory(String absPath) {
		// Any exception from the recursive walk is printed and swallowed, so the caller cannot
		// tell whether deletion stopped part way.
		try {
			deleteContents(absPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 收集目录下所有文件的大小
	 * 
	 * @param sizes 请使用Long对象来保存文件大小, 例如:new Vector<Long>();
	 */
	public static void collectFileSizes(String path, Vector sizes) {
		File f = new File(path);
		if (f.exists() && f.isDirectory()) {
			String[] tempList = f.list();
			File temp = null;
			for (int i = 0; i < tempList.length; i++) {
				if (path.endsWith(File.separator)) {
					temp = new File(path + tempList[i]);
				} else {
					temp = new File(path + File.separator + tempList[i]);
				}
				if (temp.isFile()) {
					sizes.add(temp.length());
				}

				if (temp.isDirectory()) {
					collectFileSizes(path + "/" + tempList[i], sizes);
				}
			}
		}
	}
	
	/**
	 * 判断存储空间是否不足
	 */
	public static boolean isStorageInsufficient(Context context, AppInfo appInfo) {
        // Returns true only when the required space and the SdInfo both exist, a free-space figure
        // was found, and the need exceeds the free amount for either NVM or RAM.
        StorageInfo info = appInfo.getSpaceInfo();
        SdInfo sdInfo = appInfo.getSdInfo();

        if (info != null && sdInfo != null) {
            String sdAid = sdInfo.getSdAid();
            SdInfo localInfo = MocamDao.getSdInfo(context, sdAid);
            StorageInfo availInfo;
            long freeNvm = 0;
            long freeRam = 0;
            boolean hasSpaceInfo = false;
            // The stored record for this SdAid is preferred. A direct storage query is used only
            // when that record is missing and the SdInfo reports space type two, and it must fill
            // the freeNvm and freeRam keys with Long values.
            if (localInfo != null && (availInfo = localInfo.getAvailableSpaceInfo()) != null) {
                freeNvm = availInfo.nvm;
                freeRam = availInfo.ram;
                hasSpaceInfo = true;
            } else {
                if (sdInfo.isSpaceTypeTwo()) {
                    HashMap params = new HashMap();
                    MocamDao.getStorageInfo(context, params);
                    freeNvm = (Long) params.get("freeNvm");
                    freeRam = (Long) params.get("freeRam");
                    hasSpaceInfo = true;
                }
            }

            // Needs stay 0 when no free-space figure was found, so 0 > 0 fails and the result is
            // false; with free NVM 500 and need 800, 800 > 500 gives true.
            long neededNvm = 0;
            long neededRam = 0;
            if (hasSpaceInfo) {
                neededNvm = info.nvm;
                neededRam = info.ram;
            }

            if (neededNvm > freeNvm || neededRam > freeRam) {
                return true;
            }
        }

		return false;
	}
	
	/**
	 * 递归删除目录下所有文件
	 */
	private static void deleteContents(String absPath) {
		File f = new File(absPath);
		if (f.exists() && f.isDirectory()) {
			String[] tempList = f.list();
			File temp = null;
			for (int i = 0; i < tempList.length; i++) {
				if (absPath.endsWith(File.separator)) {
					temp = new File(absPath + tempList[i]);
				} else {
					temp = new File(absPath + File.separator + tempList[i]);
				}
				if (temp.isFile()) {
					temp.delete();
				}

				if (temp.isDirectory()) {// 先删目录下的文件
					deleteContents(absPath + "/" + tempList[i]);// 递归删
					deleteDirectory(absPath + "/" + tempList[i]);
				}
			}
		}
	}

	public static long getDateSixDaysAgo() {
		Calendar calendar = Calendar.getInstance();
		// The default Calendar is lenient, so a day below 1 rolls back into the previous month: on
		// the 3rd, 3 - 6 = -3 resolves to three days before the previous month's last day, keeping
		// the time of day.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 6);
		Date date = calendar.getTime();// 6天前
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String stamp = sdf.format(date);// 格式化6天前的时间
		return Long.parseLong(stamp);
	}

	public static long getDateOneMonthAgo() {
		Calendar calendar = Calendar.getInstance();
		// January is month 0, so subtracting one gives -1, which the lenient Calendar turns into
		// December of the previous year; a day missing from the target month spills over into the
		// following month.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
		Date date = calendar.getTime();// 1个月前
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String stamp = sdf.format(date);// 格式化月前的时间
		return Long.parseLong(stamp);
	}

	/**
	 * Reports the Java heap as Runtime sees it: the current size, the free part of it and the
	 * limit it may grow to, each passed through formatSize.
	 */
	public static String getMemoryInfo() {
		long totalMemory = Runtime.getRuntime().totalMemory();
		long freeMemory = Runtime.getRuntime().freeMemory();
		long maxMemory = Runtime.getRuntime().maxMemory();
		StringBuffer sb = new StringBuffer();
		sb.append("TotalMemory: " + formatSize(totalMemory) + ";").append(
				" FreeMemory: " + formatSize(freeMemory) + ";");
		sb.append(" MaxMemory: " + formatSize(maxMemory));

		return sb.toString();
	}
}
