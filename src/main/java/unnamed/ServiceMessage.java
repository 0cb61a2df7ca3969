/*
 * Represents one service message loaded from a database row or an XML node, written back as a REC
 * element, and sorted newest first by its published time. The read status comes only from the
 * cursor. Whether the service is followed is stored as text and compared with concernedOn.
 */
package unnamed;

import android.database.Cursor;

import java.text.SimpleDateFormat;

public class ServiceMessage
  implements XmlConvertible, Comparable
{
  private String id;
  private int type;
  private String title;
  private String summary;
  private String pictureUrl;
  private String redirectUrl;
  private String publishedTime;
  private String serviceId;
  private int readStatus;
  /**
   * Starts as the empty string, so isServiceConcerned is false until a cursor or XML value is
   * read.
   */
  private String serviceConcerned = "";
  private String concernedOff = "0";
  /**
   * The text that marks the service as followed; isServiceConcerned compares against it.
   */
  private String concernedOn = "1";

  /**
   * Reads the current cursor row without moving or closing the cursor. A null cursor gives null.
   */
  public static ServiceMessage fromCursor(Cursor cursor)
  {
    if (cursor != null)
    {
      ServiceMessage message = new ServiceMessage();
      message.id = cursor.getString(cursor.getColumnIndex("_id"));
      message.type = cursor.getInt(cursor.getColumnIndex("TYPE"));
      message.title = cursor.getString(cursor.getColumnIndex("MESSAGETITLE"));
      message.summary = cursor.getString(cursor.getColumnIndex("MESSAGESUMMARY"));
      message.pictureUrl = cursor.getString(cursor.getColumnIndex("MESSAGEPICTUREURL"));
      message.redirectUrl = cursor.getString(cursor.getColumnIndex("MESSAGEREDIRECTURL"));
      message.publishedTime = cursor.getString(cursor.getColumnIndex("PUBLISHEDTIME"));
      message.serviceId = cursor.getString(cursor.getColumnIndex("SERVICEID"));
      message.serviceConcerned = cursor.getString(cursor.getColumnIndex("ISSERVICECONCERNED"));
      // The read state is taken only here; readFrom never sets it.
      message.readStatus = cursor.getInt(cursor.getColumnIndex("isReaded"));
      return message;
    }
    return null;
  }

  /**
   * Publish time as a number, used only for ordering. -, : and spaces are stripped first; null or
   * otherwise non-numeric text counts as 0, so such messages sort last.
   */
  private long publishedMillis()
  {
    // Example: the text "12-34 56:78" becomes "12345678" and then the number 12345678.
    long l = 0L;
    if (publishedTime != null)
    {
      try
      {
        l = Long.parseLong(publishedTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", ""));
      }
      catch (Exception e)
      {
        // not a numeric time; treated as 0
      }
    }
    return l;
  }

  public final String getId()
  {
    return id;
  }

  public final void setType(int value)
  {
    type = value;
  }

  @Override
  public final void readFrom(XmlNode node)
  {
    // A null node leaves every field unchanged. id and readStatus are never set from XML, and TYPE
    // is read as an int.
    if (node != null)
    {
      type = XmlUtils.getInt(node, "TYPE");
      title = XmlUtils.getText(node, "MESSAGETITLE");
      summary = XmlUtils.getText(node, "MESSAGESUMMARY");
      pictureUrl = XmlUtils.getText(node, "MESSAGEPICTUREURL");
      redirectUrl = XmlUtils.getText(node, "MESSAGEREDIRECTURL");
      publishedTime = XmlUtils.getText(node, "PUBLISHEDTIME");
      serviceId = XmlUtils.getText(node, "SERVICEID");
      serviceConcerned = XmlUtils.getText(node, "ISSERVICECONCERNED");
    }
  }

  public final void setPublishedTime(String value)
  {
    publishedTime = value;
  }

  @Override
  public final void writeTo(StringBuffer buffer)
  {
    if (buffer != null)
    {
      XmlWriter.appendStartTag(buffer, "REC", "simota:");
      XmlWriter.appendElement(buffer, "_ID", id);
      // Appending an empty string writes the int as decimal text, so 3 becomes "3".
      XmlWriter.appendElement(buffer, "TYPE", type + "");
      XmlWriter.appendElement(buffer, "MESSAGETITLE", title);
      XmlWriter.appendElement(buffer, "MESSAGESUMMARY", summary);
      XmlWriter.appendElement(buffer, "MESSAGEPICTUREURL", pictureUrl);
      XmlWriter.appendElement(buffer, "MESSAGEREDIRECTURL", redirectUrl);
      XmlWriter.appendElement(buffer, "PUBLISHEDTIME", publishedTime);
      XmlWriter.appendElement(buffer, "SERVICEID", serviceId);
      XmlWriter.appendElement(buffer, "ISSERVICECONCERNED", serviceConcerned);
      XmlWriter.appendEndTag(buffer, "REC", "simota:");
    }
  }

  public final int getType()
  {
    return type;
  }

  public final String getTitle()
  {
    return title;
  }

  // Orders newer messages first.
  @Override
  public int compareTo(Object other)
  {
    // other must be a ServiceMessage, otherwise the cast throws ClassCastException.
    ServiceMessage otherMessage = (ServiceMessage)other;
    int result = 0;
    long otherTime = otherMessage.publishedMillis();
    long ownTime = publishedMillis();
    if (otherTime > ownTime)
      result = 1;
    else if (otherTime < ownTime)
      result = -1;
    return result;
  }

  public final String getSummary()
  {
    return summary;
  }

  public final String getPictureUrl()
  {
    return pictureUrl;
  }

  public final String getRedirectUrl()
  {
    return redirectUrl;
  }

  public final String getPublishedTime()
  {
    return publishedTime;
  }

  public final String formatPublishedTime()
  {
    String formatted = null;
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    // New formatters are created on every call. Separators are stripped and the digits are parsed
    // as year through second; text that does not parse yields null after a printed stack trace.
    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    if (publishedTime != null)
    {
      String digits = publishedTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");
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

  public final String getServiceId()
  {
    return serviceId;
  }

  public final boolean isServiceConcerned()
  {
    // Only the exact text "1" counts; null, empty or "0" gives false.
    if (serviceConcerned == null)
      return false;
    return serviceConcerned.equals(concernedOn);
  }

  public final int getReadStatus()
  {
    return readStatus;
  }
}
