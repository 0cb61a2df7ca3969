package unnamed;

public final class Base64Decoder
{
  private static int decodeChar(char paramChar)
  {
    if ((paramChar >= 'A') && (paramChar <= 'Z'))
      return paramChar - 'A';
    if ((paramChar >= 'a') && (paramChar <= 'z'))
      return 26 + (paramChar - 'a');
    if ((paramChar >= '0') && (paramChar <= '9'))
      return 52 + (paramChar - '0');
    if (paramChar == '+')
      return 62;
    if (paramChar == '/')
      return 63;
    if (paramChar == '=')
      return 0;
    return -1;
  }

  public static byte[] decode(String paramString)
  {
    int i = 0;
    int j = paramString.length() - 1;
    while (paramString.charAt(j) == '=')
    {
      i++;
      j--;
    }
    byte[] arrayOfByte = new byte[paramString.length() * 6 / 8 - i];
    int m = 0;
    for (int k = 0; k < paramString.length(); k += 4)
    {
      int n = (decodeChar(paramString.charAt(k)) << 18) + 
        (decodeChar(paramString.charAt(k + 1)) << 12) + 
        (decodeChar(paramString.charAt(k + 2)) << 6) + 
        decodeChar(paramString.charAt(k + 3));
      for (int i1 = 0; (i1 < 3) && (i1 + m < arrayOfByte.length); i1++)
      {
        arrayOfByte[(i1 + m)] = ((byte)(0xFF & n >> 8 * (2 - i1)));
      }
      m += 3;
    }
    return arrayOfByte;
  }
}
