package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class HexUtil
{
  private static final HexEncoder encoder = new HexEncoderImpl();

  public static byte[] decode(String paramString)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      encoder.encode(paramString, localByteArrayOutputStream);
    }
    catch (IOException localIOException)
    {
      throw new RuntimeException("exception decoding Hex string: " + localIOException);
    }
    return localByteArrayOutputStream.toByteArray();
  }

  public static byte[] encode(byte[] paramArrayOfByte)
  {
    return encode(paramArrayOfByte, 0, paramArrayOfByte.length);
  }

  public static byte[] encode(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      encoder.encode(paramArrayOfByte, paramInt1, paramInt2, localByteArrayOutputStream);
    }
    catch (IOException localIOException)
    {
      throw new RuntimeException("exception encoding Hex string: " + localIOException);
    }
    return localByteArrayOutputStream.toByteArray();
  }
}
