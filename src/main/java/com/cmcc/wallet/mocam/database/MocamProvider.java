package com.cmcc.wallet.mocam.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.DatabaseHelper;

/**
 * The wallet's content provider over the tables DatabaseHelper creates. A URI's path is the
 * table's name, e.g. content://AUTHORITY/InstalledCard; each write notifies the URI's
 * observers, and each query's cursor follows its URI.
 */
public class MocamProvider extends ContentProvider {
    public static final String AUTHORITY = "com.cmcc.wallet.mocam2.0_int.sqlite.provider.new";

    private static final Set<String> TABLES = new HashSet<String>(Arrays.asList("IndustryInfo", "InstalledCard",
            "CommentTemp", "SDInfo", "UserNews", "Classify", "RemoteApps", "tenant", "tenant_search",
            "concerned_service", "all_service", "ServiceMessage", "rec", "TransDetail", "AccountDetail", "BannerData",
            "ExternalApps", "OrderData"));

    private static Uri table(String name) {
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    public static final Uri INDUSTRY_INFO_TABLE_URI = table("IndustryInfo");
    public static final Uri INSTALLED_CARD_TABLE_URI = table("InstalledCard");
    public static final Uri SD_INFO_TABLE_URI = table("SDInfo");
    public static final Uri CLASSIFY_TABLE_URI = table("Classify");
    public static final Uri BANNER_DATA_TABLE_URI = table("BannerData");
    public static final Uri EXTERNAL_APPS_TABLE_URI = table("ExternalApps");
    public static final Uri ORDER_DATA_TABLE_URI = table("OrderData");

    public static final Uri INDUSTRY_URI = INDUSTRY_INFO_TABLE_URI;
    public static final Uri APP_URI = INSTALLED_CARD_TABLE_URI;
    public static final Uri APPS_URI = INSTALLED_CARD_TABLE_URI;
    public static final Uri APP_INFO_URI = INSTALLED_CARD_TABLE_URI;
    public static final Uri APP_CONTENT_URI = INSTALLED_CARD_TABLE_URI;
    public static final Uri CONTENT_URI = INSTALLED_CARD_TABLE_URI;
    public static final Uri SD_INFO_URI = SD_INFO_TABLE_URI;
    public static final Uri APP_CATEGORY_URI = CLASSIFY_TABLE_URI;
    public static final Uri ACTIVITY_URI = BANNER_DATA_TABLE_URI;
    public static final Uri ACTIVITY_CONTENT_URI = BANNER_DATA_TABLE_URI;
    public static final Uri MESSAGE_URI = BANNER_DATA_TABLE_URI;
    public static final Uri EXTERNAL_APP_URI = EXTERNAL_APPS_TABLE_URI;
    public static final Uri NOTICE_URI = table("UserNews");
    public static final Uri NEWS_CONTENT_URI = NOTICE_URI;
    public static final Uri EXPIRE_CONTENT_URI = NOTICE_URI;
    public static final Uri REMOTE_APP_URI = table("RemoteApps");
    public static final Uri DOWNLOAD_APP_URI = REMOTE_APP_URI;
    public static final Uri SERVICE_MESSAGE_URI = table("ServiceMessage");
    public static final Uri TRADE_RECORD_URI = table("TransDetail");
    public static final Uri ORDER_URI = TRADE_RECORD_URI;
    public static final Uri ACCOUNT_URI = TRADE_RECORD_URI;
    public static final Uri ACCOUNT_DETAIL_URI = table("AccountDetail");
    public static final Uri TRANSACTION_URI = ACCOUNT_DETAIL_URI;

    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    private static String tableOf(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null || !TABLES.contains(name)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return name;
    }

    private SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = database().query(tableOf(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database().insert(tableOf(uri), null, values);
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = tableOf(uri);
        SQLiteDatabase db = database();
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                if (db.insert(table, null, row) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = database().delete(tableOf(uri), selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = database().update(tableOf(uri), values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }
}
