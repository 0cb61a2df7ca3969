/*
 * Holds a notification's title, content and destination URL, read from the MSGTITLE, MSGCONTENT
 * and MSGDESTURL child elements. writeTo emits nothing.
 */
package unnamed;

/**
 * 消息 通知信息
 * 
 */
public class MsgInfo implements XmlConvertible
{
    private String title;
    private String content;
    private String destUrl;

    public final String getTitle()
    {
        return title;
    }

    @Override
    public final void readFrom(XmlNode node)
    {
        // A null node leaves all three fields unchanged.
        if (node != null)
        {
            title = XmlUtils.getText(node, "MSGTITLE");
            content = XmlUtils.getText(node, "MSGCONTENT");
            destUrl = XmlUtils.getText(node, "MSGDESTURL");
        }
    }

    @Override
    public final void writeTo(StringBuffer buffer)
    {

    }

    public final String getContent()
    {
        return content;
    }

    public final String getDestUrl()
    {
        return destUrl;
    }
}
