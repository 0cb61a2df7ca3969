package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.List;

public final class MessageDbHelper
{
  public static void clearMessages(Context paramContext)
  {
    // No selection is given, so nothing narrows the delete to particular rows.
    paramContext.getContentResolver().delete(MocamProvider.TRANSACTION_URI, null, null);
  }

  public static void insertMessages(Context paramContext, List paramList)
  {
    // A null or empty list returns without calling the provider.
    if ((paramList == null) || (paramList.size() == 0))
      return;
    ContentValues[] arrayOfContentValues = new ContentValues[paramList.size()];
    for (int i = 0; i < paramList.size(); i++)
    {
      arrayOfContentValues[i] = new ContentValues();
      // Every element must be a TransactionRecord, otherwise the cast throws.
      TransactionRecord localTransactionRecord = (TransactionRecord)paramList.get(i);
      ContentValues localContentValues = arrayOfContentValues[i];
      localContentValues.put("ORDTYP", localTransactionRecord.getOrderType());
      localContentValues.put("OLDTXDT", localTransactionRecord.getOldTxDate());
      localContentValues.put("OLDTXTM", localTransactionRecord.getOldTxTime());
      localContentValues.put("SYSDT", localTransactionRecord.getSysDate());
      localContentValues.put("SYSTM", localTransactionRecord.getSysTime());
      localContentValues.put("DRAMT", localTransactionRecord.getDrAmount());
      localContentValues.put("CRAMT", localTransactionRecord.getCrAmount());
      localContentValues.put("RMK", localTransactionRecord.getRemark());
    }
    // All rows go to the provider in a single bulkInsert call.
    paramContext.getContentResolver().bulkInsert(MocamProvider.TRANSACTION_URI, arrayOfContentValues);
  }
}
