/*
 * Holds one parsed BER-TLV: a one- or two-byte tag as an int and its value bytes. toString shows
 * both in hex and drops the value on any exception.
 */
package unnamed;

final class Tlv {
    public int tag;
    public byte[] value;

    public Tlv() {}

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("TAG:"+ Integer.toHexString(tag));
        try {
            buffer.append("  Value:" + new String(HexUtil.encode(value), "utf-8"));
        } catch (Exception e) {
        }
        return buffer.toString();
    }
}
