/*
 * Appends the next page of merchant search results to the list on the search screen. From a
 * first-page reply it sets the total page count. It then converts the record fields of responseMap
 * with Pair.Map2Array and builds one OrderInfo2 per merchant id. Web shops (mercType "1") keep a
 * web address in status; other shops keep latitude in date and longitude in amount. The new items
 * are added to the activity's shop list, the page counter moves forward and the adapter is told to
 * redraw.
 */
package unnamed;

import com.talretix.coupon.main_activity.WebShopSearchActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;

public final class SearchResultAppender
  implements ResultCallback5
{
  final WebShopSearchActivity activity;

  public SearchResultAppender(WebShopSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete()
  {
    String recNum = (String)this.activity.responseMap.get("BODY/RECNUM");
    String curPage = (String)this.activity.responseMap.get("BODY/CURPAGE");
    String pageNum = (String)this.activity.responseMap.get("BODY/PAGENUM");
    // The total is derived only from a first-page reply, rounding up. For example, 23 records at
    // 10 per page give 23 / 10 = 2 with remainder 3, so 3 pages; 20 records give exactly 2.
    if ((!"".equals(recNum)) && (!"".equals(pageNum)) && (curPage.equals("1"))) {
      int recordCount = Integer.parseInt(recNum);
      int pageSize = Integer.parseInt(pageNum);
      if (recordCount % pageSize == 0)
        WebShopSearchActivity.setTotalPage(this.activity, recordCount / pageSize);
      else
        WebShopSearchActivity.setTotalPage(this.activity, recordCount / pageSize + 1);
    }
    Object merchantIds = this.activity.responseMap.get("BODY/REC/MERCID");
    // A reply with no merchant id changes nothing: no items are added, the page counter stays put
    // and nothing is redrawn.
    if (merchantIds != null) {
      String[] idKeys = { "BODY/REC/MERCID" };
      // After each conversion the code reads every listed key back as a String array.
      this.activity.responseMap = Pair.Map2Array(this.activity.responseMap, idKeys);
      //得到商家编号数组
      String[] allIds = (String[])this.activity.responseMap.get("BODY/REC/MERCID");
      ArrayList newItems = new ArrayList();
      // Any mercType other than "1" takes the local-shop branch.
      if (WebShopSearchActivity.getMercType(this.activity).equals("1")) {
        //网络店铺
        String[] fieldKeys = { "BODY/REC/MERCID", "BODY/REC/MERCABBR", "BODY/REC/MERCTYP", "BODY/REC/WEBURL" };
        this.activity.responseMap = Pair.Map2Array(this.activity.responseMap, fieldKeys);
        String[] abbrs = (String[])this.activity.responseMap.get("BODY/REC/MERCABBR");
        //得到商家行业类别
        String[] types = (String[])this.activity.responseMap.get("BODY/REC/MERCTYP");
        //得到商家网址备用字段
        String[] webUrls = (String[])this.activity.responseMap.get("BODY/REC/WEBURL");
        // Loops over the id count; the short-name and type arrays are indexed with it. Without web
        // address values the status stays null, as on the first page.
        for (int i = 0; i < allIds.length; i++) {
          OrderInfo2 shopItem = new OrderInfo2();
          shopItem.setShopName(allIds[i]);
          shopItem.setOrderId(abbrs[i]);
          shopItem.setRemark(types[i]);
          if (i < webUrls.length)
            shopItem.setStatus(webUrls[i]);
          newItems.add(shopItem);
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
        for (int i = 0; i < ids.length; i++) {
          OrderInfo2 shopItem = new OrderInfo2();
          shopItem.setShopName(ids[i]);
          shopItem.setOrderId(abbrs[i]);
          shopItem.setRemark(types[i]);
          // MerchantListAdapter2 hides a row's icon when either of these two fields is "0".
          shopItem.setDate(latitudes[i]);
          shopItem.setAmount(longitudes[i]);
          newItems.add(shopItem);
        }
      }
      // The page counter advances only when the reply held merchant records.
      WebShopSearchActivity.setCurrentPage(this.activity, WebShopSearchActivity.getCurrentPage(this.activity) + 1);
      // New items go after the existing ones. The adapter is handed that same list object before
      // it is notified.
      WebShopSearchActivity.getShopList(this.activity).addAll(newItems);
      WebShopSearchActivity.getAdapter(this.activity).setItems(WebShopSearchActivity.getShopList(this.activity));
      WebShopSearchActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
  }
}
