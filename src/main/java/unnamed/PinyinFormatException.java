package unnamed;

/** A PinyinFormat that PinyinLookup cannot write. */
final class PinyinFormatException extends Exception {

    PinyinFormatException(String message) {
        super(message);
    }
}
