package unnamed;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.talretix.coupon.main_activity.LocalAndRomentMerchantActiviy;

/**
 * The dialog callback that starts locating
 */
public final class LocationStartCallback implements CancelCallback2 {
    /** The activity */
    final LocalAndRomentMerchantActiviy activity;

    /**
     * The dialog callback that starts locating
     *
     * @param act   the activity
     */
    public LocationStartCallback(final LocalAndRomentMerchantActiviy act) {
        this.activity = act;
    }

    @Override
    public void onCancel() {
        LocalAndRomentMerchantActiviy.getDialog(activity).dismiss();
        // A new client and LocationData are made on each call. locationData must exist before
        // start because MyLocationListener writes into it.
        activity.locationClient = new LocationClient(LocalAndRomentMerchantActiviy.instance);
        activity.locationData = new LocationData();
        
        activity.locationClient.registerLocationListener(LocalAndRomentMerchantActiviy.getLocationListener(activity));

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 3000 ms until MyLocationListener stops the client on a usable
        // position.
        option.setScanSpan(3000);
        option.disableCache(true);
        option.setPriority(1);
        // Add object of LocationClientOption to locationClient
        activity.locationClient.setLocOption(option);

        // Start the positioning SDK
        activity.locationClient.start();
        
        // The locating dialog is shown only after the client has started.
        LocalAndRomentMerchantActiviy.showLocatingDialogFor(activity);
    }
}
