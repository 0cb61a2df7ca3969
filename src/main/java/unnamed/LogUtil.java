package unnamed;

/**
 * Short-hand logging that hands on to Logger2.
 */
public final class LogUtil {

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void error(String tag, String message) {
        Logger2.error(tag, message);
    }

    public static void e(String tag, String message) {
        Logger2.error(tag, message);
    }
}
