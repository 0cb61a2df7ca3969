package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One table of mobile records. In RouteInfo, origin is the mobile number, destination the limit
 * date, waypoint the encrypted password, and time the "undefine" column.
 */
public final class MobilePwdDbHelper extends SQLiteOpenHelper{

    // 表名
    private String tableName = "mobileEncpwdInfo";
    
    private String mobileNoName = "user_mobile" ;
    
    private String limitDateName = "limit_date" ;
    
    private String encryptPwdName = "electrionic_encpwd" ;
    
    private String undefineName = "undefine" ;
    
    private String[] columns = {mobileNoName, limitDateName, encryptPwdName, undefineName} ;
    
    private SQLiteDatabase db ;
    

    public MobilePwdDbHelper(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops every stored record.
        super(context, "mobileEncpwdDb", null, 1);
    }
    

    @Override
    public final void onCreate(SQLiteDatabase db) {
        
        String sql = "Create table if not exists  " 
                + tableName + "(_id integer primary key autoincrement," 
                + mobileNoName + " text,"
                + limitDateName + " text,"
                + encryptPwdName + " text,"
                + undefineName + " text );" ;
                
        db.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = " DROP TABLE IF EXISTS " + tableName;
        db.execSQL(sql);
        this.onCreate(db);
    }
    
    
    /**
     * 插入手机号加密密码记录							   
     * @param mobileEncryptPwd
     */
    public final long insertMobilePwd(RouteInfo mobileEncryptPwd) {

        // Does not check for an existing row with the same number, so duplicates can be inserted.
        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(mobileNoName, mobileEncryptPwd.getOrigin());
        cv.put(limitDateName, mobileEncryptPwd.getDestination());
        cv.put(encryptPwdName, mobileEncryptPwd.getWaypoint());
        cv.put(undefineName, mobileEncryptPwd.getTime());
        
        long ret = db.insert(tableName, null, cv);
        db.close();
        return ret ;

    }
 
    
    /**
     * 按手机号查询记录						   
     * @param mobi
     */
    public final RouteInfo queryMobilePwd(String mobi) {

        db = this.getReadableDatabase();
        
        // Returns null when no row matches.
        Cursor cursor = db.query(tableName, columns, " " + mobileNoName + " = ?", new String[]{mobi}, null, null, null);
        
        RouteInfo mobileExpPwd = null ;
        if(cursor != null && cursor.getCount() >0) {
            // With duplicate rows, only the last one read is kept. Origin is not set on the
            // result.
            while (cursor.moveToNext()) {
                mobileExpPwd = new RouteInfo() ;
                mobileExpPwd.setDestination(cursor.getString(cursor.getColumnIndex(limitDateName)));
                mobileExpPwd.setWaypoint(cursor.getString(cursor.getColumnIndex(encryptPwdName)));
                mobileExpPwd.setTime(cursor.getString(cursor.getColumnIndex(undefineName)));
            }
        }
        cursor.close();
        db.close();
        return mobileExpPwd;
    }
    
    

    /**
     * 更新记录							   
     * @param mobileEncryptPwd
     */
    public final int updateMobilePwd(RouteInfo mobileEncryptPwd){
        db = this.getWritableDatabase();
        // Updates every row with this number and returns the count. It returns 0 when none exists;
        // no row is inserted.
        String whereClause = mobileNoName + "=?";
        String[] whereArgs ={mobileEncryptPwd.getOrigin()};
        
        ContentValues cv = new ContentValues();
        cv.put(limitDateName, mobileEncryptPwd.getDestination());
        cv.put(encryptPwdName, mobileEncryptPwd.getWaypoint());
        cv.put(undefineName, mobileEncryptPwd.getTime());
        int ret = db.update(tableName,cv,whereClause,whereArgs);
        db.close();
        return ret ;
    }
    
}
