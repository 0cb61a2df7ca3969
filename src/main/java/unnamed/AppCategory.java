/*
 * Holds one application category's id, name and icon URL. The values are filled either from an XML
 * node by readFrom or from the current row of a database cursor by fromCursor, and are written
 * back as an AppClassifyInfo element by writeTo. The XML tags and the cursor columns use different
 * names for the same three values.
 */
package unnamed;

import android.database.Cursor;

/**
 *
 * 应用程序分类信息
 *
 */
public class AppCategory implements XmlConvertible {
    private int id;
    private String name;
    private String iconUrl;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    @Override
    public final void readFrom(XmlNode node) {
        // A null node leaves the fields as they were.
        if (node != null) {
            id = XmlUtils.getInt(node, "AppClassifyID");
            name = XmlUtils.getText(node, "AppClassifyName");
            iconUrl = XmlUtils.getText(node, "AppClassifyIconURL");
        }
    }

    @Override
    public final void writeTo(StringBuffer output) {
        XmlWriter.appendStartTag(output, "AppClassifyInfo", "simota:");
        XmlWriter.appendElement(output, "AppClassifyIconURL", iconUrl);
        XmlWriter.appendElement(output, "AppClassifyID", String.valueOf(id));
        XmlWriter.appendElement(output, "AppClassifyName", name);
        XmlWriter.appendEndTag(output, "AppClassifyInfo", "simota:");
    }

    /**
     * Reads the row the cursor is already positioned on; a null cursor yields null rather than an
     * empty category.
     */
    public static AppCategory fromCursor(Cursor cursor) {
        AppCategory result = null;
        if (cursor != null) {
            result = new AppCategory();
            result.id = cursor.getInt(cursor.getColumnIndex("apptypeid"));
            result.name = cursor.getString(cursor.getColumnIndex("apptypename"));
            result.iconUrl = cursor.getString(cursor.getColumnIndex("apptypeiconurl"));
        }

        return result;
    }
}
