/*
 * Mutable holder for one String text, set by the constructor and open to change.
 */
package unnamed;

public final class StringHolder
{
  public String text = null;

  public StringHolder(String value)
  {
    this.text = value;
  }
}
