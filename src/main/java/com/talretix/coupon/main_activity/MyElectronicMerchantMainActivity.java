/*
 * Shows a paged list of merchants fetched from the server for the coupon id passed in the
 * launching intent, filtered by city, search distance and industry. onCreate wires the views and
 * reads the start coordinates from the intent. initComplete then either uses those coordinates or
 * starts a location client. initCityInfo either asks the server for the city list or, when cities
 * are already cached in ApplicationConfig, requests page 1 of merchants. Each request goes through
 * mobilePaySendAction under an action name, and refreshUI routes the reply by that name to a
 * handler object; scrolling to the bottom starts a RefreshThread2 for the next page.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.util.Pair;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.MerchantCountdownHandler;
import unnamed.MerchantInfoLoadedListener;
import unnamed.ElectronicMerchantListHandler;
import unnamed.CityInfoHandler;
import unnamed.CityListClickListener2;
import unnamed.MerchantMapClickListener2;
import unnamed.LocationClickListener;
import unnamed.CityDropDownClickListener;
import unnamed.IndustryDropDownClickListener;
import unnamed.CityItemClickListener;
import unnamed.IndustryItemClickListener;
import unnamed.RefreshThread2;
import unnamed.MerchantAdapter;
import unnamed.MerchantLocationListener;
import unnamed.ShopInfo;
import unnamed.OrderInfo2;
import unnamed.ProductInfo;
import unnamed.ResourceUtil2;

/**
 * Static accessors below give code outside the class read and write access to the private state,
 * since each helper listener and handler is built with this activity.
 */
public class MyElectronicMerchantMainActivity extends MobilePayBaseActivity
		implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

	/**
	 * Holds the most recently created instance; the ResourceUtil2 lookups, dialogs and adapters in
	 * this class use it as their context.
	 */
	public static MyElectronicMerchantMainActivity currentInstance;

	/**
	 * Rows shown by the list; the adapter is built over this same list, so rows added later appear
	 * after notifyDataSetChanged. It is cleared whenever a new search restarts at page 1.
	 */
	private ArrayList merchants = new ArrayList();

	private ListView merchantList;

	private MerchantAdapter merchantAdapter;

	/** 当前页号 */
	private int currentPage = 0;

	/** 最后一个具体页号 */
	private int lastPageIndex = 0;

	/**
	 * Replaced by the data of every response in refreshUI before that response is routed to its
	 * handler.
	 */
	public Hashtable responseData;

	private ProgressDialog progressDialog;

	private LocationClient locationClient;
	// 定位的结构体
	private LocationData location;
	private MerchantLocationListener locationListener = new MerchantLocationListener(this, (byte) 0);

	private ProductInfo selectedMerchant;

	private TextView cityText;

	private LinearLayout mapLayout;
	private ImageView mapImage;

	private Bundle intentExtras;
	private LinearLayout classifyLayout;
	private LinearLayout distanceLayout;
	private LinearLayout industryLayout;

	/** 所有的城市信息 */
	private List cityNames = new ArrayList();

	private List distanceOptions = new ArrayList();
	private TextView distanceText;
	private TextView industryText;

	/**
	 * At most one live load thread is started; onScrollStateChanged creates a new one only when
	 * this is null or finished.
	 */
	private Thread loadMoreThread;

	/**
	 * Remembers the displayProgress flag of the last merchant request so refreshUI passes the same
	 * flag to the list handler.
	 */
	private boolean showProgress;

	/** ListView中最后一小项的索引值 */
	private int lastVisibleIndex;

	private TextView noMerchantText;

	private PopupWindow distancePopup;

	/**
	 * Set true through setDistanceMenuOpen and cleared for both menus in onDismiss.
	 */
	private boolean distanceMenuOpen;

	private PopupWindow industryPopup;

	private boolean industryMenuOpen;

	private LinearLayout resetPositionLayout;

	private Button positionButton;

	// 默认搜索2公里以内
	private String searchDistance = "2000";

	/**
	 * Stays null until a city is chosen in onActivityResult; while null, requestMerchants sends no
	 * province code.
	 */
	private String provinceCode = null;

	private String cityCode = null;

	/**
	 * When null or equal to 全部, no industry filter is sent.
	 */
	private String industryCode = null;

	private boolean locationRequested;

	private boolean industryMenuBuilt;

	/**
	 * Receives the message that setupMerchantAdapter sends; handleOtherMessage answers it.
	 */
	private Handler messageHandler = new MerchantCountdownHandler(this);

	public static void setIndustryMenuOpen(MyElectronicMerchantMainActivity activity) {
		activity.industryMenuOpen = true;
	}

	public static TextView getDistanceText(MyElectronicMerchantMainActivity activity) {
		return activity.distanceText;
	}

	public static TextView getIndustryText(MyElectronicMerchantMainActivity activity) {
		return activity.industryText;
	}

	public static Handler getMessageHandler(MyElectronicMerchantMainActivity activity) {
		return activity.messageHandler;
	}

	public static TextView getNoMerchantText(MyElectronicMerchantMainActivity activity) {
		return activity.noMerchantText;
	}

	/** 创建商家列表的Adapter并刷新列表 */
	public static void setupMerchantAdapter(MyElectronicMerchantMainActivity activity) {
		// The adapter wraps the shared merchants list, so later page loads only need to add rows
		// and notify.
		activity.merchantAdapter = new MerchantAdapter(activity, activity, activity.merchantList, activity.merchants);
		// The scroll listener is attached only here, once the adapter exists, because
		// onScrollStateChanged reads merchantAdapter.getCount().
		activity.merchantList.setOnScrollListener(activity);
		activity.merchantList.setAdapter(activity.merchantAdapter);
		activity.merchantAdapter.notifyDataSetChanged();
		// Queues message 65537, which handleOtherMessage answers by notifying the adapter again.
		activity.sendMessage(65537);
	}

	public static TextView getCityText(MyElectronicMerchantMainActivity activity) {
		return activity.cityText;
	}

	public static int getCurrentPage(MyElectronicMerchantMainActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyElectronicMerchantMainActivity activity, int page) {
		activity.currentPage = page;
	}

	public static void setSelectedMerchant(MyElectronicMerchantMainActivity activity, ProductInfo merchant) {
		activity.selectedMerchant = merchant;
	}

	public static void setSearchDistance(MyElectronicMerchantMainActivity activity, String distance) {
		activity.searchDistance = distance;
	}

	public static void requestMerchantPage(MyElectronicMerchantMainActivity activity, String page,
			boolean displayProgress) {
		activity.requestMerchants(page, displayProgress);
	}

	public static void setCityNames(MyElectronicMerchantMainActivity activity, List names) {
		activity.cityNames = names;
	}

	public static int getLastPageIndex(MyElectronicMerchantMainActivity activity) {
		return activity.lastPageIndex;
	}

	public static void setLastPageIndex(MyElectronicMerchantMainActivity activity, int pageIndex) {
		activity.lastPageIndex = pageIndex;
	}

	public static void setIndustryCode(MyElectronicMerchantMainActivity activity, String code) {
		activity.industryCode = code;
	}

	public static ProgressDialog getProgressDialog(MyElectronicMerchantMainActivity activity) {
		return activity.progressDialog;
	}

	public static ListView getMerchantList(MyElectronicMerchantMainActivity activity) {
		return activity.merchantList;
	}

	public static ProductInfo getSelectedMerchant(MyElectronicMerchantMainActivity activity) {
		return activity.selectedMerchant;
	}

	public static Bundle getIntentExtras(MyElectronicMerchantMainActivity activity) {
		return activity.intentExtras;
	}

	public static LocationData getLocation(MyElectronicMerchantMainActivity activity) {
		return activity.location;
	}

	public static LocationClient getLocationClient(MyElectronicMerchantMainActivity activity) {
		return activity.locationClient;
	}

	public static void callInitCityInfo(MyElectronicMerchantMainActivity activity) {
		activity.initCityInfo();
	}

	public static LinearLayout getResetPositionLayout(MyElectronicMerchantMainActivity activity) {
		return activity.resetPositionLayout;
	}

	public static List getCityNames(MyElectronicMerchantMainActivity activity) {
		return activity.cityNames;
	}

	public static ArrayList getMerchants(MyElectronicMerchantMainActivity activity) {
		return activity.merchants;
	}

	public static void showLocatingDialog(MyElectronicMerchantMainActivity activity) {
		activity.showProgressDialog(2);
	}

	public static List getDistanceOptions(MyElectronicMerchantMainActivity activity) {
		return activity.distanceOptions;
	}

	public static boolean isLocationRequested(MyElectronicMerchantMainActivity activity) {
		return activity.locationRequested;
	}

	public static void setLocationRequested(MyElectronicMerchantMainActivity activity) {
		activity.locationRequested = true;
	}

	/**
	 * 创建距离选择的下拉列表PopupWindow
	 */
	public static void buildDistancePopup(MyElectronicMerchantMainActivity activity) {
		// Builds a fresh list and popup on each call, replacing any earlier distancePopup.
		ListView mLV = new ListView(activity);
		ArrayAdapter aa = new ArrayAdapter(currentInstance,
				ResourceUtil2.getResourceId(currentInstance, "layout",
						"cyber_electronic_distance_and_industry_style_item"));
		aa.clear();
		// One row per distance option, in the same order as distanceOptions, so a clicked position
		// indexes that list directly.
		for (int i = 0; i < activity.distanceOptions.size(); i++) {
			aa.add(((OrderInfo2) (activity.distanceOptions.get(i)))
					.getOrderId());
		}
		mLV.setAdapter(aa);
		mLV.setOnItemClickListener(new CityItemClickListener(activity));
		mLV.setCacheColorHint(Color.TRANSPARENT);
		mLV.setDivider(activity.getResources().getDrawable(ResourceUtil2.getResourceId(currentInstance, "drawable",
				"cyber_electronic_top_dropline1")));

		// The last argument makes the popup focusable, so it takes touch and key input while open.
		activity.distancePopup = new PopupWindow(mLV, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		activity.distancePopup.setOutsideTouchable(true);

		activity.distancePopup.setBackgroundDrawable(activity.getResources().getDrawable(
				ResourceUtil2.getResourceId(currentInstance, "drawable", "cyber_electronic_text_item222")));

		// Both popups share this activity as dismiss listener, so onDismiss cannot tell which one
		// closed.
		activity.distancePopup.setOnDismissListener(activity);
	}

	public static PopupWindow getDistancePopup(MyElectronicMerchantMainActivity activity) {
		return activity.distancePopup;
	}

	public static boolean isDistanceMenuOpen(MyElectronicMerchantMainActivity activity) {
		return activity.distanceMenuOpen;
	}

	public static LinearLayout getClassifyLayout(MyElectronicMerchantMainActivity activity) {
		return activity.classifyLayout;
	}

	public static void setDistanceMenuOpen(MyElectronicMerchantMainActivity activity) {
		activity.distanceMenuOpen = true;
	}

	public static boolean isIndustryMenuBuilt(MyElectronicMerchantMainActivity activity) {
		return activity.industryMenuBuilt;
	}

	public static void setIndustryMenuBuilt(MyElectronicMerchantMainActivity activity) {
		activity.industryMenuBuilt = true;
	}

	/**
	 * 创建行业分类的下拉列表PopupWindow
	 */
	public static void buildIndustryPopup(MyElectronicMerchantMainActivity activity) {
		ListView mLV = new ListView(activity);
		ArrayAdapter aa = new ArrayAdapter(currentInstance,
				ResourceUtil2.getResourceId(currentInstance, "layout",
						"cyber_electronic_distance_and_industry_style_item"));
		aa.clear();
		// Rows come from the shared ApplicationConfig.industryValues, in that list's order, so a
		// clicked position indexes it.
		for (int i = 0; i < ApplicationConfig.industryValues.size(); i++) {
			aa.add(((OrderInfo2) ApplicationConfig.industryValues
					.get(i)).getOrderId());
		}
		mLV.setAdapter(aa);
		mLV.setOnItemClickListener(new IndustryItemClickListener(activity));
		mLV.setCacheColorHint(Color.TRANSPARENT);

		mLV.setDivider(activity.getResources().getDrawable(
				ResourceUtil2.getResourceId(currentInstance, "drawable",
						"cyber_electronic_top_dropline1")));

		activity.industryPopup = new PopupWindow(mLV,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		activity.industryPopup.setOutsideTouchable(true);

		activity.industryPopup.setBackgroundDrawable(activity.getResources()
				.getDrawable(
						ResourceUtil2.getResourceId(currentInstance, "drawable",
								"cyber_electronic_text_item222")));

		activity.industryPopup.setOnDismissListener(activity);
	}

	public static PopupWindow getIndustryPopup(MyElectronicMerchantMainActivity activity) {
		return activity.industryPopup;
	}

	public static boolean isIndustryMenuOpen(MyElectronicMerchantMainActivity activity) {
		return activity.industryMenuOpen;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// currentInstance is assigned before setContentView because every ResourceUtil2 lookup in
		// this method passes it.
		super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置当前的Context;
		currentInstance = this;
		// 设置窗口
		setContentView(ResourceUtil2.getResourceId(currentInstance, "layout",
				"cyber_electronic_my_electronic_merchant_mian"));

		TextView tv = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_titlename"));
		tv.setText("我的电子券商家");

		// Adds this activity to the shared activityList held in ApplicationConfig.
		ApplicationConfig.activityList.add(this);

		// A missing extras bundle is replaced by an empty one so later getString calls have a
		// bundle to read.
		intentExtras = getIntent().getExtras();
		// 保护代码
		if(intentExtras==null)
		{
			intentExtras = new Bundle();
		}
		ApplicationConfig.issubmited = false;

		// 界面初始化
		merchantList = (ListView) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_myElectronicMerchantList"));
		// Item clicks are handled by onItemClick below, which requests the details of the tapped
		// merchant.
		merchantList.setOnItemClickListener(this);

		cityText = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_myElectronicCity"));
		mapImage = (ImageView) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_myElectronicMap"));

		mapLayout = (LinearLayout) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_myElectronicMapLayout"));

		noMerchantText = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_proportNoneMerchant"));

		// 商圈级别列表选择
		distanceOptions.add(new OrderInfo2("500M", "500"));
		// Five radius choices in ascending order; the second string of each pair is a distance in
		// the same form as the default searchDistance of 2000.
		distanceOptions.add(new OrderInfo2("1KM", "1000"));
		distanceOptions.add(new OrderInfo2("2KM", "2000"));
		distanceOptions.add(new OrderInfo2("5KM", "5000"));
		distanceOptions.add(new OrderInfo2("全城", "10000"));

		distanceText = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_distanceTextView"));
		// Shows the third option, the 2KM and 2000 pair, which matches the default searchDistance.
		distanceText.setText(((OrderInfo2) this.distanceOptions.get(2))
				.getOrderId());

		industryText = ((TextView) findViewById(ResourceUtil2.getResourceId(currentInstance,
				"id", "cyber_electronic_industryTextView")));

		classifyLayout = (LinearLayout) this.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_classifyLayout"));

		distanceLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(currentInstance,
				"id", "cyber_electronic_distanceLayout"));

		industryLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(currentInstance,
				"id", "cyber_electronic_industryLayout"));

		resetPositionLayout = ((LinearLayout) findViewById(ResourceUtil2
				.getResourceId(currentInstance, "id", "cyber_electronic_resetPositionLayout")));

		positionButton = ((Button) findViewById(ResourceUtil2.getResourceId(currentInstance, "id",
				"cyber_electronic_myElectronicMerchuntPositionButton")));

		// Ensures the MobilePay folder exists on external storage; mkdir creates only that single
		// directory.
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/MobilePay/");
		if (!file.exists()) {
			file.mkdir();
		}
		// Holds the current position; requestMerchants, initCityInfo and onItemClick all read it.
		this.location = new LocationData();

		// Both coordinates must be present in the extras as decimal strings; Double.parseDouble
		// throws on anything else. Values at or below 0.1 are later treated as no known position.
		location.latitude = Double.parseDouble(intentExtras
				.getString("latitude"));
		location.longitude = Double.parseDouble(intentExtras
				.getString("longitude"));

		// 给地图部分设置监听
		mapLayout.setOnClickListener(new CityListClickListener2(this));
		// The map area and the map image get separate listeners.
		mapImage.setOnClickListener(new MerchantMapClickListener2(this));

		// 给定位按钮设置监听
		positionButton.setOnClickListener(new LocationClickListener(this));

		// 给距离按钮设置监听器
		distanceLayout.setOnClickListener(new CityDropDownClickListener(this));

		// 给行业分类按钮设置监听器
		industryLayout.setOnClickListener(new IndustryDropDownClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The listener is unregistered while paused so location updates stop reaching this
		// activity.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(this.locationListener);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unregistering first keeps the listener registered at most once when resuming repeatedly.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(this.locationListener);
			locationClient.registerLocationListener(this.locationListener);
		}
	}

	@Override
	public void onDestroy() {
		// The client exists only when initComplete had to locate the device, hence the null check.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	protected void initComplete() {
		super.initComplete();

		// Both coordinates must exceed 0.1 to count as known; for example latitude 0.0 from the
		// intent sends the code into the locating branch.
		if (location.latitude > 0.1 && location.longitude > 0.1) {
			initCityInfo();
		} else {
			// Creates the client lazily, so it stays null when the intent already supplied
			// coordinates.
			this.locationClient = new LocationClient(this);
			this.locationClient.registerLocationListener(this.locationListener);

			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);// 打开gps
			option.setCoorType("bd09ll"); // 设置坐标类型
			// Asks for a position every 3000 milliseconds, in bd09ll coordinates, with GPS on and
			// cached fixes disabled.
			option.setScanSpan(3000);
			option.disableCache(true);// 禁止启用缓存定位
			option.setPriority(1);
			locationClient.setLocOption(option);

			locationClient.start(); // 开始定位

			// Shows the centered locating dialog; refreshUI dismisses it when a response arrives.
			showProgressDialog(2);
		}
	}

	@Override
	public void handleOtherMessage(int msgId) {
		switch (msgId) {
		// The only message id handled; every other id is ignored.
		case 65537:
			// 刷新...当前列表数据
			merchantAdapter.notifyDataSetChanged();
			merchantAdapter.getCount();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying data is handled, and only result code 7 triggers a new city
		// search.
		if (data != null) {
			Bundle extras = data.getExtras();
			if (resultCode == 7) {
				// 这个代表的是选择的城市
				String cityName = extras.getString("cityName");

				// 这里需要设置当前抬头栏的文本信息和相应的城市的信息
				this.cityText.setText(cityName);

				// cityName must be a key of electronicAllCityInfoMap; the returned ShopInfo is
				// dereferenced without a check.
				ShopInfo shopInfo = (ShopInfo) ApplicationConfig.electronicAllCityInfoMap
						.get(cityName);

				ApplicationConfig.electronicDefaultCityInfo.setCategory(shopInfo.getCategory());
				ApplicationConfig.electronicDefaultCityInfo.setShopName(shopInfo.getShopName());
				ApplicationConfig.electronicDefaultCityInfo.setPhone(shopInfo.getPhone());
				// The province code is taken from getPhone and the city code from getCategory of
				// the chosen entry, the same values copied into the default city info above.
				this.provinceCode = shopInfo.getPhone();
				this.cityCode = shopInfo.getCategory();

				// 需要重新去加载对应的商户列表
				this.merchants.clear();
				// Resetting both page counters and the rows starts paging afresh, so the request
				// below loads page 1 with a visible progress message.
				this.currentPage = 0;
				this.lastPageIndex = 0;
				//电子券商家信息查询列表
				requestMerchants("1", true);
			}
		}
	}

	/**
	 * 
	 * 加载进度框
	 * 
	 * @param num
	 * 
	 *            1-加载数据提示框，其它-定位提示框
	 */
	private void showProgressDialog(int num) {
		// One dialog is reused for both loading and locating; only its message, gravity and
		// content change.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(currentInstance);
		}
		progressDialog.setCanceledOnTouchOutside(false);

		// num 1 means loading data; any other value means locating.
		if (num == 1) {
			progressDialog.setMessage("正在加载数据，请稍候...");
		} else {
			progressDialog.setMessage("正在定位中，请稍候...");
		}
		progressDialog.setCancelable(false);

		// The dialog is shown before its window is fetched and its content view replaced.
		progressDialog.show();
		Window window = progressDialog.getWindow();
		// Loading dialogs sit at the bottom of the screen, locating dialogs in the center.
		if (num == 1) {
			window.setGravity(Gravity.BOTTOM);
		} else {
			window.setGravity(Gravity.CENTER);
		}

		// The inflated layout replaces the dialog's content, so the visible text comes from its
		// title view set below, not from setMessage.
		LayoutInflater inflater = LayoutInflater.from(currentInstance);
		View contentview = inflater
				.inflate(ResourceUtil2.getResourceId(currentInstance, "layout",
						"cyber_electronic_load_progress_dialog"), null);
		if (num == 1) {
			progressDialog.setMessage("正在加载数据，请稍候...");
		} else {
			progressDialog.setMessage("正在定位中，请稍候...");
		}

		TextView text = ((TextView) contentview.findViewById(ResourceUtil2.getResourceId(
				currentInstance, "id", "cyber_electronic_loadProgressTitle")));
		if (num == 1) {
			text.setText("正在加载数据，请稍候...");
		} else {
			text.setText("正在定位中，请稍候...");
		}
		progressDialog.setContentView(contentview);
	}

	/**
	 * 点击列表数据进入等待支付界面
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes merchants directly, so the list rows must stay in the same order as
		// that list.
		selectedMerchant = ((ProductInfo) merchants.get(position));

		// The merchant id sent to the server is read from getTitle of the row.
		String merchantId = selectedMerchant.getTitle();

		Hashtable requestData = new Hashtable();
		requestData.put("HEAD/TXNCD", "2202546");
		requestData.put("url", "/CCLIMCA4/2202546.dor");
		requestData.put("BODY/MERCID", merchantId);

		// 获取存储的经度信息
		if (location.latitude > 0.1
				&& location.longitude > 0.1) {
			// Coordinates are added only when both exceed 0.1, and are formatted to three
			// decimals, for example 31.23456 becomes 31.235.
			requestData.put("BODY/LONGITUDE", new DecimalFormat("0.000")
					.format(location.longitude));
			requestData.put("BODY/LATITUDE", new DecimalFormat("0.000")
					.format(location.latitude));
		}

		// The action name initMobilePay is what refreshUI matches to route the reply to
		// MerchantInfoLoadedListener.
		mobilePaySendAction(requestData, "initMobilePay", currentInstance,
				"正在获取商家的详细信息，请稍候...");
	}

	/**
	 * 网络访问结果通知
	 */
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// Any open dialog is dismissed on every response, whatever its action.
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

		this.responseData = (Hashtable) response.getResponseData();

		// Each action name matches the one passed to mobilePaySendAction by the request that
		// produced the response; replies with other names are only passed to the superclass.
		if (response.getActionName().equals("initMobilePay")) {
			this.generalIntefaceMethod(new MerchantInfoLoadedListener(this), this.responseData, currentInstance, false);
		} else if (response.getActionName().equals("requestInteface1")) {
			this.generalIntefaceMethod(new ElectronicMerchantListHandler(this), this.responseData,
					currentInstance, this.showProgress);
		}
		else if(response.getActionName().equals("requestInteface2"))
		{
			this.generalIntefaceMethod(new CityInfoHandler(this), this.responseData,
					currentInstance, false);
		}
	}

	/** 获取商家数据 */
	private void requestMerchants(String page, boolean displayProgress) {
		// Stored before sending so refreshUI can hand the same flag to
		// ElectronicMerchantListHandler.
		this.showProgress = displayProgress;

		Hashtable requestData = new Hashtable();
		requestData.put("HEAD/TXNCD", "2202545");
		requestData.put("url", "/CCLIMCA4/2202545.dor");

		// The coupon id comes from the electronicId extra of the launching intent.
		requestData.put("BODY/BONID", intentExtras.getString("electronicId"));

		// Unlike onItemClick, coordinates are always sent here, each formatted to three decimals.
		requestData.put("BODY/LONGITUDE", new DecimalFormat("0.000")
				.format(this.location.longitude));

		requestData.put("BODY/LATITUDE", new DecimalFormat("0.000")
				.format(this.location.latitude));

		// 设置查询的距离
		requestData.put("BODY/DISTANCE", this.searchDistance);

		// The province and city codes are sent only after a city has been chosen in
		// onActivityResult.
		if (this.provinceCode != null) {
			requestData.put("BODY/PROVCD", this.provinceCode);
		}

		if (this.cityCode != null) {
			requestData.put("BODY/CITYCD", this.cityCode);
		}

		// 设置行业码
		if (this.industryCode != null && !this.industryCode.equals("全部")) {
			// 全部 is treated as no industry filter, so no industry code is sent for it.
			requestData.put("BODY/MERCTRDCLS1", this.industryCode);
		}

		// 当前的页号, 从1开始的
		requestData.put("BODY/PAGNO", page);

		// Each page holds up to 10 merchants.
		requestData.put("BODY/PAGNUM", "10");

		// A null message is passed when displayProgress is false.
		String promiseShow = displayProgress ? "正在获取电子券商家详情，请稍候..." : null;

		mobilePaySendAction(requestData, "requestInteface1", currentInstance,
				promiseShow);
	}

	/**
	 * 已有城市信息时加载商家列表, 否则先请求城市列表
	 */
	private void initCityInfo() {
		// 设置抬头城市和省份
		this.resetPositionLayout.setVisibility(View.GONE);
		// An empty city cache means the city list must be fetched first; its reply goes through
		// refreshUI to CityInfoHandler.
		if (ApplicationConfig.electronicAllCityInfoMap.size() <= 0) {
			//先去请求省市信息
			Hashtable requestData = new Hashtable();
			requestData.put("HEAD/TXNCD", "2202130");
			requestData.put("url", "/CCLIMCA4/2202130.dor");
	
			// 获取存储的经度信息
			requestData.put("BODY/LONGITUDE", new DecimalFormat("0.000")
					.format(location.longitude));
	
			requestData.put("BODY/LATITUDE", new DecimalFormat("0.000")
					.format(location.latitude));
	
			mobilePaySendAction(requestData, "requestInteface2", currentInstance,
					"正在获取电子券的城市列表，请稍候...");
		}
		else {
			//获取所有城市的名称列表
			cityNames = new ArrayList();
			ApplicationConfig.electronicAllCityInfoMap.entrySet();
			// Rebuilds cityNames from the cached map's keys, in that map's iteration order.
			for (Iterator it = ApplicationConfig.electronicAllCityInfoMap.entrySet()
					.iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				cityNames.add((String) entry.getKey());
			}
			// The title shows the default city from ApplicationConfig, which onActivityResult
			// updates when a city is picked.
			this.cityText.setText(ApplicationConfig.electronicDefaultCityInfo.getCityName());
			merchants.clear();
			// 初始化区域的基本信息
			this.currentPage = 0;
			this.lastPageIndex = 0;
			// Starts from page 1 with the counters reset just above, so later scroll loads
			// continue from here.
			requestMerchants("1", true);
		}
	}

	@Override
	public void onDismiss() {
		// Clears both flags because either popup's dismissal arrives here.
		distanceMenuOpen = industryMenuOpen = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event finishes the activity; held-key repeats and all other keys
		// return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			currentInstance.finish();
			return true;
		}
		return false;
	}

	/**
	 * 当滑动时候, 将最后一个元素的索引号记录
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Indexes are zero-based; for example firstVisibleItem 5 and visibleItemCount 5 give
		// lastVisibleIndex 9.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	/**
	 * 当改变滑动状态的时候, 滑到底部则加载下一页
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// When the APN type check returns -1, baseCheckNetWork is called and no page is loaded.
		if (Pair.getAPNType(currentInstance, ApplicationConfig.cmwapFlag) == -1) {
			baseCheckNetWork(currentInstance);
			return;
		}

		// lastVisibleIndex : 下标从0开始
		// getCount: count从1开始
		if (lastVisibleIndex == merchantAdapter.getCount()
				|| lastVisibleIndex + 1 == merchantAdapter.getCount()) {
			// Continuing the example, lastVisibleIndex 9 with a count of 10 passes the check
			// above, and the load runs only once scrolling has come to rest.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// Loading stops once currentPage equals lastPageIndex; both start at 0, so no
				// scroll load runs until they differ.
				if (this.currentPage != this.lastPageIndex) {// 加载数据
					showProgressDialog(1);
					// The loading dialog shows even when a load thread is still running and no new
					// thread is started.
					if (loadMoreThread == null
							|| (loadMoreThread != null && !loadMoreThread
									.isAlive())) {
						loadMoreThread = new RefreshThread2(this);
						loadMoreThread.start();

					}
				}
			}
		}
	}
}
