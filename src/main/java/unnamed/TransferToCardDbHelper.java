/*
 * Stores saved transfer payees in one SQLite table, transferToCardInfo, through Android's
 * SQLiteOpenHelper. Each public method fetches a database handle into the shared database field
 * and runs one insert, query, update or delete; all but deleteTransfer close that handle before
 * returning. Inserts and updates stamp a curtime text column, and the two list methods sort on it
 * so the newest entries come first. Rows map to and from TransferCardInfo, and deletion matches
 * kind "1" rows by card number and kind "0" rows by account name.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 转账账户管理数据库表结构对象
public final class TransferToCardDbHelper extends SQLiteOpenHelper {
    /**
     * Database file name given to the helper. The version is fixed at 1 in the constructor, and
     * raising it triggers onUpgrade.
     */
    private static final String DB_NAME = "transferToCardDbHelper";
    /**
     * Reassigned on entry to every method, so it carries nothing from one call to the next.
     */
    private SQLiteDatabase database;
    /**
     * Projection for the single-row lookups. It omits transferKind and curtime, so those fields
     * are never read there.
     */
    private String[] columns = new String[]{"accountName", "bankname", "bankNo", "cardNo"};

    public TransferToCardDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert, as SQLiteDatabase.insert does.
     */
    public final long insertTransfer(TransferCardInfo transferAccount) {

        this.database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("accountName", transferAccount.accountName);
        values.put("bankname", transferAccount.bankName);
        values.put("bankNo", transferAccount.bankNo);
        values.put("cardNo", transferAccount.cardNo);
        values.put("transferKind", transferAccount.transferKind);

        // The zero-padded, largest-unit-first format makes text order match time order, so
        // "09:05:00" sorts before "10:00:00"; the curtime desc queries rely on this.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curTime = formatter.format(date);
        values.put("curtime", curTime);

        long id = this.database.insert("transferToCardInfo", null, values);

        this.database.close();

        return id;
    }

    /**
     * Returns null when no row matches, and with several matches the loop keeps only the last row
     * read. Only accountName, bankName and cardNo are filled in.
     */
    public final TransferCardInfo findByCardNo(String cardNO) {
        TransferCardInfo data = null;
        this.database = this.getReadableDatabase();
        Cursor cursor = this.database.query("transferToCardInfo", this.columns, "cardNo=?", new String[]{cardNO}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                data = new TransferCardInfo();
                data.accountName = cursor.getString(cursor.getColumnIndex("accountName"));
                data.bankName = cursor.getString(cursor.getColumnIndex("bankname"));
                data.cardNo = cursor.getString(cursor.getColumnIndex("cardNo"));

            }

        }
        cursor.close();
        this.database.close();

        return data;

    }

    /**
     * Returns card entries only (transferKind "1"), newest first, with every column except curtime
     * mapped. An empty result gives an empty list, not null.
     */
    public final List listCardTransfers() {
        List data = new ArrayList();
        this.database = this.getReadableDatabase();
        // A null projection selects all columns, so getColumnIndex finds bankNo and transferKind
        // here.
        Cursor cursor = this.database.query("transferToCardInfo", (String[]) null, "transferKind=?", new String[]{"1"}, (String) null,
                (String) null, "curtime desc");
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TransferCardInfo info = new TransferCardInfo();
                info.accountName = cursor.getString(cursor.getColumnIndex("accountName"));
                info.bankName = cursor.getString(cursor.getColumnIndex("bankname"));
                info.bankNo = cursor.getString(cursor.getColumnIndex("bankNo"));
                info.cardNo = cursor.getString(cursor.getColumnIndex("cardNo"));
                info.transferKind = cursor.getString(cursor.getColumnIndex("transferKind"));
                data.add(info);
            }

        }
        cursor.close();
        this.database.close();

        return data;

    }

    /**
     * Same lookup as findByCardNo but matched on accountName: it returns null on no match, and the
     * last row wins when there are duplicates.
     */
    public final TransferCardInfo findByAccountName(String accountName) {
        TransferCardInfo data = null;
        this.database = this.getReadableDatabase();
        Cursor cursor = this.database.query("transferToCardInfo", this.columns, "accountName=?", new String[]{accountName}, (String) null, (String) null, (String) null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                data = new TransferCardInfo();
                data.accountName = cursor.getString(cursor.getColumnIndex("accountName"));
                data.bankName = cursor.getString(cursor.getColumnIndex("bankname"));
                data.cardNo = cursor.getString(cursor.getColumnIndex("cardNo"));

            }

        }

        cursor.close();
        this.database.close();
        return data;

    }

    /**
     * Like listCardTransfers but with no filter, so entries of every transferKind come back,
     * newest first.
     */
    public final List listAllTransfers() {
        List list = new ArrayList();
        this.database = this.getReadableDatabase();
        Cursor cursor = this.database.query("transferToCardInfo", (String[]) null, (String) null, (String[]) null, (String) null, (String) null, "curtime desc");
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TransferCardInfo info = new TransferCardInfo();
                info.accountName = cursor.getString(cursor.getColumnIndex("accountName"));
                info.bankName = cursor.getString(cursor.getColumnIndex("bankname"));
                info.bankNo = cursor.getString(cursor.getColumnIndex("bankNo"));
                info.cardNo = cursor.getString(cursor.getColumnIndex("cardNo"));
                info.transferKind = cursor.getString(cursor.getColumnIndex("transferKind"));
                list.add(info);
            }

        }
        cursor.close();
        this.database.close();

        return list;

    }

    // Kind "1" entries are keyed by card number, kind "0" entries by account name
    public final void deleteTransfer(TransferCardInfo transferAccount) {
        this.database = this.getWritableDatabase();
        // Any kind other than "1" or "0", including null, matches neither branch and deletes
        // nothing. Calling equals on the constant avoids a NullPointerException on a null kind.
        if ("1".equals(transferAccount.transferKind)) {
            String sql = "delete from transferToCardInfo" + " where cardNo=?";
            this.database.execSQL(sql, new String[]{transferAccount.cardNo});
        } else if ("0".equals(transferAccount.transferKind)) {
            String sql = "delete from transferToCardInfo" + " where accountName=?";
            this.database.execSQL(sql, new String[]{transferAccount.accountName});
        }

    }

    /**
     * Sets bankname and refreshes curtime on every row whose accountName matches, which moves
     * those rows to the front of the curtime desc lists. Returns the number of rows changed.
     */
    public final int updateBankName(TransferCardInfo transferAccount) {
        this.database = this.getReadableDatabase();
        String[] whereArgs = new String[]{transferAccount.accountName};
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curTime = formatter.format(date);
        ContentValues recAdd = new ContentValues();

        recAdd.put("bankname", transferAccount.bankName);
        recAdd.put("curtime", curTime);

        int count = this.database.update("transferToCardInfo", recAdd, "accountName=?", whereArgs);
        this.database.close();
        return count;

    }

    /**
     * Only refreshes curtime for rows with the given card number, moving them to the front of the
     * sorted lists. Returns the updated row count, which is 0 if nothing matches.
     */
    public final int updateTimeByCardNo(TransferCardInfo transferAccount) {
        this.database = this.getReadableDatabase();
        String[] whereArgs = new String[]{transferAccount.cardNo};

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curTime = formatter.format(date);
        ContentValues recAdd = new ContentValues();
        recAdd.put("curtime", curTime);

        int count = this.database.update("transferToCardInfo", recAdd, "cardNo=?", whereArgs);
        this.database.close();
        return count;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Builds an _id autoincrement key plus text columns, with curtime holding the formatted
        // timestamp. SQLiteOpenHelper calls this only when the database file is first created.
        sQLiteDatabase.execSQL("Create table if not exists  transferToCardInfo(_id integer primary key autoincrement,accountName text,bankname text,bankNo text,cardNo text,transferKind text,curtime text );");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Drops and recreates the table, so any version upgrade discards all saved entries.
        String sql = " DROP TABLE IF EXISTS transferToCardInfo";
        sQLiteDatabase.execSQL(sql);
        this.onCreate(sQLiteDatabase);
    }

}
