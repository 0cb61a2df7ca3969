package unnamed;

/**
 * The parts of an RSA public key given as text: "modulus,exponent", both in hex. A key without
 * a comma is a modulus alone and takes the usual exponent 10001 (65537).
 */
final class KeyParams {

    String firstElement;
    String secondElement;

    void parse(String publicKey) {
        String key = publicKey.trim();
        int comma = key.indexOf(',');
        if (comma < 0) {
            firstElement = key;
            secondElement = "10001";
        } else {
            firstElement = key.substring(0, comma).trim();
            secondElement = key.substring(comma + 1).trim();
        }
    }
}
