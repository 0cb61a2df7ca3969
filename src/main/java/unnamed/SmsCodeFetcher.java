package unnamed;

/**
 * Holds the verification code last read from an incoming SMS; screens clear it before asking for a
 * new code.
 */
public final class SmsCodeFetcher {
    public static String verifyCode;
}
