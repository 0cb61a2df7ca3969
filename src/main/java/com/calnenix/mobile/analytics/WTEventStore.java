package com.calnenix.mobile.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps recorded events in a database until they are sent, each as its query string.
 * At most MAX_PERSISTED_EVENTS are kept; the oldest are dropped first.
 */
class WTEventStore extends SQLiteOpenHelper {

	private static final String DB_NAME = "WTEvents.db";
	private static final String TABLE = "events";

	protected WTEventStore(Context context, WTConfig config) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	protected synchronized void insertEvent(WTKeyValuePairs event) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("event", event.asQueryString());
		db.insert(TABLE, null, values);

		int max = (Integer) WTConfigSetting.MAX_PERSISTED_EVENTS.getParsedValue();
		int over = getEventCount() - max;
		if (over > 0) {
			db.execSQL("DELETE FROM " + TABLE + " WHERE id IN (SELECT id FROM " + TABLE + " ORDER BY id LIMIT ?)",
					new Object[] { over });
		}
	}

	protected synchronized int getEventCount() {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns up to max of the oldest events, by id, in the order they were recorded.
	 */
	protected synchronized Map<Long, String> getEvents(int max) {
		Map<Long, String> events = new LinkedHashMap<Long, String>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, event FROM " + TABLE + " ORDER BY id LIMIT ?",
				new String[] { String.valueOf(max) });
		try {
			while (cursor.moveToNext()) {
				events.put(cursor.getLong(0), cursor.getString(1));
			}
		} finally {
			cursor.close();
		}
		return events;
	}

	protected synchronized void deleteEvents(Iterable<Long> ids) {
		SQLiteDatabase db = getWritableDatabase();
		for (Long id: ids) {
			db.delete(TABLE, "id = ?", new String[] { String.valueOf(id) });
		}
	}
}
