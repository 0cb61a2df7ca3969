/*
 * Holds one application's name, package, entry activity, icon address, and download address with
 * its type. The fields are filled either by fromCursor from the current row of a database cursor
 * or by readFrom from child elements of an XML node, and are read back through the getters. The
 * two sources use different column and element names for the same fields.
 */
package unnamed;

import android.database.Cursor;

/**
 * 应用信息
 */
public class AppInfo2 implements XmlConvertible {
    private String packageName;
    private String appName;
    private String activity;
    private String logoUrl;
    private int downloadUrlType;
    private String downloadUrl;
    
    /**
     * Reads the row the cursor is positioned on, so the caller must move the cursor first. Columns
     * are found by name, so the type column must be spelled exactly downLoadURLType.
     */
    public static AppInfo2 fromCursor(Cursor cursor) {
        AppInfo2 appInfo = new AppInfo2();
        appInfo.appName = cursor.getString(cursor.getColumnIndex("appName"));
        appInfo.logoUrl = cursor.getString(cursor.getColumnIndex("logoUrl"));
        appInfo.downloadUrlType = cursor.getInt(cursor.getColumnIndex("downLoadURLType"));
        appInfo.downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
        appInfo.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
        appInfo.activity = cursor.getString(cursor.getColumnIndex("activity"));
        return appInfo;
    }
    // APPNAME、LOGOURL、DOWNLOADURLTYPE、DOWNLOADURL、PACKAGENAME、ACTIVITY
    public final String getAppName() {
        return appName;
    }

    @Override
    public final void readFrom(XmlNode xmlNode) {
        this.appName = XmlUtils.getText(xmlNode, "APPNAME");
        this.logoUrl = XmlUtils.getText(xmlNode, "LOGOURL");
        // XmlUtils.getInt gives -1 when the element is absent or parses neither as decimal nor as
        // hex, so -1 here means no type was sent.
        this.downloadUrlType = XmlUtils.getInt(xmlNode, "DOWNLOADURLTYPE");
        this.downloadUrl = XmlUtils.getText(xmlNode, "DOWNLOADURL");
        this.packageName = XmlUtils.getText(xmlNode, "PACKAGENAME");
        this.activity = XmlUtils.getText(xmlNode, "ACTIVITY");
    }

    @Override
    public final void writeTo(StringBuffer buffer) {
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getActivity() {
        return activity;
    }

    /**
     * 应用图标地址
     * @return
     */
    public final String getLogoUrl() {
        return logoUrl;
    }

    /**
     * 下载地址类型
     * @return
     */
    public final int getDownloadUrlType() {
        return downloadUrlType;
    }

    /**
     * 下载地址
     * @return
     */
    public final String getDownloadUrl() {
        return downloadUrl;
    }
}
