package unnamed;

/**
 * Maps the wallet's internal error codes to the string shown to the user. The high byte tells
 * the kind: 0x01 the secure element, 0x03 an HTTP failure, 0x04 a reply that could not be read;
 * 0x4000033 is a text that the server sent.
 */
public final class ErrorStringMapper {

    public static int resolveStringId(int errorCode) {
        if (errorCode == 0x4000033) {
            return R.string.error_with_message;
        }
        switch (errorCode >>> 24) {
            case 0x01:
                return R.string.error_secure_element;
            case 0x03:
                return R.string.error_network;
            case 0x04:
                return R.string.error_reply_invalid;
            default:
                return R.string.error_unknown;
        }
    }
}
