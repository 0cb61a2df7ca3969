/*
 * Mutable holder for one String name, set by the constructor and open to change.
 */
package unnamed;

public final class NameHolder
{
  public String name = null;

  public NameHolder(String fullname)
  {
    this.name = fullname;
  }
}
