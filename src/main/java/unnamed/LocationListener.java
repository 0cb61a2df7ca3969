/*
 * Receives one location fix. It stores the coordinates in the activity when a fix arrives, then
 * stops the location client and continues to the user's coupon page in every case.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.main_activity.ElectronicMainActivity;

/**
 * 百度获取位置的监听器
 *
 */
public final class LocationListener implements BDLocationListener {

	final ElectronicMainActivity activity;
	
	private LocationListener (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is ignored; this constructor only calls the private one.
	 */
	public LocationListener (ElectronicMainActivity activity, byte unused) {
		this(activity);
	}
	
	@Override
	public final void onReceivePoi(BDLocation location) {}
	
	@Override
	public final void onReceiveLocation(final BDLocation location) {
		// A null fix skips storing coordinates, but the client is still stopped and navigation
		// still goes ahead.
		if (location == null) {
			activity.mLocClient.stop();
			activity.gotoMyElectronic();
			return;
		} else {
			activity.locData.latitude = location.getLatitude();
			activity.locData.longitude = location.getLongitude();
			System.out.println("定位的经纬度===" + location.getLatitude() + "    " + location.getLongitude());
			activity.mLocClient.stop();
			activity.gotoMyElectronic();
		}
	}
}
