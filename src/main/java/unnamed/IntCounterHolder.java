/*
 * Mutable int box; the no-argument constructor starts value at 0.
 */
package unnamed;

public final class IntCounterHolder
{
  public int value;

  public IntCounterHolder()
  {
    this.value = 0;
  }

  public IntCounterHolder(int defVal)
  {
    this.value = defVal;
  }
}
