/*
 * Copies the fields of a merchant detail reply into the search screen's merchant object. It then
 * opens ElectronicMerchantInfoActivity with that object serialized into the activity's extras
 * under "myElectronicMerchantInfo". Most fields are copied only when present, so a missing field
 * keeps its earlier value. The hotline, latitude, longitude and distance are always written, even
 * when null. Setters hold other meanings than their names; for example, the business address goes
 * into linkUrl and the hotline into shopName.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.WebShopSearchActivity;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

import java.text.DecimalFormat;

public final class ShopDetailAction
  implements ResultCallback5
{
  final WebShopSearchActivity activity;

  public ShopDetailAction(WebShopSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete()
  {
    Object value = (String)this.activity.responseMap.get("BODY/MERCABBR");
    //检查应答包中是否有此域
    if (value != null)
    {
      WebShopSearchActivity.getMerchant(this.activity).setSubtitle((String)value);
    }
    value = (String)this.activity.responseMap.get("BODY/BUSADDR");
    //检查应答包中是否有此域
    if (value != null)
    {
      WebShopSearchActivity.getMerchant(this.activity).setLinkUrl((String)value);
    }
    //商家热线
    Object temp = (String)this.activity.responseMap.get("BODY/MERCHOTLIN");
    // Written even when null. DialMerchantClickListener treats a null or blank shopName as no
    // phone number.
    WebShopSearchActivity.getMerchant(this.activity).setShopName((String)temp);
    value = (String)this.activity.responseMap.get("BODY/BUSINESSHOUR");
    if (value != null)
    {
      WebShopSearchActivity.getMerchant(this.activity).setRules((String)value);
    }
    value = (String)this.activity.responseMap.get("BODY/MERCBONNUM");
    if (value != null)
    {
      WebShopSearchActivity.getMerchant(this.activity).setAddress((String)value);
    }
    value = (String)this.activity.responseMap.get("BODY/MERCBONAMT");
    if (value != null)
    {
      // Formats with two decimals and at least one integer digit, so "5" becomes "5.00" and
      // "1234.5" becomes "1234.50".
      temp = new DecimalFormat("##0.00");
      String bonAmt = ((DecimalFormat)temp).format(Double.parseDouble((String)value));
      WebShopSearchActivity.getMerchant(this.activity).setPhone(bonAmt);
    }
    value = (String)this.activity.responseMap.get("BODY/OTHERNUM");
    if (value != null)
    {
      WebShopSearchActivity.getMerchant(this.activity).setNotice((String)value);
    }
    // These three fields are always overwritten, with null when the reply lacks them.
    WebShopSearchActivity.getMerchant(this.activity).setStartTime((String)this.activity.responseMap.get("BODY/LATITUDE"));
    WebShopSearchActivity.getMerchant(this.activity).setDiscount((String)this.activity.responseMap.get("BODY/LONGITUDE"));
    WebShopSearchActivity.getMerchant(this.activity).setStatus((String)this.activity.responseMap.get("BODY/DISTANCE"));
    // The same local variable now holds the Intent, which is why it is cast below.
    value = new Intent();
    WebShopSearchActivity.getExtras(this.activity).putSerializable("myElectronicMerchantInfo", WebShopSearchActivity.getMerchant(this.activity));
    ((Intent)value).putExtras(WebShopSearchActivity.getExtras(this.activity));
    ((Intent)value).setClass(WebShopSearchActivity.instance, ElectronicMerchantInfoActivity.class);
    this.activity.startActivity((Intent)value);
  }
}
