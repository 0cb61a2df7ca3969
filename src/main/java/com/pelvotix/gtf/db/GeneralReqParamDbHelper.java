/*
 * Keeps a local SQLite table of per-device request parameters and returns them as a
 * GeneralReqParam. Callers write a row with one of the two insert methods and read a row back with
 * the matching getter. They can later set a new session id on rows with a given mobile value, or
 * wipe the table. The plain insert and getter handle nine fields, and the session variants add
 * mobile, session id, pkValue and system time. Each public method opens the database, does one
 * operation and closes it, so no handle stays open between calls.
 */
package com.pelvotix.gtf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvotix.gtf.pojo.GeneralReqParam;

public class GeneralReqParamDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "generalReqParamTopSpeedPayDb";// 数据库名称
	private static final int DATABASE_VERSION = 1;// 数据库版本
	private static final String TABLE_NAME = "generalReqParamTopSpeedPayDbInfo";
	/**
	 * Holds only the handle opened by the latest call; every method below reassigns it before use
	 * and closes it before returning.
	 */
	private SQLiteDatabase database;
	private String[] columns = new String[] { FIELD_VERSION, FIELD_NETTYPE, FIELD_DEVICEID, FIELD_IMEI, FIELD_UA, FIELD_SOURCE, FIELD_MCID, FIELD_SESSIONID, FIELD_MOBILE,
			FIELD_PKVALUE, FIELD_SYSTIME, FIELD_MAC, FIELD_IMSI } ;

	public static final String FIELD_ID = "_id";
	public static final String FIELD_VERSION = "version";
	public static final String FIELD_NETTYPE = "netType";
	public static final String FIELD_DEVICEID = "deviceId";
	public static final String FIELD_IMEI = "imei";
	public static final String FIELD_UA = "ua";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_MCID = "mcId";
	public static final String FIELD_MOBILE = "mobile";
	public static final String FIELD_SESSIONID = "sessionId";
	public static final String FIELD_PKVALUE = "pkValue";
	public static final String FIELD_SYSTIME = "sysTime";
	public static final String FIELD_MAC = "mac";
	public static final String FIELD_IMSI = "imsi";

	/**
	 * onCreate runs only when the database file does not yet exist, and onUpgrade only when
	 * DATABASE_VERSION is raised above the stored version.
	 */
	public GeneralReqParamDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// 删除全部记录
	public void deleteGeneralReqParam() {
		database = getWritableDatabase();
		// Removes every row but keeps the table. Because _id is AUTOINCREMENT, later inserts still
		// get ids above the highest one used before.
		database.execSQL("delete from " + TABLE_NAME);
		database.execSQL("select * from " + TABLE_NAME);
		database.execSQL("update " + TABLE_NAME + " set " + FIELD_ID + "=0");
		database.close();
	}

	/**
	 * 获取第一条数据
	 */
	public GeneralReqParam getGeneralReqParam() {
		GeneralReqParam generalReqParam = null;
		database = getReadableDatabase();
		// No selection and no ordering, so with several rows the one read is whichever SQLite
		// returns first. On an empty table moveToFirst fails and the method returns null.
		Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			generalReqParam = new GeneralReqParam();
			// Reads only the nine fields the plain insert writes; mobile, session id, pkValue and
			// system time are not set on the result even if the row holds them.
			generalReqParam.setDeviceId(cursor.getString(cursor.getColumnIndex(FIELD_DEVICEID)));
			generalReqParam.setImei(cursor.getString(cursor.getColumnIndex(FIELD_IMEI)));
			generalReqParam.setMcId(cursor.getString(cursor.getColumnIndex(FIELD_MCID)));
			generalReqParam.setNetType(cursor.getString(cursor.getColumnIndex(FIELD_NETTYPE)));
			generalReqParam.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
			generalReqParam.setUa(cursor.getString(cursor.getColumnIndex(FIELD_UA)));
			generalReqParam.setVersion(cursor.getString(cursor.getColumnIndex(FIELD_VERSION)));
			generalReqParam.setMac(cursor.getString(cursor.getColumnIndex(FIELD_MAC)));
			generalReqParam.setImsi(cursor.getString(cursor.getColumnIndex(FIELD_IMSI)));
		}
		cursor.close();
		database.close();
		return generalReqParam;
	}

	/**
	 * 获取第一条数据（含会话信息）
	 */
	public GeneralReqParam getSessionGeneralReqParam() {
		GeneralReqParam generalReqParam = null;
		database = getReadableDatabase();
		Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			generalReqParam = new GeneralReqParam();
			generalReqParam.setDeviceId(cursor.getString(cursor.getColumnIndex(FIELD_DEVICEID)));
			generalReqParam.setImei(cursor.getString(cursor.getColumnIndex(FIELD_IMEI)));
			generalReqParam.setMcId(cursor.getString(cursor.getColumnIndex(FIELD_MCID)));
			// Adds the four session fields to the nine read by getGeneralReqParam, matching what
			// insertSessionGeneralReqParam writes. Rows from the plain insert yield null for these
			// four.
			generalReqParam.setMobile(cursor.getString(cursor.getColumnIndex(FIELD_MOBILE)));
			generalReqParam.setNetType(cursor.getString(cursor.getColumnIndex(FIELD_NETTYPE)));
			generalReqParam.setSession(cursor.getString(cursor.getColumnIndex(FIELD_SESSIONID)));
			generalReqParam.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
			generalReqParam.setUa(cursor.getString(cursor.getColumnIndex(FIELD_UA)));
			generalReqParam.setVersion(cursor.getString(cursor.getColumnIndex(FIELD_VERSION)));
			generalReqParam.setPkValue(cursor.getString(cursor.getColumnIndex(FIELD_PKVALUE)));
			generalReqParam.setSystemTime(cursor.getString(cursor.getColumnIndex(FIELD_SYSTIME)));
			generalReqParam.setMac(cursor.getString(cursor.getColumnIndex(FIELD_MAC)));
			generalReqParam.setImsi(cursor.getString(cursor.getColumnIndex(FIELD_IMSI)));
		}
		cursor.close();
		database.close();
		return generalReqParam;
	}

	/**
	 * 插入一条数据；
	 * 
	 * @param generalReqParam
	 * @return 新记录的行号
	 */
	public long insertGeneralReqParam(GeneralReqParam generalReqParam) {
		// Columns not put here (mobile, session id, pkValue, system time) are stored as NULL.
		// Since NULL never equals a bound value, updateSession, which matches on mobile, never
		// reaches such a row.
		database = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(FIELD_DEVICEID, generalReqParam.getDeviceId());
		values.put(FIELD_IMEI, generalReqParam.getImei());
		values.put(FIELD_MCID, generalReqParam.getMcId());
		values.put(FIELD_NETTYPE, generalReqParam.getNetType());
		values.put(FIELD_SOURCE, generalReqParam.getSource());
		values.put(FIELD_UA, generalReqParam.getUa());
		values.put(FIELD_VERSION, generalReqParam.getVersion());
		values.put(FIELD_MAC, generalReqParam.getMac());
		values.put(FIELD_IMSI, generalReqParam.getImsi());
		// Returns the new row id, or -1 if SQLite rejects the insert. The table is not cleared
		// first, so repeated calls add rows rather than replace the one the getters read.
		long id = database.insert(TABLE_NAME, null, values);
		database.close();
		return id;
	}

	/**
	 * 插入一条数据（含会话信息）；
	 * 
	 * @param generalReqParam
	 * @return 新记录的行号
	 */
	public long insertSessionGeneralReqParam(GeneralReqParam generalReqParam) {
		database = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(FIELD_DEVICEID, generalReqParam.getDeviceId());
		values.put(FIELD_IMEI, generalReqParam.getImei());
		values.put(FIELD_MCID, generalReqParam.getMcId());
		values.put(FIELD_NETTYPE, generalReqParam.getNetType());
		values.put(FIELD_SOURCE, generalReqParam.getSource());
		values.put(FIELD_UA, generalReqParam.getUa());
		values.put(FIELD_VERSION, generalReqParam.getVersion());
		values.put(FIELD_SESSIONID, generalReqParam.getSession());
		values.put(FIELD_MOBILE, generalReqParam.getMobile());
		values.put(FIELD_MAC, generalReqParam.getMac());
		values.put(FIELD_IMSI, generalReqParam.getImsi());
		values.put(FIELD_PKVALUE, generalReqParam.getPkValue());
		values.put(FIELD_SYSTIME, generalReqParam.getSystemTime());
		// As with the plain insert, existing rows stay, so a getter that reads the first returned
		// row can still see an older row after this call.
		long id = database.insert(TABLE_NAME, null, values);
		database.close();
		return id;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates the autoincrement _id key plus thirteen text columns, one per FIELD_ constant. A
		// column added to a reader or writer must also be added here with DATABASE_VERSION raised,
		// because existing installs never rerun this.
		String sql = "Create table if not exists  " + TABLE_NAME + "(" + FIELD_ID + " integer primary key autoincrement," + FIELD_VERSION + " text," + FIELD_NETTYPE + " text," +
			    FIELD_DEVICEID + " text," + FIELD_IMEI + " text," + FIELD_UA + " text," + FIELD_SOURCE + " text,"  +
			    FIELD_MCID + " text," + FIELD_SESSIONID + " text," + FIELD_MOBILE + " text,"+ FIELD_PKVALUE + " text,"+ FIELD_SYSTIME + " text,"
			    + FIELD_MAC + " text," + FIELD_IMSI + " text )" + ";";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops the table with all stored rows before recreating it, so any version bump discards
		// saved parameters.
		db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * @param sessionId
	 * @param mobile
	 * @return int 更新表，只更新sessionId一个字段
	 */
	public int updateSession(String sessionId, String mobile) {
		database = getWritableDatabase();
		// Matches every row whose mobile equals the argument, so several rows can change at once.
		// The return value is that row count, 0 when nothing matches, and no row is inserted in
		// that case.
		String whereCause = FIELD_MOBILE + "=?";
		String[] whereArgs = { mobile };

		ContentValues values = new ContentValues();
		values.put(FIELD_SESSIONID, sessionId);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

}
