/*
 * Reads and writes banner rows of the BannerData table through the content resolver. insertAll
 * stores a batch. getAll and findByMessageId read back only rows whose msgApp is "99". markCached
 * later sets the iscache flag on the rows that match a picture URL.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public final class BannerDao
{
  /**
   * 按图片地址更新缓存标记.
   */
  public static int markCached(final Context context, final ActivityMessage msg)
  {
    // Only iscache is written. Every row whose pictureurl equals the message's URL gets the same
    // flag, and the method returns the number of rows changed.
    ContentValues values = new ContentValues();
    
    values.put("iscache", msg.getCacheFlag());
    
    String selection = "pictureurl=?";
    String[] selectionArgs = {msg.getPictureUrl()};
    
    return context.getContentResolver()
        .update(MocamProvider.BANNER_DATA_TABLE_URI, values, selection, selectionArgs);
  }

  public static ActivityMessage findByMessageId(Context context, String mid) {
    ActivityMessage message = null;
    
    String selection = "msgId=? and msgApp =?";
    // The lookup is limited to msgApp "99". When several rows share the id, only the first one the
    // cursor returns is mapped, and null means no match.
    String[] selectionArgs = new String[] {mid, "99"};
    
    final ContentResolver resolver = context.getContentResolver();
    Cursor cur = resolver.query(MocamProvider.BANNER_DATA_TABLE_URI, null, selection,
        selectionArgs, null);
    if (cur != null && cur.getCount() > 0 && cur.moveToNext()) {
      message = ActivityMessage.fromCursor(cur);
      cur.close();
    } else {
      if (cur != null)
        cur.close();
    }

    return message;
  }
  
  /**
   * 获取全部的
   * @param context 上下文
   * @return 缓存图列表
   */
  public static List getAll(Context context)
  {
    List<ActivityMessage> list = new ArrayList<ActivityMessage>();

    // ActivityPublishTime is a TEXT column, so DESC sorts by string order; rows come out newest
    // first only when the stored times compare correctly as strings.
    Cursor cursor = context.getContentResolver().query(MocamProvider.BANNER_DATA_TABLE_URI, null, "msgApp= ?", new String[] {"99"},
        "ActivityPublishTime DESC");
    while (cursor.moveToNext())
    {
      list.add(ActivityMessage.fromCursor(cursor));
    }

    cursor.close();

    return list;
  }
  
  /**
   * 批量插入.
   */
  public static void insertAll(Context context, List msgList)
  {
    if (msgList == null || msgList.size() == 0)
    {
      return;
    }
    
    // iscache is not set here, so new rows hold NULL until markCached runs. msgApp comes from each
    // message, so rows not tagged "99" are skipped by getAll and findByMessageId.
    ContentValues[] values = new ContentValues[msgList.size()];
    for (int i = 0; i < msgList.size(); i++)
    {
      values[i] = new ContentValues();
      
      ActivityMessage msg = (ActivityMessage) msgList.get(i);
      values[i].put("pictureurl", msg.getPictureUrl());
      values[i].put("linkurl", msg.getLinkUrl());
      values[i].put("ShareURL", msg.getShareUrl());
      values[i].put("ActivityText", msg.getText());
      values[i].put("ActivityTitle", msg.getTitle());
      values[i].put("ActivityPublishTime", msg.getPublishTime());
      values[i].put("ActivityExpireTime", msg.getExpireTime());
      values[i].put("msgApp", msg.getMsgApp());
      values[i].put("msgId", msg.getMsgId());

    }
    
    context.getContentResolver().bulkInsert(MocamProvider.BANNER_DATA_TABLE_URI, values);
  }
}
