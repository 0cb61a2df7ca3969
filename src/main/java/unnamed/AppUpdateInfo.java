/*
 * Holds one update descriptor read from an UPDATEINFO XML node and writes it back out. Its two
 * version numbers are compared with the running version to decide whether an update is offered or
 * forced. readFrom fills every field from child elements, and writeTo emits the same elements in
 * the same order inside one UPDATEINFO element.
 */
package unnamed;

import android.text.TextUtils;

/**
 *升级
 * 
 */
public class AppUpdateInfo implements XmlConvertible
{
    /**
     * 对应 UPDATEINFO 节点：FORCEVERID、LATESTVERID、HASHID、UPDATEINFO、
     * DOWNLOADURL、PACKAGESIZE、LATESTVERDESC
     * forceVerId 　>　当前版本　强制升级
     * latestVerId 　>　当前版本　可升级
     */
    private int forceVerId;
    private int latestVerId;
    private String hashId;
    private String updateInfo;
    private String downloadUrl;
    private int packageSize;
    private String latestVerDesc;

    //升级描述
    public final String getLatestVerDesc()
    {
        // Both a missing value and the literal text "null" count as no description, so callers and
        // writeTo get an empty string instead.
        return latestVerDesc ==null|| "null".equals(latestVerDesc) ? "":latestVerDesc;
    }

    @Override
    public final void readFrom(XmlNode node)
    {
        // Fields are assigned only when a node is given; with a null node the object keeps its
        // earlier values, or the zero and null defaults.
        if (node != null)
        {
            forceVerId = XmlUtils.getInt(node, "FORCEVERID");
            latestVerId = XmlUtils.getInt(node, "LATESTVERID");
            hashId = XmlUtils.getText(node, "HASHID");
            updateInfo = XmlUtils.getText(node, "UPDATEINFO");
            downloadUrl = XmlUtils.getText(node, "DOWNLOADURL");
            // Removes every "amp;" so an escaped "&amp;" becomes "&"; that text is removed
            // anywhere else in the URL too.
            if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadUrl = downloadUrl.replace("amp;", "");
            }
            packageSize = XmlUtils.getInt(node, "PACKAGESIZE");
            latestVerDesc = XmlUtils.getText(node, "LATESTVERDESC");

        }
    }

    @Override
    public final void writeTo(StringBuffer buffer)
    {
        // Start and end tags use the same name and prefix, so the element is balanced. Numbers
        // become text by concatenation, and a null text field is written as the word "null".
        // LATESTVERDESC is the exception, because it goes through getLatestVerDesc.
        XmlWriter.appendStartTag(buffer, "UPDATEINFO",
                    "simota:");
        XmlWriter.appendElement(buffer, "FORCEVERID", ""
                    + forceVerId);
        XmlWriter.appendElement(buffer, "LATESTVERID", ""
                    + latestVerId);
        XmlWriter.appendElement(buffer, "HASHID", ""
                    + hashId);
        XmlWriter
                    .appendElement(buffer, "UPDATEINFO",
                                "" + updateInfo);
        XmlWriter
                    .appendElement(buffer, "DOWNLOADURL",
                                "" + downloadUrl);
        XmlWriter
                    .appendElement(buffer, "PACKAGESIZE",
                                "" + packageSize);
        XmlWriter.appendElement(buffer,
                    "LATESTVERDESC", ""
                                + getLatestVerDesc());

        XmlWriter.appendEndTag(buffer, "UPDATEINFO",
                    "simota:");

    }

    /**
     * 判断是否需要升级
     * 
     * @param currVer
     * @return
     */
    public final boolean needsUpdate(int currVer)
    {
        // True when either version is above the current one. Example: latestVerId 12, forceVerId
        // 10 and currVer 11 return true here, while isForceUpdate(11) is false, so the update is
        // optional.
        return latestVerId > currVer || forceVerId > currVer;
    }

    //获得当前下载的客户端的大小
    public final int getPackageSize()
    {
        return packageSize;
    }

    public final boolean isForceUpdate(int currVer)
    {
        // Only a strictly greater forceVerId forces the update; an equal version does not.
        return forceVerId > currVer;
    }


    public final int getForceVerId()
    {
        return forceVerId;
    }


    public final int getLatestVerId()
    {
        return latestVerId;
    }


    public final String getHashId()
    {
        return hashId;
    }


    public final String getUpdateInfo()
    {
        return updateInfo;
    }


    public final String getDownloadUrl()
    {
        return downloadUrl;
    }

}
