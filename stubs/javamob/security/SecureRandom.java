// Stands in for javamob.security.SecureRandom (random seed bytes), handing on to java.security.SecureRandom.
package javamob.security;

public class SecureRandom {

    private final java.security.SecureRandom random = new java.security.SecureRandom();

    public byte[] generateSeed(int numBytes) {
        byte[] seed = new byte[numBytes];
        random.nextBytes(seed);
        return seed;
    }
}
