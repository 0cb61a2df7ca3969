package com.cmcc.wallet.mocam.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MocamProviderTest {

    private static ContentValues record(int type, String orderNo) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("ORDNO", orderNo);
        values.put("TXNAMT", "10.00");
        return values;
    }

    /** Trade records as TradingRecordActivity's delete leaves them: only the row of that type and order goes. */
    @Test
    public void deletesOnlyTheSelectedTradeRecordAndRequeryShowsIt() {
        Robolectric.setupContentProvider(MocamProvider.class, MocamProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.bulkInsert(MocamProvider.TRADE_RECORD_URI,
                new ContentValues[] {record(1, "A1"), record(2, "A1"), record(1, "B2")});
        Cursor cursor = resolver.query(MocamProvider.ORDER_URI, null, null, null, "_id ASC");
        assertEquals(3, cursor.getCount());

        int deleted = resolver.delete(MocamProvider.TRADE_RECORD_URI, "type=? and ORDNO=?", new String[] {"1", "A1"});

        assertEquals(1, deleted);
        cursor.requery();
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(2, cursor.getInt(cursor.getColumnIndex("type")));
        cursor.close();
    }
}
