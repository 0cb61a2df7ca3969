/*
 * Holds one activity message, filled either from a database cursor row or from an XML node, and
 * exposes it through getters. Both loaders set the same nine fields. Only the cursor row and
 * setCacheFlag supply cacheFlag. The publish time can be reformatted for display by
 * getPublishTimeFormatted.
 */
package unnamed;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityMessage implements XmlConvertible {

	String msgId;
	String publishTime;
	String expireTime;
	String title;
	String text;
	String pictureUrl;
	String linkUrl;
	int cacheFlag;
	String shareUrl;
	String msgApp;

	/**
	 * Reads each field by its column name, and the column iscache feeds cacheFlag. The cursor must
	 * already be positioned on a row. It is neither moved nor closed here, so the caller keeps
	 * ownership of it.
	 */
	public static ActivityMessage fromCursor(Cursor cursor) {
		ActivityMessage activityMessage = new ActivityMessage();
		activityMessage.pictureUrl = cursor.getString(cursor
				.getColumnIndex("pictureurl"));
		activityMessage.linkUrl = cursor.getString(cursor
				.getColumnIndex("linkurl"));
		activityMessage.cacheFlag = cursor.getInt(cursor
				.getColumnIndex("iscache"));
		activityMessage.text = cursor.getString(cursor
				.getColumnIndex("ActivityText"));
		activityMessage.title = cursor.getString(cursor
				.getColumnIndex("ActivityTitle"));
		activityMessage.publishTime = cursor.getString(cursor
				.getColumnIndex("ActivityPublishTime"));
		activityMessage.expireTime = cursor.getString(cursor
				.getColumnIndex("ActivityExpireTime"));
		activityMessage.shareUrl = cursor.getString(cursor
				.getColumnIndex("ShareURL"));

		activityMessage.msgApp = cursor.getString(cursor
				.getColumnIndex("msgApp"));
		activityMessage.msgId = cursor.getString(cursor
				.getColumnIndex("msgId"));

		return activityMessage;

	}

	/**
	 * New formatters are built on each call, so no SimpleDateFormat instance is shared between
	 * threads. A value shaped like yyyy-MM-dd HH:mm:ss loses its dashes, colons and spaces and
	 * becomes fourteen digits. Those digits are parsed as yyyyMMddHHmmss and printed back without
	 * seconds. Returns null when publishTime is null or when parsing throws.
	 */
	public final String getPublishTimeFormatted() {

		SimpleDateFormat srcFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat destFormatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		Date date = null;
		String formattedDate = null;

		if (publishTime != null) {
			String dateString = this.publishTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");

			try {
				date = srcFormatter.parse(dateString);
				formattedDate = destFormatter.format(date);

			} catch (Exception e) {
				e.printStackTrace();

			}
		}
		return formattedDate;

	}

	public final void setCacheFlag(int cacheFlag) {
		this.cacheFlag = cacheFlag;
	}

	/**
	 * Maps XML child elements to fields by tag name: MSGEFFTM feeds publishTime, MSGEOFTM feeds
	 * expireTime and MSGID feeds msgId. cacheFlag is not read from XML and keeps its current
	 * value.
	 */
	@Override
	public final void readFrom(XmlNode node) {
		pictureUrl = XmlUtils.getText(node, "MSGIMG");
		linkUrl = XmlUtils.getText(node, "MSGDESTURL");
		title = XmlUtils.getText(node, "MSGTITLE");
		text = XmlUtils.getText(node, "MSGCONTENT");
		publishTime = XmlUtils.getText(node, "MSGEFFTM");
		shareUrl = XmlUtils.getText(node, "MSGSHAREURL");
		expireTime = XmlUtils.getText(node, "MSGEOFTM");
		msgApp = XmlUtils.getText(node, "MSGAPP");
		msgId = XmlUtils.getText(node, "MSGID");

	}

	@Override
	public final void writeTo(StringBuffer sb) {

	}

	public final String getMsgId() {
		return msgId;
	}

	public final String getPublishTime() {
		return publishTime;
	}

	public final String getExpireTime() {
		return expireTime;
	}

	public final String getTitle() {
		return title;
	}

	public final String getText() {
		return text;
	}

	public final String getShareUrl() {
		return shareUrl;
	}

	public final String getPictureUrl() {
		return pictureUrl;
	}

	public final String getLinkUrl() {
		return linkUrl;
	}

	public final int getCacheFlag() {
		return cacheFlag;
	}

	public final String getMsgApp() {
		return msgApp;
	}

}
