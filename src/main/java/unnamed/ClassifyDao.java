/*
 * Maintains the Classify table of app categories through the content resolver. clear empties it,
 * insertAll adds a batch, and queryAll hands back an open cursor over every row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.List;

public final class ClassifyDao
{
  public static void clear(Context context) {
    // A null selection deletes every row.
    context.getContentResolver().delete(MocamProvider.CLASSIFY_TABLE_URI, null, null);
  }

  public static void insertAll(Context context, List categories) {
    if (categories == null) {
      return;
    }
    int num = categories.size();
    if (num <= 0) {
      return;
    }
    ContentValues[] values = new ContentValues[num];
    for (int i = 0; i < num; i++) {
      AppCategory ac = (AppCategory) categories.get(i);
      ContentValues value = new ContentValues();
      // The id is stored as text to fit the TEXT apptypeid column, e.g. id 7 becomes "7".
      value.put("apptypeid", String.valueOf(ac.getId()));
      value.put("apptypename", ac.getName());
      value.put("apptypeiconurl", ac.getIconUrl());
      values[i] = value;
    }

    context.getContentResolver().bulkInsert(MocamProvider.CLASSIFY_TABLE_URI, values);
  }

  public static Cursor queryAll(Context context) {
    // The caller owns the returned cursor and must close it. Row order is whatever the provider
    // returns.
    return context.getContentResolver().query(MocamProvider.CLASSIFY_TABLE_URI, null, null,
        null, null);
  }
}
