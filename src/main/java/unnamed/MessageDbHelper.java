/*
 * Writes transaction records into, and clears them from, the content provider table at
 * TRANSACTION_URI, mapping each record's fields to named columns.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.List;

public final class MessageDbHelper
{
  public static void clearMessages(Context context)
  {
    // A null selection and null arguments delete every row in the table.
    context.getContentResolver().delete(MocamProvider.TRANSACTION_URI, null, null);
  }

  public static void insertMessages(Context context, List records)
  {
    // A null or empty list is a no-op, so no empty bulk insert is issued.
    if ((records == null) || (records.size() == 0))
      return;
    ContentValues[] rows = new ContentValues[records.size()];
    for (int i = 0; i < records.size(); i++)
    {
      rows[i] = new ContentValues();
      // Every element must be a TransactionRecord; otherwise the cast throws ClassCastException
      // and nothing is inserted.
      TransactionRecord record = (TransactionRecord)records.get(i);
      ContentValues values = rows[i];
      values.put("ORDTYP", record.getOrderType());
      values.put("OLDTXDT", record.getOldTxDate());
      values.put("OLDTXTM", record.getOldTxTime());
      values.put("SYSDT", record.getSysDate());
      values.put("SYSTM", record.getSysTime());
      values.put("DRAMT", record.getDrAmount());
      values.put("CRAMT", record.getCrAmount());
      values.put("RMK", record.getRemark());
    }
    // All rows go in with one bulkInsert call.
    context.getContentResolver().bulkInsert(MocamProvider.TRANSACTION_URI, rows);
  }
}
