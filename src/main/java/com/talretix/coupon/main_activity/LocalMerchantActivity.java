/*
 * Shows a paged list of nearby merchants, filtered by search radius, province and city codes and
 * industry, ten records per page. onCreate parses the latitude and longitude strings from the
 * intent extras and wires up the widgets. initComplete then either starts Baidu location or goes
 * straight to loading the city list. Every server request goes through mobilePaySendAction under
 * an action name: "requestInteface1" for the merchant list, "requestInteface2" for the city list
 * and "initMobilePay" for merchant detail. refreshUI routes each reply to the matching callback
 * object. The many static accessors expose private state to those callbacks and to the listeners,
 * the handler and the paging thread. currentPage and loadedPage decide whether scrolling to the
 * end fetches another page.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AreaDropdownToggleListener;
import unnamed.AreaSelectListener;
import unnamed.CityInfoCallback;
import unnamed.CityListClickListener;
import unnamed.IndustryDropdownToggleListener;
import unnamed.IndustrySelectListener;
import unnamed.LocalMerchantAdapter;
import unnamed.ProductInfo;
import unnamed.LocalMerchantLocationListener;
import unnamed.LocateClickListener;
import unnamed.MerchantInfoCallback;
import unnamed.MerchantMapClickListener;
import unnamed.MerchantRecordsCallback;
import unnamed.OrderInfo2;
import unnamed.PageCountHandler;
import unnamed.RefreshThread;
import unnamed.ResourceUtil2;
import unnamed.ShopInfo;

// 本地商户，即现场商户
public class LocalMerchantActivity extends MobilePayBaseActivity implements AbsListView.OnScrollListener,
 PopupWindow.OnDismissListener
{
	/**
	 * The most recently created instance; it serves as the Context for resources and dialogs and
	 * as the target passed to mobilePaySendAction.
	 */
	public static LocalMerchantActivity instance;
	
	/**
	 * These are set only through the static setDistanceLoaded and setIndustryLoaded, and nothing
	 * in this class clears them.
	 */
	private boolean distanceLoaded,industryLoaded;
	/**
	 * Hidden whenever the city list is requested.
	 */
	private LinearLayout resetLayout;
	// 一键定位按钮
	private Button positionButton;
	// 百度地图
	private LocationClient locationClient;
	private LocationData location;
	/**
	 * Remembers whether the latest list request showed a progress message, and is forwarded to
	 * generalIntefaceMethod when that reply arrives.
	 */
	private boolean showProgress;
	// 暂停时定位是否正在进行，用于恢复时重新启动
	private boolean locationRunningAtPause;
	/**
	 * One dialog is created lazily and then reused for both the loading text and the locating
	 * text.
	 */
	private ProgressDialog progressDialog;
	// 服务器端返回的响应数据
	public Hashtable responseData;
	
	/** Intent中传入的数据 */
	private Bundle extras;
	/** 商户列表视图 */
	private ListView merchantList;
	/**
	 * Set and read by outside code through the static setCurrentMerchant and getCurrentMerchant.
	 */
	private ProductInfo currentMerchant;
	private LocalMerchantAdapter listAdapter;
	// 商户列表最后一项的索引，用于判断是否需要分页
	private int lastVisibleIndex;
	
	// 查询商户列表的子线程
	private Thread loadThread;
	
	/** 带地图功能的商户列表标题栏按钮视图 */
	private ImageView mapButton;
	/** 城市名称 */
	private TextView cityText;
	/** 城市名称的布局 */
	private LinearLayout mapLayout;
	/** 周围暂无商户 */
	private TextView noneMerchantText;
	/** 默认显示距离 */
	private TextView distanceText;
	private TextView industryText;
	/** 分类布局 */
	private LinearLayout classifyLayout;
	/** 默认显示距离销布局 */
	private LinearLayout distanceLayout, industryLayout;
	/** 默认显示距离的弹出框视图 */
	private PopupWindow distancePopup, industryPopup;
	// 弹出框是否正在显示
	private boolean distancePopupShown, industryPopupShown;
	
	/**
	 * The same list object is handed to the adapter, so it is cleared in place instead of
	 * replaced; a new list would leave the adapter showing stale rows.
	 */
	private ArrayList merchants = new ArrayList();
	// 当前所处的页号
	private int currentPage = 0;
	// 服务已经取得的数据的页号
	private int loadedPage = 0;
	
	// 城市列表
	private List cityList = new ArrayList();
	// 距离选项
	private List distanceOptions = new ArrayList();
	// 当前显示的距离
	private String distance = "2000";
	// 查询条件中的省份代码
	private String provinceCode = null;
	// 查询条件中的城市代码
	private String cityCode = null;
	// 查询条件中的行业分类
	private String industryFilter = null;
	
	// 一键定位监听器,用于定位
	private LocalMerchantLocationListener locationListener = new LocalMerchantLocationListener(
			this, (byte) 0);
	
	// 处理子线程中的UI操作
	private Handler handler = new PageCountHandler(this);
	
	/**
	 * Message id 65537 tells the adapter that merchants has changed, which lets rows added off the
	 * UI thread be shown. The getCount result is discarded, and every other id is ignored.
	 */
	@Override
	public void handleOtherMessage(int msgId)
	{
		switch (msgId)
		{
			// 刷新商户列表
			case 65537:
				// -- 更新列表中商户listview的适配器，展示加读取的数据，这是翻页用的
				listAdapter.notifyDataSetChanged();
				listAdapter.getCount();
				break;
			default:
				break;
		}
	}
	
	/**
	 * If the global city map already has entries, no request is made. cityList is rebuilt from the
	 * map keys, the default city name is shown, paging is reset and page 1 is requested. Otherwise
	 * the city list is fetched using the current coordinates, and the reply returns as
	 * "requestInteface2".
	 */
	private void requestCityList()
	{
		resetLayout.setVisibility(View.GONE);
		if (ApplicationConfig.electronicAllCityInfoMap.size()>0)
		{
			cityList =new ArrayList();
			Set<Map.Entry> entrySet = ApplicationConfig.electronicAllCityInfoMap.entrySet();
			for (Map.Entry entry : entrySet)
			{
				cityList.add((String) entry.getKey());
			}
			// 默认地址
			cityText.setText(ApplicationConfig.electronicDefaultCityInfo.getCityName());
			merchants.clear();
			currentPage = 0;
			loadedPage = 0;
			requestMerchantPage("1",true);
			return ;
		}
		
		// 地标：2202130
		Hashtable data = new Hashtable();
		data.put("HEAD/TXNCD", "2202130");
		data.put("url", "/CCLIMCA4/2202130.dor");
		// Coordinates are sent as strings rounded to three decimals, so a longitude of 120.15537
		// becomes "120.155".
		data.put("BODY/LONGITUDE", new DecimalFormat("0.000").format(location.longitude));
		data.put("BODY/LATITUDE",
				new DecimalFormat("0.000").format(location.latitude));
		
		mobilePaySendAction(data, "requestInteface2", instance, "正在获取城市列表，请稍候...");
	}
	
	/**
	 * A flag of 1 selects the loading text; any other value selects the locating text.
	 */
	private void showProgressDialog(int flag)
	{
		if (progressDialog == null)
			progressDialog = new ProgressDialog(instance);
		
		// The user cannot cancel the dialog with back or an outside touch, so it must be dismissed
		// in code; refreshUI does this when it is showing.
		progressDialog.setCanceledOnTouchOutside(false);
		if (flag == 1)
			progressDialog.setMessage("正在加载数据，请稍候...");
		else
			progressDialog.setMessage("正在定位中，请稍候...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		
		// 将提示框定位在中央
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		
		View view = LayoutInflater.from(instance).inflate(ResourceUtil2.getResourceId(instance,"layout",
				"cyber_electronic_load_progress_dialog"), null);
		if (flag == 1)
			progressDialog.setMessage("正在加载数据，请稍候...");
		else
			progressDialog.setMessage("正在定位中，请稍候...");
		TextView loadingTipText = (TextView)view.findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_loadProgressTitle"));
		if (flag == 1)
			loadingTipText.setText("正在加载数据，请稍候...");
		else
			loadingTipText.setText("正在定位中，请稍候...");
		// The custom layout replaces the standard dialog content, so the text set in
		// loadingTipText is what actually appears.
		progressDialog.setContentView(view);
	}
	
	public static void setCurrentPage(LocalMerchantActivity activity,
			int currentPageNumber)
	{
		activity.currentPage = currentPageNumber;
	}
	
	public static void setCurrentMerchant(
			LocalMerchantActivity activity,
			ProductInfo merchant)
	{
		activity.currentMerchant = merchant;
	}
	
	/**
	 * The coordinates (the extras' latitude/longitude strings, parsed in onCreate) are added only when both exceed 0.1; otherwise the detail
	 * request carries the merchant code alone. The reply arrives in refreshUI as "initMobilePay".
	 */
	public static void requestMerchantDetail(LocalMerchantActivity activity,
			String shopCode)
	{
		// 商户详情：2202546
		Hashtable data = new Hashtable();
		// The merchant code is always sent, whether or not coordinates are added.
		data.put("HEAD/TXNCD", "2202546");
		data.put("url", "/CCLIMCA4/2202546.dor");
		data.put("BODY/MERCID", shopCode);
		if (activity.location.latitude > 0.1
				&& activity.location.longitude > 0.1)
		{
			data.put("BODY/LONGITUDE",
					new DecimalFormat("0.000").format(activity.location.longitude));
			data.put("BODY/LATITUDE",
					new DecimalFormat("0.000").format(activity.location.latitude));
		}
		
		activity.mobilePaySendAction(data, "initMobilePay",
				instance, "正在获取商家的详细信息，请稍候...");
	}
	
	public static void requestMerchantPage(LocalMerchantActivity activity,
			String pageNumber, boolean showProgress)
	{
		activity.requestMerchantPage(pageNumber, showProgress);
	}
	public static void setCityList(LocalMerchantActivity activity,
			List cityList)
	{
		activity.cityList = cityList;
	}
	
	/**
	 * pageNumber is a 1-based page number passed as a string. When showProgress is false, null is
	 * passed in place of a progress message. The reply arrives in refreshUI as "requestInteface1".
	 */
	private void requestMerchantPage(String pageNumber, boolean showProgress)
	{
		this.showProgress = showProgress;
		// 2202509) 现场商户列表
		Hashtable data = new Hashtable();
		data.put("HEAD/TXNCD", "2202509");
		data.put("url", "/CCLIMCA4/2202509.dor");
		// Unlike the detail request, this always sends coordinates, even when they are not above
		// 0.1.
		data.put("BODY/LONGITUDE", new DecimalFormat("0.000").format(location.longitude));
		data.put("BODY/LATITUDE",
				new DecimalFormat("0.000").format(location.latitude));
		// 搜索范围半径
		data.put("BODY/DISTANCE", distance);
		// A null province code, city code or industry filter leaves that field out of the request.
		if (provinceCode != null)
			data.put("BODY/PROVCD", provinceCode);
		if (cityCode != null)
			data.put("BODY/CITYCD", cityCode);
		// "全部" is the all-industries choice, so it is sent the same way as having no filter.
		if (industryFilter != null && !industryFilter.equals("全部"))
			data.put("BODY/MERCTRDCLS1", industryFilter);
		// 请求的页码
		data.put("BODY/PAGNO", pageNumber);
		// 每页记录数
		data.put("BODY/PAGNUM", "10");
		
		mobilePaySendAction(data, "requestInteface1", instance,
				showProgress ? "正在获取现场商户列表，请稍候..." : null);
	}
	public static int getLoadedPage(LocalMerchantActivity activity)
	{
		return activity.loadedPage;
	}
	public static void setLoadedPage(LocalMerchantActivity activity,
			int loadedPage)
	{
		activity.loadedPage = loadedPage;
	}
	public static void setDistance(LocalMerchantActivity activity,
			String currentDistance)
	{
		activity.distance = currentDistance;
	}
	public static ProgressDialog getProgressDialog(
			LocalMerchantActivity activity)
	{
		return activity.progressDialog;
	}
	public static void setIndustryFilter(LocalMerchantActivity activity,
			String industryFilter)
	{
		activity.industryFilter = industryFilter;
	}
	public static ListView getMerchantList(
			LocalMerchantActivity activity)
	{
		return activity.merchantList;
	}
	public static ProductInfo getCurrentMerchant(
			LocalMerchantActivity activity)
	{
		return activity.currentMerchant;
	}
	public static Bundle getExtras(LocalMerchantActivity activity)
	{
		return activity.extras;
	}
	public static ArrayList getMerchants(LocalMerchantActivity activity)
	{
		return activity.merchants;
	}
	public static LocationData getLocation(LocalMerchantActivity activity)
	{
		return activity.location;
	}
	public static LocationClient getLocationClient(
			LocalMerchantActivity activity)
	{
		return activity.locationClient;
	}
	
	public static void loadCityList(LocalMerchantActivity activity)
	{
		activity.requestCityList();
	}
	public static LinearLayout getResetLayout(
			LocalMerchantActivity activity)
	{
		return activity.resetLayout;
	}
	public static List getCityList(LocalMerchantActivity activity)
	{
		return activity.cityList;
	}
	
	public static void showLocatingProgress(LocalMerchantActivity activity)
	{
		activity.showProgressDialog(2);
	}
	public static List getDistanceOptions(LocalMerchantActivity activity)
	{
		return activity.distanceOptions;
	}
	public static boolean isDistanceLoaded(LocalMerchantActivity activity)
	{
		return activity.distanceLoaded;
	}
	public static void setDistanceLoaded(LocalMerchantActivity activity)
	{
		activity.distanceLoaded = true;
	}
	/**
	 * Builds a list popup of distanceOptions names, and a chosen row is handled by
	 * AreaSelectListener. The popup is focusable, and outside touches close it. A background
	 * drawable is set because PopupWindow does not dismiss on an outside touch without one. On
	 * dismiss, this activity's onDismiss clears the shown flags.
	 */
	public static void buildDistancePopup(
			LocalMerchantActivity activity)
	{
		ListView listView = new ListView(activity);
		// 获取adapter
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(instance,
				ResourceUtil2.getResourceId(instance,"layout", "cyber_electronic_distance_and_industry_style_item"));
		adapter.clear();
		for (int i = 0; i < activity.distanceOptions.size(); i++)
		{
			adapter.add(((OrderInfo2)activity.distanceOptions.get(i)).getName());
		}
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AreaSelectListener(
				activity));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider((activity.getResources().getDrawable(ResourceUtil2.getResourceId(instance,"drawable",
				"cyber_electronic_top_dropline1"))));
		// 加载我们创建的UI
		activity.distancePopup = new PopupWindow(listView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		activity.distancePopup.setOutsideTouchable(true);
		activity.distancePopup.setBackgroundDrawable(activity.getResources().getDrawable(
				ResourceUtil2.getResourceId(instance,"drawable", "cyber_electronic_text_item222")));
		activity.distancePopup.setOnDismissListener(activity);
	}
	public static PopupWindow getDistancePopup(
			LocalMerchantActivity activity)
	{
		return activity.distancePopup;
	}
	public static boolean isDistancePopupShown(
			LocalMerchantActivity activity)
	{
		return activity.distancePopupShown;
	}
	public static LinearLayout getClassifyLayout(
			LocalMerchantActivity activity)
	{
		return activity.classifyLayout;
	}
	public static void setDistancePopupShown(
			LocalMerchantActivity activity)
	{
		activity.distancePopupShown = true;
	}
	
	public static boolean isIndustryLoaded(
			LocalMerchantActivity activity)
	{
		return activity.industryLoaded;
	}
	public static void setIndustryLoaded(
			LocalMerchantActivity activity)
	{
		activity.industryLoaded = true;
	}
	/**
	 * Built like the distance popup, but its rows come from the global
	 * ApplicationConfig.industryValues and a choice goes to IndustrySelectListener.
	 */
	public static void buildIndustryPopup(
			LocalMerchantActivity activity)
	{
		ListView listView = new ListView(activity);
		// 获取adapter
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(instance,
				ResourceUtil2.getResourceId(instance,"layout", "cyber_electronic_distance_and_industry_style_item"));
		adapter.clear();
		for (int i = 0; i < ApplicationConfig.industryValues.size(); i++)
		{
			adapter.add(((OrderInfo2)ApplicationConfig.industryValues.get(i)).getName());
		}
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new IndustrySelectListener(
				activity));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider((activity.getResources().getDrawable(ResourceUtil2.getResourceId(instance,"drawable",
				"cyber_electronic_top_dropline1"))));
		
		// 加载我们创建的UI
		activity.industryPopup = new PopupWindow(listView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		activity.industryPopup.setOutsideTouchable(true);
		activity.industryPopup.setBackgroundDrawable(activity.getResources().getDrawable(
				ResourceUtil2.getResourceId(instance,"drawable", "cyber_electronic_text_item222")));
		activity.industryPopup.setOnDismissListener(activity);
	}
	public static PopupWindow getIndustryPopup(
			LocalMerchantActivity activity)
	{
		return activity.industryPopup;
	}
	public static boolean isIndustryPopupShown(
			LocalMerchantActivity activity)
	{
		return activity.industryPopupShown;
	}
	public static void setIndustryPopupShown(
			LocalMerchantActivity activity)
	{
		activity.industryPopupShown = true;
	}
	public static TextView getDistanceText(
			LocalMerchantActivity activity)
	{
		return activity.distanceText;
	}
	public static TextView getIndustryText(
			LocalMerchantActivity activity)
	{
		return activity.industryText;
	}
	public static Handler getHandler(LocalMerchantActivity activity)
	{
		return activity.handler;
	}
	public static TextView getNoneMerchantText(
			LocalMerchantActivity activity)
	{
		return activity.noneMerchantText;
	}
	public static LocalMerchantAdapter getListAdapter(
			LocalMerchantActivity activity)
	{
		return activity.listAdapter;
	}
	public static TextView getCityText(LocalMerchantActivity activity)
	{
		return activity.cityText;
	}
	public static int getCurrentPage(LocalMerchantActivity activity)
	{
		return activity.currentPage;
	}
	
	/**
	 * A coordinate counts as located only if it is above 0.1, so 0.0 or any negative value counts
	 * as not located. In that case a location client is started that polls every 3000 ms, and the
	 * locating dialog is shown. Otherwise the city list is requested at once.
	 */
	@Override
	protected void initComplete()
	{
		super.initComplete();
		// 如果没有定位
		if (!(location.latitude > 0.1 && location.longitude > 0.1))
		{
			// 注册百度定位服务
			locationClient = new LocationClient(LocalMerchantActivity.this);
			locationClient.registerLocationListener(locationListener);
			// 设置定位条件
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true); // 是否打开GPS
			option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
			option.setScanSpan(3000); // 设置定位请求的间隔时间为3000ms
			option.disableCache(true);// 禁止启用缓存定位
			option.setPriority(1);
			locationClient.setLocOption(option);
			locationClient.start();
			showProgressDialog(2);
		} else
		{
			requestCityList();
		}
	}
	
	/**
	 * Result code 7 carries the chosen cityName. The name must be a key in
	 * electronicAllCityInfoMap, or getCategory fails on null. Province and city codes are taken
	 * from that entry's phone and category fields. The list is then cleared, paging is reset and
	 * page 1 is reloaded.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if (intent != null)
		{
			Bundle bundle = intent.getExtras();
			if (resultCode == 7)// 选择城市
			{
				String cityName = bundle.getString("cityName");
				cityText.setText(cityName);
				
				// 默认地址
				ShopInfo shopInfo = (ShopInfo) ApplicationConfig.electronicAllCityInfoMap.get(cityName);
				ApplicationConfig.electronicDefaultCityInfo.setCategory(shopInfo.getCategory());
				ApplicationConfig.electronicDefaultCityInfo.setShopName(shopInfo.getShopName());
				ApplicationConfig.electronicDefaultCityInfo.setPhone(shopInfo.getPhone());
				provinceCode = shopInfo.getPhone();
				cityCode = shopInfo.getCategory();
				
				merchants.clear();// 清空数据，用于选择城市后刷新数据
				
				currentPage = 0;
				loadedPage = 0;
				requestMerchantPage("1", true);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		instance = LocalMerchantActivity.this;
		setContentView(ResourceUtil2.getResourceId(instance,"layout",
				"cyber_electronic_local_merchant"));
		ApplicationConfig.activityList.add(LocalMerchantActivity.this);
		
		// Falls back to an empty Bundle, but the parseDouble calls below still need "latitude" and
		// "longitude" as numeric strings; a missing or bad value makes them throw.
		extras = getIntent().getExtras();
		if (extras == null)
			extras = new Bundle();
		
		ApplicationConfig.issubmited=false;
		merchantList = (ListView)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_myElectronicMerchantList"));
		cityText = (TextView)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_myElectronicCity"));
		// This view is the static mapImageView of LocalAndRomentMerchantUnionActiviy, so that
		// field must already be set before this runs, or setOnClickListener below throws.
		mapButton = LocalAndRomentMerchantUnionActiviy.mapImageView;
		mapLayout = (LinearLayout)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_myElectronicMapLayout"));
		noneMerchantText = (TextView)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_proportNoneMerchant"));
		
		// Each option pairs a label with a radius in metres; "全城" maps to 10000.
		distanceOptions.add(new OrderInfo2("500M", "500"));
		distanceOptions.add(new OrderInfo2("1KM", "1000"));
		distanceOptions.add(new OrderInfo2("2KM", "2000"));
		distanceOptions.add(new OrderInfo2("5KM", "5000"));
		distanceOptions.add(new OrderInfo2("全城", "10000"));
		
		distanceText = (TextView)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_distanceTextView"));
		// Index 2 is "2KM", which matches the default distance of "2000".
		distanceText.setText(((OrderInfo2)distanceOptions.get(2)).getName());
		industryText = (TextView)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_industryTextView"));
		
		classifyLayout = (LinearLayout)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_classifyLayout"));
		distanceLayout = (LinearLayout)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_distanceLayout"));
		industryLayout = (LinearLayout)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_industryLayout"));
		resetLayout = (LinearLayout)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_resetPositionLayout"));
		positionButton = (Button)LocalMerchantActivity.this.findViewById(ResourceUtil2.getResourceId(instance,"id",
				"cyber_electronic_myElectronicMerchuntPositionButton"));
		
		// 创建目录
		File pathFile = new File(Environment.getExternalStorageDirectory()
				+ "/MobilePay/");
		if (!pathFile.exists())
		{// 判断目录是否存在
			// mkdir creates only the last directory level, under the external storage root.
			pathFile.mkdir();
		}
		location = new LocationData();
		location.latitude = Double.parseDouble(extras
				.getString("latitude"));
		location.longitude = Double.parseDouble(extras
				.getString("longitude"));
		// 添加监听器
		mapLayout
				.setOnClickListener(new CityListClickListener(instance));
		mapButton.setOnClickListener(new MerchantMapClickListener(instance));
		// 恢复最初定位
		positionButton.setOnClickListener(new LocateClickListener(instance));
		
		// The adapter shares the merchants list, so changes to it appear after
		// notifyDataSetChanged.
		listAdapter = new LocalMerchantAdapter(instance,this,
				merchantList, merchants);
		merchantList.setAdapter(listAdapter);
		merchantList.setOnScrollListener(instance);
		// 添加点击监听器
		distanceLayout.setOnClickListener(new AreaDropdownToggleListener(
				instance));
		industryLayout
				.setOnClickListener(new IndustryDropdownToggleListener(instance));
	}
	
	/**
	 * Both popups share this listener, so both flags are cleared no matter which popup closed.
	 */
	@Override
	public void onDismiss()
	{
		distancePopupShown = false;
		industryPopupShown = false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{// 处理返回键
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0)
		{
			LocalMerchantActivity.instance.finish();
			return true;
		}
		return false;
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// 释放定位监听器
		if(locationClient != null)
		{
		// Records whether location was running, so onResume restarts it only in that case.
		locationRunningAtPause = locationClient.isStarted();
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// 重新注册定位监听器，并恢复暂停前正在进行的定位
		if(locationClient != null)
		{
		// The listener is re-attached every time, but the client is started again only if it was
		// running at pause.
		locationClient.registerLocationListener(locationListener);
		if (locationRunningAtPause)
			locationClient.start();
		}
	}
	
	/**
	 * For example, with the first visible item at 5 and 6 items visible, lastVisibleIndex becomes
	 * 10.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// 当前可视的最后一项item的索引
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// A getAPNType result of -1 skips paging and calls baseCheckNetWork instead.
		if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1)
		{
			// 滚动到最后一项并停止时加载下一页
			if ((lastVisibleIndex == listAdapter.getCount() || lastVisibleIndex + 1 == listAdapter.getCount())
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			{
				// 如果服务器中还有未获取到的页号，就发送请求，获取下一页的数据
				if (currentPage != loadedPage)
				{
					// 先出现进度对话框
					showProgressDialog(1);
					// Only one RefreshThread runs at a time. If one is still alive, the dialog is
					// shown anyway and no second thread is started.
					if (loadThread == null || !loadThread.isAlive())
					{
						// 在子线程中查询下一页的记录
						loadThread = new RefreshThread(this);
						loadThread.start();
					}
				}
			}
		} else
		{
			baseCheckNetWork(instance);
		}
	}
	@Override
	public void refreshUI(CyberActionResponse response)
	{
		super.refreshUI(response);
		// Any reply dismisses a showing dialog before dispatch, including replies with an
		// unrecognised action name.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		
		responseData = (Hashtable)response.getResponseData();
		
		if (response.getActionName().equals("initMobilePay"))
		{// 商户详情
			generalIntefaceMethod(new MerchantInfoCallback(this), responseData, instance,
					false);
		} else if (response.getActionName().equals("requestInteface1"))
		{// 现场商户列表
			// Only the merchant-list reply forwards the stored showProgress; the other replies
			// pass false.
			generalIntefaceMethod(new MerchantRecordsCallback(this), responseData,
					instance, showProgress);
		} else if (response.getActionName().equals("requestInteface2"))
		{// 城市列表
			generalIntefaceMethod(new CityInfoCallback(this), responseData, instance, false);
		}
	}
	
}
