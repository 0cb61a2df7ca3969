/*
 * Builds 128-byte blocks headed 00 02 with random alphanumeric filler and hands their hex to a
 * BlockCipher made from the two elements KeyParams parses out of a public-key string. encrypt
 * wraps a password this way. createSessionKeys draws a random 16-byte key, sets odd parity, wraps
 * the key the same way and uses its two 8-byte halves with DesCipher to encipher the caller's
 * secure-element number. Exceptions are printed and surface as null results.
 */
package unnamed;

import java.security.SecureRandom;

public final class CardCrypto {
    /**
     * 加密公钥
     *
     * @param m_strPassword 要加密内容（密码或PIN）
     * @param m_strPublicKey 密匙
     * @return 加密后内容
     */
    public static String encrypt(String m_strPassword, String m_strPublicKey) {
        // Null is returned if any step throws, for example a password over 125 bytes, which
        // overruns the block.
        String _ret = null;
        try {
            // Filler is 125 minus the password length so the block totals 128 bytes: a 6-character
            // password gets filler at 2-120, the zero at 121 and itself at 122-127.
            byte[] _bytes = CryptoUtil3.randomAlphanumeric(125 - m_strPassword.length()).getBytes();
            byte[] _ret_byt = new byte[128];
            _ret_byt[0] = 0;
            _ret_byt[1] = 2; // 填充块类型 2
            System.arraycopy(_bytes, 0, _ret_byt, 2, _bytes.length);
            _ret_byt[2 + _bytes.length] = 0;// 补充一个0
            System.arraycopy(m_strPassword.getBytes(), 0, _ret_byt, 2 + _bytes.length + 1, m_strPassword.getBytes().length);
            KeyParams _params = new KeyParams();
            _params.parse(m_strPublicKey);
            _ret = (new BlockCipher(_params.firstElement,
                    _params.secondElement))
                    .apply(CryptoUtil3.bytesToHex(_ret_byt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _ret;
    }

    /**
     * Odd-length input gets a leading zero, so "ABC" yields 0A BC; letters are not validated, and
     * anything outside digits and a-z is treated as A-Z.
     */
    private static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        int nLength = hex.length();
        byte[] bytes;
        if (nLength < 2) {
            bytes = new byte[nLength];
        } else {
            bytes = new byte[nLength / 2];
        }
        byte[] a = hex.getBytes();
        for (int i = 0; i < hex.length() / 2; i++) {
            int high = (a[i * 2] >= '0' && a[i * 2] <= '9') ? a[i * 2] - '0' : ((a[i * 2] >= 'a' && a[i * 2] <= 'z') ? a[i * 2] - 'a' + 10
                    : a[i * 2] - 'A' + 10);
            int low = ((a[i * 2 + 1] >= '0' && a[i * 2 + 1] <= '9') ? a[i * 2 + 1] - '0'
                    : ((a[i * 2 + 1] >= 'a' && a[i * 2 + 1] <= 'z') ? a[i * 2 + 1] - 'a' + 10
                    : a[i * 2 + 1] - 'A' + 10));
            bytes[i] = (byte) ((high << 4) + low);
        }
        return bytes;
    }

    /**
     * @param bArr
     *            Secret Key
     */
    private static byte[] buildPaddedBlock(byte[] bArr) {
        // Layout: 00 02, 95 filler bytes, 00 at 97, then '0' 1C 04 10 at 98-101, the key, 04 08,
        // and FF to the end. A 16-byte key sits at 102-117, which leaves FF at 120-127; a key over
        // 24 bytes overruns the array.
        int nLength = 95;
        String reg = CryptoUtil3.randomAlphanumeric(nLength);
        byte[] _ret = new byte[128];
        _ret[0] = 0;
        _ret[1] = 2;
        System.arraycopy(reg.getBytes(), 0, _ret, 2, reg.getBytes().length);
        _ret[2 + reg.getBytes().length] = 0;
        int offset = 2 + reg.getBytes().length + 1;
        _ret[offset++] = (byte) '0';
        _ret[offset++] = (byte) 0x1c;
        _ret[offset++] = (byte) 0x04;
        _ret[offset++] = (byte) 0x10;
        System.arraycopy(bArr, 0, _ret, offset, bArr.length);
        offset += bArr.length;
        _ret[offset++] = 0x04;
        _ret[offset++] = 0x08;
        for (int i = offset; i < _ret.length; i++) {
            _ret[i] = (byte) 0xff;
        }
        return _ret;
    }

    /**
     * Works in place: clears bit 0, XORs bits 7 to 1 and sets bit 0 to the inverse, so every byte
     * has an odd number of one bits, e.g. 0x00 becomes 0x01 and 0x03 becomes 0x02. Always returns
     * 0.
     */
    private static int applyOddParity(byte[] bytes) {
        for (int j = 0; j < bytes.length; j++) {
            byte byt = (byte) (bytes[j] & 0xfe);
            byte parity = 0;
            for (int k = 7; k > 0; k--) {
                parity = (byte) (parity ^ (byt >> k & 1));
            }
            bytes[j] = (byte) ((byte) (parity ^ 1) | byt);
        }

        return 0;
    }

    /**
     * @param capSeid 安全单元号
     * @param publicKey 公钥
     */
    public static String[] createSessionKeys(String capSeid, String publicKey) {
        // Both slots are filled only after the last cipher call, so any exception leaves them
        // null.
        String[] retVals = new String[2];
        try {
            String encryptedSessionKey;
            SecureRandom randomAdapter = new SecureRandom();
            // 16位随机密钥
            String msk = CryptoUtil3.bytesToHex(randomAdapter.generateSeed(16));
            byte[] bk = CryptoUtil3.hexStringToBytes(new StringBuffer(msk).toString());
            applyOddParity(bk);
            // 用公钥加密的内容
            byte[] bKey = CryptoUtil3.hexStringToBytes(CryptoUtil3.bytesToHex(bk));
            String encryptContent = CryptoUtil3.bytesToHex(buildPaddedBlock(bKey));
            KeyParams _params = new KeyParams();
            _params.parse(publicKey);
            encryptedSessionKey = new BlockCipher(_params.firstElement,
                    _params.secondElement).apply(encryptContent);
            // 传入的密钥，建立加密对象用的 keyparam1
            byte[] encryptBuf1 = new byte[8];
            // Key bytes 0-7 and 8-15 form the two DesCipher keys, each passed as 16 hex digits.
            System.arraycopy(bKey, 0, encryptBuf1, 0, encryptBuf1.length);
            String keyParam1 = CryptoUtil3.bytesToHex(encryptBuf1);
            byte[] encryptBuf2 = new byte[8];
            System.arraycopy(bKey, encryptBuf1.length, encryptBuf2, 0,
                    encryptBuf2.length);
            String keyParam2 = CryptoUtil3.bytesToHex(encryptBuf2);
            // 加密C-PIN
            byte[] encryptPINbuff = new byte[8];
            // capSeid must decode to at most 8 bytes; "12345678" fills the buffer as 12 34 56 78
            // FF FF FF FF.
            byte[] cpinbyte = hexToBytes(capSeid);
            System.arraycopy(cpinbyte, 0, encryptPINbuff, 0, cpinbyte.length);
            for (int i = cpinbyte.length; i < encryptPINbuff.length; i++) {
                encryptPINbuff[i] = -1;// 8字节长度不满用FF补充
            }
            // Encipher with the first half, decipher with the second, then encipher with the first
            // again; that hex is the first result and the wrapped key is the second.
            byte[] encryptedPIN = (new DesCipher(keyParam1))
                    .encrypt(encryptPINbuff);
            byte[] decryptedPIN = (new DesCipher(keyParam2))
                    .decrypt(encryptedPIN);
            String secondEncrypt = CryptoUtil3
                    .bytesToHex((new DesCipher(keyParam1))
                            .encrypt(decryptedPIN));
            retVals[0] = secondEncrypt;
            retVals[1] = encryptedSessionKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVals;
    }
}
