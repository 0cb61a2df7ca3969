/*
 * Moves lists of AppInfo2 records in and out of the ExternalApps table through the content
 * resolver. insertAll writes a batch in one bulk call, and getAll reads every row back in the
 * order the provider returns them.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public final class ExternalAppDao
{
  /**
   * 获取所有的外部应用
   * @return 外部应用列表
   */
  public static List getAll(Context context)
  {
    List<AppInfo2> list = new ArrayList<AppInfo2>();

    Cursor cs = context.getContentResolver().query(MocamProvider.EXTERNAL_APPS_TABLE_URI, null, null, null,
        null);
    while (cs.moveToNext()) {
      AppInfo2 info = AppInfo2.fromCursor(cs);
      list.add(info);
    }
    cs.close();

    return list;
  }
  
  /**
   * 批量插入外部应用
   * @param context 上下文
   * @param eaList 外部应用列表
   */
  public static void insertAll(Context context, List eaList)
  {
    // A null or empty list returns before any provider call, so nothing is written.
    if (eaList == null || eaList.size() == 0)
    {
      return;
    }
    
    ContentValues[] values = new ContentValues[eaList.size()];
    for (int i = 0; i < eaList.size(); i++)
    {
      values[i] = new ContentValues();
      
      AppInfo2 appInfo = (AppInfo2) eaList.get(i);
      values[i].put("appName", appInfo.getAppName());
      values[i].put("logoUrl", appInfo.getLogoUrl());
      // downloadUrlType goes into downLoadURLType, the one column in ExternalApps declared
      // INTEGER; the other five columns are TEXT.
      values[i].put("downLoadURLType", appInfo
          .getDownloadUrlType());
      values[i]
          .put("downloadUrl", appInfo.getDownloadUrl());
      values[i].put("packageName", appInfo
          .getPackageName());
      values[i].put("activity", appInfo.getActivity());
    }
    // bulkInsert is called once with all rows. Existing rows stay, since nothing here deletes them
    // first.
    context.getContentResolver().bulkInsert(MocamProvider.EXTERNAL_APPS_TABLE_URI, values);
  }
}
