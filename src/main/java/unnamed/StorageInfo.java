package unnamed;

/**
 * Writes under the SpaceInfo element. ram and nvm are written as decimal text, matching the Ram
 * and Nvm children that readFrom reads.
 */
public final class StorageInfo
  implements XmlConvertible
{
  public long ram;
  public long nvm;
  String elementName = "SpaceInfo";

  @Override
  public final void readFrom(XmlNode paramXmlNode)
  {
    if (paramXmlNode != null)
    {
      ram = XmlUtils.getLong(paramXmlNode, "Ram");
      nvm = XmlUtils.getLong(paramXmlNode, "Nvm");
    }
  }

  @Override
  public final void writeTo(StringBuffer paramStringBuffer)
  {
    XmlWriter.appendStartTag(paramStringBuffer, elementName, "simota:");
    XmlWriter.appendElement(paramStringBuffer, "Ram", String.valueOf(ram));
    XmlWriter.appendElement(paramStringBuffer, "Nvm", String.valueOf(nvm));
    XmlWriter.appendEndTag(paramStringBuffer, elementName, "simota:");
  }
}
