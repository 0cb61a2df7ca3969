/*
 * Wraps JCE ciphers for single DES with a key given in hex, and for triple DES (DESede) with a key
 * the caller supplies. It also builds a 24-byte key from text through MD5. The instance methods
 * use the key parsed by the one-argument constructor, so they need an instance made that way.
 * Checked exceptions from the static methods are passed up unwrapped through rethrow.
 */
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

  /**
   * Leaves desKey unset; only the static methods are meant for an instance made this way.
   */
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

  /**
   * A null or empty key throws. The MD5 digest is 16 bytes, so the result is those 16 bytes
   * followed by their first 8 again (k-i runs 0..7), the K1 K2 K1 layout of a two-key triple-DES
   * key.
   */
  public static byte[] deriveKey(String key)
  {
    try
    {
      if ((key == null) || (key.length() <= 0)) {
        throw new Exception("key is null or empty!");
      }
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(key.getBytes("utf-8"));
      byte[] digest = md5.digest();
      int i = digest.length;
      byte[] keyBytes = new byte[24];
      for (int j = 0; j < i; j++)
        keyBytes[j] = digest[j];
      for (int k = i; k < 24; k++)
        keyBytes[k] = digest[(k - i)];
      return keyBytes;
    }
    catch (Throwable t)
    {
      // Checked exceptions such as UnsupportedEncodingException leave this method as they are,
      // without wrapping.
      throw DesCipher.<RuntimeException>rethrow(t);
    }
  }

  /**
   * "DESede" with no mode uses the provider's default transformation. A missing algorithm or
   * padding is printed and yields null; any other failure is rethrown.
   */
  public static byte[] decrypt(byte[] keys, byte[] data) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(keys, "DESede");
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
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
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // The cast to T is unchecked and erased, so the throwable passes through unchanged; the
    // RuntimeException return type lets callers write "throw rethrow(t)" to satisfy flow analysis.
    throw (T) t;
  }
}
