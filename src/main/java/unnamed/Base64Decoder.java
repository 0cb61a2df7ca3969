/*
 * Decodes standard Base64 text into bytes by packing each four characters into a 24-bit group and
 * writing out its three bytes, dropping the bytes that trailing '=' padding stands for.
 */
package unnamed;

public final class Base64Decoder
{
  private static int decodeChar(char c)
  {
    if ((c >= 'A') && (c <= 'Z'))
      return c - 'A';
    if ((c >= 'a') && (c <= 'z'))
      return 26 + (c - 'a');
    if ((c >= '0') && (c <= '9'))
      return 52 + (c - '0');
    if (c == '+')
      return 62;
    if (c == '/')
      return 63;
    if (c == '=')
      return 0;
    return -1;
  }

  public static byte[] decode(String encoded)
  {
    int i = 0;
    int j = encoded.length() - 1;
    // Counts the trailing '=' characters; an empty string throws here because charAt(-1) is out of
    // range.
    while (encoded.charAt(j) == '=')
    {
      i++;
      j--;
    }
    // For example, "TWE=" has length 4 and one pad, so it gives 4*6/8-1 = 2 bytes.
    byte[] decoded = new byte[encoded.length() * 6 / 8 - i];
    int m = 0;
    for (int k = 0; k < encoded.length(); k += 4)
    {
      // '=' maps to 0, so padded positions add no bits; the loop reads four characters at a time
      // and so needs a length that is a multiple of four.
      int n = (decodeChar(encoded.charAt(k)) << 18) + 
        (decodeChar(encoded.charAt(k + 1)) << 12) + 
        (decodeChar(encoded.charAt(k + 2)) << 6) + 
        decodeChar(encoded.charAt(k + 3));
      // The bound on decoded.length keeps the padded last group from writing past the end of the
      // array.
      for (int byteIndex = 0; (byteIndex < 3) && (byteIndex + m < decoded.length); byteIndex++)
      {
        decoded[(byteIndex + m)] = ((byte)(0xFF & n >> 8 * (2 - byteIndex)));
      }
      m += 3;
    }
    return decoded;
  }
}
