/*
 * Serializes a client's description as an UpdateClientInfo element in the simota: namespace. An
 * instance can be built from an existing ClientInfo by copying the inherited fields. writeTo then
 * appends one child per field, followed by a nested list of accessible AIDs.
 */
package unnamed;

public final class ClientUpdateInfo extends ClientInfo
{
  public ClientUpdateInfo()
  {
  }

  /**
   * Copies each inherited field named below from info, which must not be null; any field of
   * ClientInfo not named here keeps its default value.
   */
  public ClientUpdateInfo(ClientInfo info)
  {
    appAid = info.appAid;
    certHash = info.certHash;
    clientClassName = info.clientClassName;
    clientId = info.clientId;
    clientLoadUrl = info.clientLoadUrl;
    clientName = info.clientName;
    clientPackageName = info.clientPackageName;
    clientSize = info.clientSize;
    clientVersionCode = info.clientVersionCode;
    clientVersionName = info.clientVersionName;
    isUpdatable = info.isUpdatable;
    updateInfo = info.updateInfo;
    latestForcibleVersionName = info.latestForcibleVersionName;
    latestForcibleVersionCode = info.latestForcibleVersionCode;
    clientHash = info.clientHash;
    // The array is assigned by reference, so this object and info share the same array.
    accessableAidList = info.accessableAidList;
  }

  @Override
  public final void writeTo(StringBuffer buffer)
  {
    // Children are appended in this fixed order. Numeric and boolean fields go through
    // String.valueOf, so isUpdatable false becomes the text false and clientSize 2048 becomes
    // 2048.
    XmlWriter.appendStartTag(buffer, "UpdateClientInfo", "simota:");
    XmlWriter.appendElement(buffer, "ClientName", clientName);
    XmlWriter.appendElement(buffer, "ClientID", clientId);
    XmlWriter.appendElement(buffer, "ClientClassName", clientClassName);
    XmlWriter.appendElement(buffer, "ClientPackageName", clientPackageName);
    XmlWriter.appendElement(buffer, "AppAID", appAid);
    XmlWriter.appendElement(buffer, "ClientSize", String.valueOf(clientSize));
    XmlWriter.appendElement(buffer, "ClientLoadURL", clientLoadUrl);
    XmlWriter.appendElement(buffer, "IsUpdatable", String.valueOf(isUpdatable));
    XmlWriter.appendElement(buffer, "ClientVersionCode", String.valueOf(clientVersionCode));
    XmlWriter.appendElement(buffer, "ClientVersionName", clientVersionName);
    XmlWriter.appendElement(buffer, "certHash", certHash);
    XmlWriter.appendElement(buffer, "UpdateInfo", updateInfo);
    XmlWriter.appendElement(buffer, "LatestForcibleVersionCode", String.valueOf(latestForcibleVersionCode));
    XmlWriter.appendElement(buffer, "LatestForcibleVersionName", latestForcibleVersionName);
    XmlWriter.appendElement(buffer, "ClientHash", clientHash);
    // The list wrapper is always written; when the array is null it is an empty element with no
    // AccessableAID children.
    XmlWriter.appendStartTag(buffer, "AccessableAIDList", "simota:");
    if (accessableAidList != null)
    {
      for (int i = 0; i < accessableAidList.length; i++)
      {
        XmlWriter.appendElement(buffer, "AccessableAID", accessableAidList[i]);
      }
    }
    XmlWriter.appendEndTag(buffer, "AccessableAIDList", "simota:");
    XmlWriter.appendEndTag(buffer, "UpdateClientInfo", "simota:");
  }
}
