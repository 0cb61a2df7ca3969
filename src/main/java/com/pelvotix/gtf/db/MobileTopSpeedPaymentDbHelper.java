/*
 * Stores saved login accounts in a local SQLite table, one row per insert, and looks them up by
 * user name or by when they were last written. insert and updateLoginInfo stamp timing_flag with
 * the current time in milliseconds, and queryFristAccount and queryList sort on that stamp so the
 * most recent login comes first. Every update and delete selects rows by user name and changes
 * only its own subset of columns. Each method opens the database, does one operation and closes
 * it.
 */
package com.pelvotix.gtf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AccountInfo;

public class MobileTopSpeedPaymentDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "mobileTopSpeedPaymentDb";// 数据库名称
	private static final int DATABASE_VERSION = 1;// 数据库版本
	private static final String TABLE_NAME = "mobileTopSpeedPaymentInfo";
	/**
	 * Reassigned by each method and closed before it returns, so it never carries a handle from
	 * one call to the next.
	 */
	private SQLiteDatabase database;
	private String[] columnsByTopSpeedPayment = new String[] { FIELD_USERNAME, FIELD_PASSWORD, FIELD_ISREMEBERPWD, FIELD_ISAUTOLOGIN, FIELD_OPENTOPSPEEDFLAG, FIELD_SECURITYAUTHERFLAG,
			FIELD_TOPSPEEDBARCODE, FIELD_VALIDITY, FIELD_SYSLIMITMONEY, FIELD_USERLIMITMONEY };

	/**
	 * Projection used by qureyAccountExist. It lacks _id and the payment columns, so that lookup
	 * cannot fill them.
	 */
	private String[] columns = new String[] { FIELD_USERNAME, FIELD_PASSWORD, FIELD_ISREMEBERPWD, FIELD_ISAUTOLOGIN };

	public static final String FIELD_ID = "_id";
	public static final String FIELD_USERNAME = "user_name";
	public static final String FIELD_PASSWORD = "password";
	public static final String FIELD_ISREMEBERPWD = "isRemeberPwd";
	public static final String FIELD_ISAUTOLOGIN = "isAutoLogin";
	/**
	 * Creation or last-login time in epoch milliseconds, stored as a double; it is the only
	 * ordering key the queries use.
	 */
	public static final String FIELD_TIMING_FLAG = "timing_flag";
	public static final String FIELD_OPENTOPSPEEDFLAG = "openTopSpeedFlag";
	public static final String FIELD_SECURITYAUTHERFLAG = "securityAutherFlag";
	public static final String FIELD_TOPSPEEDBARCODE = "topSpeedBarcode";
	public static final String FIELD_VALIDITY = "validity";
	public static final String FIELD_SYSLIMITMONEY = "sysLimitMoney";
	public static final String FIELD_USERLIMITMONEY = "userLimitMoney";

	public MobileTopSpeedPaymentDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// 删除该用户名的记录
	public void delete(String user_name) {
		// Removes every row with this user name, including duplicates left by repeated inserts. A
		// name with no rows changes nothing.
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { user_name };
		database.delete(TABLE_NAME, whereCause, whereArgs);
		database.close();
	}

	public void deleteAllRecond() {
		database = getWritableDatabase();
		// Clears the whole table; AUTOINCREMENT ids keep rising past the largest id ever assigned.
		database.execSQL("delete from " + TABLE_NAME);
		database.execSQL("select * from " + TABLE_NAME);
		database.execSQL("update " + TABLE_NAME + " set " + FIELD_ID + "=0");
		database.close();
	}

	/**
	 * 插入一条数据；
	 * 
	 * @param accountInfo
	 * @return 新记录的行号
	 */
	public long insert(AccountInfo accountInfo) {
		// There is no check for an existing row with the same user name, so inserting a known
		// account adds a second row. updateLoginInfo is the path that refreshes an existing one.
		database = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(FIELD_USERNAME, accountInfo.userName);
		values.put(FIELD_PASSWORD, accountInfo.password);
		values.put(FIELD_ISREMEBERPWD, accountInfo.rememberPwd);
		values.put(FIELD_ISAUTOLOGIN, accountInfo.autoLogin);
		// Turns the current epoch milliseconds into a double through its decimal text. Values
		// below 2^53 convert exactly, so the stamp sorts the same as the long would.
		values.put(FIELD_TIMING_FLAG, Double.parseDouble(new Date().getTime() + ""));
		values.put(FIELD_OPENTOPSPEEDFLAG, accountInfo.openTopSpeedFlag);
		values.put(FIELD_SECURITYAUTHERFLAG, accountInfo.securityAutherFlag);
		values.put(FIELD_TOPSPEEDBARCODE, accountInfo.topSpeedBarcode);
		values.put(FIELD_VALIDITY, accountInfo.validity);
		values.put(FIELD_SYSLIMITMONEY, accountInfo.sysLimitMoney);
		values.put(FIELD_USERLIMITMONEY, accountInfo.userLimitMoney);
		long id = database.insert(TABLE_NAME, null, values);
		database.close();
		return id;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Flags are smallint, timing_flag is double, and the barcode, validity and both money
		// limits are text. The readers fetch those four with getString and the flags with getInt.
		String sql = "Create table if not exists  " + TABLE_NAME + "(" + FIELD_ID + " integer primary key autoincrement," + FIELD_USERNAME + " text," + FIELD_PASSWORD + " text," + FIELD_ISREMEBERPWD
				+ " smallint," + FIELD_ISAUTOLOGIN + " smallint," + FIELD_TIMING_FLAG + " double," + FIELD_OPENTOPSPEEDFLAG + " smallint," + FIELD_SECURITYAUTHERFLAG + " smallint,"
				+ FIELD_TOPSPEEDBARCODE + " text," + FIELD_VALIDITY + " text," + FIELD_SYSLIMITMONEY + " text," + FIELD_USERLIMITMONEY + " text )" + ";";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version bump drops all saved accounts along with the table.
		db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	public AccountInfo queryFristAccount() {
		AccountInfo person = null;
		database = getReadableDatabase();
		// Appending limit to the ORDER BY text works because the query places the order clause
		// last. The newest timing_flag wins, and an empty table gives null.
		final String orderBy = FIELD_TIMING_FLAG + " desc limit 1";
		Cursor result = database.query(TABLE_NAME, null, null, null, null, null, orderBy);
		if (result.moveToFirst()) {
			person = new AccountInfo();
			// Fills every stored field except _id and timing_flag.
			person.userName = result.getString(result.getColumnIndex(FIELD_USERNAME));
			person.password = result.getString(result.getColumnIndex(FIELD_PASSWORD));
			person.rememberPwd = result.getInt(result.getColumnIndex(FIELD_ISREMEBERPWD));
			person.autoLogin = result.getInt(result.getColumnIndex(FIELD_ISAUTOLOGIN));
			person.openTopSpeedFlag = result.getInt(result.getColumnIndex(FIELD_OPENTOPSPEEDFLAG));
			person.securityAutherFlag = result.getInt(result.getColumnIndex(FIELD_SECURITYAUTHERFLAG));
			person.topSpeedBarcode = result.getString(result.getColumnIndex(FIELD_TOPSPEEDBARCODE));
			person.validity = result.getString(result.getColumnIndex(FIELD_VALIDITY));
			person.sysLimitMoney = result.getString(result.getColumnIndex(FIELD_SYSLIMITMONEY));
			person.userLimitMoney = result.getString(result.getColumnIndex(FIELD_USERLIMITMONEY));
		}
		result.close();
		database.close();
		return person;
	}

	public List queryList() {
		database = getReadableDatabase();
		// Returns the newest five by timing_flag; older accounts stay in the table but are not
		// listed.
		final String orderBy = FIELD_TIMING_FLAG + " desc limit 5";
		Cursor result = database.query(TABLE_NAME, null, null, null, null, null, orderBy);
		List list = new ArrayList(result.getCount());
		if ((result != null) && (result.getCount() > 0))
			while (result.moveToNext()) {
				// Only id, name, password and the two login flags are read; the payment fields are
				// not set here.
				AccountInfo person = new AccountInfo();
				person.id = result.getInt(result.getColumnIndex(FIELD_ID));
				person.userName = result.getString(result.getColumnIndex(FIELD_USERNAME));
				person.password = result.getString(result.getColumnIndex(FIELD_PASSWORD));
				person.rememberPwd = result.getInt(result.getColumnIndex(FIELD_ISREMEBERPWD));
				person.autoLogin = result.getInt(result.getColumnIndex(FIELD_ISAUTOLOGIN));
				list.add(person);
			}
		result.close();
		database.close();
		return list;
	}

	public AccountInfo qureyAccountExist(String userName) {
		AccountInfo listPerson = null;
		database = getReadableDatabase();
		Cursor result = database.query(TABLE_NAME, columns, " " + FIELD_USERNAME + " = ?", new String[] { userName }, null, null, null);// 第一个参数是表名，第二个是要查询的列名，第三个是查询条件，第四个是查询条件的参数
		// If several rows share the name, the loop overwrites the result each time and the last
		// row returned wins. No match gives null.
		if ((result != null) && (result.getCount() > 0))
			while (result.moveToNext()) {
				listPerson = new AccountInfo();
				listPerson.userName = result.getString(result.getColumnIndex(FIELD_USERNAME));
				listPerson.password = result.getString(result.getColumnIndex(FIELD_PASSWORD));
				listPerson.rememberPwd = result.getInt(result.getColumnIndex(FIELD_ISREMEBERPWD));
				listPerson.autoLogin = result.getInt(result.getColumnIndex(FIELD_ISAUTOLOGIN));
			}
		result.close();
		database.close();
		return listPerson;
	}

	/**
	 * @param accountInfo
	 * @return int 更新表，只更新isAutoLogin一个字段
	 */
	public int updateAuto(AccountInfo accountInfo) {
		// Applies to every row with this user name and returns how many changed. A result of 0
		// means the account is not stored, and no row is added.
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { accountInfo.userName };

		ContentValues values = new ContentValues();
		values.put(FIELD_ISAUTOLOGIN, accountInfo.autoLogin);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

	public int updateLoginInfo(AccountInfo accountInfo) {
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { accountInfo.userName };
		ContentValues values = new ContentValues();
		// Refreshing timing_flag here makes this account the one queryFristAccount returns and
		// moves it to the top of queryList. Barcode and validity are left as stored.
		values.put(FIELD_TIMING_FLAG, Double.parseDouble(new Date().getTime() + ""));
		values.put(FIELD_PASSWORD, accountInfo.password);
		values.put(FIELD_ISREMEBERPWD, accountInfo.rememberPwd);
		values.put(FIELD_ISAUTOLOGIN, accountInfo.autoLogin);
		values.put(FIELD_OPENTOPSPEEDFLAG, accountInfo.openTopSpeedFlag);
		values.put(FIELD_SECURITYAUTHERFLAG, accountInfo.securityAutherFlag);
		values.put(FIELD_SYSLIMITMONEY, accountInfo.sysLimitMoney);
		values.put(FIELD_USERLIMITMONEY, accountInfo.userLimitMoney);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

	/**
	 * @param accountInfo
	 * @return int 更新表，只更新password一个字段
	 */
	public int updatePassword(AccountInfo accountInfo) {
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { accountInfo.userName };

		// Unlike updateLoginInfo, this keeps timing_flag, so the order of accounts in the queries
		// is unchanged.
		ContentValues values = new ContentValues();
		values.put(FIELD_PASSWORD, accountInfo.password);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

	public int updatePwdAuto(AccountInfo accountInfo) {
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { accountInfo.userName };
		ContentValues values = new ContentValues();
		// Sets the password and both login flags in a single UPDATE, leaving timing_flag and the
		// payment columns as stored.
		values.put(FIELD_PASSWORD, accountInfo.password);
		values.put(FIELD_ISAUTOLOGIN, accountInfo.autoLogin);
		values.put(FIELD_ISREMEBERPWD, accountInfo.rememberPwd);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

	public int updateTopSpeedInfo(AccountInfo accountInfo) {
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { accountInfo.userName };
		ContentValues values = new ContentValues();
		// Covers all six payment columns, which updateLoginInfo does only in part because it skips
		// barcode and validity. Like the other partial updates, it leaves timing_flag untouched.
		values.put(FIELD_OPENTOPSPEEDFLAG, accountInfo.openTopSpeedFlag);
		values.put(FIELD_SECURITYAUTHERFLAG, accountInfo.securityAutherFlag);
		values.put(FIELD_TOPSPEEDBARCODE, accountInfo.topSpeedBarcode);
		values.put(FIELD_VALIDITY, accountInfo.validity);
		values.put(FIELD_SYSLIMITMONEY, accountInfo.sysLimitMoney);
		values.put(FIELD_USERLIMITMONEY, accountInfo.userLimitMoney);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

	public int updateUserBindFlag(AccountInfo accountInfo) {
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { accountInfo.userName };
		ContentValues values = new ContentValues();
		// Touches only securityAutherFlag and returns the count of rows named
		// accountInfo.userName, 0 if none.
		values.put(FIELD_SECURITYAUTHERFLAG, accountInfo.securityAutherFlag);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

	public int updateUserTopSpeedMoney(AccountInfo accountInfo) {
		database = getWritableDatabase();
		String whereCause = FIELD_USERNAME + "=?";
		String[] whereArgs = { accountInfo.userName };
		ContentValues values = new ContentValues();
		// Changes only userLimitMoney, leaving sysLimitMoney as stored; the count of matched rows
		// is returned.
		values.put(FIELD_USERLIMITMONEY, accountInfo.userLimitMoney);
		int retu = database.update(TABLE_NAME, values, whereCause, whereArgs);
		database.close();
		return retu;
	}

}
