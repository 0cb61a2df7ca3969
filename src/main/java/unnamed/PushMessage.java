package unnamed;

import android.database.Cursor;

import java.text.SimpleDateFormat;

/**
 * Push message built from a database row or from XML. id and readFlag come only from the cursor,
 * so markAsRead changes only this object.
 */
public class PushMessage
  implements XmlConvertible, Comparable
{
  private String content;
  private String expireTime;
  private String id;
  private String msgApp;
  private String msgDestUrl;
  private String msgId;
  private String picUrl;
  private int readFlag;
  private String publishTime;
  private String title;

  /**
   * Reads the cursor's current row. Every listed column must be in the projection, or the getter
   * fails on index -1. A null cursor returns null.
   */
  public static PushMessage fromCursor(Cursor paramCursor)
  {
    if (paramCursor != null)
    {
      PushMessage localPushMessage = new PushMessage();
      localPushMessage.content = paramCursor.getString(paramCursor.getColumnIndex("content"));
      localPushMessage.expireTime = paramCursor.getString(paramCursor.getColumnIndex("expireTime"));
      localPushMessage.id = paramCursor.getString(paramCursor.getColumnIndex("_id"));
      localPushMessage.publishTime = paramCursor.getString(paramCursor.getColumnIndex("publishTime"));
      localPushMessage.readFlag = paramCursor.getInt(paramCursor.getColumnIndex("isReaded"));
      localPushMessage.msgDestUrl = paramCursor.getString(paramCursor.getColumnIndex("msgdesturl"));
      localPushMessage.title = paramCursor.getString(paramCursor.getColumnIndex("title"));
      localPushMessage.picUrl = paramCursor.getString(paramCursor.getColumnIndex("picUrl"));
      localPushMessage.msgId = paramCursor.getString(paramCursor.getColumnIndex("msgid"));
      localPushMessage.msgApp = paramCursor.getString(paramCursor.getColumnIndex("msgapp"));
      return localPushMessage;
    }
    return null;
  }

  /**
   * Used only for ordering. -, : and spaces are stripped first; null or otherwise non-numeric
   * text counts as 0, so such messages sort last.
   */
  private long publishedMillis()
  {
    long l = 0L;
    if (publishTime != null)
    {
      try
      {
        l = Long.parseLong(publishTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", ""));
      }
      catch (Exception localException)
      {
        // not a numeric time; treated as 0
      }
    }
    return l;
  }

  /**
   * Strips -, : and spaces, parses the result as yyyyMMddHHmmss and drops the seconds. Returns
   * null for a null or unparsable time.
   */
  public final String formatPublishTime()
  {
    String z = null;
    SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
    SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    if (publishTime != null)
    {
      String str = publishTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");
      try
      {
        z = localSimpleDateFormat2.format(localSimpleDateFormat1.parse(str));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return z;
  }

  @Override
  public final void readFrom(XmlNode paramXmlNode)
  {
    if (paramXmlNode != null)
    {
      // The XML names differ from the fields: MSGEFFTM is the publish time, MSGEOFTM the expire
      // time, and MSGIMG the picture URL.
      publishTime = XmlUtils.getText(paramXmlNode, "MSGEFFTM");
      expireTime = XmlUtils.getText(paramXmlNode, "MSGEOFTM");
      msgDestUrl = XmlUtils.getText(paramXmlNode, "MSGDESTURL");
      title = XmlUtils.getText(paramXmlNode, "MSGTITLE");
      content = XmlUtils.getText(paramXmlNode, "MSGCONTENT");
      picUrl = XmlUtils.getText(paramXmlNode, "MSGIMG");
      msgId = XmlUtils.getText(paramXmlNode, "MSGID");
      msgApp = XmlUtils.getText(paramXmlNode, "MSGAPP");
    }
  }

  @Override
  public final void writeTo(StringBuffer paramStringBuffer)
  {
    if (paramStringBuffer != null)
    {
      // Uses the same names as readFrom plus _ID. readFlag is not written.
      XmlWriter.appendStartTag(paramStringBuffer, "REC", "simota:");
      XmlWriter.appendElement(paramStringBuffer, "_ID", id);
      XmlWriter.appendElement(paramStringBuffer, "MSGEFFTM", publishTime);
      XmlWriter.appendElement(paramStringBuffer, "MSGEOFTM", expireTime);
      XmlWriter.appendElement(paramStringBuffer, "MSGDESTURL", msgDestUrl);
      XmlWriter.appendElement(paramStringBuffer, "MSGTITLE", title);
      XmlWriter.appendElement(paramStringBuffer, "MSGCONTENT", content);
      XmlWriter.appendElement(paramStringBuffer, "MSGIMG", picUrl);
      XmlWriter.appendElement(paramStringBuffer, "MSGID", msgId);
      XmlWriter.appendElement(paramStringBuffer, "MSGAPP", msgApp);
      XmlWriter.appendEndTag(paramStringBuffer, "REC", "simota:");
    }
  }

  public final boolean isActivityLink()
  {
    // True only when the destination starts with "activity". A null destination is false.
    return (msgDestUrl != null) && (msgDestUrl.startsWith("activity"));
  }

  public final boolean isRead()
  {
    // Only a flag of exactly 1 counts as read.
    return readFlag == 1;
  }

  // Orders newer messages first.
  @Override
  public int compareTo(Object paramObject)
  {
    // paramObject must be a PushMessage, otherwise the cast throws ClassCastException.
    PushMessage localPushMessage = (PushMessage)paramObject;
    int i = 0;
    long l1 = localPushMessage.publishedMillis();
    long l2 = publishedMillis();
    if (l1 > l2)
      i = 1;
    else if (l1 < l2)
      i = -1;
    return i;
  }

  public final int getReadStatus()
  {
    return readFlag;
  }

  public final void markAsRead()
  {
    readFlag = 1;
  }

  public final String getId()
  {
    return id;
  }

  public final String getPublishTime()
  {
    return publishTime;
  }

  public final String getExpireTime()
  {
    return expireTime;
  }

  public final String getDestUrl()
  {
    return msgDestUrl;
  }

  public final String getTitle()
  {
    return title;
  }

  public final String getContent()
  {
    return content;
  }

  public final String getPicUrl()
  {
    return picUrl;
  }

  public final String getMsgId()
  {
    return msgId;
  }

  public final String getMsgApp()
  {
    return msgApp;
  }
}
