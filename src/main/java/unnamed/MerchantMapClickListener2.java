/*
 * Opens the all-merchants map screen, putting the activity's whole current merchant list into the
 * shared extras bundle as a serializable extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;
import com.talretix.coupon.map_activity.MyElectronicAllMerchantMapActivity;

/**
 * 按地图查看特约商家的回调
 */
public final class MerchantMapClickListener2 implements android.view.View.OnClickListener {
    final MyElectronicMerchantMainActivity activity;

    public MerchantMapClickListener2(MyElectronicMerchantMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Only merchants loaded so far are sent, which means the pages fetched since the list was
        // last cleared.
        MyElectronicMerchantMainActivity.getIntentExtras(activity).putSerializable("allElectronicMerchantList", MyElectronicMerchantMainActivity.getMerchants(activity));
        Intent intent = new Intent(MyElectronicMerchantMainActivity.currentInstance, MyElectronicAllMerchantMapActivity.class);
        intent.putExtras(MyElectronicMerchantMainActivity.getIntentExtras(activity));
        activity.startActivity(intent);
    }
}
