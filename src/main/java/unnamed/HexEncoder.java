/*
 * Contract for hex codecs that write into an OutputStream and return an int; HexUtil calls it
 * through one shared implementation.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface HexEncoder
{
  public abstract int decode(String hex, OutputStream out)
    throws IOException;

  public abstract int encode(byte[] data, int offset, int length, OutputStream out)
    throws IOException;
}
