/*
 * Opens the single-merchant map screen for the row position this listener was created with. It
 * stores that merchant as the activity's selected merchant and passes it as a serializable extra
 * in the activity's shared extras bundle.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

/**
 * 在地图上查看单个商家的回调
 */
final class MerchantMapButtonListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        MyElectronicMerchantMainActivity.setSelectedMerchant(adapter.activity, (ProductInfo) adapter.merchants.get(position));
        Intent intent = new Intent();
        // The shared bundle keeps keys written earlier, such as the city list, so they travel with
        // this intent as well.
        MyElectronicMerchantMainActivity.getIntentExtras(adapter.activity).putSerializable("myElectronicMerchantInfo", MyElectronicMerchantMainActivity.getSelectedMerchant(adapter.activity));
        intent.putExtras(MyElectronicMerchantMainActivity.getIntentExtras(adapter.activity));
        intent.setClass(MyElectronicMerchantMainActivity.currentInstance, MyElectronicMerchantMapActivity.class);
        adapter.activity.startActivity(intent);
    }

    MerchantMapButtonListener(MerchantAdapter merchantadapter, int i)
    {
        super();
        adapter = merchantadapter;
        position = i;
    }

    final MerchantAdapter adapter;
    private final int position;
}
