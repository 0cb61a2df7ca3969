/*
 * Receives location fixes for the detail screen, copies latitude, longitude, radius and direction
 * into the activity's locationData, and acts once a fix counts as valid. On a valid fix it
 * dismisses the progress dialog and stops the location client. It then either requests the
 * industry list, when ApplicationConfig.industryValues is empty, or opens the merchant screen with
 * the coordinates and the coupon token added to the activity's shared extras bundle.
 */
package unnamed;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

import java.text.DecimalFormat;

/**
 * 百度自动定位监听
 */
public final class ElectronicLocationListener implements BDLocationListener {

	final MyElectronicDetailActivity activity;

	private ElectronicLocationListener(MyElectronicDetailActivity activity) {
		this.activity = activity;
	}

	public ElectronicLocationListener(
			MyElectronicDetailActivity activity, byte byte0) {
		this(activity);
	}

	/**
	 * 当定位位置发生变化时的监听
	 */
	public void onReceiveLocation(BDLocation location) {
		// A null location is ignored, and locationData keeps its previous values.
		if (location != null) {
			System.out.println("定位的类型===" + location.getLocType());
			
			// 获取纬度
			this.activity.locationData.latitude = location.getLatitude();
			// 获取经度
			this.activity.locationData.longitude = location.getLongitude();
			this.activity.locationData.accuracy = location.getRadius();
			this.activity.locationData.direction = location.getDerect();

			// 经度和纬度都大于0.1时，认为定位成功
			if (this.activity.locationData.latitude > 0.1D
					&& this.activity.locationData.longitude > 0.1D) {
				// 进度框如果没有消失，就将它隐藏
				if ((MyElectronicDetailActivity.getProgressDialog(this.activity) != null)
						&& (MyElectronicDetailActivity
								.getProgressDialog(this.activity).isShowing())) {
					MyElectronicDetailActivity.getProgressDialog(this.activity)
							.dismiss();
				}

				// Stopped once a valid fix is in hand; locationData keeps that fix for the step
				// below.
				this.activity.locationClient.stop();
				// 还没有行业数据时先请求行业列表
				if (ApplicationConfig.industryValues.size() == 0) {
					MyElectronicDetailActivity.requestIndustryList(this.activity);
				} else {
					Intent intent = new Intent();
					intent
							.setClass(MyElectronicDetailActivity.instance,
									MyElectronicMerchantMainActivity.class);
					// Coordinates go in as text with three decimals, so 39.91567 becomes "39.916".
					MyElectronicDetailActivity.getIntentExtras(this.activity)
							.putString(
									"latitude",
									new DecimalFormat("0.000")
											.format(this.activity.locationData.latitude));
					MyElectronicDetailActivity.getIntentExtras(this.activity)
							.putString(
									"longitude",
									new DecimalFormat("0.000")
											.format(this.activity.locationData.longitude));
					MyElectronicDetailActivity.getIntentExtras(this.activity)
							.putString(
									"electronicId",
									MyElectronicDetailActivity.getElectronicInfo(
											this.activity).getToken());
					// The bundle belongs to the activity, so keys put into it earlier go into this
					// intent as well.
					intent.putExtras(MyElectronicDetailActivity
							.getIntentExtras(this.activity));
					this.activity.startActivity(intent);
				}
			}
		}
	}

	public void onReceivePoi(BDLocation location) {
	}
}
