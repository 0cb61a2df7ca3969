/*
 * Static hex helpers that run one shared HexEncoderImpl into an in-memory stream and return the
 * collected bytes. An IOException from the encoder is turned into an unchecked RuntimeException,
 * so callers need no throws clause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class HexUtil
{
  private static final HexEncoder encoder = new HexEncoderImpl();

  public static byte[] decode(String hex)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try
    {
      encoder.decode(hex, out);
    }
    catch (IOException e)
    {
      throw new RuntimeException("exception decoding Hex string: " + e);
    }
    return out.toByteArray();
  }

  public static byte[] encode(byte[] data)
  {
    // Encodes the whole array; a null array throws NullPointerException at data.length.
    return encode(data, 0, data.length);
  }

  public static byte[] encode(byte[] data, int offset, int length)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try
    {
      encoder.encode(data, offset, length, out);
    }
    catch (IOException e)
    {
      throw new RuntimeException("exception encoding Hex string: " + e);
    }
    return out.toByteArray();
  }
}
