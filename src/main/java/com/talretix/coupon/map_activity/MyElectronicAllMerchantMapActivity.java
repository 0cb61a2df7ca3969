/*
 * Plots a list of merchants on one Baidu map and centres the view on a position passed in the
 * intent. onCreate reads the serialized list, turns each of the first ten entries into an overlay
 * item whose marker drawable depends on its index, then builds the popup views that
 * AllMerchantPopupClickListener is given access to through the static accessors. The BMapManager
 * shared through ApplicationConfig is created if absent, stopped in onPause and started in
 * onResume, while the map view gets the same lifecycle calls.
 */
package com.talretix.coupon.map_activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.ArrayList;

import unnamed.AllMerchantPopupClickListener;
import unnamed.AllMerchantItemizedOverlay;
import unnamed.ProductInfo;
import unnamed.ResourceUtil2;

/**
 * Raw types are suppressed because the list read from the extras is an unparameterized ArrayList.
 */
@SuppressWarnings("rawtypes")
public class MyElectronicAllMerchantMapActivity extends Activity {
	/**
	 * Each element is cast to ProductInfo in onCreate, so the list must hold only that type.
	 */
	ArrayList merchantList;
	private MapView mapView = null;
	private MapController mapController = null;
	private AllMerchantItemizedOverlay merchantOverlay = null;
	private PopupOverlay popupOverlay = null;// 泡泡
	private ArrayList overlayList = null;// 图标
	private TextView popupText = null;// 泡泡
	private View popupLayout = null;// 泡泡
	private View popupView = null;
	private OverlayItem selectedItem = null;
	private Bundle extras;
	/**
	 * Set to this at the start of onCreate, before any code below uses it.
	 */
	private MyElectronicAllMerchantMapActivity currentActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-less window is requested after super.onCreate but still before setContentView,
		// which is the order Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentActivity = this;
		ApplicationConfig.activityList.add(this);
		// The manager is created only if no earlier activity made it, so all map screens share one
		// instance.
		if (ApplicationConfig.mBMapManager == null) {
			ApplicationConfig.mBMapManager = new BMapManager(this);
			ApplicationConfig.mBMapManager.init(ApplicationConfig.strKey,
					ApplicationConfig.myGeneralListener);
		}
		setContentView(ResourceUtil2.a(currentActivity, "layout", "cyber_electronic_my_electronic_all_merchant_map_activity"));
		((TextView)findViewById(ResourceUtil2.a(currentActivity, "id", "cyber_electronic_titlename"))).setText("商家位置地图");
		mapView = (MapView) findViewById(ResourceUtil2.a(currentActivity, "id", "cyber_electronic_allMerchantMap"));
		extras = getIntent().getExtras();
		// The intent must carry extras with "allElectronicMerchantList", because both the extras
		// and the list are dereferenced without a check.
		merchantList = (ArrayList)extras.getSerializable("allElectronicMerchantList");
		mapController = mapView.getController();
		mapController.enableClick(true);
		// Zoom 14 shows a wider area than the single-merchant screen's 16, so several markers can
		// fit.
		mapController.setZoom(14.0F);
		mapView.setBuiltInZoomControls(true);
		merchantOverlay = new AllMerchantItemizedOverlay(this, getResources()
				.getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_marka")), mapView);
		
		// The index picks the marker drawable: 0 uses marka, 1 uses markb, and so on up to 9 with
		// markj. An index of 10 or more matches no case and adds nothing, so 12 merchants give 10
		// markers. An empty list leaves the overlay empty.
		for(int i = 0; i < merchantList.size(); i++){
			ProductInfo merchant = (ProductInfo)merchantList.get(i);
			switch(i){
			case 0:{
				// As on the detail screen, getStartTime gives latitude and getDiscount gives
				// longitude, in microdegrees. For example 31.2304 becomes 31230400. Either string
				// must parse as a double.
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				// The item's title is the merchant's subtitle, and its snippet is empty.
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_marka")));
				merchantOverlay.addItem(item);
				break;
			}
			case 1: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_markb")));
				merchantOverlay.addItem(item);
				break;
			}
			case 2: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_markc")));
				merchantOverlay.addItem(item);
				break;
			}
			case 3: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_markd")));
				merchantOverlay.addItem(item);
				break;
			}
			case 4: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_marke")));
				merchantOverlay.addItem(item);
				break;
			}
			case 5: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_markf")));
				merchantOverlay.addItem(item);
				break;
			}
			case 6: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_markg")));
				merchantOverlay.addItem(item);
				break;
			}
			case 7: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_markh")));
				merchantOverlay.addItem(item);
				break;
			}
			case 8: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_marki")));
				merchantOverlay.addItem(item);
				break;
			}
			case 9: {
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(merchant.getStartTime()) * 1E6),
						(int) (Double.parseDouble(merchant.getDiscount()) * 1E6));
				OverlayItem item = new OverlayItem(point, ((ProductInfo)merchantList.get(i)).getSubtitle(), "");
				item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentActivity, "drawable", "cyber_electronic_icon_markj")));
				merchantOverlay.addItem(item);
				break;
			}
			}
		}
		
		// The overlay is attached once after all items are in, and refresh redraws the map with
		// them.
		mapView.getOverlays().add(merchantOverlay);
		mapView.refresh();

		// 泡泡
		popupLayout = getLayoutInflater().inflate(
				ResourceUtil2.a(currentActivity, "layout","cyber_electronic_custom_text_view"), null);
		popupView = popupLayout.findViewById(ResourceUtil2.a(currentActivity, "id", "cyber_electronic_popinfo"));
		popupText = ((TextView) popupLayout.findViewById(ResourceUtil2.a(currentActivity, "id", "cyber_electronic_textcache")));
		// 注册Popup点击事件
		AllMerchantPopupClickListener popupListener = new AllMerchantPopupClickListener(this);
		// The listener receives this activity, which the static accessors below take as their
		// argument.
		popupOverlay = new PopupOverlay(mapView, popupListener);

		// The centre comes from the "latitude" and "longitude" string extras, not from any
		// merchant, so the view can open away from every marker. Both strings must parse as
		// decimals.
		GeoPoint point = new GeoPoint((int) (Double.parseDouble(extras.getString("latitude")) * 1E6), (int) (Double.parseDouble(extras.getString("longitude")) * 1E6));
		mapController.setCenter(point);
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from the shared list before the map view is destroyed.
		ApplicationConfig.activityList.remove(this);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pauses the map view first, then stops the shared manager, which other map activities
		// also depend on.
		mapView.onPause();
		if (ApplicationConfig.mBMapManager != null) {
			ApplicationConfig.mBMapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// Mirrors onPause: the map view resumes first, then the shared manager is started if it
		// exists.
		mapView.onResume();
		if (ApplicationConfig.mBMapManager != null) {
			ApplicationConfig.mBMapManager.start();
		}
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	
	public static TextView getPopupText(MyElectronicAllMerchantMapActivity activity){
		return activity.popupText;
	}
	/**
	 * Lets code outside the activity store the overlay item that was chosen.
	 */
	public static void setSelectedItem(MyElectronicAllMerchantMapActivity activity, OverlayItem item){
		activity.selectedItem = item;
	}
	public static View getPopupView(MyElectronicAllMerchantMapActivity activity){
		return activity.popupView;
	}
	public static PopupOverlay getPopupOverlay(MyElectronicAllMerchantMapActivity activity){
		return activity.popupOverlay;
	}
}
