/*
 * Returns the SHA-1 digest of a string's UTF-8 bytes in hex, or null for null input or any
 * failure.
 */
package unnamed;

public final class Sha1Util
{
  public static String sha1Hex(String text)
  {
    if (text == null)
      return null;
    try
    {
      byte[] input = text.getBytes("utf-8");
      Sha1Digest digest = new Sha1Digest();
      byte[] hash = new byte[20];
      digest.update(input, 0, input.length);
      digest.finish();
      // Each of the five state words fills 4 of the 20 hash bytes, at offsets 0, 4, 8, 12 and 16.
      Sha1Digest.putInt(digest.h0, hash, 0);
      Sha1Digest.putInt(digest.h1, hash, 4);
      Sha1Digest.putInt(digest.h2, hash, 8);
      Sha1Digest.putInt(digest.h3, hash, 12);
      Sha1Digest.putInt(digest.h4, hash, 16);
      digest.reset();
      return new String(HexUtil.encode(hash), "utf-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
