/*
 * Stores and reads notices as PushMessage rows through the provider at MocamProvider.NOTICE_URI.
 * Reads sort or filter on publishTime, the _id key, msgid and the isReaded flag, where 0 is unread
 * and markRead writes 1. Single-row lookups return the first match or null and close their cursor,
 * while queryAll hands its open cursor to the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public final class NoticeDao
{
  /**
   * The id argument serves as the publishTime bound: inclus true uses <= so rows equal to it are
   * deleted too, false uses < and keeps them. Returns how many rows the provider deleted.
   */
  public static int deleteBefore(Context context, String id, boolean inclus)
  {
    String selection;
    if (inclus)
    {
    	selection =  "publishTime<=?";
    }
    else
    {
    	selection = "publishTime<?";
    }
    ContentResolver resolver = context.getContentResolver();
    return resolver.delete(MocamProvider.NOTICE_URI, selection, new String[] { id });
  }

  public static void deleteAll(Context context)
  {
    ContentResolver resolver = context.getContentResolver();
    resolver.delete(MocamProvider.NOTICE_URI, null, null);
  }

  /**
   * Sets isReaded to 1 on the row whose _id matches; an unknown id updates nothing.
   */
  public static void markRead(Context context, String id)
  {
	ContentValues cv = new ContentValues();
	cv.put("isReaded", Integer.valueOf(1));
    ContentResolver resolver = context.getContentResolver();
    resolver.update(MocamProvider.NOTICE_URI, cv, "_id=?", new String[] { id });
  }

  /**
   * A null or empty list is ignored; otherwise one ContentValues per message goes into a single
   * bulkInsert, with read status stored as an Integer in isReaded.
   */
  public static void insertAll(Context context, List<PushMessage> entities)
  {
    if (entities != null)
    {
      int size = entities.size();
      if (size > 0)
      {
        ContentResolver resolver = context.getContentResolver();
        ContentValues[] cv = new ContentValues[size];
        for (int i = 0; i < size; i++)
        {
          PushMessage entity = entities.get(i);
          cv[i] = new ContentValues();
          cv[i].put("publishTime", entity.getPublishTime());
          cv[i].put("expireTime", entity.getExpireTime());
          cv[i].put("title", entity.getTitle());
          cv[i].put("content", entity.getContent());
          cv[i].put("picUrl", entity.getPicUrl());
          cv[i].put("isReaded", Integer.valueOf(entity.getReadStatus()));
          cv[i].put("msgdesturl", entity.getDestUrl());
          cv[i].put("msgid", entity.getMsgId());
          cv[i].put("msgapp", entity.getMsgApp());
        }
        resolver.bulkInsert(MocamProvider.NOTICE_URI, cv);
      }
    }
  }

  /**
   * Appends up to 50 newest notices to the given list and returns how many of those are unread,
   * not the table-wide count that countUnread gives. With 60 rows whose newest 50 hold 3 unread,
   * it adds 50 and returns 3.
   */
  public static int loadRecent(Context context, List<PushMessage> entities)
  {
    ContentResolver resolver = context.getContentResolver();
    Cursor cursor = resolver.query(MocamProvider.NOTICE_URI, null, null, null, "publishTime DESC");

    int unreadCount = 0;
    if (cursor != null)
    {
      if (cursor.getCount() > 0)
      {
        // With a null list the notices go into a local list the caller cannot reach; only the
        // count comes back.
        if (entities == null)
        {
          entities = new ArrayList<PushMessage>();
        }

        int maxRecordCount = 50;
        int index = 0;
        // Stops at the 50th row or at the end of the data, whichever comes first.
        while (cursor.moveToNext() && index < maxRecordCount)
        {
          PushMessage notice = PushMessage.fromCursor(cursor);
          if (!notice.isRead())
         {
        	  /**count unread**/
              unreadCount++;
          }
          index++;
          entities.add(notice);
        }

        cursor.close();
      }
      else
      {
        cursor.close();
      }

      // A null cursor also returns 0.
      return unreadCount;
    }
    else
    {
     return unreadCount;
    }
  }

  public static PushMessage getById(Context context, String t) {
	ContentResolver resolver = context.getContentResolver();
	Cursor cursor = resolver.query(MocamProvider.NOTICE_URI, null, "_id=?", new String[] { t }, null);
	// A null cursor, no rows or a failed move all close the cursor when present and return null;
	// otherwise only the first matching row is read.
	if ((cursor == null) || (cursor.getCount() <= 0) || (!cursor.moveToNext())) {
		if (cursor != null)
			cursor.close();
		return null;
	}
	PushMessage entity = PushMessage.fromCursor(cursor);
	cursor.close();
	return entity;
}
  /**
   * The caller owns the returned cursor, which may be null, and must close it.
   */
  public static Cursor queryAll(Context context) {
    ContentResolver resolver = context.getContentResolver();
    return resolver.query(MocamProvider.NOTICE_URI, null, null, null, "publishTime DESC");
  }
  public static int countUnread(Context context) {
		ContentResolver resolver = context.getContentResolver();
		// Counts rows whose isReaded equals "0" across the whole table; a null cursor gives 0.
		Cursor cursor = resolver.query(MocamProvider.NOTICE_URI, null, "isReaded=?", new String[] { String.valueOf(0) }, null);
		int i = 0;
		if (cursor != null) {
			i = cursor.getCount();
			cursor.close();
		}
		return i;
	}
  /**
   * Same first-row-or-null pattern as getById but keyed on msgid; duplicate msgids return
   * whichever row the provider lists first.
   */
  public static PushMessage getByMsgId(Context context, String id) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MocamProvider.NOTICE_URI, null, "msgid=?", new String[] { id }, null);
		if ((cursor != null) && (cursor.getCount() > 0) && (cursor.moveToNext())) {
			PushMessage entity = PushMessage.fromCursor(cursor);
			cursor.close();
			return entity;
		}
		if (cursor != null)
			cursor.close();
		return null;
	}
}
