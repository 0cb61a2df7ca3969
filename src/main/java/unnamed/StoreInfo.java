/*
 * Holds one store's details parsed from an XML node. readFrom fills the fields from lowercase
 * child tags, converting the numeric ones, and getters expose them. toString prints the tenant
 * name and location on four lines.
 */
package unnamed;

public class StoreInfo
  implements XmlConvertible
{
  private String address;
  private float average;
  private String city;
  private String comment;
  private String description;
  private int distance;
  private long id;
  private double latitude;
  private String logoUrl;
  private double longitude;
  private String province;
  private int startLevel;
  private String supportCard;
  private String tags;
  private String telephone;
  private String tenantName;
  private int type;

  public final long getId()
  {
    return id;
  }

  @Override
  public final void readFrom(XmlNode node)
  {
    id = XmlUtils.getLong(node, "id");
    tenantName = XmlUtils.getText(node, "tenantname");
    province = XmlUtils.getText(node, "province");
    city = XmlUtils.getText(node, "city");
    address = XmlUtils.getText(node, "address");
    // Longitude and latitude go through Double.valueOf, and average through Float.valueOf, so
    // their text must be numeric. Otherwise NumberFormatException, or NullPointerException for
    // null text, stops the read, leaving earlier fields set and later ones unchanged.
    longitude = Double.valueOf(XmlUtils.getText(node, "longitude")).doubleValue();
    latitude = Double.valueOf(XmlUtils.getText(node, "latitude")).doubleValue();
    type = XmlUtils.getInt(node, "type");
    telephone = XmlUtils.getText(node, "telephone");
    description = XmlUtils.getText(node, "description");
    comment = XmlUtils.getText(node, "comment");
    distance = XmlUtils.getInt(node, "distance");
    logoUrl = XmlUtils.getText(node, "logourl");
    startLevel = XmlUtils.getInt(node, "startlevel");
    tags = XmlUtils.getText(node, "tags");
    average = Float.valueOf(XmlUtils.getText(node, "average")).floatValue();
    supportCard = XmlUtils.getText(node, "supportcard");
  }

  /**
   * Changes the name returned by getTenantName and printed by toString.
   */
  public final void setTenantName(String value)
  {
    tenantName = value;
  }

  @Override
  public final void writeTo(StringBuffer buffer)
  {
  }

  public final String getProvince()
  {
    return province;
  }

  public final String getCity()
  {
    return city;
  }

  public final String getAddress()
  {
    return address;
  }

  public final double getLongitude()
  {
    return longitude;
  }

  public final double getLatitude()
  {
    return latitude;
  }

  public final String getTenantName()
  {
    return tenantName;
  }

  public final int getType()
  {
    return type;
  }

  public final String getTelephone()
  {
    return telephone;
  }

  public final String getDescription()
  {
    return description;
  }

  public final String getComment()
  {
    return comment;
  }

  public final int getDistance()
  {
    return distance;
  }

  public final String getLogoUrl()
  {
    return logoUrl;
  }

  public final int getStartLevel()
  {
    return startLevel;
  }

  public final String getTags()
  {
    return tags;
  }

  public final float getAverage()
  {
    return average;
  }

  public final String getSupportCard()
  {
    return supportCard;
  }

  @Override
  public String toString()
  {
    // Each of the four lines ends with CRLF, and a null field prints as null.
    return "tenantname:" + tenantName + "\r\n" + "province:" + province + "\r\n" + "city:" + city + "\r\n" + "address:" + address + "\r\n";
  }
}
