package unnamed;

import android.database.Cursor;

import java.text.SimpleDateFormat;

/**
 * Service message built either from a database row (fromCursor) or from XML (readFrom). Only the
 * cursor path sets id and readStatus.
 */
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
  private String serviceConcerned = "";
  private String concernedOff = "0";
  private String concernedOn = "1";

  /**
   * Reads the row the cursor currently points at, so the caller must position it first. Every
   * listed column must be in the projection, since a missing one gives index -1 and the getter
   * fails. A null cursor returns null.
   */
  public static ServiceMessage fromCursor(Cursor paramCursor)
  {
    if (paramCursor != null)
    {
      ServiceMessage localServiceMessage = new ServiceMessage();
      localServiceMessage.id = paramCursor.getString(paramCursor.getColumnIndex("_id"));
      localServiceMessage.type = paramCursor.getInt(paramCursor.getColumnIndex("TYPE"));
      localServiceMessage.title = paramCursor.getString(paramCursor.getColumnIndex("MESSAGETITLE"));
      localServiceMessage.summary = paramCursor.getString(paramCursor.getColumnIndex("MESSAGESUMMARY"));
      localServiceMessage.pictureUrl = paramCursor.getString(paramCursor.getColumnIndex("MESSAGEPICTUREURL"));
      localServiceMessage.redirectUrl = paramCursor.getString(paramCursor.getColumnIndex("MESSAGEREDIRECTURL"));
      localServiceMessage.publishedTime = paramCursor.getString(paramCursor.getColumnIndex("PUBLISHEDTIME"));
      localServiceMessage.serviceId = paramCursor.getString(paramCursor.getColumnIndex("SERVICEID"));
      localServiceMessage.serviceConcerned = paramCursor.getString(paramCursor.getColumnIndex("ISSERVICECONCERNED"));
      localServiceMessage.readStatus = paramCursor.getInt(paramCursor.getColumnIndex("isReaded"));
      return localServiceMessage;
    }
    return null;
  }

  /**
   * Publish time as a number, used only for ordering. -, : and spaces are stripped first; null or
   * otherwise non-numeric text counts as 0, so such messages sort last.
   */
  private long publishedMillis()
  {
    long l = 0L;
    if (publishedTime != null)
    {
      try
      {
        l = Long.parseLong(publishedTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", ""));
      }
      catch (Exception localException)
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

  public final void setType(int paramInt)
  {
    type = paramInt;
  }

  @Override
  public final void readFrom(XmlNode paramXmlNode)
  {
    if (paramXmlNode != null)
    {
      // Leaves id and readStatus unchanged. A null node changes nothing.
      type = XmlUtils.getInt(paramXmlNode, "TYPE");
      title = XmlUtils.getText(paramXmlNode, "MESSAGETITLE");
      summary = XmlUtils.getText(paramXmlNode, "MESSAGESUMMARY");
      pictureUrl = XmlUtils.getText(paramXmlNode, "MESSAGEPICTUREURL");
      redirectUrl = XmlUtils.getText(paramXmlNode, "MESSAGEREDIRECTURL");
      publishedTime = XmlUtils.getText(paramXmlNode, "PUBLISHEDTIME");
      serviceId = XmlUtils.getText(paramXmlNode, "SERVICEID");
      serviceConcerned = XmlUtils.getText(paramXmlNode, "ISSERVICECONCERNED");
    }
  }

  public final void setPublishedTime(String paramString)
  {
    publishedTime = paramString;
  }

  @Override
  public final void writeTo(StringBuffer paramStringBuffer)
  {
    if (paramStringBuffer != null)
    {
      // Writes _ID plus the same element names readFrom reads. readStatus is not written, and a
      // null buffer gets nothing.
      XmlWriter.appendStartTag(paramStringBuffer, "REC", "simota:");
      XmlWriter.appendElement(paramStringBuffer, "_ID", id);
      XmlWriter.appendElement(paramStringBuffer, "TYPE", type + "");
      XmlWriter.appendElement(paramStringBuffer, "MESSAGETITLE", title);
      XmlWriter.appendElement(paramStringBuffer, "MESSAGESUMMARY", summary);
      XmlWriter.appendElement(paramStringBuffer, "MESSAGEPICTUREURL", pictureUrl);
      XmlWriter.appendElement(paramStringBuffer, "MESSAGEREDIRECTURL", redirectUrl);
      XmlWriter.appendElement(paramStringBuffer, "PUBLISHEDTIME", publishedTime);
      XmlWriter.appendElement(paramStringBuffer, "SERVICEID", serviceId);
      XmlWriter.appendElement(paramStringBuffer, "ISSERVICECONCERNED", serviceConcerned);
      XmlWriter.appendEndTag(paramStringBuffer, "REC", "simota:");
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
  public int compareTo(Object paramObject)
  {
    // paramObject must be a ServiceMessage, otherwise the cast throws ClassCastException.
    ServiceMessage localServiceMessage = (ServiceMessage)paramObject;
    int i = 0;
    long l1 = localServiceMessage.publishedMillis();
    long l2 = publishedMillis();
    if (l1 > l2)
      i = 1;
    else if (l1 < l2)
      i = -1;
    return i;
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

  /**
   * Accepts the time with or without -, : and space separators, parses it as yyyyMMddHHmmss and
   * drops the seconds. Returns null when the time is null or does not parse.
   */
  public final String formatPublishedTime()
  {
    String z = null;
    SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
    SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    if (publishedTime != null)
    {
      String str = publishedTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");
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

  public final String getServiceId()
  {
    return serviceId;
  }

  public final boolean isServiceConcerned()
  {
    // True only for exactly "1". Null, empty or any other value is false.
    if (serviceConcerned == null)
      return false;
    return serviceConcerned.equals(concernedOn);
  }

  public final int getReadStatus()
  {
    return readStatus;
  }
}
