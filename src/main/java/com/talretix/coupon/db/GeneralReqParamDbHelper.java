package com.talretix.coupon.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talretix.coupon.pojo.GeneralReqParam;

/**
 * Keeps the coupon module's general request parameters (session, mobile, device and channel data)
 * in one row, so a screen rebuilt after the process died can read them back.
 */
public class GeneralReqParamDbHelper extends SQLiteOpenHelper {

	private static final String TABLE = "electronicGeneralReqParam";

	private static final String[] COLUMNS = { "session", "mobile", "mc_id", "net_type", "source", "ua",
			"version", "device_id", "imei", "pk_value", "system_time" };

	public GeneralReqParamDbHelper(Context context) {
		super(context, "electronicGeneralReqParamDb", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder("create table if not exists " + TABLE
				+ "(_id integer primary key autoincrement");
		for (String column : COLUMNS) {
			sql.append(", ").append(column).append(" text");
		}
		db.execSQL(sql.append(")").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists " + TABLE);
		onCreate(db);
	}

	/** Removes the stored parameters. */
	public void deleteGeneralReqParam() {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE, null, null);
		db.close();
	}

	/** Stores the parameters of the current session. */
	public void insertSessionGeneralReqParam(GeneralReqParam param) {
		ContentValues values = new ContentValues();
		values.put("session", param.getSession());
		values.put("mobile", param.getMobile());
		values.put("mc_id", param.getMcId());
		values.put("net_type", param.getNetType());
		values.put("source", param.getSource());
		values.put("ua", param.getUa());
		values.put("version", param.getVersion());
		values.put("device_id", param.getDeviceId());
		values.put("imei", param.getImei());
		values.put("pk_value", param.getPkValue());
		values.put("system_time", param.getSystemTime());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE, null, values);
		db.close();
	}

	/** The stored parameters; an empty object when none are stored. */
	public GeneralReqParam getSessionGeneralReqParam() {
		GeneralReqParam param = new GeneralReqParam();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE, COLUMNS, null, null, null, null, "_id desc", "1");
		if (cursor.moveToFirst()) {
			param.setSession(cursor.getString(0));
			param.setMobile(cursor.getString(1));
			param.setMcId(cursor.getString(2));
			param.setNetType(cursor.getString(3));
			param.setSource(cursor.getString(4));
			param.setUa(cursor.getString(5));
			param.setVersion(cursor.getString(6));
			param.setDeviceId(cursor.getString(7));
			param.setImei(cursor.getString(8));
			param.setPkValue(cursor.getString(9));
			param.setSystemTime(cursor.getString(10));
		}
		cursor.close();
		db.close();
		return param;
	}

	/** Replaces the session of the given mobile number. */
	public void updateSession(String session, String mobile) {
		ContentValues values = new ContentValues();
		values.put("session", session);
		SQLiteDatabase db = getWritableDatabase();
		db.update(TABLE, values, "mobile = ?", new String[] { mobile });
		db.close();
	}
}
