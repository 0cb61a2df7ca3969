/*
 * Runs a raw SQL query on the database it is given and flattens the result into a map from column
 * name to string value.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public final class RawQueryHelper
{
  private SQLiteDatabase database;

  public RawQueryHelper(SQLiteDatabase database)
  {
    this.database = database;
  }

  public final Map rawQuery(final String sql)
  {
    Cursor cursor = database.rawQuery(sql, null);

    int colCount = cursor.getColumnCount();
    Map<String, Object> map = new HashMap<String, Object>();
    while (cursor.moveToNext())
    {
      for (int i = 0; i < colCount; i++)
      {
        String colName = cursor.getColumnName(i);
        String string =
          cursor.getString(cursor.getColumnIndex(colName));
        // The same keys are written on every row, so with several rows the map ends up holding the
        // last row's values. A NULL value becomes "", and a query with no rows gives an empty map.
        map.put(colName, string == null ? "" : string);
      }
    }
    if (cursor != null)
    {
      cursor.close();
    }

    return map;
  }
}
