/*
 * Describes a storage space, with its free and total capacity each held in a StorageInfo. readFrom
 * and writeTo convert it to and from XML under an SDInfo element, with the two StorageInfo objects
 * nested as AvailableSpaceInfo and TotalSpaceInfo. fromCursor fills only the id, the name and the
 * four storage numbers from a row.
 */
package unnamed;

import android.database.Cursor;

public class SdInfo implements XmlConvertible {

	// [SD空间ID]
	String sdAid;

	// [SD名称]
	String sdName;

	// [数据提供方id]
	String appProvider;

	// [所属省份id]
	String province;

	// [状态]
	String appStatus;

	// [是否包含APP]
	byte isIncludeApp;

	// [空间类型]
	byte spaceType;

	// [空闲空间]
	StorageInfo availableSpaceInfo;

	// [总共空间]
	StorageInfo totalSpaceInfo;

	public SdInfo() {

	}

	/**
	 * Only sdAid, sdName and the nvm and ram pairs come from the row. appProvider, province and
	 * appStatus stay null, and isIncludeApp and spaceType stay 0, so isSpaceTypeTwo is false for
	 * an object built here.
	 */
	public static SdInfo fromCursor(Cursor c) {
		SdInfo info = new SdInfo();

		info.sdAid = c.getString(c.getColumnIndex("SDAID"));

		info.sdName = c.getString(c.getColumnIndex("SDName"));

		StorageInfo asi = new StorageInfo();
		asi.nvm = c.getLong(c.getColumnIndex("freeNvm"));
		asi.ram = c.getLong(c.getColumnIndex("freeRam"));
		info.availableSpaceInfo = asi;

		StorageInfo tsi = new StorageInfo();
		tsi.nvm = c.getLong(c.getColumnIndex("totalNvm"));
		tsi.ram = c.getLong(c.getColumnIndex("totalRam"));
		info.totalSpaceInfo = tsi;

		return info;
	}

	public String getSdAid() {
		return sdAid;
	}

	@Override
	public void readFrom(XmlNode node) {
		// A null node leaves every field as it was.
		if (node != null) {
			// [SD空间ID]
			sdAid = XmlUtils.getText(node, "sdaid");
			// [SD名称]
			sdName = XmlUtils.getText(node, "sdname");

			// [数据提供方id]
			appProvider = XmlUtils.getText(node, "AppProvider");
			// [所属省份id]
			province = XmlUtils.getText(node, "Province");
			// [状态]
			appStatus = XmlUtils.getText(node, "AppStatus");
			
			isIncludeApp = XmlUtils.getByte(node, "IsIncludeApp");
			spaceType = XmlUtils.getByte(node, "SpaceType");

			XmlNode AvailableSpaceNode = node
					.getChildByName("AvailableSpaceInfo");
			// Each StorageInfo is replaced only when its child element exists; otherwise the
			// earlier object stays.
			if (AvailableSpaceNode != null) {
				StorageInfo availableSpaceInfo = new StorageInfo();
				availableSpaceInfo.readFrom(AvailableSpaceNode);
				this.availableSpaceInfo = availableSpaceInfo;
			}
			
			XmlNode TotalSpaceNode = node.getChildByName("TotalSpaceInfo");
			if (TotalSpaceNode != null) {
				StorageInfo totalSpaceInfo = new StorageInfo();
				totalSpaceInfo.readFrom(TotalSpaceNode);
				this.totalSpaceInfo = totalSpaceInfo;
			}

		}
	}

	@Override
	public void writeTo(StringBuffer sb) {

		XmlWriter.appendStartTag(sb, "SDInfo", "simota:");
		XmlWriter.appendElement(sb, "SdAid", sdAid);
		XmlWriter.appendElement(sb, "SdName", sdName);
		XmlWriter.appendElement(sb, "AppProvider", appProvider);
		XmlWriter.appendElement(sb, "Province", province);
		XmlWriter.appendElement(sb, "AppStatus", appStatus);
		XmlWriter.appendElement(sb, "IsIncludeApp", String.valueOf(isIncludeApp));
		XmlWriter.appendElement(sb, "SpaceType", String.valueOf(spaceType));
		
		if (availableSpaceInfo != null) {
			// The nested tag is chosen here by setting elementName on the held StorageInfo just
			// before writing, and the object keeps that name afterwards.
			availableSpaceInfo.elementName = "AvailableSpaceInfo";
			availableSpaceInfo.writeTo(sb);
		}
		
		if (totalSpaceInfo != null) {
			totalSpaceInfo.elementName = "TotalSpaceInfo";
			totalSpaceInfo.writeTo(sb);
		}

		XmlWriter.appendEndTag(sb, "SDInfo", "simota:");
	}
	
	public String getSdName() {
		return sdName;
	}

	public byte getSpaceType() {
		return spaceType;
	}
	
	public boolean isSpaceTypeTwo(){
		// True only when spaceType is exactly 2; e.g. 0 or 1 gives false.
		if (spaceType == 2) {
			return true;
		}
		return false;
	}
	
	public StorageInfo getAvailableSpaceInfo() {
		return availableSpaceInfo;
	}

	public StorageInfo getTotalSpaceInfo() {
		return totalSpaceInfo;
	}

}
