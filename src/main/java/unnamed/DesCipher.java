package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher
{
  /** Single-DES key (8 bytes) for the instance methods, as CardCrypto builds triple DES from two of them. */
  private byte[] desKey;

  public DesCipher(String hexKey)
  {
    this.desKey = CryptoUtil3.hexStringToBytes(hexKey);
  }

  public DesCipher()
  {
  }

  /** DES/ECB without padding: data must be a whole number of 8-byte blocks. */
  public byte[] encrypt(byte[] data) throws Exception
  {
    Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(desKey, "DES"));
    return cipher.doFinal(data);
  }

  public byte[] decrypt(byte[] data) throws Exception
  {
    Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey, "DES"));
    return cipher.doFinal(data);
  }

  public static byte[] deriveKey(String paramString)
  {
    try
    {
      if ((paramString == null) || (paramString.length() <= 0)) {
        throw new Exception("key is null or empty!");
      }
      MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
      localMessageDigest.update(paramString.getBytes("utf-8"));
      byte[] arrayOfByte1 = localMessageDigest.digest();
      int i = arrayOfByte1.length;
      byte[] arrayOfByte2 = new byte[24];
      for (int j = 0; j < i; j++)
        arrayOfByte2[j] = arrayOfByte1[j];
      for (int k = i; k < 24; k++)
        arrayOfByte2[k] = arrayOfByte1[(k - i)];
      return arrayOfByte2;
    }
    catch (Throwable localThrowable)
    {
      throw DesCipher.<RuntimeException>rethrow(localThrowable);
    }
  }

  public static byte[] decrypt(byte[] keys, byte[] data) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(keys, "DESede");
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(2, secretKey);
			byte[] sd = cipher.doFinal(data);
			return sd;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			throw DesCipher.<RuntimeException>rethrow(e);
		}
		return null;
	}

  // Rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
  {
    throw (T) paramThrowable;
  }
}
