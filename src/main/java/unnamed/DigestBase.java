/*
 * Buffers input bytes into 4-byte words for a subclass's block function and adds length padding on
 * finish. update first completes a partly filled buffer byte by byte, then passes whole words
 * straight from the input to processBlock, then buffers the tail. finish appends 0x80 and fills
 * with zeros to a word boundary, then calls processLength with the bit count and
 * processFinalBlock. reset clears the counters so the object can be reused.
 */
package unnamed;

public abstract class DigestBase
{
  private byte[] buffer = new byte[4];
  private int bufferOffset = 0;
  private long byteCount;

  private void updateByte(byte b) {
    byte[] buf = this.buffer;
    int i = this.bufferOffset;
    this.bufferOffset = (i + 1);
    buf[i] = b;
    if (this.bufferOffset == this.buffer.length)
    {
      processBlock(this.buffer, 0);
      this.bufferOffset = 0;
    }
    this.byteCount += 1L;
  }

  protected DigestBase()
  {
  }

  protected abstract void processBlock(byte[] input, int offset);

  protected abstract void processFinalBlock();

  protected abstract void processLength(long bitLength);

  public void reset()
  {
    this.byteCount = 0L;
    this.bufferOffset = 0;
    for (int i = 0; i < this.buffer.length; i++)
      this.buffer[i] = 0;
  }

  public final void finish()
  {
    // The length is taken before padding is added; for example, 3 bytes of input give 24 bits.
    long bitLength = this.byteCount << 3;
    updateByte((byte) -128);
    // Pads with zeros until the 4-byte word is complete; 3 bytes of input plus 0x80 already fill
    // it, so no zero is added.
    while (this.bufferOffset != 0) {
      updateByte((byte) 0);
    }
    processLength(bitLength);
    processFinalBlock();
  }

  public final void update(byte[] input, int offset, int length)
  {
    int i = offset;
    int j = length;
    while ((this.bufferOffset != 0) && (j > 0))
    {
      updateByte(input[i]);
      j--;
      i++;
    }
    // Uses > rather than >=, so a last full word still goes through updateByte; byteCount stays
    // correct on either path.
    while (j > this.buffer.length)
    {
      processBlock(input, i);
      i += this.buffer.length;
      j -= this.buffer.length;
      this.byteCount += this.buffer.length;
    }
    while (j > 0)
    {
      updateByte(input[i]);
      j--;
      i++;
    }
  }
}
