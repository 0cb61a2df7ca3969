/*
 * Receives fixes from the location client and copies latitude, longitude, radius and direction
 * into the activity's location object. After a non-null fix it stops the client, dismisses any
 * progress dialog, and either loads the city list or shows the retry layout, depending on the
 * coordinates.
 */
package unnamed;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.main_activity.LocalMerchantActivity;

/**
 * 定位监听器
 * 监听定位，获取定位数据
 */
public final class LocalMerchantLocationListener implements BDLocationListener {
	final LocalMerchantActivity activity;

	/**
	 * 构造方法
	 */
	private LocalMerchantLocationListener(LocalMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * 供外部创建实例的构造方法
	 */
	public LocalMerchantLocationListener(LocalMerchantActivity activity, byte flag) {
		// The byte argument is ignored; this constructor only delegates to the private one.
		this(activity);
	}

	
	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null location is ignored entirely: the client keeps running and the progress dialog
		// stays up.
		if (location != null) {
			LocalMerchantActivity.getLocation(activity).latitude = location.getLatitude();
			LocalMerchantActivity.getLocation(activity).longitude = location.getLongitude();
			LocalMerchantActivity.getLocation(activity).accuracy = location.getRadius();
			LocalMerchantActivity.getLocation(activity).direction = location.getDerect();
			
			System.out.println("ElectronicMerchantMain 主页面获取定位："+ LocalMerchantActivity.getLocation(activity).latitude);
			// Stopping the client here means only the first non-null fix is handled for each start
			// of the client.
			LocalMerchantActivity.getLocationClient(activity).stop();
			if (LocalMerchantActivity.getProgressDialog(activity) != null) {
				LocalMerchantActivity.getProgressDialog(activity).dismiss();
			}
			
			//坐标有效时加载数据，否则显示重试布局
			if (LocalMerchantActivity.getLocation(activity).latitude > 0.1 && LocalMerchantActivity.getLocation(activity).longitude > 0.1) {
				LocalMerchantActivity.loadCityList(activity);
			}else {
				LocalMerchantActivity.getResetLayout(activity).setVisibility(View.VISIBLE);;
			}
			
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
		
	}
}
