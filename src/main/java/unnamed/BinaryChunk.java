/*
 * Abstract base with a public byte array and an int length; its package-private constructor lets
 * only classes in this package extend it.
 */
package unnamed;

public abstract class BinaryChunk {
    public byte[] data;
    public int length;

    BinaryChunk() {
    }
}
