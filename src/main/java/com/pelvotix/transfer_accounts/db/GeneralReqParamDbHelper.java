package com.pelvotix.transfer_accounts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvotix.gtf.pojo.GeneralReqParam;

/**
 * 保存转账的通用请求公参(设备、渠道、版本，登录后还有会话、手机号和密钥)，只保留一条
 */
public class GeneralReqParamDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "generalReqParamTransferDb";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "generalReqParamTransferInfo";
	private static final String[] FIELDS = { "version", "netType", "deviceId", "imei", "ua", "source", "mcId",
			"sessionId", "mobile", "pkValue", "sysTime", "mac", "imsi" };

	public GeneralReqParamDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sql = new StringBuffer("create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement");
		for (int i = 0; i < FIELDS.length; i++) {
			sql.append(", ").append(FIELDS[i]).append(" text");
		}
		db.execSQL(sql.append(")").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists " + TABLE_NAME);
		onCreate(db);
	}

	public void deleteGeneralReqParam() {
		SQLiteDatabase database = getWritableDatabase();
		database.delete(TABLE_NAME, null, null);
		database.close();
	}

	public long insertGeneralReqParam(GeneralReqParam param) {
		return insert(param, false);
	}

	public long insertSessionGeneralReqParam(GeneralReqParam param) {
		return insert(param, true);
	}

	private long insert(GeneralReqParam param, boolean withSession) {
		ContentValues values = new ContentValues();
		values.put("version", param.getVersion());
		values.put("netType", param.getNetType());
		values.put("deviceId", param.getDeviceId());
		values.put("imei", param.getImei());
		values.put("ua", param.getUa());
		values.put("source", param.getSource());
		values.put("mcId", param.getMcId());
		values.put("mac", param.getMac());
		values.put("imsi", param.getImsi());
		if (withSession) {
			values.put("sessionId", param.getSession());
			values.put("mobile", param.getMobile());
			values.put("pkValue", param.getPkValue());
			values.put("sysTime", param.getSystemTime());
		}
		SQLiteDatabase database = getWritableDatabase();
		long id = database.insert(TABLE_NAME, null, values);
		database.close();
		return id;
	}

	public GeneralReqParam getSessionGeneralReqParam() {
		GeneralReqParam param = null;
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.query(TABLE_NAME, FIELDS, null, null, null, null, "_id desc", "1");
		if (cursor.moveToFirst()) {
			param = new GeneralReqParam();
			param.setVersion(cursor.getString(0));
			param.setNetType(cursor.getString(1));
			param.setDeviceId(cursor.getString(2));
			param.setImei(cursor.getString(3));
			param.setUa(cursor.getString(4));
			param.setSource(cursor.getString(5));
			param.setMcId(cursor.getString(6));
			param.setSession(cursor.getString(7));
			param.setMobile(cursor.getString(8));
			param.setPkValue(cursor.getString(9));
			param.setSystemTime(cursor.getString(10));
			param.setMac(cursor.getString(11));
			param.setImsi(cursor.getString(12));
		}
		cursor.close();
		database.close();
		return param;
	}

	public int updateSession(String sessionId, String mobile) {
		ContentValues values = new ContentValues();
		values.put("sessionId", sessionId);
		SQLiteDatabase database = getWritableDatabase();
		int rows = database.update(TABLE_NAME, values, "mobile=?", new String[] { mobile });
		database.close();
		return rows;
	}
}
