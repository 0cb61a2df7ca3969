/*
 * Represents one push message that can be loaded from a database row or an XML node, written back
 * as a REC element, and sorted newest first. Read state lives only in readFlag: it comes from the
 * cursor, markAsRead sets it in memory, and XML never touches it. Publish time is kept as text and
 * is turned into a number for ordering, or into a display string, on demand.
 */
package unnamed;

import android.database.Cursor;

import java.text.SimpleDateFormat;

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
  /**
   * 1 means read; any other value counts as unread in isRead.
   */
  private int readFlag;
  private String publishTime;
  private String title;

  /**
   * Reads the row the cursor currently points at, so the caller must position the cursor first; it
   * is neither moved nor closed here. A null cursor gives null.
   */
  public static PushMessage fromCursor(Cursor cursor)
  {
    if (cursor != null)
    {
      PushMessage message = new PushMessage();
      message.content = cursor.getString(cursor.getColumnIndex("content"));
      message.expireTime = cursor.getString(cursor.getColumnIndex("expireTime"));
      message.id = cursor.getString(cursor.getColumnIndex("_id"));
      message.publishTime = cursor.getString(cursor.getColumnIndex("publishTime"));
      message.readFlag = cursor.getInt(cursor.getColumnIndex("isReaded"));
      message.msgDestUrl = cursor.getString(cursor.getColumnIndex("msgdesturl"));
      message.title = cursor.getString(cursor.getColumnIndex("title"));
      message.picUrl = cursor.getString(cursor.getColumnIndex("picUrl"));
      message.msgId = cursor.getString(cursor.getColumnIndex("msgid"));
      message.msgApp = cursor.getString(cursor.getColumnIndex("msgapp"));
      return message;
    }
    return null;
  }

  /**
   * Used only for ordering. -, : and spaces are stripped first; null or otherwise non-numeric
   * text counts as 0, so such messages sort last.
   */
  private long publishedMillis()
  {
    // Example: the text "12-34 56:78" becomes "12345678" and then the number 12345678.
    long l = 0L;
    if (publishTime != null)
    {
      try
      {
        l = Long.parseLong(publishTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", ""));
      }
      catch (Exception e)
      {
        // not a numeric time; treated as 0
      }
    }
    return l;
  }

  public final String formatPublishTime()
  {
    String formatted = null;
    // New formatters are created on every call. Separators are stripped, the digits are parsed as
    // year through second, and the result is printed to minute precision. Text that does not parse
    // yields null after a printed stack trace.
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    if (publishTime != null)
    {
      String digits = publishTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");
      try
      {
        formatted = outputFormat.format(inputFormat.parse(digits));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return formatted;
  }

  @Override
  public final void readFrom(XmlNode node)
  {
    // A null node leaves every field unchanged. id and readFlag are never set from XML.
    if (node != null)
    {
      publishTime = XmlUtils.getText(node, "MSGEFFTM");
      expireTime = XmlUtils.getText(node, "MSGEOFTM");
      msgDestUrl = XmlUtils.getText(node, "MSGDESTURL");
      title = XmlUtils.getText(node, "MSGTITLE");
      content = XmlUtils.getText(node, "MSGCONTENT");
      picUrl = XmlUtils.getText(node, "MSGIMG");
      msgId = XmlUtils.getText(node, "MSGID");
      msgApp = XmlUtils.getText(node, "MSGAPP");
    }
  }

  @Override
  public final void writeTo(StringBuffer buffer)
  {
    if (buffer != null)
    {
      XmlWriter.appendStartTag(buffer, "REC", "simota:");
      // _ID is written here even though readFrom does not read it back.
      XmlWriter.appendElement(buffer, "_ID", id);
      XmlWriter.appendElement(buffer, "MSGEFFTM", publishTime);
      XmlWriter.appendElement(buffer, "MSGEOFTM", expireTime);
      XmlWriter.appendElement(buffer, "MSGDESTURL", msgDestUrl);
      XmlWriter.appendElement(buffer, "MSGTITLE", title);
      XmlWriter.appendElement(buffer, "MSGCONTENT", content);
      XmlWriter.appendElement(buffer, "MSGIMG", picUrl);
      XmlWriter.appendElement(buffer, "MSGID", msgId);
      XmlWriter.appendElement(buffer, "MSGAPP", msgApp);
      XmlWriter.appendEndTag(buffer, "REC", "simota:");
    }
  }

  public final boolean isActivityLink()
  {
    // True only for a non-null destination that starts with activity.
    return (msgDestUrl != null) && (msgDestUrl.startsWith("activity"));
  }

  public final boolean isRead()
  {
    return readFlag == 1;
  }

  // Orders newer messages first.
  @Override
  public int compareTo(Object other)
  {
    // other must be a PushMessage, otherwise the cast throws ClassCastException.
    PushMessage message = (PushMessage)other;
    // Example: if this message's value is 20 and the other's is 30, the result is 1, so this
    // message sorts after the newer one. Equal values give 0.
    int result = 0;
    long otherTime = message.publishedMillis();
    long ownTime = publishedMillis();
    if (otherTime > ownTime)
      result = 1;
    else if (otherTime < ownTime)
      result = -1;
    return result;
  }

  public final int getReadStatus()
  {
    return readFlag;
  }

  public final void markAsRead()
  {
    // Changes only this object; nothing here stores the new state.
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
