package unnamed;

public final class Sha1Util
{
  public static String sha1Hex(String paramString)
  {
    if (paramString == null)
      return null;
    try
    {
      byte[] arrayOfByte1 = paramString.getBytes("utf-8");
      Sha1Digest localSha1Digest = new Sha1Digest();
      byte[] arrayOfByte2 = new byte[20];
      localSha1Digest.update(arrayOfByte1, 0, arrayOfByte1.length);
      localSha1Digest.finish();
      Sha1Digest.putInt(localSha1Digest.h0, arrayOfByte2, 0);
      Sha1Digest.putInt(localSha1Digest.h1, arrayOfByte2, 4);
      Sha1Digest.putInt(localSha1Digest.h2, arrayOfByte2, 8);
      Sha1Digest.putInt(localSha1Digest.h3, arrayOfByte2, 12);
      Sha1Digest.putInt(localSha1Digest.h4, arrayOfByte2, 16);
      localSha1Digest.reset();
      String str = new String(HexUtil.encode(arrayOfByte2), "utf-8");
      return str;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
}
