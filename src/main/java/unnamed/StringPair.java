/*
 * A mutable pair of strings with public fields and no checks.
 */
package unnamed;

public final class StringPair
{
  public String key;
  public String value;

  public StringPair()
  {
  }

  public StringPair(String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
