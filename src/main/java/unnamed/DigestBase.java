package unnamed;

public abstract class DigestBase
{
  private byte[] buffer = new byte[4];
  private int bufferOffset = 0;
  private long byteCount;

  private void updateByte(byte paramByte) {
    byte[] arrayOfByte = this.buffer;
    int i = this.bufferOffset;
    this.bufferOffset = (i + 1);
    arrayOfByte[i] = paramByte;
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

  protected abstract void processBlock(byte[] paramArrayOfByte, int paramInt);

  protected abstract void processFinalBlock();

  protected abstract void processLength(long paramLong);

  public void reset()
  {
    this.byteCount = 0L;
    this.bufferOffset = 0;
    for (int i = 0; i < this.buffer.length; i++)
      this.buffer[i] = 0;
  }

  public final void finish()
  {
    long l = this.byteCount << 3;
    updateByte((byte) -128);
    while (this.bufferOffset != 0) {
      updateByte((byte) 0);
    }
    processLength(l);
    processFinalBlock();
  }

  public final void update(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    int i = paramInt1;
    int j = paramInt2;
    while ((this.bufferOffset != 0) && (j > 0))
    {
      updateByte(paramArrayOfByte[i]);
      j--;
      i++;
    }
    while (j > this.buffer.length)
    {
      processBlock(paramArrayOfByte, i);
      i += this.buffer.length;
      j -= this.buffer.length;
      this.byteCount += this.buffer.length;
    }
    while (j > 0)
    {
      updateByte(paramArrayOfByte[i]);
      j--;
      i++;
    }
  }
}
