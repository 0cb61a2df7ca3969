/*
 * Shows one merchant on a Baidu map next to the user's live position and offers route searches to
 * it. onCreate sets up the shared map manager, the layout, a location client polling every five
 * seconds and a location overlay. It then reads the merchant from the launching intent, places its
 * marker through initOverlay, starts the route search object and centres the map on the merchant.
 * Layouts and ids are looked up by name through ResourceUtil2. The popup built in initOverlay is
 * shared with MyLocationMapView through its static field so map touches can hide it, and a custom
 * grid dialog replaces the system options menu.
 */
package com.talretix.coupon.map_activity;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MobilePayBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MenuKeyClickListener;
import unnamed.MerchantPopupLogListener;
import unnamed.MenuDialogKeyListener;
import unnamed.RouteItemClickListener;
import unnamed.KeyEventThread;
import unnamed.MyLocationTapOverlay;
import unnamed.MapLocationListener;
import unnamed.MerchantItemOverlay;
import unnamed.MapSearchListener;
import unnamed.ProductInfo;
import unnamed.ResourceUtil2;

/** 商家模块界面入口 **/
public class MyElectronicMerchantMapActivity extends MobilePayBaseActivity {
	/**
	 * Merchant coordinates in decimal degrees, filled in onCreate and read by initOverlay, so they
	 * must be set before initOverlay runs.
	 */
	public double longitude;
	public double latitude;
	public String cityString;
	private ProductInfo myElectronicMerchantInfo;
	/** 上一个界面传递的信息 **/
	private Bundle bundle;
	private TextView mapElectronicMerchant;
	/**
	 * Alias of this, assigned first in onCreate; every ResourceUtil2 lookup passes it, so no
	 * lookup may run before that assignment.
	 */
	public MyElectronicMerchantMapActivity ins;
	// 定位相关
	LocationClient mLocClient;
	public LocationData locData = null;
	private MapLocationListener myListener = new MapLocationListener(this, (byte) 0);
	public MyLocationTapOverlay myLocationOverlay = null;
	// 弹出泡泡图层
	public PopupOverlay pop = null;// 弹出泡泡图层，浏览节点时使用
	public TextView popupText = null;// 泡泡view
	private View viewCache = null;
	public View popupInfo = null;// 内容信息
	private ArrayList mItems = null;
	// 地图相关
	private ImageView getRouteButton;
	public MyLocationMapView mMapView = null;
	private MapController mMapController = null;

	// UI相关
	boolean isRequest = false;// 是否手动触发请求定位
	boolean isFirstLoc = true;// 是否首次定位
	// 搜索相关
	public MKSearch mkSearch;
	public MKPlanNode start;
	public MKPlanNode end;
	public AlertDialog menuDialog;
	private MerchantItemOverlay mOverlay = null;
	/**
	 * Labels of the three route modes (driving, bus, walking), one grid cell each, in this order.
	 */
	private String[] menu_name_array = { "驾车搜索", "公交搜索", "步行搜索" };

	/**
	 * 
	 * 创建菜单界面item Adapter
	 * 
	 * */
	private SimpleAdapter createMenuAdapter(String[] menu_name_array2) {
		// Builds one single-key map per label; the three labels yield three rows, and an empty
		// array yields an empty adapter.
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> itemdata = null;

		for (int i = 0; i < menu_name_array2.length; i++) {
			itemdata = new HashMap<String, String>();
		
			String attribute[] = new String[] { "itemText" };
			String[] menuName = { menu_name_array2[i] };
			for (int j = 0; j < attribute.length; j++) {

				itemdata.put(attribute[j], menuName[j]);
			}
			data.add(itemdata);

		}

		// Binds the itemText value of each row to the text view inside the item layout.
		SimpleAdapter adapter = new SimpleAdapter(this, data, ResourceUtil2
				.getResourceId(ins, "layout",
						"cyber_electronic_item_menu"),
				new String[] { "itemText" }, new int[] { ResourceUtil2
						.getResourceId(ins, "id",
								"cyber_electronic_item_text") });

		return adapter;
	}

	/**
	 * 
	 * 创建自定义菜单按钮，替代原系统菜单
	 * 
	 * */
	private void createMenuDialog() {

		SimpleAdapter[] simpleAdapterArray; // 传入的simpleadapter数组
		View menuView = getLayoutInflater().inflate(
				ResourceUtil2.getResourceId(ins, "layout",
						"cyber_electronic_gridview_menu"), null); // 通过layout获取菜单视图
		menuDialog = new AlertDialog.Builder(this).setView(menuView)
				.setOnKeyListener(new MenuDialogKeyListener(this)).create(); // 创建AlertDialog
		// Sets the same view again with zero spacing on all four sides of the dialog.
		menuDialog.setView(menuView, 0, 0, 0, 0);
		GridView menuGrid = (GridView) menuView.findViewById(ResourceUtil2
				.getResourceId(ins, "id", "cyber_electronic_gridview")); // 获取menu界面视图
		// The one-element array only holds the single adapter that is used on the next line.
		simpleAdapterArray = new SimpleAdapter[] { createMenuAdapter(menu_name_array) };
		menuGrid.setAdapter(simpleAdapterArray[0]);
		menuGrid.setOnItemClickListener(new RouteItemClickListener(this)); // 为menu添加监听器

	}

	/**
	 * 
	 * 模拟keycode的动作
	 * 
	 * @param keyCode
	 * 
	 * */
	public static void simulateKey(int keyCode) {
		// Each call starts its own thread, so the key event happens asynchronously after this
		// method returns.
		new KeyEventThread(keyCode).start();// 新建一个线程模拟一个按键动作
	}

	/**
	 * Requires latitude, longitude and myElectronicMerchantInfo to be set; it adds one marker
	 * overlay for the merchant and then builds the popup view.
	 */
	public void initOverlay() {
		mOverlay = new MerchantItemOverlay(this, getResources().getDrawable(
				ResourceUtil2.getResourceId(ins, "drawable",
						"cyber_electronic_icon_marka")), mMapView);// overlay对象
		// Degrees are scaled to integer microdegrees: a latitude of 39.915 becomes 39915000, and
		// the cast drops any digits beyond six decimal places.
		GeoPoint point = new GeoPoint((int) (latitude * 1e6),
				(int) (longitude * 1e6));// overlay的经纬度
		OverlayItem overitem = new OverlayItem(point,
				myElectronicMerchantInfo.getSubtitle(), "");// overlay item
		Drawable Merchantmarker = getResources().getDrawable(
				ResourceUtil2.getResourceId(ins, "drawable",
						"cyber_electronic_icon_marka"));// 設置overlay的圖標
		overitem.setMarker(Merchantmarker);
		mOverlay.addItem(overitem);// 向mOverLay添加item
		// mItems holds a copy of the overlay's items, here just the single merchant marker.
		mItems = new ArrayList<Object>();
		mItems.addAll(mOverlay.getAllItem());
		// 将mOverlay加入到mapview中
		mMapView.getOverlays().add(mOverlay);
		mMapView.refresh();
		// 浏览节点时弹出文字显示
		viewCache = getLayoutInflater().inflate(
				ResourceUtil2.getResourceId(ins, "layout",
						"cyber_electronic_custom_text_view"), null);
		popupText = (TextView) viewCache.findViewById(ResourceUtil2
				.getResourceId(ins, "id", "cyber_electronic_textcache"));
		popupInfo = viewCache.findViewById(ResourceUtil2.getResourceId(
				ins, "id", "cyber_electronic_popinfo"));
		MerchantPopupLogListener listener = new MerchantPopupLogListener(this);
		pop = new PopupOverlay(mMapView, listener);
		// Publishing the popup through the static field lets MyLocationMapView hide it when a
		// touch release goes unhandled.
		MyLocationMapView.popupOverlay = pop;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ins = this;
		ApplicationConfig.activityList.add(this);// 将本页添加到activity管理器里
		// The map manager is static and created only once; later activities reuse it, and
		// MKSearch.init below depends on it.
		if (ApplicationConfig.mBMapManager == null) {
			ApplicationConfig.mBMapManager = new BMapManager(this);
			ApplicationConfig.mBMapManager.init(
					ApplicationConfig.strKey,
					ApplicationConfig.myGeneralListener);
		}
		
		setContentView(ResourceUtil2.getResourceId(ins, "layout",
				"cyber_electronic_my_map_activity"));
		mMapView = (MyLocationMapView) findViewById(ResourceUtil2
				.getResourceId(ins, "id", "cyber_electronic_bmapsView"));
		getRouteButton = (ImageView) findViewById(ResourceUtil2
				.getResourceId(ins, "id",
						"cyber_electronic_getRouteButton"));
		getRouteButton.setOnClickListener(new MenuKeyClickListener(this));// 为getRouteButton添加监听器
		createMenuDialog();
		mMapController = mMapView.getController();
		mMapView.getController().setZoom(14);
		mMapView.getController().enableClick(true);
		mMapView.setBuiltInZoomControls(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		locData = new LocationData();
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		// Requests a location fix every 5000 ms, that is every five seconds, until mLocClient.stop
		// runs in onDestroy.
		option.setScanSpan(5000);
		option.disableCache(true);
		option.setPriority(1);
		mLocClient.setLocOption(option);
		mLocClient.start();

		// 定位图层初始化
		myLocationOverlay = new MyLocationTapOverlay(this, mMapView);
		// 设置定位数据
		myLocationOverlay.setData(locData);
		// 添加定位图层
		mMapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableCompass();
		// Precondition: the launching intent carries extras with a ProductInfo under
		// myElectronicMerchantInfo; without them the lines below fail.
		bundle = this.getIntent().getExtras();

		myElectronicMerchantInfo = (ProductInfo) bundle
				.getSerializable("myElectronicMerchantInfo");
		// Longitude is parsed from getDiscount and latitude from getStartTime, each as a decimal
		// string; a non-numeric value throws NumberFormatException and aborts onCreate.
		longitude = Double.parseDouble(myElectronicMerchantInfo.getDiscount());
		latitude = Double.parseDouble(myElectronicMerchantInfo.getStartTime());
		ApplicationConfig.issubmited = false;
		mapElectronicMerchant = (TextView) findViewById(ResourceUtil2
				.getResourceId(ins, "id",
						"cyber_electronic_mapElectronicMerchant"));
		mapElectronicMerchant.setText(myElectronicMerchantInfo.getSubtitle());// 将商家的名字显示在textview上

		// Runs only after the coordinates and merchant info above are set.
		initOverlay();
		mkSearch = new MKSearch();
		mkSearch.init(ApplicationConfig.mBMapManager, new MapSearchListener(this));
		// Uses the same microdegree scaling as initOverlay, so the camera lands on the marker.
		GeoPoint p = new GeoPoint((int) (latitude * 1E6),
				(int) (longitude * 1E6));// 检索企业的经纬度
		mMapController.animateTo(p);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// One item keeps the options menu non-empty; its opening is taken over in onMenuOpened.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		// Stops the five-second location polling before the map view is destroyed.
		if (mLocClient != null)
			mLocClient.stop();
		mMapView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-press event finishes the activity; held-key repeats and all other
		// keys return false as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return false;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {

		// Shows the route grid dialog; returning false keeps the system menu panel from opening.
		menuDialog.show();// 显示自定义菜单界面

		return false;
	}

	@Override
	protected void onPause() {
		if (mMapView != null)
			mMapView.onPause();
		// The map manager is static, so pausing here stops it for every user of it until an
		// onResume starts it again.
		if (ApplicationConfig.mBMapManager != null)
			ApplicationConfig.mBMapManager.stop();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Forwards the saved state so the map view can restore its own position and settings.
		mMapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (mMapView != null)
			mMapView.onResume();
		if (ApplicationConfig.mBMapManager != null)
			ApplicationConfig.mBMapManager.start();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

}
