package unnamed;

/**
 * Logging used by the card managers; hands on to Logger2.
 */
public final class Logger {

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void info(String tag, String message) {
        Logger2.info(tag, message);
    }
}
