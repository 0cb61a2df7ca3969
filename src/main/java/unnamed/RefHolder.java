/*
 * Mutable pair of a ClientInfo2 reference and a long timestamp, with public fields.
 */
package unnamed;

public final class RefHolder {
    public ClientInfo2 ref;
    public long timestamp;
}
