/*
 * Reads every row of the rec table (RecUris) through the content resolver and turns each one into
 * a BankCard, in the order the provider returns them.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class BankCardDao
{
  public static List getAll(Context context)
  {
    List<BankCard> list = new ArrayList<BankCard>();

    Cursor cursor = context.getContentResolver().query(RecUris.uri, null,
        null, null, null);
    while (cursor.moveToNext())
    {
      list.add(BankCard.fromCursor(cursor));
    }

    cursor.close();

    return list;
  }
}
