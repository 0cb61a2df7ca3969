/*
 * Contract for objects that fill themselves from an XmlNode and append their own XML to a
 * StringBuffer.
 */
package unnamed;

public abstract interface XmlConvertible
{
  public abstract void readFrom(XmlNode node);

  public abstract void writeTo(StringBuffer buffer);
}
