/*
 * Holds a byte array beside a separate int length; only classes in this package can subclass it.
 */
package unnamed;

// 二进制数据块抽象类
public abstract class BinaryBlock {
    public byte[] data;
    public int length;

    BinaryBlock() {
    }
}
