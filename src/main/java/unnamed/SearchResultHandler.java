/*
 * Rebuilds the merchant search result list from a fresh search reply. Like SearchResultAppender,
 * it sets the total page count from a first-page reply and converts the record fields of
 * responseMap with Pair.Map2Array. Unlike the appender, it clears the shop list before filling it
 * and leaves the current page counter alone. Web shops (mercType "1") keep a web address in
 * status; other shops keep latitude in date and longitude in amount. A reply without merchant ids
 * leaves the list as it was and shows a long toast saying nothing matched.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.main_activity.WebShopSearchActivity;
import com.talretix.coupon.util.Pair;

public final class SearchResultHandler
  implements ResultCallback5
{
  final WebShopSearchActivity activity;

  public SearchResultHandler(WebShopSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete()
  {
    String recNum = (String)this.activity.responseMap.get("BODY/RECNUM");
    String curPage = (String)this.activity.responseMap.get("BODY/CURPAGE");
    String pageNum = (String)this.activity.responseMap.get("BODY/PAGENUM");
    // Rounds up. For example, 23 records at 10 per page give 2 full pages plus a remainder, so 3
    // pages; 20 records give exactly 2.
    if ((!"".equals(recNum)) && (!"".equals(pageNum)) && (curPage.equals("1"))) {
      int recordCount = Integer.parseInt(recNum);
      int pageSize = Integer.parseInt(pageNum);
      if (recordCount % pageSize == 0)
        WebShopSearchActivity.setTotalPage(this.activity, recordCount / pageSize);
      else
        WebShopSearchActivity.setTotalPage(this.activity, recordCount / pageSize + 1);
    }
    Object merchantIds = this.activity.responseMap.get("BODY/REC/MERCID");
    //检查是否有搜索结果
    if (merchantIds != null) {
      String[] idKeys = { "BODY/REC/MERCID" };
      this.activity.responseMap = Pair.Map2Array(this.activity.responseMap, idKeys);
      //判断是网络店铺还是本地店铺
      //得到商家编号数组
      String[] allIds = (String[])this.activity.responseMap.get("BODY/REC/MERCID");
      // Starts with one null slot per id, so when the reply's web address array is empty, every
      // web shop's status stays null.
      String[] webUrls = new String[allIds.length];
      if (WebShopSearchActivity.getMercType(this.activity).equals("1")) {
        //网络店铺
        String[] fieldKeys = { "BODY/REC/MERCID", "BODY/REC/MERCABBR", "BODY/REC/MERCTYP", "BODY/REC/WEBURL" };
        this.activity.responseMap = Pair.Map2Array(this.activity.responseMap, fieldKeys);
        String[] ids = (String[])this.activity.responseMap.get("BODY/REC/MERCID");
        //得到商家简称
        String[] abbrs = (String[])this.activity.responseMap.get("BODY/REC/MERCABBR");
        //得到商家行业类别
        String[] types = (String[])this.activity.responseMap.get("BODY/REC/MERCTYP");
        //得到商家网址备用字段
        if (((String[])this.activity.responseMap.get("BODY/REC/WEBURL")).length > 0) {
          fieldKeys = (String[])this.activity.responseMap.get("BODY/REC/WEBURL");
          webUrls = fieldKeys;
        }
        // Earlier results are dropped here, so this reply replaces the list rather than extending
        // it.
        WebShopSearchActivity.getShopList(this.activity).clear();
        for (int i = 0; i < ids.length; i++) {
          OrderInfo2 shopItem = new OrderInfo2();
          shopItem.setShopName(ids[i]);
          shopItem.setOrderId(abbrs[i]);
          shopItem.setRemark(types[i]);
          shopItem.setStatus(webUrls[i]);
          WebShopSearchActivity.getShopList(this.activity).add(shopItem);
        }
      } else {
        //本地店铺
        String[] fieldKeys = { "BODY/REC/MERCID", "BODY/REC/MERCABBR", "BODY/REC/MERCTYP", "BODY/REC/LONGITUDE", "BODY/REC/LATITUDE" };
        this.activity.responseMap = Pair.Map2Array(this.activity.responseMap, fieldKeys);
        String[] ids = (String[])this.activity.responseMap.get("BODY/REC/MERCID");
        //得到商家简称
        String[] abbrs = (String[])this.activity.responseMap.get("BODY/REC/MERCABBR");
        //得到商家行业类别
        String[] types = (String[])this.activity.responseMap.get("BODY/REC/MERCTYP");
        //得到商家到用户的经度备用字段
        String[] longitudes = (String[])this.activity.responseMap.get("BODY/REC/LONGITUDE");
        //得到商家到用户的纬度备用字段
        String[] latitudes = (String[])this.activity.responseMap.get("BODY/REC/LATITUDE");
        WebShopSearchActivity.getShopList(this.activity).clear();
        // This loop is bounded by the short-name count, and every other array is read at the same
        // index.
        for (int i = 0; i < abbrs.length; i++) {
          OrderInfo2 shopItem = new OrderInfo2();
          shopItem.setShopName(ids[i]);
          shopItem.setOrderId(abbrs[i]);
          shopItem.setRemark(types[i]);
          shopItem.setDate(latitudes[i]);
          shopItem.setAmount(longitudes[i]);
          WebShopSearchActivity.getShopList(this.activity).add(shopItem);
        }
      }
      // The adapter is given the same list object it may already hold, then notified so it
      // redraws.
      WebShopSearchActivity.getAdapter(this.activity).setItems(WebShopSearchActivity.getShopList(this.activity));
      WebShopSearchActivity.getAdapter(this.activity).notifyDataSetChanged();
    } else {
      Toast.makeText(WebShopSearchActivity.instance, "没有搜索到匹配的商家信息！", Toast.LENGTH_LONG).show();
    }
  }
}
