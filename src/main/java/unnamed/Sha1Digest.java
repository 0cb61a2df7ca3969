package unnamed;

/** SHA-1 (FIPS 180-4) over DigestBase, which feeds it one 32-bit word at a time. */
public final class Sha1Digest extends DigestBase {
    public int h0;
    public int h1;
    public int h2;
    public int h3;
    public int h4;
    private final int[] words = new int[80];
    private int wordOffset;

    public Sha1Digest() {
        reset();
    }

    /** Writes the value big-endian into out at offset. */
    public static void putInt(int value, byte[] out, int offset) {
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }

    @Override
    public void reset() {
        super.reset();
        this.h0 = 0x67452301;
        this.h1 = 0xefcdab89;
        this.h2 = 0x98badcfe;
        this.h3 = 0x10325476;
        this.h4 = 0xc3d2e1f0;
        this.wordOffset = 0;
        for (int i = 0; i < this.words.length; i++) {
            this.words[i] = 0;
        }
    }

    @Override
    protected void processBlock(byte[] in, int offset) {
        this.words[this.wordOffset++] = ((in[offset] & 0xff) << 24) | ((in[offset + 1] & 0xff) << 16)
                | ((in[offset + 2] & 0xff) << 8) | (in[offset + 3] & 0xff);
        if (this.wordOffset == 16) {
            processFinalBlock();
        }
    }

    @Override
    protected void processLength(long bitLength) {
        if (this.wordOffset > 14) {
            processFinalBlock();
        }
        this.words[14] = (int) (bitLength >>> 32);
        this.words[15] = (int) bitLength;
    }

    /** Compresses the 16 collected words into the state. */
    @Override
    protected void processFinalBlock() {
        int[] w = this.words;
        for (int t = 16; t < 80; t++) {
            w[t] = Integer.rotateLeft(w[t - 3] ^ w[t - 8] ^ w[t - 14] ^ w[t - 16], 1);
        }
        int a = this.h0, b = this.h1, c = this.h2, d = this.h3, e = this.h4;
        for (int t = 0; t < 80; t++) {
            int f;
            int k;
            if (t < 20) {
                f = (b & c) | (~b & d);
                k = 0x5a827999;
            } else if (t < 40) {
                f = b ^ c ^ d;
                k = 0x6ed9eba1;
            } else if (t < 60) {
                f = (b & c) | (b & d) | (c & d);
                k = 0x8f1bbcdc;
            } else {
                f = b ^ c ^ d;
                k = 0xca62c1d6;
            }
            int temp = Integer.rotateLeft(a, 5) + f + e + k + w[t];
            e = d;
            d = c;
            c = Integer.rotateLeft(b, 30);
            b = a;
            a = temp;
        }
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 += e;
        this.wordOffset = 0;
        for (int i = 0; i < 16; i++) {
            w[i] = 0;
        }
    }
}
