/*
 * Holds an industry's family, id, name and default group AID, loaded from a cursor row by
 * fromCursor or from an XML node by readFrom, and written as a prefixed IndustryInfo element.
 */
package unnamed;

import android.database.Cursor;

public final class IndustryInfo implements XmlConvertible {
	public String familyId;
	public String industryId;
	public String industryName;
	public String defaultGroupAid;

	public static IndustryInfo fromCursor(Cursor cursor) {
		IndustryInfo industryInfo = new IndustryInfo();
		industryInfo.familyId = cursor.getString(cursor.getColumnIndex("FamilyID"));
		industryInfo.industryId = cursor.getString(cursor.getColumnIndex("IndustryID"));
		industryInfo.defaultGroupAid = cursor.getString(cursor.getColumnIndex("DefualtGroupAID"));
		industryInfo.industryName = cursor.getString(cursor.getColumnIndex("IndustryName"));
		return industryInfo;
	}
	@Override
	public final void readFrom(final XmlNode xmlNode) {
		// Only three fields are read here; defaultGroupAid keeps its current value, and a null
		// node changes nothing.
		if (xmlNode != null) {
			familyId = XmlUtils.getText(xmlNode, "familyid");
			industryId = XmlUtils.getText(xmlNode, "industryid");
			industryName = XmlUtils.getText(xmlNode, "industryname");
		}
	}

	@Override
	public final void writeTo(StringBuffer buffer) {
		// appendElement skips null fields, so a partly filled object still writes the wrapper.
		XmlWriter.appendStartTag(buffer, "IndustryInfo", XmlWriter.MOCAM_NAMESPACE);
		XmlWriter.appendElement(buffer, "FamilyID", familyId);
		XmlWriter.appendElement(buffer, "IndustryId", industryId);
		XmlWriter.appendElement(buffer, "IndustryName", industryName);
		XmlWriter.appendEndTag(buffer, "IndustryInfo", XmlWriter.MOCAM_NAMESPACE);
	}
}
