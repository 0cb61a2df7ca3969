/*
 * Starts the activity's location client, shows the locating dialog and asks for a fresh fix.
 * MerchantLocationListener stops the same client once a non-null fix arrives.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 重新定位
 */
public final class LocationClickListener implements android.view.View.OnClickListener {
    final MyElectronicMerchantMainActivity activity;

    public LocationClickListener(MyElectronicMerchantMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        MyElectronicMerchantMainActivity.getLocationClient(activity).start();
        MyElectronicMerchantMainActivity.showLocatingDialog(activity);
        MyElectronicMerchantMainActivity.getLocationClient(activity).requestLocation();
    }
}
