/*
 * Receives a location fix for the main merchant screen. It copies latitude, longitude, radius and
 * direction into the activity's location object, stops the location client and closes the progress
 * dialog. If both coordinates are above 0.1, it starts the city info query, which leads on to the
 * merchant list; otherwise it shows the reset-position layout. A null fix is ignored.
 */
package unnamed;

import android.view.View;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 主页面定位的回调
 */
public final class MerchantLocationListener implements BDLocationListener {
    final MyElectronicMerchantMainActivity activity;
    @Override
    public void onReceiveLocation(BDLocation bdlocation)
    {
        if(bdlocation != null)
        {
            MyElectronicMerchantMainActivity.getLocation(activity).latitude = bdlocation.getLatitude();
            MyElectronicMerchantMainActivity.getLocation(activity).longitude = bdlocation.getLongitude();
            MyElectronicMerchantMainActivity.getLocation(activity).accuracy = bdlocation.getRadius();
            MyElectronicMerchantMainActivity.getLocation(activity).direction = bdlocation.getDerect();
            System.out.println((new StringBuilder("ElectronicMerchantMain 主页面获取定位：")).append(MyElectronicMerchantMainActivity.getLocation(activity).latitude).toString());
            MyElectronicMerchantMainActivity.getLocationClient(activity).stop();
            if(MyElectronicMerchantMainActivity.getProgressDialog(activity) != null)
            {
                MyElectronicMerchantMainActivity.getProgressDialog(activity).dismiss();
            }
            // Only positive coordinates pass this check. For example, a latitude of 0.05 or any
            // negative coordinate shows the reset layout instead of querying cities.
            if(MyElectronicMerchantMainActivity.getLocation(activity).latitude > 0.10000000000000001D && MyElectronicMerchantMainActivity.getLocation(activity).longitude > 0.10000000000000001D)
            {
                MyElectronicMerchantMainActivity.callInitCityInfo(activity);
                return;
            } else
            {
                MyElectronicMerchantMainActivity.getResetPositionLayout(activity).setVisibility(View.VISIBLE);
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public void onReceivePoi(BDLocation bdlocation)
    {
    }

    private MerchantLocationListener(MyElectronicMerchantMainActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * The byte parameter is not read, and this constructor only forwards to the private one.
     */
    public MerchantLocationListener(MyElectronicMerchantMainActivity activity, byte ignored)
    {
        this(activity);
    }
}
