/*
 * Defines the SQLCipher-encrypted database: its file name, schema version 13 and the CREATE
 * statements for all eighteen tables. onCreate builds the schema on first open. onUpgrade drops
 * every one of those tables and then calls onCreate again, so any version bump discards all stored
 * rows. The URI interfaces end in path segments named after tables created here, such as rec,
 * tenant and all_service.
 */
package unnamed;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * 使用sqlcipher加密数据库.
 */
public final class DatabaseHelper extends SQLiteOpenHelper
{
  /**
   * Kept so that onUpgrade can reach MocamSettings after it rebuilds the tables.
   */
  private Context context;

  public DatabaseHelper(Context context)
  {
    // Raising the version passed here is what triggers onUpgrade on databases already created.
    // SQLiteOpenHelper runs onCreate only when the file does not exist yet, so schema edits in
    // onCreate alone never reach existing installs.
    super(context, "mocam2.0_int2.db", null, 13);
    this.context = context;
  }

  @Override
  public final void onCreate(final SQLiteDatabase database) {
    Logger2.debug("DatabaseHelper", "onCreate");
    // All CREATE statements share one try block. If any of them throws SQLiteException, the
    // statements after it are not run and the error is only logged, so opening the database still
    // succeeds with the tables created up to that point.
    try {
      // br is reused for each statement. setLength(0) after each execSQL empties it so the next
      // CREATE does not append to the previous statement's text.
      StringBuilder br = new StringBuilder();
      br.append("create table ");
      br.append("IndustryInfo");
      br.append(" ( ");
      br.append(
        "_id INTEGER PRIMARY KEY AUTOINCREMENT,IndustryID text not null,FamilyID text ,IndustryName text ,DefualtGroupAID text );");
      database.execSQL(br.toString());
      br.setLength(0);
      br.append("create table ");
      br.append("InstalledCard");
      br.append(" ( ");
      br.append(
        "_id INTEGER PRIMARY KEY AUTOINCREMENT,appAID text,appletAID text,groupAID text,SDAID text,appName text,appNameFirstWord text,AppStatus INTEGER,ProgressPercent INTEGER,ProgressMsg text,IndustryID text,FamilyID text,packagename text,installArea INTEGER,writeSeFlag INTEGER,commentCount INTEGER,appLocalProperty INTEGER,appLocalVerison text,clientLocalVerison text,lastUpdateTime text,appInfo text,Activation INTEGER );");
      database.execSQL(br.toString());
      br.setLength(0);
      br.append("create table ");
      br.append("CommentTemp");
      br.append(" ( ");
      br.append(
        "_id INTEGER PRIMARY KEY AUTOINCREMENT,CommentId text not null,userName text,appAID text,AGREE INTEGER,OPPOSE INTEGER,TimeStamp text,CommentText text,AppRemark INTEGER );");
      database.execSQL(br.toString());
      br.setLength(0);
      br.append("create table ");
      br.append("SDInfo");
      br.append(" ( ");
      br.append(
        "_id INTEGER PRIMARY KEY AUTOINCREMENT,SDAID text not null,SDName INTEGER,freeRam INTEGER,freeNvm INTEGER,totalRam INTEGER,totalNvm INTEGER );");
      database.execSQL(br.toString());
      br.setLength(0);
      br.append("CREATE TABLE ");
      br.append("UserNews");
      br.append(" ( ");
      br.append(
        "_id INTEGER PRIMARY KEY AUTOINCREMENT,publishTime TEXT,expireTime TEXT,title TEXT,content TEXT,picUrl TEXT,msgdesturl TEXT,msgid TEXT,msgapp TEXT,isReaded INTEGER );");
      database.execSQL(br.toString());
      br.setLength(0);
      br.append("CREATE TABLE ");
      br.append("Classify");
      br.append(" ( ");
      // Every table here starts with _id INTEGER PRIMARY KEY AUTOINCREMENT. That gives each row an
      // ever-increasing id under the column name that Android's CursorAdapter requires.
      br.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
      br.append("apptypeid");
      br.append(" TEXT,");
      br.append("apptypename");
      br.append(" TEXT,");
      br.append("apptypeiconurl");
      br.append(" TEXT);");
      database.execSQL(br.toString());
      br.setLength(0);
      br.append("CREATE TABLE ");
      br.append("RemoteApps");
      br.append(" ( ");
      br.append("_id");
      br.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
      br.append("appAID");
      // UNIQUE on appAID makes an insert that repeats an existing appAID fail instead of adding a
      // duplicate row.
      br.append(" TEXT UNIQUE,");
      br.append("AppStatus");
      br.append(" INTEGER,");
      br.append("isupdatable");
      br.append(" INTEGER,");
      br.append("ProgressPercent");
      br.append(" INTEGER,");
      br.append("lastUpdateTime");
      br.append(" text,");
      br.append("appInfo");
      br.append(" TEXT);");
      database.execSQL(br.toString());
      br.setLength(0);
      
      // tenant and tenant_search get identical column lists, so the same column names and types
      // serve both tables.
      database.execSQL("CREATE TABLE tenant (" +
          "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
          "id FLOAT," +
          "tenantName TEXT," +
          "province TEXT," +
          "city TEXT," +
          "address TEXT," +
          "longitude DOUBLE," +
          "latitude DOUBLE," +
          "type INTEGER," +
          "telephone TEXT," +
          "description TEXT," +
          "comment TEXT," +
          "distance INTEGER," +
          "logoUrl TEXT," +
          "starLevel INTEGER," +
          "tags TEXT," +
          "average FLOAT," +
          "supportCard TEXT" +
          ");");
      br.setLength(0);   
      
      database.execSQL("CREATE TABLE tenant_search (" +
          "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
          "id FLOAT," +
          "tenantName TEXT," +
          "province TEXT," +
          "city TEXT," +
          "address TEXT," +
          "longitude DOUBLE," +
          "latitude DOUBLE," +
          "type INTEGER," +
          "telephone TEXT," +
          "description TEXT," +
          "comment TEXT," +
          "distance INTEGER," +
          "logoUrl TEXT," +
          "starLevel INTEGER," +
          "tags TEXT," +
          "average FLOAT," +
          "supportCard TEXT" +
          ");");
      
    // concerned_service and all_service share one schema. ServiceID (FLOAT) and
    // ServiceConcernedCount (DOUBLE) both get REAL affinity in SQLite, so whole numbers stored
    // there come back as floating values.
    database.execSQL(
        "CREATE TABLE concerned_service (_id INTEGER PRIMARY KEY AUTOINCREMENT,ServiceName TEXT,ServiceDesc TEXT,ServiceLogoURL TEXT,ServiceID FLOAT,ServiceConcernedCount DOUBLE,IsServiceConcerned INTEGER,sort INTEGER,init_sort INTEGER,MenuList TEXT,BackgroudUrl TEXT,BackgroudDetailUrl TEXT,ServiceConcernedTime TEXT);");
    database.execSQL(
        "CREATE TABLE all_service (_id INTEGER PRIMARY KEY AUTOINCREMENT,ServiceName TEXT,ServiceDesc TEXT,ServiceLogoURL TEXT,ServiceID FLOAT,ServiceConcernedCount DOUBLE,IsServiceConcerned INTEGER,sort INTEGER,init_sort INTEGER,MenuList TEXT,BackgroudUrl TEXT,BackgroudDetailUrl TEXT,ServiceConcernedTime TEXT);");
    database.execSQL(
        "CREATE TABLE ServiceMessage (_id INTEGER PRIMARY KEY AUTOINCREMENT,TYPE INTEGER,MESSAGETITLE TEXT,MESSAGESUMMARY TEXT,MESSAGEPICTUREURL TEXT,MESSAGEREDIRECTURL TEXT,PUBLISHEDTIME TEXT,SERVICEID TEXT,ISSERVICECONCERNED INTEGER,isReaded INTEGER);");

    // ------------------转账相关
    database.execSQL(
      "CREATE TABLE rec (_id INTEGER PRIMARY KEY AUTOINCREMENT,bankAgreementCode TEXT,bankName TEXT,bankNo TEXT,bindFlag TEXT,bindType TEXT,cardNo TEXT,cardType TEXT,channelStatus TEXT,defaultCard TEXT,signFlag TEXT,payLimitStr TEXT,signDate TEXT,signExpireDate TEXT,smsType TEXT,supportCardType TEXT,bankMobileNo TEXT,signCVV TEXT,rskMark TEXT,rskMarkDate TEXT,is_security TEXT,ablamt TEXT,mcaktflag TEXT,rsk_rt_cons TEXT,dkamtlmt TEXT,rsk_rt_dt_cons TEXT,dksupflg TEXT,dkeffflg TEXT,crdprovtyp TEXT,crdcitytyp TEXT,abltam TEXT);");
    // Every card field in the rec table above is declared TEXT, including flags and amounts such
    // as ablamt, so the provider returns all of them as strings. TransDetail and AccountDetail
    // below likewise keep amounts such as TXNAMT, CRAMT and DRAMT as TEXT.
    database.execSQL(
        "CREATE TABLE TransDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,ORDNO TEXT,CCPTYP TEXT,ORDDT TEXT,ORDTM TEXT,ORDDTTM TEXT,TXNAMT TEXT,ORDSTS TEXT,STSTYP TEXT,TXNSTS TEXT,PEUSRID TEXT,TXNFLG TEXT,TRANSINFO TEXT,PAY_AMT TEXT,PTF_STS TEXT,PICK_UP_FLAG TEXT);");
    database.execSQL(
        "CREATE TABLE AccountDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT,ORDTYP TEXT,SYSDT TEXT,SYSTM TEXT,OLDTXDT TEXT,OLDTXTM TEXT,CRAMT TEXT,DRAMT TEXT,RMK TEXT);");
    // ------------------转账相关
    
    database.execSQL("CREATE TABLE BannerData(" +
        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "pictureurl TEXT," +
        "linkurl TEXT," +
        "iscache INTEGER," +
        "ActivityTitle TEXT," +
        "ActivityText TEXT," +
        "ShareURL TEXT," +
        "ActivityPublishTime TEXT," +
        "ActivityExpireTime TEXT,"+
        "msgApp TEXT,"+
        "msgId TEXT"+
        ");");
    
    // The BannerData table above declares no default for iscache, so rows inserted without that
    // column hold NULL. ExternalApps holds the six fields written by ExternalAppDao.insertAll.
    database.execSQL("CREATE TABLE ExternalApps"
        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,appName TEXT,logoUrl TEXT,downLoadURLType INTEGER,"
        + "downloadUrl TEXT,packageName TEXT,activity TEXT);");
    
    // OrderData stores amounts, times and its isReaded flag as TEXT, unlike the INTEGER isReaded
    // in UserNews and ServiceMessage.
    database.execSQL("CREATE TABLE OrderData"
        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,orderTransNo TEXT,orderCreateTime TEXT,OrderpartnerLogoUrl TEXT,OrderAmount TEXT,OrderStatus TEXT,OrderExpireTime TEXT,OrderDesc TEXT,OrderNo TEXT,OrderPayeeNo TEXT," 
        + "OrderPayeeName TEXT,OrderPayerMobileNo TEXT,isReaded TEXT);");
    } catch (SQLiteException e) {
      e.printStackTrace();
      Logger2.error("DatabaseHelper", e.getMessage());
    }
  }

  @Override
  public final void onUpgrade(final SQLiteDatabase database,
      final int oldVersion, final int newVersion) {
    Logger2.debug("DatabaseHelper", "onUpgrade");
    // "if exists" lets each drop succeed even when an earlier onCreate stopped partway or a table
    // was never created.
    database.execSQL("drop table if exists IndustryInfo");
    database.execSQL("drop table if exists InstalledCard");
    database.execSQL("drop table if exists CommentTemp");
    database.execSQL("drop table if exists tenant");
    database.execSQL("drop table if exists SDInfo");
    database.execSQL("drop table if exists tenant_search");
    database.execSQL("drop table if exists UserNews");
    database.execSQL("drop table if exists Classify");
    database.execSQL("drop table if exists RemoteApps");
    database.execSQL("drop table if exists concerned_service");
    database.execSQL("drop table if exists all_service");
    database.execSQL("drop table if exists ServiceMessage");
    
    
    database.execSQL("drop table if exists TransDetail");
    database.execSQL("drop table if exists AccountDetail");
    database.execSQL("drop table if exists rec");
    database.execSQL("drop table if exists BannerData");
    database.execSQL("drop table if exists ExternalApps");
    database.execSQL("drop table if exists OrderData");
    
    // Recreating right after the drops leaves the schema at the new version with every table
    // empty. No rows from the old version are carried over.
    onCreate(database);
    // The message id kept in MocamSettings is reset to null once the tables are rebuilt. Because
    // onCreate catches its own SQLiteException, this line still runs even when table creation
    // fails partway.
    MocamSettings.getInstance(context).setMessageId(null);
  }
}
