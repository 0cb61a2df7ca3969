/*
 * Carries RAM and NVM sizes, read from and written to XML as Ram and Nvm children inside an
 * element in the simota: namespace named by elementName.
 */
package unnamed;

public final class StorageInfo
  implements XmlConvertible
{
  public long ram;
  public long nvm;
  String elementName = "SpaceInfo";

  @Override
  public final void readFrom(XmlNode node)
  {
    // A null node leaves both values unchanged.
    if (node != null)
    {
      ram = XmlUtils.getLong(node, "Ram");
      nvm = XmlUtils.getLong(node, "Nvm");
    }
  }

  @Override
  public final void writeTo(StringBuffer buffer)
  {
    XmlWriter.appendStartTag(buffer, elementName, "simota:");
    XmlWriter.appendElement(buffer, "Ram", String.valueOf(ram));
    XmlWriter.appendElement(buffer, "Nvm", String.valueOf(nvm));
    XmlWriter.appendEndTag(buffer, elementName, "simota:");
  }
}
