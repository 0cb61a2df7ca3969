package unnamed;

/**
 * Base64 of byte arrays, for logging APDUs.
 */
public final class Base64Util {

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
