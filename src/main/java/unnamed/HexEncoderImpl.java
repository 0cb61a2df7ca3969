package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Hex text to bytes and bytes to lower-case hex text; blanks between digits are skipped. */
final class HexEncoderImpl implements HexEncoder {
    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    /** Writes the bytes the hex text stands for; returns their count. */
    @Override
    public int decode(String hex, OutputStream out) throws IOException {
        int count = 0;
        int high = -1;
        for (int i = 0; i < hex.length(); i++) {
            char c = hex.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            int value = Character.digit(c, 16);
            if (value < 0) {
                throw new IOException("invalid hex character: " + c);
            }
            if (high < 0) {
                high = value;
            } else {
                out.write((high << 4) | value);
                high = -1;
                count++;
            }
        }
        if (high >= 0) {
            throw new IOException("odd number of hex digits");
        }
        return count;
    }

    /** Writes two hex digits a byte; returns the count of digits. */
    @Override
    public int encode(byte[] data, int offset, int length, OutputStream out) throws IOException {
        for (int i = offset; i < offset + length; i++) {
            out.write(DIGITS[(data[i] >> 4) & 0x0f]);
            out.write(DIGITS[data[i] & 0x0f]);
        }
        return length * 2;
    }
}
