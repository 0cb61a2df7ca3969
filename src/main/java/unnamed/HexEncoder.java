package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface HexEncoder
{
  public abstract int encode(String paramString, OutputStream paramOutputStream)
    throws IOException;

  public abstract int encode(byte[] paramArrayOfByte, int paramInt1, int paramInt2, OutputStream paramOutputStream)
    throws IOException;
}
