/*
 * Turns a reply that lists a merchant's other stores into OrderInfo2 items and opens
 * OtherStoreActivity with them. Pair.Map2Array converts the id, short name and address flag
 * fields, which are then read back as String arrays. Each store keeps its id in shopName, its
 * short name in orderId and its flag in remark.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.OtherStoreActivity;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;

public final class OtherStoresLoader
  implements ResultCallback5
{
  final ElectronicMerchantInfoActivity activity;

  public OtherStoresLoader(ElectronicMerchantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete()
  {
    String[] fieldKeys = { "BODY/REC/MERCID", "BODY/REC/MERCABBR", "BODY/REC/ADDRFLG" };
    this.activity.responseData = Pair.Map2Array(this.activity.responseData, fieldKeys);
    //商家编号数组
    String[] ids = (String[])this.activity.responseData.get("BODY/REC/MERCID");
    //商家简称数组
    String[] abbrs = (String[])this.activity.responseData.get("BODY/REC/MERCABBR");
    //是否多地址flag
    String[] addressFlags = (String[])this.activity.responseData.get("BODY/REC/ADDRFLG");
    ArrayList<OrderInfo2> stores = new ArrayList<OrderInfo2>();
    // The loop is bounded by the id count, and the other two arrays are read at the same index.
    for (int i = 0; i < ids.length; i++)
    {
      OrderInfo2 shopItem = new OrderInfo2();
      shopItem.setShopName(ids[i]);
      shopItem.setOrderId(abbrs[i]);
      shopItem.setRemark(addressFlags[i]);
      stores.add(shopItem);
    }
    //传到另一个Activity
    ElectronicMerchantInfoActivity.getExtras(this.activity).putSerializable("otherStoreList", stores);
    Intent intent = new Intent();
    intent.putExtras(ElectronicMerchantInfoActivity.getExtras(this.activity));
    intent.setClass(ElectronicMerchantInfoActivity.currentInstance, OtherStoreActivity.class);
    this.activity.startActivity(intent);
  }
}
