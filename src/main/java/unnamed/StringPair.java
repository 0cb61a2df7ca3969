package unnamed;

/**
 * Mutable pair. Both fields are null after the no-argument constructor.
 */
public final class StringPair
{
  public String key;
  public String value;

  public StringPair()
  {
  }

  public StringPair(String paramString1, String paramString2)
  {
    this.key = paramString1;
    this.value = paramString2;
  }
}
