/*
 * Mutable int box; the no-argument constructor starts value at 0.
 */
package unnamed;

public final class IntCounter
{
  public int value;

  public IntCounter()
  {
    this.value = 0;
  }

  public IntCounter(int countValue)
  {
    this.value = countValue;
  }
}
