package unnamed;

import java.util.Random;

public final class RandomStrings {

    /**
     * @return a random string of length 18 drawn from the first 52 characters of
     * the range (digits, a-z and A-P).
     */
    public static String randomString() {
        Random random = new Random();
        final int N = 18;
        final String range = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        final int T = 52;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < N; ++i) {
            // T bounds the index, so it must not exceed range.length(), which is 62, or charAt
            // throws.
            int pick = random.nextInt(T);
            buffer.append(range.charAt(pick));
        }
        return buffer.toString();
    }
}
