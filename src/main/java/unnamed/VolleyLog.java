/*
 * Static logging helpers that prefix each message with the thread id and the calling class and
 * method. Verbose output depends on a flag computed once at class load; debug and error output are
 * always written.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class VolleyLog {
    public static String TAG = "Volley";
    /**
     * Computed once from TAG at class load with level 2 (verbose); later changes to TAG do not
     * recompute it.
     */
    public static boolean loggable = Log.isLoggable(TAG, 2);

    public static void logVerbose(String format, Object... args) {
        if (loggable) {
            Log.v(TAG, buildMessage(format, args));
        }
    }

    public static void logException(Throwable th, String format, Object... args) {
        Log.e(TAG, buildMessage(format, args), th);
    }

    public static void logDebug(String format, Object... args) {
        Log.d(TAG, buildMessage(format, args));
    }

    public static void logErrorMessage(String format, Object... args) {
        Log.e(TAG, buildMessage(format, args));
    }

    /**
     * Formats whenever args is non-null. A call with no varargs still passes an empty array, so
     * its msg is formatted too, and a stray % in it throws.
     */
    private static String buildMessage(String msg, Object... args) {
        String message = msg;
        if (args != null) {
            message = String.format(Locale.US, msg, args);
        }
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // Index 2 skips buildMessage and the public method that called it, so the first frame read
        // is the logger's caller.
        for (int i = 2; i < trace.length; i++) {
            if (!trace[i].getClass().equals(VolleyLog.class)) {
                String callingClass = trace[i].getClassName();
                // 46 and 36 are the char codes of '.' and '$'. A call from com.a.Outer$Inner.run
                // becomes Inner.run, giving, for example, [12] Inner.run: message.
                caller = callingClass.substring(callingClass.lastIndexOf(46) + 1);
                caller = caller.substring(caller.lastIndexOf(36) + 1) + "." + trace[i].getMethodName();
                break;
            }
        }
        return String.format(Locale.US, "[%d] %s: %s", new Object[]{Long.valueOf(Thread.currentThread().getId()), caller, message});
    }
}
