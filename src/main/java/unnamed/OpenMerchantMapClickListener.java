/*
 * Opens MyElectronicMerchantMapActivity so the current merchant can be shown on the map. The
 * merchant travels in the activity's extras bundle under "myElectronicMerchantInfo", the same key
 * OpenMerchantClickListener uses.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class OpenMerchantMapClickListener
  implements View.OnClickListener
{
  final ElectronicMerchantInfoActivity activity;

  public OpenMerchantMapClickListener(ElectronicMerchantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    //进行电子地图显示当前商家信息操作
    Intent intent = new Intent();
    ElectronicMerchantInfoActivity.getExtras(this.activity).putSerializable("myElectronicMerchantInfo", ElectronicMerchantInfoActivity.getMerchant(this.activity));
    // The whole shared bundle is copied, so any other entries already placed in it also reach the
    // map screen.
    intent.putExtras(ElectronicMerchantInfoActivity.getExtras(this.activity));
    //跳转至MyElectronicMerchantMapActivity类
    intent.setClass(ElectronicMerchantInfoActivity.currentInstance, MyElectronicMerchantMapActivity.class);
    this.activity.startActivity(intent);
  }
}
