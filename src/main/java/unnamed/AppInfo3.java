/*
 * Holds one application's catalogue entry and moves it between three forms: XML read by readFrom,
 * XML written by writeTo inside an AppInfo element, and a database row read by fromCursor.
 * fromCursor parses the row's stored XML first and then lays four column values over the result.
 * The row is therefore the source for id, progress, status and update time. A nested ClientInfo is
 * read and written through its own readFrom and writeTo, inside the AppInfo element.
 */
package unnamed;

import android.database.Cursor;

import java.io.Serializable;

public class AppInfo3 implements XmlConvertible, Serializable {

	private String appId;

	// [应用名称]
	private String appName;
	// [应用描述]
	private String appDesc;

	// [应用提供者]
	private String appProvider;

	// [应用下载次数]
	private int downloadCount;

	// [应用发布日期]
	private String issuingDate;

	// [收费标准]
	private String charge;

	// [小卡片Url]
	private String smallCardUrl;

	/** [应用logo图片的Url] */
	private String logoUrl;

	/**
	 * 客户端信息
	 */
	private ClientInfo clientInfo;

	private String authenticated;

	private int progressPercent;

	/**
	 * Kept outside the XML: readFrom and writeTo leave it out, so it is set only from the
	 * AppStatus column in fromCursor or through setAppStatus.
	 */
	private int appStatus;

	/**
	 * Set only by fromCursor from the lastUpdateTime column; it has no getter here and neither XML
	 * method reads or writes it.
	 */
	private long lastUpdateTime;

	private String offlineMode;


	/**
	 * The cursor must be on a row with the appInfo, appAID, ProgressPercent, AppStatus and
	 * lastUpdateTime columns.
	 */
	public static AppInfo3 fromCursor(Cursor cursor) {
		AppInfo3 appInfo = null;
		String infoStr = cursor.getString(cursor.getColumnIndex("appInfo"));
		XmlNode node = XmlParser.parse(infoStr);
		appInfo = (AppInfo3) XmlUtils.parseFromNode(node, AppInfo3.class);
		// The column values are assigned after parsing, so they replace what the XML gave for the
		// same fields; e.g. XML progress 40 and a column value of 75 ends as 75.
		appInfo.appId = cursor.getString(cursor.getColumnIndex("appAID"));
		appInfo.progressPercent = cursor.getInt(cursor.getColumnIndex("ProgressPercent"));
		appInfo.appStatus = cursor.getInt(cursor.getColumnIndex("AppStatus"));
		appInfo.lastUpdateTime = cursor.getLong(cursor.getColumnIndex("lastUpdateTime"));

		return appInfo;
	}

	public String getAppId() {
		return this.appId;
	}

	public void setProgressPercent(int percent) {
		this.progressPercent = percent;
	}

	public void setClientInfo(ClientInfo info) {
		this.clientInfo = info;
	}

	@Override
	public void readFrom(XmlNode node) {

		// A null node leaves every field exactly as it was.
		if (node != null) {
			appId = XmlUtils.getText(node, "appaid");
			appName = XmlUtils.getText(node, "appname");
			// [应用描述]
			appDesc = XmlUtils.getText(node, "appdesc");

			// [应用提供者]
			appProvider = XmlUtils.getText(node, "appprovider");

			// [应用下载次数]
			downloadCount = XmlUtils.getInt(node, "appdownloadcount");
			issuingDate = XmlUtils.getText(node, "appissuingdate");
			charge = XmlUtils.getText(node, "appcharge");

			smallCardUrl = XmlUtils.getText(node, "smallcardurl");
			logoUrl = XmlUtils.getText(node, "applogourl");

			int percent = XmlUtils.getInt(node, "progressPercent");
			// A value of -1 is stored as 0, and any other value is kept as read; e.g. -1 gives 0
			// and 55 stays 55.
			if (percent != -1) {
				progressPercent = percent;
			} else {
				progressPercent = 0;
			}

			authenticated = XmlUtils.getText(node, "Authenticated");
			offlineMode = XmlUtils.getText(node, "OfflineMode");

			// clientInfo is replaced only when a ClientInfo child exists; without one, any earlier
			// value stays.
			XmlNode clientNode = node.getChildByName("ClientInfo");
			if (clientNode != null) {
				ClientInfo clientInfo = new ClientInfo();
				clientInfo.readFrom(clientNode);
				this.clientInfo = clientInfo;
			}
		}
	}

	@Override
	public void writeTo(StringBuffer sb) {
		// Writes the elements in a fixed order under the simota: prefix, turning the two ints into
		// decimal text, e.g. 7 becomes "7".
		XmlWriter.appendStartTag(sb, "AppInfo", "simota:");

		XmlWriter.appendElement(sb, "AppAID", appId);
		XmlWriter.appendElement(sb, "ProgressPercent",
				String.valueOf(progressPercent));
		XmlWriter.appendElement(sb, "AppName", appName);
		XmlWriter.appendElement(sb, "AppDownloadCount",
				String.valueOf(downloadCount));
		XmlWriter.appendElement(sb, "AppCharge", charge);
		XmlWriter.appendElement(sb, "AppLogoURL", logoUrl);
		XmlWriter.appendElement(sb, "SmallCardURL", smallCardUrl);
		XmlWriter.appendElement(sb, "AppIssuingDate", issuingDate);
		XmlWriter.appendElement(sb, "AppProvider", appProvider);
		XmlWriter.appendElement(sb, "AppDesc", appDesc);
		XmlWriter.appendElement(sb, "Authenticated", authenticated);
		XmlWriter.appendElement(sb, "OfflineMode", offlineMode);

		// The client element is nested after OfflineMode and left out entirely when clientInfo is
		// null.
		if (this.clientInfo != null) {
			this.clientInfo.writeTo(sb);
		}

		XmlWriter.appendEndTag(sb, "AppInfo", "simota:");
	}

	public String getAppName() {
		return appName;
	}

	public void setAppStatus(int status) {
		this.appStatus = status;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public String getAppProvider() {
		return appProvider;
	}

	public String getCharge() {
		return charge;
	}

	public String getSmallCardUrl() {
		return smallCardUrl;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	public int getProgressPercent() {
		return progressPercent;
	}

	public int getAppStatus() {
		return appStatus;
	}

	public String getAuthenticated() {
		return authenticated;
	}

	public String getOfflineMode() {
		return offlineMode;
	}

}
