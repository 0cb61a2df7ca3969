package unnamed;

/**
 * ClientInfo that serializes itself under an UpdateClientInfo element.
 */
public final class ClientUpdateInfo extends ClientInfo
{
  public ClientUpdateInfo()
  {
  }

  /**
   * Field-by-field copy, so the source must not be null. accessableAidList is the same array
   * object, so element changes show in both.
   */
  public ClientUpdateInfo(ClientInfo paramClientInfo)
  {
    appAid = paramClientInfo.appAid;
    certHash = paramClientInfo.certHash;
    clientClassName = paramClientInfo.clientClassName;
    clientId = paramClientInfo.clientId;
    clientLoadUrl = paramClientInfo.clientLoadUrl;
    clientName = paramClientInfo.clientName;
    clientPackageName = paramClientInfo.clientPackageName;
    clientSize = paramClientInfo.clientSize;
    clientVersionCode = paramClientInfo.clientVersionCode;
    clientVersionName = paramClientInfo.clientVersionName;
    isUpdatable = paramClientInfo.isUpdatable;
    updateInfo = paramClientInfo.updateInfo;
    latestForcibleVersionName = paramClientInfo.latestForcibleVersionName;
    latestForcibleVersionCode = paramClientInfo.latestForcibleVersionCode;
    clientHash = paramClientInfo.clientHash;
    accessableAidList = paramClientInfo.accessableAidList;
  }

  @Override
  public final void writeTo(StringBuffer paramStringBuffer)
  {
    // The element order here is the output order. Numeric and boolean fields are written through
    // String.valueOf.
    XmlWriter.appendStartTag(paramStringBuffer, "UpdateClientInfo", "simota:");
    XmlWriter.appendElement(paramStringBuffer, "ClientName", clientName);
    XmlWriter.appendElement(paramStringBuffer, "ClientID", clientId);
    XmlWriter.appendElement(paramStringBuffer, "ClientClassName", clientClassName);
    XmlWriter.appendElement(paramStringBuffer, "ClientPackageName", clientPackageName);
    XmlWriter.appendElement(paramStringBuffer, "AppAID", appAid);
    XmlWriter.appendElement(paramStringBuffer, "ClientSize", String.valueOf(clientSize));
    XmlWriter.appendElement(paramStringBuffer, "ClientLoadURL", clientLoadUrl);
    XmlWriter.appendElement(paramStringBuffer, "IsUpdatable", String.valueOf(isUpdatable));
    XmlWriter.appendElement(paramStringBuffer, "ClientVersionCode", String.valueOf(clientVersionCode));
    XmlWriter.appendElement(paramStringBuffer, "ClientVersionName", clientVersionName);
    XmlWriter.appendElement(paramStringBuffer, "certHash", certHash);
    XmlWriter.appendElement(paramStringBuffer, "UpdateInfo", updateInfo);
    XmlWriter.appendElement(paramStringBuffer, "LatestForcibleVersionCode", String.valueOf(latestForcibleVersionCode));
    XmlWriter.appendElement(paramStringBuffer, "LatestForcibleVersionName", latestForcibleVersionName);
    XmlWriter.appendElement(paramStringBuffer, "ClientHash", clientHash);
    // The AccessableAIDList wrapper is always written. A null list gives an empty wrapper, and
    // each AID becomes one AccessableAID child.
    XmlWriter.appendStartTag(paramStringBuffer, "AccessableAIDList", "simota:");
    if (accessableAidList != null)
    {
      for (int i = 0; i < accessableAidList.length; i++)
      {
        XmlWriter.appendElement(paramStringBuffer, "AccessableAID", accessableAidList[i]);
      }
    }
    XmlWriter.appendEndTag(paramStringBuffer, "AccessableAIDList", "simota:");
    XmlWriter.appendEndTag(paramStringBuffer, "UpdateClientInfo", "simota:");
  }
}
