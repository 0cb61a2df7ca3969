/*
 * Describes a client package that the host can download, install and upgrade. readFrom fills the
 * fields from an XML node, writeTo writes them back as a prefixed ClientInfo element, and the
 * version checks compare them against the installed package through the Android PackageManager.
 * needsUpdate combines the forced-upgrade check with the newer-version check, and isApkCached
 * decides whether an APK saved earlier can be reused. The package name must be set before either
 * version check, since both look it up on the device.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cmcc.wallet.mocam.MocamApp;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

public class ClientInfo implements XmlConvertible, Serializable {
	// 客户端id
	String clientId;
	// 客户端名称
	String clientName;
	// 宿主程序的应用aid
	String appAid;
	// 客户端的classname
	String clientClassName;
	// 客户端版本号
	String clientVersionName;
	// 客户端下载地址
	String clientLoadUrl;
	// 客户端的包名
	String clientPackageName;
	// 证书
	String certHash;
	// 更新升级信息（UpdateInfo）
	String updateInfo;
	// 是否支持升级
	int isUpdatable;
	// 客户端版本号
	int clientVersionCode;
	// 客户端apk大小
	int clientSize;
	// 备注
	String remark;

	/**
	 * Minimum version the server demands; zero disables the check in needsForcedUpdate, and a
	 * missing element reads as -1.
	 */
	String latestForcibleVersionName;
	int latestForcibleVersionCode;
	String clientHash;
	/**
	 * Filled by XmlUtils.getTextArray, so it stays null rather than empty when the list or its
	 * items are absent.
	 */
	String[] accessableAidList;
	
	public final String getClientHash() {
		return clientHash;
	}
	
	public final void setClientVersionCode(final int ver) {
		clientVersionCode = ver;
	}

	@Override
	public final void readFrom(final XmlNode xmlNode) {
		if (xmlNode != null) {
			clientName = XmlUtils.getText(xmlNode, "clientname");
			clientId = XmlUtils.getText(xmlNode, "clientid");
			remark = XmlUtils.getText(xmlNode, "remark");
			clientClassName = XmlUtils.getText(xmlNode, "clientclassname");
			clientPackageName = XmlUtils.getText(xmlNode, "clientpackagename");
			appAid = XmlUtils.getText(xmlNode, "appaid");
			clientVersionName = XmlUtils.getText(xmlNode, "clientversionname");
			clientVersionCode = XmlUtils.getInt(xmlNode, "clientversioncode");
			clientSize = XmlUtils.getInt(xmlNode, "clientsize");
			clientLoadUrl = XmlUtils.getText(xmlNode, "clientloadurl");
			isUpdatable = XmlUtils.getInt(xmlNode, "isupdatable");
			certHash = XmlUtils.getText(xmlNode, "certHash");
			updateInfo = XmlUtils.getText(xmlNode, "UpdateInfo");
			latestForcibleVersionName = XmlUtils.getText(xmlNode, "LatestForcibleVersionName");
			latestForcibleVersionCode = XmlUtils.getInt(xmlNode, "LatestForcibleVersionCode");
			clientHash = XmlUtils.getText(xmlNode, "ClientHash");
			accessableAidList = XmlUtils.getTextArray(xmlNode, "AccessableAIDList", "AccessableAID");
		}
	}

	public final void setClientClassName(final String className) {
		clientClassName = className;
	}

	@Override
	public void writeTo(StringBuffer buffer) {
		XmlWriter.appendStartTag(buffer, "ClientInfo", XmlWriter.MOCAM_NAMESPACE);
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
		XmlWriter.appendStartTag(buffer, "AccessableAIDList", XmlWriter.MOCAM_NAMESPACE);
		if(accessableAidList != null)
		{
		    for (int i = 0; i < accessableAidList.length; i++) 
		    {
			    XmlWriter.appendElement(buffer, "AccessableAID", accessableAidList[i]);
		    } 
		}
		XmlWriter.appendEndTag(buffer, "AccessableAIDList", XmlWriter.MOCAM_NAMESPACE);
		XmlWriter.appendEndTag(buffer, "ClientInfo", XmlWriter.MOCAM_NAMESPACE);
	}

	public final void setIsUpdatable(final int isUpdatable2) {
		isUpdatable = isUpdatable2;
	}

	public final void setClientVersionName(final String ver) {
		clientVersionName = ver;
	}

	/**
	 * @return true 需要强制升级
	 */
	public final boolean needsForcedUpdate() {
		boolean needsForcedUpdate = false;
		// Compares against the versionCode of the installed package. Example: required 5 and
		// installed 3 gives true, while installed 5 gives false. If the package is not installed
		// the lookup throws and the result stays false.
		if (latestForcibleVersionCode != 0) {
			try {
				final PackageManager pm = MocamApp.getInstance().getPackageManager();
				final PackageInfo info = pm.getPackageInfo(clientPackageName, 0);
				final int versionCode = info.versionCode;
				Logger2.debug("ClientInfo", "当前客户端版本："+ versionCode);
				if (latestForcibleVersionCode > versionCode) {
					needsForcedUpdate = true;
				}
			} catch (final PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return needsForcedUpdate;
	}

	public final void setClientPackageName(final String packageName) {
		clientPackageName = packageName;
	}

	/**
	 * @return 是否需要升级
	 */
	public final boolean hasNewerVersion() {
		boolean hasNewerVersion = false;
		// Unlike the forced check there is no zero guard, so the server's version code is compared
		// directly. Example: server 12 and installed 10 gives true, and a package that is not
		// installed gives false.
		final int clientVersion = clientVersionCode;
		try {
			final PackageManager pm = MocamApp.getInstance().getPackageManager();
			final PackageInfo info = pm.getPackageInfo(clientPackageName, 0);
			final int versionCode = info.versionCode;
			Logger2.error("ClientInfo", "当前客户端版本:" + versionCode);
			if (clientVersion > versionCode) {
				hasNewerVersion = true;
			}
		} catch (final PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return hasNewerVersion;
	}

	/**
	 * @return 已经缓存，当能完整的解析
	 */
	public final boolean isApkCached() {
		boolean cached = false;
		// The cached file lives in the APK directory under the name Sha1Util.sha1Hex derives from
		// the download URL, so a download from the same URL is found under that name.
		final File saveDir = PackageUtils.getApkDir(MocamApp.getInstance());
		final String saveFileName = Sha1Util.sha1Hex(clientLoadUrl);
		if (saveFileName != null) {
			final File file = new File(saveDir, saveFileName);
			// The length must equal clientSize exactly; a file of any other size is neither used
			// nor deleted here.
			if (file.exists() && file.length() == clientSize) {
				final Context context = MocamApp.getInstance();
				// 校验文件完整性
				final String archiveFilePath = file.getAbsolutePath();
				final PackageManager pm = context.getPackageManager();
				final PackageInfo pi = pm.getPackageArchiveInfo(archiveFilePath,
						PackageManager.GET_ACTIVITIES);
				// PackageManager returns null for an archive it cannot parse. Such a file is
				// deleted so the next check will not find it, and false is returned.
				if (pi != null) {
					cached = true;
				} else {
					file.delete();
				}
			}
		}
		return cached;
	}

	public final String getUpdateInfo() {
		return updateInfo;
	}

	public final String getClientName() {
		return clientName;
	}

	public final String getClientId() {
		return clientId;
	}

	public final String getRemark() {
		return remark;
	}

	public final String getAppAid() {
		return appAid;
	}

	public final String getClientClassName() {
		return clientClassName;
	}

	public final String getCertHash() {
		return certHash;
	}

	public final String getClientVersionName() {
		return clientVersionName;
	}

	public final String getClientLoadUrl() {
		return clientLoadUrl;
	}

	public final String getClientPackageName() {
		return clientPackageName;
	}

	public final int getClientVersionCode() {
		return clientVersionCode;
	}

	public final int getClientSize() {
		return clientSize;
	}

	public final boolean needsUpdate() {
		// Short-circuits: when a forced update is needed, hasNewerVersion is not called.
		return needsForcedUpdate() || hasNewerVersion();
	}

	public final int getIsUpdatable() {
		return isUpdatable;
	}

	@Override
	public String toString() {
		// The AID array goes through Arrays.toString, which prints null as the word null and
		// otherwise a bracketed, comma-separated list.
		return "ClientInfo [clientID=" + clientId + ", clientName=" + clientName
				+ ", appAID=" + appAid + ", clientClassName=" + clientClassName
				+ ", clientVersionName=" + clientVersionName + ", clientLoadURL="
				+ clientLoadUrl + ", clientPackageName=" + clientPackageName
				+ ", certHash=" + certHash + ", updateInfo=" + updateInfo
				+ ", isUpdatable=" + isUpdatable + ", clientVersionCode="
				+ clientVersionCode + ", clientSize=" + clientSize
				+ ", latestForcibleVersionName=" + latestForcibleVersionName
				+ ", latestForcibleVersionCode=" + latestForcibleVersionCode
				+ ", ClientHash=" + clientHash + ", accessableAIDList="
				+ Arrays.toString(accessableAidList) + "]";
	}
}
