/*
 * Reads and writes app records through the content provider at MocamProvider.REMOTE_APP_URI, using
 * the appAID column as the key. Inserts go through fillValues, which puts the id, status and
 * progress in their own columns and the whole entity as XML in appInfo. The status and progress
 * updates touch only those columns and leave the appInfo XML as it was. Every method is static and
 * uses its Context only to reach the ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.List;

public final class AppDao {
	public static AppInfo3 getByAppAid(Context context, String aId) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MocamProvider.REMOTE_APP_URI, null, "appAID=?", new String[] { aId }, null);
		AppInfo3 entity = null;
		// Walks every matching row and keeps the last one, so duplicate AIDs resolve to the final
		// row the provider returns; with no match the result stays null.
		while (cursor.moveToNext()) {
			entity = AppInfo3.fromCursor(cursor);
		}
		cursor.close();
		return entity;
	}
	/**
	 * Shared by insert and insertAll so single and bulk inserts store the same four columns.
	 */
	private static void fillValues(ContentValues cv, AppInfo3 entity) {
		cv.put("appAID", entity.getAppId());
		cv.put("AppStatus", Integer.valueOf(entity.getAppStatus()));
		cv.put("ProgressPercent", Integer.valueOf(entity.getProgressPercent()));
		cv.put("appInfo", XmlWriter.toXml(entity));
	}
	public static void insert(Context context, AppInfo3 entity) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues cv = new ContentValues();
		fillValues(cv, entity);
		resolver.insert(MocamProvider.REMOTE_APP_URI, cv);
	}
	public static void updateStatus(Context context, String aId, int status) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues cv = new ContentValues();
		cv.put("AppStatus", Integer.valueOf(status));
		resolver.update(MocamProvider.REMOTE_APP_URI, cv, "appAID=?", new String[] { aId });
	}
	/**
	 * Status and progress are written together in one update, so a caller changing only progress
	 * must still pass the current status.
	 */
	public static void updateProgress(Context context, String aId, int progress, int status) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues cv = new ContentValues();
		cv.put("AppStatus", Integer.valueOf(status));
		cv.put("ProgressPercent", Integer.valueOf(progress));
		resolver.update(MocamProvider.REMOTE_APP_URI, cv, "appAID=?", new String[] { aId });
	}
	/**
	 * A null or empty list returns before the resolver is touched; otherwise one ContentValues per
	 * entity is built in list order and all go in a single bulkInsert call.
	 */
	public static void insertAll(Context context, List<AppInfo3> entities) {
		if ((entities == null) || (entities.size() == 0)) {
			return;
		}
		ContentResolver resolver = context.getContentResolver();
		ContentValues[] cv = new ContentValues[entities.size()];
		for (int i = 0; i < entities.size(); i++) {
			AppInfo3 entity = entities.get(i);
			cv[i] = new ContentValues();
			fillValues(cv[i], entity);
		}
		resolver.bulkInsert(MocamProvider.REMOTE_APP_URI, cv);
	}
	/**
	 * Removes every row whose appAID equals id; an unknown id removes nothing.
	 */
	public static void deleteByAppAid(Context context, String id) {
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(MocamProvider.REMOTE_APP_URI, "appAID=?", new String[] { id });
	}
}
