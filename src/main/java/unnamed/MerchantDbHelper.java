package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;

/**
 * 电子凭证门店本地保存操作类
 *
 */
public final class MerchantDbHelper extends SQLiteOpenHelper{

    // 表名
    private String tableName = "electrionicMerchantDbInfo";
    
    // 门店名称
    private String merchantName = "merchantName" ;
    
    // 门店代码
    private String merchantCode = "merchantCode" ;
    
    // 门店保存时间，用于排序
    private String time1 = "timing_flag" ;
    
    private String[] columns = {merchantName, merchantCode, time1} ;
    
    private SQLiteDatabase db ;
    

    public MerchantDbHelper(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops the table and all its rows.
        super(context, "electrionicMerchantDb", null, 1);
    }
    

    @Override
    public final void onCreate(SQLiteDatabase db) {
        
        // The timing column holds the insert time in epoch milliseconds as a double, and queries
        // sort by it ascending, oldest first.
        String sql = "Create table if not exists  " 
                + tableName + "(_id integer primary key autoincrement," 
                + merchantName + " text,"
                + merchantCode + " text,"
                + time1 + " double );" ;
                
        db.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = " DROP TABLE IF EXISTS " + tableName;
        db.execSQL(sql);
        this.onCreate(db);
    }
    
    
    /**
     * 插入门店信息							   
     * @param merchantInfo
     */
    public final long insertMerchant(OrderInfo2 merchantInfo) {

        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // getOrderId goes into the merchantName column and getShopName into merchantCode.
        // queryMerchants reads them back the same way, so the pair round-trips.
        cv.put(merchantName, merchantInfo.getOrderId());
        cv.put(merchantCode, merchantInfo.getShopName());
        Date nowDate = new Date();
        // Milliseconds become a double, e.g. 123456 ms is stored as 123456.0.
        double time = Double.parseDouble(nowDate.getTime()+"");
        cv.put(time1, time);
        
        long ret = db.insert(tableName, null, cv);
        // Every call opens and closes the database itself.
        db.close();
        return ret ;

    }
 
    
    /**
     * 查询门店信息							   
     */
    public final ArrayList queryMerchants() {

        db = this.getReadableDatabase();
        
        Cursor cursor = db.query(tableName, null, null, null, null, null, time1 + " asc");
        
        ArrayList merchantInfoArray = new ArrayList();
        // An empty table gives an empty list, not null.
        if(cursor != null && cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                OrderInfo2 merchantInfo = new OrderInfo2() ;
                merchantInfo.setOrderId(cursor.getString(cursor.getColumnIndex(merchantName)));
                merchantInfo.setShopName(cursor.getString(cursor.getColumnIndex(merchantCode)));
                merchantInfoArray.add(merchantInfo);
            }
        }
        cursor.close();
        db.close();
        return merchantInfoArray;
    }
    
}
