/*
 * On cancel of the dialog, closes it and starts locating. A new client and new location data
 * replace the activity's old ones, and the activity's location listener is registered. The options
 * request GPS, bd09ll coordinates, a 3000 ms scan span, no cache and priority 1, and the client is
 * started before the locating dialog is shown.
 */
package unnamed;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.talretix.coupon.main_activity.LocalAndRomentMerchantUnionActiviy;

public final class StartLocationTask implements CancelCallback2 {
    public StartLocationTask(LocalAndRomentMerchantUnionActiviy activity) {
        this.activity = activity;
    }

    final LocalAndRomentMerchantUnionActiviy activity;

    @Override
    public void onCancel() {
        LocalAndRomentMerchantUnionActiviy.getDialog(activity).dismiss();
        activity.locationClient = new LocationClient(LocalAndRomentMerchantUnionActiviy.instance);
        activity.locationData = new LocationData();
        // The listener is registered before start() so that the first fix is delivered to it.
        activity.locationClient.registerLocationListener(LocalAndRomentMerchantUnionActiviy.getLocationListener(activity));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A 3000 ms scan span asks for repeated fixes every three seconds until the listener stops
        // the client.
        option.setScanSpan(3000);
        option.disableCache(true);
        option.setPriority(1);

        activity.locationClient.setLocOption(option);
        activity.locationClient.start();

        LocalAndRomentMerchantUnionActiviy.showLocatingDialogFor(activity);
    }
}
