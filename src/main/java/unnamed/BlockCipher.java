package unnamed;

import java.math.BigInteger;

/**
 * Raw RSA on one block already padded by the caller: the block (hex) raised to the exponent
 * modulo the modulus, returned as hex as long as the modulus.
 */
final class BlockCipher {

    private final BigInteger modulus;
    private final BigInteger exponent;

    BlockCipher(String modulusHex, String exponentHex) {
        this.modulus = new BigInteger(modulusHex, 16);
        this.exponent = new BigInteger(exponentHex, 16);
    }

    String apply(String blockHex) {
        BigInteger result = new BigInteger(blockHex, 16).modPow(exponent, modulus);
        String hex = result.toString(16).toUpperCase();
        int length = (modulus.bitLength() + 7) / 8 * 2;
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }
}
