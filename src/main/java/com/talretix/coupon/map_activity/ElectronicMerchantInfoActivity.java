/*
 * Shows one merchant's details beside a Baidu map. onCreate reads a serialized ProductInfo from
 * the intent, parses two of its string fields into coordinates, puts a single marker there and
 * centres the map on it, then fills the text views and attaches click listeners that each receive
 * this activity. The popup views built in onCreate are exposed through static getters that take
 * the activity as an argument. The map view and the shared BMapManager follow the activity's
 * pause, resume, save and destroy calls. queryOtherBranches sends a request whose reply arrives in
 * refreshUI and is handed to OtherStoresLoader.
 */
package com.talretix.coupon.map_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MobilePayBaseActivity;

import java.text.DecimalFormat;
import java.util.Hashtable;

import unnamed.OpenMerchantClickListener;
import unnamed.OpenMerchantMapClickListener;
import unnamed.MerchantLocationClickListener;
import unnamed.DialMerchantClickListener;
import unnamed.MerchantPopupClickListener;
import unnamed.OtherStoresLoader;
import unnamed.MerchantItemizedOverlay;
import unnamed.ProductInfo;
import unnamed.ResourceUtil2;

/**
 * Raw types are suppressed because responseData and the response cast in refreshUI use an
 * unparameterized Hashtable.
 */
@SuppressWarnings({ "rawtypes" })
public class ElectronicMerchantInfoActivity extends MobilePayBaseActivity {
	// This static reference is replaced on every onCreate, so it always points at the newest
	// instance. The popup accessors depend on it.
	public static ElectronicMerchantInfoActivity currentInstance;
	private TextView merchantNameView;
	private TextView addressView;
	private TextView electronicNumberView;
	private TextView electronicMoneyView;
	private LinearLayout electronicLayout;
	private RelativeLayout otherStoreLayout;
	private TextView otherStoreNumberView;
	private ImageView phoneButton;
	// Read from the "myElectronicMerchantInfo" extra. Its getters feed unrelated views:
	// getDiscount and getStartTime supply the coordinates, getLinkUrl the address, getAddress the
	// count and getPhone the amount.
	private ProductInfo merchant;
	// Overwritten on every refreshUI call with that response's table, whatever its action name.
	public Hashtable responseData;
	private double longitude;
	private double latitude;
	private TextView distanceView;
	private Bundle extras;
	// The popup overlay and its views are created once in onCreate and are null before that runs.
	private PopupOverlay popupOverlay = null;// 泡泡
	private TextView popupText = null;// 泡泡
	private View popupLayout = null;// 泡泡
	private View popupView = null;
	
	MapView mapView=null;
	private MapController mapController = null;
	// Holds exactly one item, the merchant's marker.
	private MerchantItemizedOverlay merchantOverlay = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ApplicationConfig.activityList.add(this);
		// The manager is created only if no earlier activity made it, and before setContentView,
		// so it already exists when the layout holding the MapView is inflated.
		if (ApplicationConfig.mBMapManager == null) {
			ApplicationConfig.mBMapManager = new BMapManager(this);
			ApplicationConfig.mBMapManager.init(ApplicationConfig.strKey,
					ApplicationConfig.myGeneralListener);
		}
		currentInstance = this;
		setContentView(ResourceUtil2.a(currentInstance, "layout", "cyber_electronic_electronic_merchant_info_activity"));
		mapView = (MapView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_merchantMapsView"));
		mapController = mapView.getController();
		mapView.getController().setZoom(16.0F);
		mapView.getController().enableClick(true);
		mapView.setBuiltInZoomControls(true);
		extras = getIntent().getExtras();
		
		((TextView)findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_titlename"))).setText("商户详情");
		// The intent must carry extras with this key; the parse calls below dereference the result
		// directly.
		merchant = (ProductInfo)extras.getSerializable("myElectronicMerchantInfo");
		
		// Both getDiscount and getStartTime must hold decimal strings, or Double.parseDouble
		// throws.
		longitude = Double.parseDouble(merchant.getDiscount());
		System.out.println("---------------------经度："+longitude);
		latitude = Double.parseDouble(merchant.getStartTime());
		System.out.println("+++++++++++++++++++++纬度："+latitude);
		
		merchantOverlay = new MerchantItemizedOverlay(this, getResources().getDrawable(ResourceUtil2.a(currentInstance, "drawable", "cyber_electronic_icon_marka")),
				mapView);
		
		// GeoPoint takes latitude first, in microdegrees as int. For example 39.9151237 becomes
		// 39915123.7, and the cast truncates it to 39915123.
		GeoPoint point = new GeoPoint((int) (latitude * 1E6),
				(int) (longitude * 1E6));
		OverlayItem item = new OverlayItem(point,
				merchant.getSubtitle(), "");
		item.setMarker(getResources().getDrawable(ResourceUtil2.a(currentInstance, "drawable", "cyber_electronic_icon_marka")));
		merchantOverlay.addItem(item);
		// The overlay is attached after its item is added, and refresh makes the map redraw with
		// the marker.
		mapView.getOverlays().add(merchantOverlay);
		mapView.refresh();
		
		// 泡泡
		popupLayout = getLayoutInflater().inflate(
				ResourceUtil2.a(currentInstance, "layout", "cyber_electronic_custom_text_view"),
				null);
		popupView = popupLayout.findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_popinfo"));
		popupText = ((TextView) popupLayout.findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_textcache")));
		// 注册Popup点击事件
		MerchantPopupClickListener popupListener = new MerchantPopupClickListener(this);
		// The popup overlay is bound to this map view, and its listener receives the activity so
		// it can reach the getters below.
		popupOverlay = new PopupOverlay(mapView, popupListener);

		// Centres on the same microdegree point as the marker, so the merchant starts in view at
		// zoom 16.
		mapController.setCenter(new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6)));
		
		merchantNameView = (TextView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_merchantInfoName"));
		addressView = (TextView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_merchantInfoAddress"));
		electronicNumberView = (TextView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_merchantInfoElectronicNumber"));
		electronicMoneyView = (TextView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_merchantInfoElectronicMoney"));
		electronicLayout = (LinearLayout) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_merchantInfoElectronicLayout"));
		otherStoreLayout = (RelativeLayout) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_otherStore"));
		otherStoreNumberView = (TextView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_otherStoreNumber"));
		distanceView = (TextView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_distance"));
		
		merchantNameView.setText(merchant.getSubtitle());
		// When getNotice is non-null it must parse as an integer. For example "3" shows "3" in the
		// other-store row, while "0", a negative value or null hide the row, so its click listener
		// can't fire.
		if(merchant.getNotice()!=null && Integer.parseInt(merchant.getNotice())>0){
			otherStoreNumberView.setText(merchant.getNotice());
		}else{
			otherStoreLayout.setVisibility(View.GONE);
		}
		addressView.setText(merchant.getLinkUrl());
		electronicNumberView.setText(merchant.getAddress());
		electronicMoneyView.setText(merchant.getPhone());
		// "##0.00" keeps at least one integer digit and two decimals. For example "1234.5" becomes
		// "1234.50M" and "0.5" becomes "0.50M". A null or empty status leaves the view blank.
		if(merchant.getStatus()!=null && !"".equals(merchant.getStatus())){
			DecimalFormat decimalFormat=new DecimalFormat("##0.00");
			distanceView.setText(decimalFormat.format(Double.parseDouble(merchant.getStatus()))+"M");
		}else{
			distanceView.setText("");
		}
		
		electronicLayout.setOnClickListener(new OpenMerchantClickListener(this));
		mapView.setOnClickListener(new OpenMerchantMapClickListener(this));
		otherStoreLayout.setOnClickListener(new MerchantLocationClickListener(this));
		phoneButton = (ImageView) findViewById(ResourceUtil2.a(currentInstance, "id", "cyber_electronic_phonenumber"));
		phoneButton.setOnClickListener(new DialMerchantClickListener(this));
	}

	@Override
	public void onDestroy() {
		if(mapView!=null){
			mapView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Only the first back press finishes the activity, because held-key repeats have a repeat
		// count above zero. Every other key returns false without calling super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
	// Sends request code 2202508 for the given merchant id. The reply returns through refreshUI
	// under the action name "initMobilePay". The progress context is activity.
	public static void queryOtherBranches(ElectronicMerchantInfoActivity activity,String id){
		// The id must be non-null, since Hashtable.put throws NullPointerException on a null
		// value.
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("HEAD/TXNCD", "2202508");
		hashtable.put("url", "/CCLIMCA4/2202508.dor");
		hashtable.put("BODY/MERCID", id);
		activity.mobilePaySendAction(hashtable, "initMobilePay",activity, "正在查看其它分店,请稍后...");
	}

	@Override
	protected void onPause() {
		if(mapView!=null){
			mapView.onPause();
		}
		if (ApplicationConfig.mBMapManager != null) {
			// The manager is shared through ApplicationConfig, so stopping it here also affects
			// any other activity that uses it until onResume starts it again.
			ApplicationConfig.mBMapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// mapView is not null-checked here because onCreate has always assigned it before a
		// restore happens.
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if(mapView!=null){
			mapView.onResume();
		}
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
	
	@Override
	public void refreshUI(CyberActionResponse actionResponse) {
		// The base class handles the response first. The OtherStoresLoader step runs only for
		// "initMobilePay"; other action names only replace responseData.
		super.refreshUI(actionResponse);
		responseData = (Hashtable) actionResponse.getResponseData();
		if (actionResponse.getActionName().equals("initMobilePay")) {
			generalIntefaceMethod(new OtherStoresLoader(this), responseData, this, false);
		} 
	}
	
	// The static getters return the instance's fields as they are, so each returns null if called
	// before onCreate has set it.
	public static TextView getPopupText(ElectronicMerchantInfoActivity activity){
		return activity.popupText;
	}
	public static View getPopupView(ElectronicMerchantInfoActivity activity){
		return activity.popupView;
	}
	public static PopupOverlay getPopupOverlay(ElectronicMerchantInfoActivity activity){
		return activity.popupOverlay;
	}
	public static Bundle getExtras(ElectronicMerchantInfoActivity activity){
		return activity.extras;
	}
	public static ProductInfo getMerchant(ElectronicMerchantInfoActivity activity){
		return activity.merchant;
	}
}
