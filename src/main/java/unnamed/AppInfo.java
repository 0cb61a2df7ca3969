/*
 * Holds one app or card entry and moves it between XML, database cursor rows and display values.
 * fromCursor and fromDetailCursor parse the stored appInfo XML with XmlUtils.parseFromNode and
 * then overwrite selected fields from other columns of the same row, while readFrom fills fields
 * from a parsed node and writeTo appends them as XML elements. Status is packed as three bytes in
 * one int and local flags as three bits in another, and both are built with the shift helpers and
 * split again by the byte and bit getters. A fixed service-provider number in SPECIAL_SP_NO
 * changes several getters: it forces the app mark to 1 and hides the client info from every method
 * that goes through getClientInfo.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Implements XmlConvertible through readFrom and writeTo. Most fields are package-private and are
 * set by readFrom, the two cursor factories and the setters below; several getters derive their
 * value rather than returning a field, mapping empty strings to null, extracting packed bits or
 * applying the special-SP checks.
 */
public class AppInfo implements XmlConvertible
{
  /**
   * Built with packStatus, so each value is high*65536 + mid*256 + low for non-negative bytes:
   * STATUS_NORMAL is 0, STATUS_WAITING_DOWNLOAD is 5, STATUS_DOWNLOADED is 6, STATUS_INSTALLING is
   * 262 and STATUS_INSTALLED is 65540.
   */
  public static final int STATUS_NORMAL = packStatus((byte)0, (byte)0, (byte)0);
  public static final int STATUS_WAITING_DOWNLOAD = packStatus((byte)0, (byte)0, (byte)5);
  /**
   * 2 << 16 | 6 gives 131078; readFrom assigns this value when the server's appstatus is 4.
   */
  public static final int STATUS_UPDATE_AVAILABLE = packStatus((byte)2, (byte)0, (byte)6);
  public static final int STATUS_DOWNLOADED = packStatus((byte)0, (byte)0, (byte)6);
  public static final int STATUS_INSTALLING = packStatus((byte)0, (byte)1, (byte)6);
  public static final int STATUS_INSTALLED = packStatus((byte)1, (byte)0, (byte)4);
  /**
   * All three local flag bits cleared, which gives 0.
   */
  public static final int FLAG_NONE = packLocalProperty((byte)0, (byte)0, (byte)0);
  /**
   * Compared by isSpecialSpNo against spNo; the field is not final, so the check uses whatever
   * value it holds at call time.
   */
  public static String SPECIAL_SP_NO = "SP0000069";
  public String appAid;
  /**
   * Derived from appName by setAppName through PinyinConverter; left unchanged when the new name
   * is null or empty.
   */
  String appNameKey;
  String appletAid;
  String groupAid;
  String appName;
  byte appType;
  byte appMark;
  String appVersion;
  String appDesc;
  String appProvider;
  private int province;
  private int city;
  int downloadCount;
  /**
   * Packed status as built by packStatus, or -1 and -2 as set by readFrom and fromCursor;
   * getStatusLowByte, getStatusMidByte and getStatusHighByte split it back into bytes.
   */
  int status;
  String issuingDate;
  String appCharge;
  int commentTotalCount;
  byte countGrade;
  String remark;
  int classifyId;
  String showUrl;
  String[] pictureUrls;
  String smallCardUrl;
  String logoUrl;
  String cardStyle;
  String clientCertHash;
  String fullCardUrl;
  byte isRecommand;
  /**
   * Kept at 0 or 1 because every assignment goes through setActivation.
   */
  byte activation;
  int currentVersionCode;
  String currentVersionName;
  int latestVersionCode;
  String latestVersionName;
  String updateInfo;
  int progressPercent;
  String progressMsg;
  /**
   * Holds only 0, 4 or 32, since readFrom and resetOperation both assign it through setOperation.
   */
  byte operation;
  byte writeSeFlag;
  StorageInfo spaceInfo;
  ClientInfo clientInfo;
  ClientUpdateInfo updateClientInfo;
  IndustryInfo industryInfo;
  SdInfo sdInfo;
  /**
   * Read from isupdatable; isUpdatableMode1 and isUpdatableMode2 test it for 1 and 2.
   */
  int updatable;
  /**
   * Three flag bits packed by packLocalProperty; each setter rebuilds the whole value so the other
   * two bits are kept.
   */
  int localProperty;
  long lastUpdateTime;
  int appLocalVersion;
  int clientLocalVersion;
  /**
   * Replaced by readFrom with a new list on every call, empty when the XML has no HceAidList node.
   */
  List hceAidList;
  /**
   * Cache for getDisplaySize; built on the first call and returned unchanged afterwards.
   */
  String sizeText;

  // Packs three bytes into bits 16..23, 8..15 and 0..7 of a status value
  public static int packStatus(byte high, byte mid, byte low)
  {
    // Example: (2, 0, 6) gives 0x020006, that is 131078. Bytes are promoted to int before
    // shifting, so a negative byte sign-extends and sets the higher bits as well.
    return high << 16 | mid << 8 | low;
  }

  // Packs three one-bit flags into bits 2, 1 and 0 of the local property value
  private static int packLocalProperty(byte bit2, byte bit1, byte bit0)
  {
    // Each argument is expected to be 0 or 1; for example (1, 0, 1) gives 5. The setters normalise
    // their input to 0 or 1 before calling this.
    return bit2 << 2 | bit1 << 1 | bit0;
  }

  /**
   * Builds an entry for a list row: the XML in the appInfo column supplies most fields, then
   * lastUpdateTime and Activation come from their own columns. Status is forced to -1 and progress
   * to 0 whatever the XML held, so these entries carry no stored status or progress.
   */
  public static AppInfo fromCursor(Cursor cursor)
  {
    XmlNode node = XmlParser.parse(cursor.getString(cursor.getColumnIndex("appInfo")));
    AppInfo appInfo = (AppInfo)XmlUtils.parseFromNode(node, AppInfo.class);
    appInfo.lastUpdateTime = cursor.getLong(cursor.getColumnIndex("lastUpdateTime"));
    appInfo.status = -1;
    appInfo.progressPercent = 0;
    int activation = cursor.getInt(cursor.getColumnIndex("Activation"));
    Logger2.debug("AppInfo.readno:", String.valueOf(activation));
    appInfo.setActivation((byte)activation);
    return appInfo;
  }

  /**
   * Builds a full entry: after parsing the appInfo XML, columns overwrite progress, AIDs, name,
   * status, flags, versions and activation, so for those fields the column values win over the
   * XML.
   */
  public static AppInfo fromDetailCursor(Cursor cursor)
  {
    XmlNode node = XmlParser.parse(cursor.getString(cursor.getColumnIndex("appInfo")));
    AppInfo appInfo = (AppInfo)XmlUtils.parseFromNode(node, AppInfo.class);
    appInfo.progressPercent = cursor.getInt(cursor.getColumnIndex("ProgressPercent"));
    appInfo.progressMsg = cursor.getString(cursor.getColumnIndex("ProgressMsg"));
    // appletAid is assigned before setGroupAid so that an empty groupAID column falls back to this
    // row's applet AID rather than the one parsed from the XML.
    appInfo.appAid = cursor.getString(cursor.getColumnIndex("appAID"));
    appInfo.appletAid = cursor.getString(cursor.getColumnIndex("appletAID"));
    appInfo.setGroupAid(cursor.getString(cursor.getColumnIndex("groupAID")));
    // Goes through setAppName so appNameKey is recomputed for the column's name.
    appInfo.setAppName(cursor.getString(cursor.getColumnIndex("appName")));
    appInfo.status = cursor.getInt(cursor.getColumnIndex("AppStatus"));
    // Industry IDs are copied only when the XML held an IndustryInfo node; otherwise the
    // IndustryID and FamilyID columns are ignored.
    if (appInfo.industryInfo != null)
    {
      appInfo.industryInfo.industryId = cursor.getString(cursor.getColumnIndex("IndustryID"));
      appInfo.industryInfo.familyId = cursor.getString(cursor.getColumnIndex("FamilyID"));
    }
    appInfo.writeSeFlag = (byte)cursor.getInt(cursor.getColumnIndex("writeSeFlag"));
    appInfo.commentTotalCount = cursor.getInt(cursor.getColumnIndex("commentCount"));
    appInfo.localProperty = cursor.getInt(cursor.getColumnIndex("appLocalProperty"));
    appInfo.lastUpdateTime = cursor.getLong(cursor.getColumnIndex("lastUpdateTime"));
    appInfo.appLocalVersion = cursor.getInt(cursor.getColumnIndex("appLocalVerison"));
    appInfo.clientLocalVersion = cursor.getInt(cursor.getColumnIndex("clientLocalVerison"));
    appInfo.setActivation((byte)cursor.getInt(cursor.getColumnIndex("Activation")));
    return appInfo;
  }

  private void setAppName(String name)
  {
    this.appName = name;
    if ((this.appName != null) && (this.appName.length() > 0))
      this.appNameKey = PinyinConverter.toPinyin(this.appName);
  }

  /**
   * Normalises to 0 or 1: inputs such as 2 or -1 both become 0, so isActivated is true only for an
   * input of exactly 1.
   */
  private void setActivation(byte value)
  {
    byte b = value;
    if (b != 1)
      b = 0;
    this.activation = b;
  }

  public final String getAppAid()
  {
    return this.appAid;
  }

  public final String getAppletAid()
  {
    return this.appletAid;
  }

  public final String getGroupAid()
  {
    return this.groupAid;
  }

  public final String getAppName()
  {
    return this.appName;
  }

  public final String getAppNameKey()
  {
    return this.appNameKey;
  }

  public final String getAppVersion()
  {
    return this.appVersion;
  }

  public final String getAppDesc()
  {
    return this.appDesc;
  }

  public final String getAppProvider()
  {
    return this.appProvider;
  }

  public final String getIssuingDate()
  {
    return this.issuingDate;
  }

  /**
   * Returns null for both null and empty strings, so callers and writeTo need only a null check;
   * getLogoUrl, getFullCardUrl and getShowUrl follow the same rule.
   */
  public final String getSmallCardUrl()
  {
    String str;
    if ((this.smallCardUrl != null) && (this.smallCardUrl.length() != 0))
      str = this.smallCardUrl;
    else
      str = null;
    return str;
  }

  public final String getLogoUrl()
  {
    String str;
    if ((this.logoUrl != null) && (this.logoUrl.length() != 0))
      str = this.logoUrl;
    else
      str = null;
    return str;
  }

  public final String getFullCardUrl()
  {
    String str;
    if ((this.fullCardUrl != null) && (this.fullCardUrl.length() != 0))
      str = this.fullCardUrl;
    else
      str = null;
    return str;
  }

  /**
   * Lazily fills an empty hash from the client info and stores it in the field. It reads the
   * clientInfo field directly, not getClientInfo, so the hash is filled even for the special SP
   * number.
   */
  public final String getClientCertHash()
  {
    if (((this.clientCertHash == null) || (this.clientCertHash.length() == 0)) && (this.clientInfo != null))
      this.clientCertHash = this.clientInfo.getCertHash();
    return this.clientCertHash;
  }

  public final String getShowUrl()
  {
    String str;
    if ((this.showUrl != null) && (this.showUrl.length() != 0))
      str = this.showUrl;
    else
      str = null;
    return str;
  }

  public final String[] getPictureUrls()
  {
    return this.pictureUrls;
  }

  public final String getCharge()
  {
    return this.appCharge;
  }

  public final int getDownloadCount()
  {
    return this.downloadCount;
  }

  public final int getCommentTotalCount()
  {
    return this.commentTotalCount;
  }

  public final int getStatus()
  {
    return this.status;
  }

  public final int getProgressPercent()
  {
    return this.progressPercent;
  }

  public final String getProgressMsg()
  {
    return this.progressMsg;
  }

  /**
   * Reports 1 for the special SP number whatever appMark holds; writeTo writes this value too.
   */
  public final byte getAppMark()
  {
    byte b = this.appMark;
    if (isSpecialSpNo())
      b = 1;
    return b;
  }

  public final byte getOperation()
  {
    return this.operation;
  }

  public final byte getWriteSeFlag()
  {
    return this.writeSeFlag;
  }

  public final StorageInfo getSpaceInfo()
  {
    return this.spaceInfo;
  }

  /**
   * Returns null for the special SP number even when clientInfo is set. isReadyToUse,
   * isStatusInstalledWithClient, isClientInfoValid, the client getters and writeTo all go through
   * here, so they treat such entries as having no client.
   */
  public final ClientInfo getClientInfo()
  {
    ClientInfo info;
    if (isSpecialSpNo())
      info = null;
    else
      info = this.clientInfo;
    return info;
  }

  public final SdInfo getSdInfo()
  {
    return this.sdInfo;
  }

  /**
   * Gives -1 when there is no SdInfo; otherwise the space type cast to int.
   */
  public final int getSdSpaceType()
  {
    int i;
    if (this.sdInfo != null)
      i = (int)this.sdInfo.getSpaceType();
    else
      i = -1;
    return i;
  }

  public final IndustryInfo getIndustryInfo()
  {
    return this.industryInfo;
  }

  public final int getLocalProperty()
  {
    return this.localProperty;
  }

  /**
   * Shifts, then masks, so only bit 2 matters: a localProperty of 6 (binary 110) gives 1.
   */
  private byte getLocalFlagBit2()
  {
    return (byte)(0x1 & this.localProperty >> 2);
  }

  public final boolean isLocalFlagBit2Set()
  {
    boolean bool;
    if (getLocalFlagBit2() == 1)
      bool = true;
    else
      bool = false;
    return bool;
  }

  private byte getLocalFlagBit1()
  {
    return (byte)(0x1 & this.localProperty >> 1);
  }

  public final boolean isLocalFlagBit1Set()
  {
    boolean bool;
    if (getLocalFlagBit1() == 1)
      bool = true;
    else
      bool = false;
    return bool;
  }

  public final boolean isLocalFlagBit0Set()
  {
    boolean bool;
    if ((byte)(0x1 & this.localProperty) == 1)
      bool = true;
    else
      bool = false;
    return bool;
  }

  public final ClientUpdateInfo getUpdateClientInfo()
  {
    return this.updateClientInfo;
  }

  public final byte getActivation()
  {
    return this.activation;
  }

  public final boolean isActivated()
  {
    boolean bool;
    if (this.activation == 1)
      bool = true;
    else
      bool = false;
    return bool;
  }

  public final long getLastUpdateTime()
  {
    return this.lastUpdateTime;
  }

  /**
   * Compares against STATUS_NORMAL, which is 0, so no other packed status passes this test.
   */
  public final boolean isStatusInstalled()
  {
    return this.status == STATUS_NORMAL;
  }

  public final boolean isOperationInstalled()
  {
    boolean bool;
    if ((this.status == STATUS_NORMAL) && (this.operation == 4))
      bool = true;
    else
      bool = false;
    return bool;
  }

  public final boolean isReadyToUse()
  {
    boolean bool;
    // Requires status 0 and then either operation 4 or a client that reports needsUpdate; with the
    // special SP number the client part is false because getClientInfo returns null.
    if ((this.status == STATUS_NORMAL) && ((this.operation == 4) || ((getClientInfo() != null) && (getClientInfo().needsUpdate()))))
      bool = true;
    else
      bool = false;
    return bool;
  }

  public final boolean isStatusInstalledWithClient()
  {
    boolean bool;
    // Same as the client branch of isReadyToUse, so operation 4 alone is not enough here.
    if ((this.status == STATUS_NORMAL) && (getClientInfo() != null) && (getClientInfo().needsUpdate()))
      bool = true;
    else
      bool = false;
    return bool;
  }

  /**
   * Falls back to 0 when there is no space info; getNvm does the same for the nvm field.
   */
  public final long getRam()
  {
    long l;
    if (this.spaceInfo != null)
      l = this.spaceInfo.ram;
    else
      l = 0L;
    return l;
  }

  public final long getNvm()
  {
    long l;
    if (this.spaceInfo != null)
      l = this.spaceInfo.nvm;
    else
      l = 0L;
    return l;
  }

  public final int getUpdatable()
  {
    return this.updatable;
  }

  public final boolean isUpdatableMode1()
  {
    boolean bool;
    if (this.updatable == 1)
      bool = true;
    else
      bool = false;
    return bool;
  }

  public final boolean isUpdatableMode2()
  {
    boolean bool;
    if (this.updatable == 2)
      bool = true;
    else
      bool = false;
    return bool;
  }

  public final boolean isClientInfoValid()
  {
    // Checks hasNewerVersion on the client, unlike isReadyToUse, which checks needsUpdate.
    if ((getClientInfo() != null) && (getClientInfo().hasNewerVersion()))
      return true;
    return false;
  }

  public final String getIndustryFamilyId()
  {
    String str = null;
    if (this.industryInfo != null)
      str = this.industryInfo.familyId;
    return str;
  }

  /** A bank card app: its industry family is the finance family A0000003330101. */
  public final boolean isFinanceApp()
  {
    // equalsIgnoreCase returns false for a null argument, so entries without industry info never
    // match.
    return "A0000003330101".equalsIgnoreCase(getIndustryFamilyId());
  }

  public final String getIndustryCode()
  {
    String str = null;
    if (this.industryInfo != null)
      str = this.industryInfo.industryName;
    return str;
  }

  public final void setGroupAid(String aid)
  {
    // Null or empty falls back to the current appletAid, so callers must set appletAid first;
    // readFrom and fromDetailCursor both do.
    if ((aid == null) || (aid.length() == 0))
      aid = this.appletAid;
    this.groupAid = aid;
  }

  public final void setProgressMsg(String msg)
  {
    this.progressMsg = msg;
  }

  public final void setOperation(byte value)
  {
    byte b = value;
    // Bit 0x4 wins over 0x20 and all other bits are dropped: 0x24 becomes 4, 0x20 stays 32 and
    // 0x03 becomes 0.
    if ((b & 0x4) != 4)
    {
      if ((b & 0x20) != 32)
        b = 0;
      else
        b = 32;
    }
    else
      b = 4;
    this.operation = b;
  }

  public final void setWriteSeFlag(byte value)
  {
    this.writeSeFlag = value;
  }

  public final void setUpdatable(int value)
  {
    this.updatable = value;
  }

  protected final void setLocalFlagBit1(byte value)
  {
    // Input other than 1 clears the bit; bits 2 and 0 are read back and repacked unchanged, so a
    // value of 5 becomes 7 after setting this bit to 1.
    byte b = value;
    if (b != 1)
      b = 0;
    this.localProperty = packLocalProperty(getLocalFlagBit2(), b, (byte)(0x1 & this.localProperty));
  }

  public final void setLocalFlagBit0(byte value)
  {
    // Setting bit 0 to 1 makes isShownInWallet false.
    byte b = value;
    if (b != 1)
      b = 0;
    this.localProperty = packLocalProperty(getLocalFlagBit2(), getLocalFlagBit1(), b);
  }

  public final void setLocalFlagBit2(byte value)
  {
    // Example: with localProperty 3, passing 1 gives 7 and passing 0 keeps 3.
    byte b = value;
    if (b != 1)
      b = 0;
    this.localProperty = packLocalProperty(b, getLocalFlagBit1(), (byte)(this.localProperty & 0x1));
  }

  public final void setClientInfo(ClientInfo info)
  {
    this.clientInfo = info;
  }

  public final void setUpdateClientInfo(ClientUpdateInfo info)
  {
    this.updateClientInfo = info;
  }

  public final void setIndustryInfo(IndustryInfo info)
  {
    this.industryInfo = info;
  }

  public final boolean isSpecialSpNo()
  {
    // spNo is filled by readFrom and written by writeTo; it stays null on an entry readFrom never
    // filled, and String.equals then returns false.
    return SPECIAL_SP_NO.equals(this.spNo);
  }

  String spNo;

  public final String getDisplaySize(Context context)
  {
    if (this.sizeText == null)
    {
      // Loads the city code tables before the static lookups below; this runs only while sizeText
      // is still null, so later calls need no loading.
      new CityCodeLoader(context).loadCityCodes();
      String str;
      // City takes precedence over province; a province of 0 or less, or of 99, falls through to
      // the generic text without a place name.
      if (this.city > 0)
      {
        str = CityCodeLoader.getDistrictName(this.city);
        // The app_info_size_text resource is used as a format string with the district or province
        // name as its only argument.
        this.sizeText = String.format(context.getString(R.string.app_info_size_text), new Object[] { str });
      }
      else if ((this.province > 0) && (this.province != 99))
      {
        str = CityCodeLoader.getProvinceName(this.province);
        this.sizeText = String.format(context.getString(R.string.app_info_size_text), new Object[] { str });
      }
      else
      {
        this.sizeText = context.getString(R.string.app_info_size_text_2);
      }
    }
    return this.sizeText;
  }

  public final void setProgressPercent(int percent)
  {
    this.progressPercent = percent;
  }

  public final void setStatus(int value)
  {
    this.status = value;
  }

  public final void resetOperation()
  {
    // setOperation maps 0 to 0, so this clears both operation bits.
    setOperation((byte)0);
  }

  public final void setAppLocalVersion(int version)
  {
    this.appLocalVersion = version;
  }

  public final void setClientLocalVersion(int version)
  {
    this.clientLocalVersion = version;
  }

  public final int getCurrentVersionCode()
  {
    return this.currentVersionCode;
  }

  public final void setLatestVersionCode(int code)
  {
    this.latestVersionCode = code;
  }

  public final void setLatestVersionName(String name)
  {
    this.latestVersionName = name;
  }

  public final String getLatestVersionName()
  {
    return this.latestVersionName;
  }

  public final boolean isRecommandFlag()
  {
    boolean bool = false;
    if (this.isRecommand == 1)
      bool = true;
    return bool;
  }

  public final List getHceAidList()
  {
    return this.hceAidList;
  }

  public final String getUpdateInfo()
  {
    return this.updateInfo;
  }

  public final int getAppLocalVersion()
  {
    return this.appLocalVersion;
  }

  public final int getClientLocalVersion()
  {
    return this.clientLocalVersion;
  }

  public final int getLatestVersionCode()
  {
    return this.latestVersionCode;
  }

  public final byte getStatusLowByte()
  {
    // Masking after the shift keeps each getter to one byte: for STATUS_UPDATE_AVAILABLE (131078)
    // the low, mid and high bytes are 6, 0 and 2.
    return (byte)(0xFF & this.status);
  }

  public final byte getStatusMidByte()
  {
    return (byte)(0xFF & this.status >> 8);
  }

  public final byte getStatusHighByte()
  {
    return (byte)(0xFF & this.status >> 16);
  }

  @Override
  public final void readFrom(XmlNode node)
  {
    // A null node leaves every field untouched.
    if (node != null)
    {
      this.appAid = XmlUtils.getText(node, "appaid");
      this.appletAid = XmlUtils.getText(node, "appletaid");
      // Runs after appletaid is read so that an empty groupaid falls back to it.
      setGroupAid(XmlUtils.getText(node, "groupaid"));
      // Read before any step that calls isSpecialSpNo.
      this.spNo = XmlUtils.getText(node, "spno");
      this.appType = XmlUtils.getByte(node, "apptype");
      this.appMark = XmlUtils.getByte(node, "appmark");
      setAppName(XmlUtils.getText(node, "appname"));
      this.appVersion = XmlUtils.getText(node, "appversion");
      this.appDesc = XmlUtils.getText(node, "appdesc");
      this.appProvider = XmlUtils.getText(node, "appprovider");
      this.province = XmlUtils.getInt(node, "province");
      this.city = XmlUtils.getInt(node, "city");
      this.downloadCount = XmlUtils.getInt(node, "appdownloadcount");
      // An appstatus of -1 keeps the current status instead of remapping it; getInt is called
      // again for the switch.
      if (XmlUtils.getInt(node, "appstatus") != -1)
      {
        // Maps the server's status code to the packed local status
        int newStatus;
        switch (XmlUtils.getInt(node, "appstatus"))
        {
        // Example: server code 5 gives packStatus(1, 0, 3), which is 65539, and code 8 gives -2;
        // codes 0 and 9 and any unlisted code give -1.
        case 0:
          newStatus = -1;
          break;
        case 1:
          newStatus = STATUS_NORMAL;
          break;
        case 2:
          newStatus = packStatus((byte)0, (byte)0, (byte)5);
          break;
        case 3:
          newStatus = packStatus((byte)0, (byte)0, (byte)3);
          break;
        case 4:
          newStatus = STATUS_UPDATE_AVAILABLE;
          break;
        case 5:
          newStatus = packStatus((byte)1, (byte)0, (byte)3);
          break;
        case 6:
          newStatus = packStatus((byte)0, (byte)0, (byte)2);
          break;
        case 7:
          newStatus = packStatus((byte)1, (byte)0, (byte)2);
          break;
        case 8:
          newStatus = -2;
          break;
        case 9:
          newStatus = -1;
          break;
        default:
          newStatus = -1;
          break;
        }
        this.status = newStatus;
      }
      this.issuingDate = XmlUtils.getText(node, "appissuingdate");
      this.appCharge = XmlUtils.getText(node, "appcharge");
      this.commentTotalCount = XmlUtils.getInt(node, "commenttotalcount");
      this.countGrade = XmlUtils.getByte(node, "countgrade");
      // Goes through setOperation, so only 0, 4 or 32 are stored.
      setOperation(XmlUtils.getByte(node, "operation"));
      this.remark = XmlUtils.getText(node, "remark");
      this.classifyId = XmlUtils.getInt(node, "appclassifyid");
      this.showUrl = XmlUtils.getText(node, "appshowurl");
      // -1 is treated as absent and stored as 0.
      if (XmlUtils.getInt(node, "progressPercent") != -1)
        this.progressPercent = XmlUtils.getInt(node, "progressPercent");
      else
        this.progressPercent = 0;
      this.pictureUrls = XmlUtils.getTextArray(node, "PictureURLList", "Picture");
      this.smallCardUrl = XmlUtils.getText(node, "smallcardurl");
      this.logoUrl = XmlUtils.getText(node, "applogourl");
      this.cardStyle = XmlUtils.getText(node, "appcardstyle");
      this.clientCertHash = XmlUtils.getText(node, "clientcerthash");
      this.fullCardUrl = XmlUtils.getText(node, "fullcardurl");
      this.updatable = XmlUtils.getInt(node, "isupdatable");
      // Any isrecommand value other than 1 is stored as 0, the same rule setActivation applies.
      byte b = XmlUtils.getByte(node, "isrecommand");
      if (b != 1)
        b = 0;
      this.isRecommand = b;
      this.currentVersionCode = XmlUtils.getInt(node, "CurrentVersionCode");
      this.currentVersionName = XmlUtils.getText(node, "CurrentVersionName");
      this.latestVersionCode = XmlUtils.getInt(node, "LatestVersionCode");
      this.latestVersionName = XmlUtils.getText(node, "LatestVersionName");
      this.updateInfo = XmlUtils.getText(node, "AppUpdateInfo");
      setActivation(XmlUtils.getByte(node, "activation"));
      // The write flag is not read from the XML and starts at 0; fromDetailCursor later sets it
      // from its column.
      this.writeSeFlag = 0;
      XmlNode clientNode = node.getChildByName("ClientInfo");
      // Each child object is replaced only when its node is present, so missing nodes leave
      // earlier client, update, space and SD info in place.
      if (clientNode != null)
      {
        ClientInfo client = new ClientInfo();
        client.readFrom(clientNode);
        this.clientInfo = client;
      }
      XmlNode updateClientNode = node.getChildByName("UpdateClientInfo");
      if (updateClientNode != null)
      {
        ClientUpdateInfo updateClient = new ClientUpdateInfo();
        updateClient.readFrom(updateClientNode);
        this.updateClientInfo = updateClient;
      }
      XmlNode spaceNode = node.getChildByName("SpaceInfo");
      if (spaceNode != null)
      {
        StorageInfo space = new StorageInfo();
        space.readFrom(spaceNode);
        this.spaceInfo = space;
      }
      XmlNode sdNode = node.getChildByName("SDInfo");
      if (sdNode != null)
      {
        SdInfo sd = new SdInfo();
        sd.readFrom(sdNode);
        this.sdInfo = sd;
      }
      XmlNode industryNode = node.getChildByName("IndustryInfo");
      if (industryNode != null)
      {
        IndustryInfo industry = new IndustryInfo();
        industry.readFrom(industryNode);
        String familyId = industry.familyId;
        // Example: an applet AID of 16 characters yields its first 14; a 10-character AID is used
        // whole; a null or empty AID gives an empty family ID.
        if ((familyId == null) || (familyId.length() == 0))
        {
          // Falls back to the first 14 characters of the applet AID
          String aid = this.appletAid;
          if ((aid != null) && (aid.length() >= 14))
            industry.familyId = aid.substring(0, 14);
          else if ((aid != null) && (aid.length() > 0))
            industry.familyId = aid;
          else
            industry.familyId = "";
        }
        this.industryInfo = industry;
      }
      // A fresh list is built on every call and replaces any earlier one, even when the node is
      // absent.
      ArrayList hceAids = new ArrayList();
      XmlNode hceAidListNode = node.getChildByName("HceAidList");
      if (hceAidListNode != null)
      {
        Vector hceAidNodes = hceAidListNode.getChildrenByName("HceAid");
        int size = hceAidNodes.size();
        // Each HceAid child's text is added in document order.
        if (size > 0)
          for (int index = 0; index < size; index++)
            hceAids.add(((XmlNode)hceAidNodes.elementAt(index)).getText());
      }
      this.hceAidList = hceAids;
    }
  }

  @Override
  public final void writeTo(StringBuffer buffer)
  {
    // Writes the elements in a fixed order, each with the prefix as passed; the URL fields go
    // through their getters, so empty URLs are passed on as null.
    XmlWriter.appendStartTag(buffer, "AppInfo", "simota:");
    XmlWriter.appendElement(buffer, "AppAID", this.appAid);
    XmlWriter.appendElement(buffer, "AppletAID", this.appletAid);
    XmlWriter.appendElement(buffer, "GroupAID", this.groupAid);
    XmlWriter.appendElement(buffer, "SpNo", this.spNo);
    XmlWriter.appendElement(buffer, "AppType", String.valueOf(this.appType));
    // Written through getAppMark, so the special SP number is stored with mark 1.
    XmlWriter.appendElement(buffer, "AppMark", String.valueOf(getAppMark()));
    XmlWriter.appendElement(buffer, "AppName", this.appName);
    XmlWriter.appendElement(buffer, "AppVersion", this.appVersion);
    XmlWriter.appendElement(buffer, "AppDesc", this.appDesc);
    XmlWriter.appendElement(buffer, "AppProvider", this.appProvider);
    XmlWriter.appendElement(buffer, "Province", String.valueOf(this.province));
    XmlWriter.appendElement(buffer, "City", String.valueOf(this.city));
    XmlWriter.appendElement(buffer, "AppDownloadCount", String.valueOf(this.downloadCount));
    // Writes the packed local status, not the server code that readFrom maps from.
    XmlWriter.appendElement(buffer, "AppStatus", String.valueOf(this.status));
    XmlWriter.appendElement(buffer, "AppIssuingDate", this.issuingDate);
    XmlWriter.appendElement(buffer, "AppCharge", String.valueOf(this.appCharge));
    XmlWriter.appendElement(buffer, "CommentTotalCount", String.valueOf(this.commentTotalCount));
    XmlWriter.appendElement(buffer, "CountGrade", String.valueOf(this.countGrade));
    XmlWriter.appendElement(buffer, "operation", String.valueOf(this.operation));
    XmlWriter.appendElement(buffer, "remark", String.valueOf(this.remark));
    XmlWriter.appendElement(buffer, "AppClassifyID", String.valueOf(this.classifyId));
    XmlWriter.appendElement(buffer, "AppShowUrl", getShowUrl());
    XmlWriter.appendElement(buffer, "ProgressPercent", String.valueOf(this.progressPercent));
    XmlWriter.appendElement(buffer, "SmallCardURL", getSmallCardUrl());
    XmlWriter.appendElement(buffer, "AppLogoURL", getLogoUrl());
    XmlWriter.appendElement(buffer, "AppCardStyle", this.cardStyle);
    // getClientCertHash may fill clientCertHash from the client info while writing.
    XmlWriter.appendElement(buffer, "ClientCertHash", getClientCertHash());
    XmlWriter.appendElement(buffer, "FullCardURL", getFullCardUrl());
    XmlWriter.appendElement(buffer, "IsUpdatable", String.valueOf(this.updatable));
    XmlWriter.appendElement(buffer, "IsRecommand", String.valueOf(this.isRecommand));
    XmlWriter.appendElement(buffer, "Activation", String.valueOf(this.activation));
    XmlWriter.appendElement(buffer, "CurrentVersionName", this.currentVersionName);
    XmlWriter.appendElement(buffer, "CurrentVersionCode", String.valueOf(this.currentVersionCode));
    XmlWriter.appendElement(buffer, "LatestVersionName", this.latestVersionName);
    XmlWriter.appendElement(buffer, "LatestVersionCode", String.valueOf(this.latestVersionCode));
    XmlWriter.appendElement(buffer, "AppUpdateInfo", this.updateInfo);
    int pictureCount;
    if (this.pictureUrls != null)
      pictureCount = this.pictureUrls.length;
    else
      pictureCount = 0;
    // The picture list element is left out when there are no pictures.
    if (pictureCount != 0)
    {
      XmlWriter.appendStartTag(buffer, "PictureURLList", "simota:");
      for (int j = 0; j < pictureCount; j++)
        XmlWriter.appendElement(buffer, "Picture", this.pictureUrls[j]);
      XmlWriter.appendEndTag(buffer, "PictureURLList", "simota:");
    }
    XmlWriter.appendElement(buffer, "ProgressMsg", this.progressMsg);
    XmlWriter.appendElement(buffer, "appWriteFlag", String.valueOf(this.writeSeFlag));
    // Uses getClientInfo, so client info is left out for the special SP number.
    if (getClientInfo() != null)
      getClientInfo().writeTo(buffer);
    if (this.updateClientInfo != null)
      this.updateClientInfo.writeTo(buffer);
    if (this.spaceInfo != null)
      this.spaceInfo.writeTo(buffer);
    if (this.industryInfo != null)
      this.industryInfo.writeTo(buffer);
    if (this.sdInfo != null)
      this.sdInfo.writeTo(buffer);
    // hceAidList must be non-null here, which readFrom ensures; the list element is written only
    // when it has entries.
    if (this.hceAidList.size() > 0)
    {
      XmlWriter.appendStartTag(buffer, "HceAidList", "simota:");
      for (int k = 0; k < this.hceAidList.size(); k++)
        XmlWriter.appendElement(buffer, "HceAid", (String)this.hceAidList.get(k));
      XmlWriter.appendEndTag(buffer, "HceAidList", "simota:");
    }
    XmlWriter.appendEndTag(buffer, "AppInfo", "simota:");
  }

  // Copies each of the other entry's URLs that differs from this one's; returns true when none was copied
  public final boolean syncUrls(AppInfo other)
  {
    // Example: if only the other entry's logo URL differs, logoUrl is copied and the result is
    // false; when every URL matches or is null on the other entry, the result stays true.
    boolean bool = true;
    // The getters map empty URLs to null, so an empty URL on the other entry is never copied.
    if ((other.getLogoUrl() != null) && (!other.getLogoUrl().equals(getLogoUrl())))
    {
      this.logoUrl = other.getLogoUrl();
      bool = false;
    }
    if ((other.getFullCardUrl() != null) && (!other.getFullCardUrl().equals(getFullCardUrl())))
    {
      this.fullCardUrl = other.getFullCardUrl();
      bool = false;
    }
    if ((other.getSmallCardUrl() != null) && (!other.getSmallCardUrl().equals(getSmallCardUrl())))
    {
      this.smallCardUrl = other.getSmallCardUrl();
      bool = false;
    }
    if ((other.getShowUrl() != null) && (!other.getShowUrl().equals(getShowUrl())))
    {
      this.showUrl = other.getShowUrl();
      bool = false;
    }
    return bool;
  }

  public final String getEffectiveGroupAid()
  {
    // Same fallback readFrom uses for a missing family ID, but computed on each call and not
    // stored.
    String str = getIndustryFamilyId();
    if ((str == null) || (str.length() == 0))
    {
      str = this.appletAid;
      // A 20-character AID gives its first 14 characters; a shorter non-empty AID is returned
      // whole; null or empty gives an empty string.
      if ((str != null) && (str.length() >= 14))
        str = str.substring(0, 14);
      else if (TextUtils.isEmpty(str))
        str = "";
    }
    return str;
  }

  public final boolean isNullCard()
  {
    // Sentinel AIDs matched case-insensitively; a null appAid gives false here and in isAddCard.
    return "null_card_aid".equalsIgnoreCase(this.appAid);
  }

  public final boolean isAddCard()
  {
    return "add_card_aid".equalsIgnoreCase(this.appAid);
  }

  public final String getClientPackageName()
  {
    String str = null;
    if (getClientInfo() != null)
      str = getClientInfo().getClientPackageName();
    return str;
  }

  public final String getClientVersionCode()
  {
    String str = null;
    if (getClientInfo() != null)
      str = String.valueOf(getClientInfo().getClientVersionCode());
    return str;
  }

  public final String getClientVersionName()
  {
    String str = null;
    if (getClientInfo() != null)
      str = String.valueOf(getClientInfo().getClientVersionName());
    return str;
  }

  /** Card types (apptype) that the wallet counts even when not usable. */
  public static final int CARD_TYPE_BASIC = 1;
  public static final int CARD_TYPE_EXTENDED = 2;

  /** The card's type as the platform sends it (apptype). */
  public final int getCardType()
  {
    // Widened from a signed byte, so results lie between -128 and 127.
    return this.appType;
  }

  /** The card's lock state: the status's middle byte, 0 when it is not locked. */
  public final byte getLockFlag()
  {
    // Example: STATUS_INSTALLING (262) gives 1 and STATUS_UPDATE_AVAILABLE (131078) gives 0.
    return getStatusMidByte();
  }

  /** Whether the wallet lists the card: not held back by local flag bit 0. */
  public final boolean isShownInWallet()
  {
    // Calling setLocalFlagBit0(1) hides the card; a localProperty of 0 shows it.
    return !isLocalFlagBit0Set();
  }
}
