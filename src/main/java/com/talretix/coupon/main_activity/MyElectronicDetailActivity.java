/*
 * Shows one electronic coupon taken from the myElectronicInfo extra and sends the server requests
 * that act on it. onCreate binds the views and click listeners, and initComplete then branches on
 * the coupon's remark. For A, W or N it shows the action buttons and requests transaction 2202530;
 * for any other remark it fills the fields straight from the coupon. Each request helper tags its
 * request with an action name, and refreshUI stores the reply in responseData and routes it by
 * that name to a handler built around this activity. Location updates start only from
 * onActivityResult with request code 0 and follow the pause and resume lifecycle.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.db.GeneralReqParamDbHelper;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.ConfirmDialog3;
import unnamed.DateFormatUtil;
import unnamed.DetailUpdateCallback;
import unnamed.BonusRecordsCallback;
import unnamed.CancelTransferErrorHandler;
import unnamed.ElectronicDetailClickListener;
import unnamed.ElectronicLocationListener;
import unnamed.ElectronicPresentClickListener;
import unnamed.ElectronicSplitAdapter;
import unnamed.ElectronicTransferClickListener;
import unnamed.ElectronicTransferClickListener2;
import unnamed.ExpandToggleListener;
import unnamed.MerchantListCallback3;
import unnamed.MerchantListLocationCallback;
import unnamed.ResourceUtil2;
import unnamed.ShowDetailTabListener;
import unnamed.ShowRecordsTabListener;
import unnamed.ElectronicSplitClickListener;
import unnamed.UrlActionHandler;
import unnamed.UserProfile;
import unnamed.WebShopSearchClickListener;

/**
 * 我的电子券详情页面
 * @ClassName: MyElectronicDetailActivity
 */
public class MyElectronicDetailActivity extends MobilePayBaseActivity {
	/**
	 * View fields are bound once in onCreate through ResourceUtil2 id lookups. Because they are
	 * private, code outside this class reaches them only through the static getters further down.
	 */
	private TextView nameText;									// 信息条目
	private TextView priceText;									// 面值
	private TextView stateText;									// 状态
	private TextView validityTitleText;							// 有效期标题
	private TextView validityText;								// 有效期
	private TextView useMerchantText;							// 使用商家
	private LinearLayout splitInfoLayout;						// 拆分信息
	private TextView splitInfoText;								// 拆分信息
	private ImageView splitInfoImage;							// 拆分信息图标
	private ListView splitListView;								// 拆分列表
	private LinearLayout balanceLayout;							// 余额
	private TextView balanceText;								// 余额
	private LinearLayout discountLayout;						// 折扣
	private TextView discountText;								// 折扣
	private LinearLayout tradeMoneyLayout;						// 交易金额
	private TextView tradeMoneyText;							// 交易金额
	private LinearLayout consumedMoneyLayout;					// 已消费金额
	private TextView consumedMoneyText;							// 已消费金额
	private LinearLayout phoneLayout;							// 电话号码
	private TextView phoneText;									// 电话号码
	private LinearLayout buttonLayout1;							// 按钮组
	private Button presentButton;								// 赠送按钮
	private Button transferButton;								// 转让按钮
	private Button splitButton;									// 拆分按钮
	private ImageView webShopSelector;							// 网店
	private LinearLayout buttonLayout2;							// 按钮组
	private Button modifyDiscountButton;						// 修改折扣
	private Button untransferButton;							// 解除转让
	private ImageView localStoreSelector;						// 本地店
	private RelativeLayout useMerchantLayout;					// 适用商家布局
	private Button localStoreButton;							// 本地店
	private Button webShopButton;								// 网店
	private TextView useMerchantMoreText;						// 更多
	
	/**
	 * Within this class, only the static setters change merchantId, merchantName, merchantType and
	 * pageNumber. Until then the name and type are empty strings and the page number is "1".
	 */
	private String merchantId;									// 商家id
	private String merchantName = "";							// 商家名称
	private String merchantType = "";							// 商家类型
	private String pageNumber = "1";							// 页码
	/**
	 * Both stay null until setSelectedMerchant or setCurrentInfo stores a value.
	 */
	private ConfirmDialog3 selectedMerchant;					// 选中的商家
	private ConfirmDialog3 currentInfo;
	/**
	 * A single listener object is created with the activity and reused by onActivityResult,
	 * onPause and onResume. Because it is always the same object, unRegisterLocationListener can
	 * match the one that was registered.
	 */
	private ElectronicLocationListener locationListener = new ElectronicLocationListener(this, (byte) 0);	// 用于接收定位消息
	public LocationData locationData;							// 定位数据
	/**
	 * Stays null until onActivityResult runs with request code 0, and each such call replaces it.
	 * onPause, onResume and onDestroy all check it for null before use.
	 */
	public LocationClient locationClient;						// 定位客户端
	/**
	 * These public flags start as false and are neither read nor written anywhere else in this
	 * class.
	 */
	public boolean isLocating = false;
	public boolean hasLocated = false;
	/**
	 * Created lazily in onActivityResult and reused on later calls.
	 */
	private ProgressDialog progressDialog;						// 进度框
	private String transferRule;								// 转让规则
	private String presentRule;									// 赠送规则
	/**
	 * Never null after onCreate, because a missing extras Bundle is replaced by an empty one.
	 */
	private Bundle intentExtras;								// 传递过来的数据
	/**
	 * Read from the myElectronicInfo serializable extra in onCreate. Both initComplete and the
	 * request helpers dereference it, so the extra must be present.
	 */
	private UserProfile electronicInfo;							// 电子券信息
	/**
	 * Stays null until setSplitList stores a list. requestSplitRecords treats null as meaning the
	 * records have not been fetched yet.
	 */
	private ArrayList splitList;								// 拆分记录列表
	/**
	 * Both lists are created once and never replaced in this class. getPendingSplits and
	 * getCompletedSplits return these same list objects, so callers mutate them in place.
	 */
	private ArrayList pendingSplits = new ArrayList();
	private ArrayList completedSplits = new ArrayList();
	/**
	 * Starts at 0 and changes only through setSplitIndex.
	 */
	private int splitIndex;

	/**
	 * Every refreshUI call overwrites this before dispatching, so it always holds the most recent
	 * reply of any action.
	 */
	public Hashtable responseData;								// 返回的数据
	
	/**
	 * Set in onCreate to the most recently created activity. The static request helpers and
	 * isGpsEnabled pass it as their Context, so they depend on onCreate having run.
	 */
	public static MyElectronicDetailActivity instance;
	
	/**
	 * Fills the page after setup. It reads electronicInfo and intentExtras, which only onCreate
	 * assigns, so it must run after onCreate. Remarks A, W and N get the button group plus a
	 * detail request whose reply goes to DetailUpdateCallback. Every other remark is drawn from
	 * the coupon fields alone.
	 */
	@Override
	protected void initComplete() {
		super.initComplete();
		// 判断电子券状态
		if (electronicInfo.getRemark().equals("A") || electronicInfo.getRemark().equals("W") || electronicInfo.getRemark().equals("N")) {
			// These are exposed later through getTransferRule and getPresentRule; a missing key
			// yields null.
			transferRule = intentExtras.getString("transferRule");
			presentRule = intentExtras.getString("presentRule");
			
			// Shows the first button group and the web-shop selector, and hides the local-store
			// selector.
			buttonLayout1.setVisibility(View.VISIBLE);
			useMerchantLayout.setVisibility(View.VISIBLE);
			webShopSelector.setVisibility(View.VISIBLE);
			localStoreSelector.setVisibility(View.GONE);
			
			// Joins the getName and getCode values with 至 between them.
			validityText.setText(electronicInfo.getName() + "至" + electronicInfo.getCode());
			
			// 查询电子券详情
			String bonId = electronicInfo.getToken();
			// 发送动作请求
			Hashtable request = new Hashtable();
			// The transaction code and the url path carry the same number, 2202530. The action
			// name initMobilePay routes the reply to DetailUpdateCallback in refreshUI.
			request.put("HEAD/TXNCD", "2202530");
			request.put("url", "/CCLIMCA4/2202530.dor");
			request.put("BODY/PAGNO", "1");
			request.put("BODY/PAGNUM", "5000");
			request.put("BODY/BONID", bonId);
			
			// A result of -1 shows the no-network error dialog instead of sending anything. Any
			// other value sends the request.
			int netType = Pair.getAPNType(this, ApplicationConfig.cmwapFlag);
			
			if(netType != -1){
				// Passes instance as the context and takes the progress text from a string
				// resource.
				mobilePaySendAction(request, "initMobilePay", instance, getResources().getString(ResourceUtil2.getResourceId(instance, "string", "cyber_electronic_process_get_electronic_detail")));
			}
			else if(netType == -1){
				showErrorDialog(this, "无法连接网络，请检查您的网络设置",true);
			}
			else{
				showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络",true);
			}
				
		} else {
			// For these remarks the price comes from getTitle plus 元, the state name comes from
			// DateFormatUtil, and the balance is hidden. Remarks other than U, T and D stop after
			// these steps.
			priceText.setText(electronicInfo.getTitle() + "元");
			stateText.setText(DateFormatUtil.getStateName(electronicInfo.getRemark()));
			balanceLayout.setVisibility(View.GONE);
			if (electronicInfo.getRemark().equals("U")) {
				// 已使用
				consumedMoneyLayout.setVisibility(View.VISIBLE);
				// The consumed amount comes from getProvince, the use date from getLevel and the
				// merchant from getCity. The merchant buttons and the "more" link are hidden.
				consumedMoneyText.setText(electronicInfo.getProvince() + "元");
				validityTitleText.setText("使用日期：");
				validityText.setText(electronicInfo.getLevel());
				useMerchantText.setText("使用商家：" + electronicInfo.getCity());
				webShopButton.setVisibility(View.GONE);
				localStoreButton.setVisibility(View.GONE);
				useMerchantMoreText.setVisibility(View.GONE);
				
			} else if (electronicInfo.getRemark().equals("T")) {
				// 转让
				discountLayout.setVisibility(View.VISIBLE);
				// The discount comes from getStatus plus 折, the trade money from getLng plus 元,
				// and the buyer number from getType.
				discountText.setText(electronicInfo.getStatus() + "折");
				tradeMoneyLayout.setVisibility(View.VISIBLE);
				tradeMoneyText.setText(electronicInfo.getLng() + "元");
				phoneLayout.setVisibility(View.VISIBLE);
				phoneText.setText("购买方：" + electronicInfo.getType());
				
				// 校验手机后4位
				if(ApplicationConfig.appGeneralReqParam.getMobile() == null){
					GeneralReqParamDbHelper helper = new GeneralReqParamDbHelper(this);
					ApplicationConfig.appGeneralReqParam = helper.getSessionGeneralReqParam();
				}
				// substring(7, 11) takes indexes 7 to 10, the last four digits of an 11-digit
				// number; for example, 12345678901 gives 8901. Both numbers need at least 11
				// characters.
				String userMobileTail = ApplicationConfig.appGeneralReqParam.getMobile().substring(7, 11);
				String buyerMobileTail = electronicInfo.getType().substring(7, 11);
				// When the tails match, the state reads 可使用 and the title shows the purchase date
				// from getLat. Otherwise the title shows the transfer date, taken from the same
				// getLat value.
				if(buyerMobileTail.equals(userMobileTail)){
					// 可使用
					stateText.setText("可使用");
					validityTitleText.setText("购买日期：" + electronicInfo.getLat());
				}
				else{
					validityTitleText.setText("转让日期：" + electronicInfo.getLat());
				}
				
				// The whole merchant section is hidden for this remark.
				webShopButton.setVisibility(View.GONE);
				localStoreButton.setVisibility(View.GONE);
				useMerchantText.setVisibility(View.GONE);
				useMerchantMoreText.setVisibility(View.GONE);
				useMerchantLayout.setVisibility(View.GONE);
				
			} else if (electronicInfo.getRemark().equals("D")) {
				// 已转赠
				phoneLayout.setVisibility(View.VISIBLE);
				// The recipient number comes from getZip and the date from getStreet. The merchant
				// section is hidden as in the T case.
				phoneText.setText("受赠方号码：" + electronicInfo.getZip());
				validityTitleText.setText("转赠日期：" + electronicInfo.getStreet());
				webShopButton.setVisibility(View.GONE);
				localStoreButton.setVisibility(View.GONE);
				useMerchantText.setVisibility(View.GONE);
				useMerchantMoreText.setVisibility(View.GONE);
				useMerchantLayout.setVisibility(View.GONE);
			}
			
		}
	}
	
	/**
	 * Handles only request code 0 and ignores resultCode and data. It restarts location tracking
	 * with a fresh client and shows a progress dialog that cannot be cancelled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// 获取地理位置
			if (locationClient != null) {
				locationClient.unRegisterLocationListener(locationListener);
				locationClient.stop();
			}
			locationClient = new LocationClient(instance);
			locationData = new LocationData();
			
			locationClient.registerLocationListener(locationListener);
			
			LocationClientOption option = new LocationClientOption();
	        option.setOpenGps(true);		// 打开GPS
	        option.setCoorType("bd09ll");	// 返回的定位结果是百度经纬度
	        option.setScanSpan(3000);		// 设置发起定位请求的间隔时间为3000ms
	        option.disableCache(true);		// 禁止启用缓存定位
	        option.setPriority(1);
	        locationClient.setLocOption(option);
	        locationClient.start();
	        
			// 进入地图定位状态时，打开一个进度框
			if(progressDialog == null)
				progressDialog = new ProgressDialog(instance);		// 进度框对象
			// Neither touching outside nor pressing back dismisses the dialog. Nothing in this
			// class dismisses it; other code can reach it through getProgressDialog.
			progressDialog.setCanceledOnTouchOutside(false);
	        if(isGpsEnabled())
	        	progressDialog.setMessage("您正在使用GPS，以便定位更加准确。");
	        else
	        	progressDialog.setMessage("正在定位中，请稍候...");
	        progressDialog.setCancelable(false);
	        progressDialog.show();
	        // getWindow is used only after show().
	        progressDialog.getWindow().setGravity(Gravity.CENTER);			// 水平垂直位置居中显示
	        
	        // 设置进度框显示文字
	        View layoutView = LayoutInflater.from(instance).inflate(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_load_progress_dialog"), null);
	        // The inflated layout's title repeats the same GPS-dependent text. setContentView
	        // below then replaces the dialog's shown content with this layout.
	        TextView loadMoreText = (TextView) layoutView.findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_loadProgressTitle"));
	        if(isGpsEnabled())
	        	progressDialog.setMessage("您正在使用GPS，以便定位更加准确。");
	        else
	        	progressDialog.setMessage("正在定位中，请稍候...");
	        if(isGpsEnabled())
	        	loadMoreText.setText("您正在使用GPS，以便定位更加准确。");
	        else
	        	loadMoreText.setText("正在定位中，请稍候...");
	        progressDialog.setContentView(layoutView);	
			break;
		default:
			break;
		}
	}
	
	/**
	 * Order matters here. requestWindowFeature must come before setContentView or Android throws.
	 * instance must be set before the first ResourceUtil2 lookup, because that lookup takes it as
	 * its context.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		instance = this;
		
		setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_my_electronic_detail"));
		// Adds this activity to the shared ApplicationConfig.activityList.
		ApplicationConfig.activityList.add(this);
		// 设置标题
		((TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"))).setText("电子券详情");
		
		// 绑定控件
		nameText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailName"));
		priceText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailPrice"));
		stateText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailState"));
		validityText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailValidity")); 
		validityTitleText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailValidityTitle"));
		useMerchantText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailUseMerchant"));
		splitInfoLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailSplitInfoLayout"));
		splitInfoText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailSplitInfo"));
		splitInfoImage = (ImageView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailSplitInfoImage"));
		splitListView = (ListView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailSplitListView"));
		balanceLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailBalanceLayout"));
		balanceText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailBalance"));
		discountLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailDiscountLayout"));
		discountText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailDiscount"));
		tradeMoneyLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailTradeMoneyLayout"));
		tradeMoneyText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailTradeMoney"));
		consumedMoneyLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailConsumedMoneyLayout"));
		consumedMoneyText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailConsumedMoney"));
		phoneLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailPhoneLayout"));
		phoneText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailPhone"));
		buttonLayout1 = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailButtonLayout1"));
		presentButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailPresentButton"));
		transferButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailTransferButton"));
		splitButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailSplitButton"));
		webShopSelector = (ImageView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_webShopSel"));
		buttonLayout2 = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailButtonLayout2"));
		modifyDiscountButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailModifyDiscountButton"));
		untransferButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailUntransferButton"));
		localStoreSelector = (ImageView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_localStoreSel"));
		useMerchantLayout = (RelativeLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicDetailUseMerchantLayout"));
		
		localStoreButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_localStore"));
		localStoreButton.setOnClickListener(new ShowRecordsTabListener(this));
		webShopButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_webShop"));
		webShopButton.setOnClickListener(new ShowDetailTabListener(this));
		useMerchantMoreText = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_myElectronicUseMerchantMore"));
		useMerchantMoreText.setOnClickListener(new WebShopSearchClickListener(this));
		
		// 获取参数
		intentExtras = getIntent().getExtras();
		// A missing extras Bundle becomes an empty one, so initComplete's getString calls return
		// null instead of failing on a null Bundle.
		if(intentExtras == null){
			intentExtras = new Bundle();
		}
		
		// 不能是submit提交数据
		ApplicationConfig.issubmited = false;
		
		// The next statement dereferences this value, so a missing extra fails right here.
		electronicInfo = (UserProfile) getIntent().getSerializableExtra("myElectronicInfo");
		
		// 加工显示效果
		nameText.setText("[" + electronicInfo.getId() + "]");
		
		splitInfoImage.setOnClickListener(new ExpandToggleListener(this));
		splitButton.setOnClickListener(new ElectronicSplitClickListener(this));
		transferButton.setOnClickListener(new ElectronicTransferClickListener(this));
		presentButton.setOnClickListener(new ElectronicPresentClickListener(this));
		modifyDiscountButton.setOnClickListener(new ElectronicTransferClickListener2(this));
		untransferButton.setOnClickListener(new ElectronicDetailClickListener(this));
	}
	
	/**
	 * Back with a repeat count of 0 finishes the activity and consumes the event. A repeating back
	 * press and every other key return false, and super.onKeyDown is never called.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			instance.finish();
			result = true;
		}
	
		return result;
	}
	
	/**
	 * Unregisters the listener but leaves the client running, so no location callbacks arrive
	 * while the activity is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (locationClient != null)
			locationClient.unRegisterLocationListener(locationListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores callbacks removed in onPause without adding the listener twice.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.registerLocationListener(locationListener);
		}
	}

	/**
	 * Stops the location client before the base class tears down.
	 */
	@Override
	public void onDestroy() {
		if (locationClient != null)
			locationClient.stop();
		super.onDestroy();
	}

	/**
	 * Stores the reply in responseData, then routes it by action name. initMobilePay and
	 * requestInteface1, 2 and 3 are sent with fixed names from this class. requestMerchants takes
	 * its action name from its caller, so that caller decides which branch handles the merchant
	 * reply. Names that match no branch are stored but not handled.
	 */
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		responseData = (Hashtable) response.getResponseData();
		// 回调显示详情
		if (response.getActionName().equals("initMobilePay")) {
			// The last argument is true for initMobilePay, requestInteface5 and requestInteface3,
			// and false for the rest.
			generalIntefaceMethod(new DetailUpdateCallback(this), responseData, instance, true);
		}
		// 显示分拆记录
		else if(response.getActionName().equals("requestInteface1")) {
			generalIntefaceMethod(new BonusRecordsCallback(this), responseData, instance, false);
		}
		// 解除转让
		else if(response.getActionName().equals("requestInteface2")) {
			generalIntefaceMethod(new CancelTransferErrorHandler(this), responseData, instance, false);
		}
		else if(response.getActionName().equals("requestInteface4")) {
			generalIntefaceMethod(new UrlActionHandler(this), responseData, instance, false);
		}
		else if(response.getActionName().equals("requestInteface5")) {
			generalIntefaceMethod(new MerchantListCallback3(this), responseData, instance, true);
		}
		// 获取行业列表
		else if(response.getActionName().equals("requestInteface3")) {
			generalIntefaceMethod(new MerchantListLocationCallback(this), responseData, instance, true);
			
		}
	}
    
    /**
     * 发送商家列表命令
     * @param activity
     * @param actionName
     * @param bonId
     * @param hotFlag
     * @param merchantType
     */
	public static void requestMerchants(MyElectronicDetailActivity activity, String actionName, String bonId, String hotFlag, String merchantType){
		// 发送动作请求
		Hashtable request = new Hashtable();
		// Always asks for page 1 with an empty BODY/MATCHSTR; the pageNumber field is not used
		// here.
		request.put("HEAD/TXNCD", "2202541");
		request.put("url", "/CCLIMCA4/2202541.dor");
		request.put("BODY/BONID", bonId);
		request.put("BODY/HOTFLG", hotFlag);
		request.put("BODY/MERCTYPE", merchantType);
		request.put("BODY/MATCHSTR", "");
		request.put("BODY/CURPAGE", "1");
		
		// Sent through the given activity, but with the static instance as context.
		activity.mobilePaySendAction(request, actionName, instance, "正在获取适用商家，请稍候...");
	}
    
    /**
     * 查看分拆记录，未获取过时先请求拆分记录
     * @param activity
     */
    public static void requestSplitRecords(MyElectronicDetailActivity activity){
		// The first call fetches the records under requestInteface1, which refreshUI hands to
		// BonusRecordsCallback. Later calls reuse the stored list and only show it. Unlike
		// refreshSplitList, this path does not recompute the list height.
		if(activity.splitList == null){
			String bonId = activity.electronicInfo.getToken();
			// 发送动作请求
			Hashtable request = new Hashtable();
			request.put("HEAD/TXNCD", "2202513");
			request.put("url", "/CCLIMCA4/2202513.dor");
			request.put("BODY/BONID", bonId);
			
			activity.mobilePaySendAction(request, "requestInteface1", instance, "正在获取电子券拆分记录，请稍候...");
		}
		else{
			// 显示分拆记录
			ElectronicSplitAdapter adapter = new ElectronicSplitAdapter(activity, instance, activity.splitList);
			activity.splitListView.setAdapter(adapter);
			activity.splitListView.setVisibility(View.VISIBLE);
		}
    }
    
    /**
     * 获取行业列表
     * @param activity
     */
    public static void requestIndustryList(MyElectronicDetailActivity activity){
		// 发送动作请求
		Hashtable request = new Hashtable();
		// Sends the industry-list request with no BODY fields. The reply reaches
		// MerchantListLocationCallback through requestInteface3.
		request.put("HEAD/TXNCD", "2202135");
		request.put("url", "/CCLIMCA4/2202135.dor");
		
		activity.mobilePaySendAction(request, "requestInteface3", instance, "正在获取行业列表，请稍候...");
    }
    
    /**
     * 解除转让
     * @param activity
     */
    public static void requestCancelTransfer(MyElectronicDetailActivity activity){
		// 发送动作请求
		Hashtable request = new Hashtable();
		// BODY/TRANSTYP "1" and BODY/OPTSTS "C" are fixed. BODY/TRANSBONAMT reuses getTitle, the
		// value shown as the price for coupons whose remark is not A, W or N. The reply goes to
		// CancelTransferErrorHandler through requestInteface2.
		request.put("HEAD/TXNCD", "2202580");
		request.put("url", "/CCLIMCA4/2202580.dor");
		request.put("BODY/TRANSTYP", "1");
		request.put("BODY/TRANSBONID", activity.electronicInfo.getToken());
		request.put("BODY/TRANSBONAMT", activity.electronicInfo.getTitle());
		request.put("BODY/OPTSTS", "C");
		
		activity.mobilePaySendAction(request, "requestInteface2", instance, activity.getResources().getString(ResourceUtil2.getResourceId(instance, "string", "cyber_electronic_process_acc_network")));
    }
    
    /**
     * 判断是否启用GPS定位
     * @return
     */
    private static boolean isGpsEnabled() {
		// Uses the static instance as the Context, so it relies on onCreate having set it. It
		// reports only whether the GPS provider is switched on, not whether a position has been
		// found.
		return ((LocationManager) instance.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * These static getters and setters give other classes access to the private fields of a given
	 * activity. Views and lists come back as the same objects, so changes made through them affect
	 * this activity.
	 */
	public static TextView getPriceText(MyElectronicDetailActivity activity) {
		return activity.priceText;
	}

	public static TextView getStateText(MyElectronicDetailActivity activity) {
		return activity.stateText;
	}

	public static TextView getUseMerchantText(MyElectronicDetailActivity activity) {
		return activity.useMerchantText;
	}

	public static LinearLayout getSplitInfoLayout(MyElectronicDetailActivity activity) {
		return activity.splitInfoLayout;
	}

	public static TextView getSplitInfoText(MyElectronicDetailActivity activity) {
		return activity.splitInfoText;
	}

	public static ImageView getSplitInfoImage(MyElectronicDetailActivity activity) {
		return activity.splitInfoImage;
	}

	public static LinearLayout getBalanceLayout(MyElectronicDetailActivity activity) {
		return activity.balanceLayout;
	}

	public static TextView getBalanceText(MyElectronicDetailActivity activity) {
		return activity.balanceText;
	}

	public static LinearLayout getButtonLayout1(MyElectronicDetailActivity activity) {
		return activity.buttonLayout1;
	}

	public static Button getPresentButton(MyElectronicDetailActivity activity) {
		return activity.presentButton;
	}

	public static Button getTransferButton(MyElectronicDetailActivity activity) {
		return activity.transferButton;
	}

	public static Button getSplitButton(MyElectronicDetailActivity activity) {
		return activity.splitButton;
	}

	public static ImageView getWebShopSelector(MyElectronicDetailActivity activity) {
		return activity.webShopSelector;
	}

	public static LinearLayout getButtonLayout2(MyElectronicDetailActivity activity) {
		return activity.buttonLayout2;
	}

	public static ImageView getLocalStoreSelector(MyElectronicDetailActivity activity) {
		return activity.localStoreSelector;
	}

	public static RelativeLayout getUseMerchantLayout(
			MyElectronicDetailActivity activity) {
		return activity.useMerchantLayout;
	}

	public static Button getLocalStoreButton(MyElectronicDetailActivity activity) {
		return activity.localStoreButton;
	}

	public static Button getWebShopButton(MyElectronicDetailActivity activity) {
		return activity.webShopButton;
	}

	public static TextView getUseMerchantMoreText(
			MyElectronicDetailActivity activity) {
		return activity.useMerchantMoreText;
	}

	public static String getMerchantId(MyElectronicDetailActivity activity) {
		return activity.merchantId;
	}

	public static String getMerchantName(MyElectronicDetailActivity activity) {
		return activity.merchantName;
	}

	public static String getMerchantType(MyElectronicDetailActivity activity) {
		return activity.merchantType;
	}

	public static String getPageNumber(MyElectronicDetailActivity activity) {
		return activity.pageNumber;
	}

	public static ConfirmDialog3 getSelectedMerchant(MyElectronicDetailActivity activity) {
		return activity.selectedMerchant;
	}

	public static ConfirmDialog3 getCurrentInfo(MyElectronicDetailActivity activity) {
		return activity.currentInfo;
	}

	public static ListView getSplitListView(MyElectronicDetailActivity activity) {
		return activity.splitListView;
	}

	/**
	 * Returns null until setSplitList has stored a list.
	 */
	public static ArrayList getSplitList(MyElectronicDetailActivity activity) {
		return activity.splitList;
	}

	/**
	 * Returns null until onActivityResult has run with request code 0.
	 */
	public static ProgressDialog getProgressDialog(MyElectronicDetailActivity activity) {
		return activity.progressDialog;
	}

	public static ArrayList getPendingSplits(MyElectronicDetailActivity activity) {
		return activity.pendingSplits;
	}

	public static ArrayList getCompletedSplits(MyElectronicDetailActivity activity) {
		return activity.completedSplits;
	}

	public static int getSplitIndex(MyElectronicDetailActivity activity) {
		return activity.splitIndex;
	}

	/**
	 * The setters only store the value; nothing here refreshes the views.
	 */
	public static void setMerchantId(MyElectronicDetailActivity activity, String merchantId) {
		activity.merchantId = merchantId;
	}

	public static void setMerchantName(MyElectronicDetailActivity activity, String merchantName) {
		activity.merchantName = merchantName;
	}

	public static void setMerchantType(MyElectronicDetailActivity activity, String merchantType) {
		activity.merchantType = merchantType;
	}

	public static void setPageNumber(MyElectronicDetailActivity activity, String pageNumber) {
		activity.pageNumber = pageNumber;
	}

	public static void setSelectedMerchant(MyElectronicDetailActivity activity, ConfirmDialog3 selectedMerchant) {
		activity.selectedMerchant = selectedMerchant;
	}

	public static void setCurrentInfo(MyElectronicDetailActivity activity, ConfirmDialog3 currentInfo) {
		activity.currentInfo = currentInfo;
	}

	/**
	 * Storing a non-null list makes later requestSplitRecords calls show it without a new request.
	 * refreshSplitList redraws it and resizes the list.
	 */
	public static void setSplitList(MyElectronicDetailActivity activity, ArrayList splitList) {
		activity.splitList = splitList;
	}

	public static void setSplitIndex(MyElectronicDetailActivity activity, int splitIndex) {
		activity.splitIndex = splitIndex;
	}

	public static String getPresentRule(MyElectronicDetailActivity activity) {
		return activity.presentRule;
	}

	public static String getTransferRule(MyElectronicDetailActivity activity) {
		return activity.transferRule;
	}
	/**
	 * Never null after onCreate.
	 */
	public static Bundle getIntentExtras(MyElectronicDetailActivity activity) {
		return activity.intentExtras;
	}
	
	public static UserProfile getElectronicInfo(MyElectronicDetailActivity activity) {
		return activity.electronicInfo;
	}
	
	/**
	 * 刷新拆分记录
	 * @param referer
	 */
	public static void refreshSplitList(MyElectronicDetailActivity referer){
		// 显示分拆记录
		ElectronicSplitAdapter sAdapter = new ElectronicSplitAdapter(referer, instance, referer.splitList);
		// A fresh adapter is built from splitList on every call, so splitList must be set before
		// this runs.
		referer.splitListView.setAdapter(sAdapter);
		referer.splitListView.setVisibility(View.VISIBLE);
		// 重置列表高度
		ListView listView = referer.splitListView;			// 获取ListView对象
		ElectronicSplitAdapter listAdapter = (ElectronicSplitAdapter) listView.getAdapter();
		if (listAdapter == null) {
		    return;
		}
		int totalHeight = 0;
		// Each row is built with getView(i, null, listView) and measured with measure(0, 0), an
		// unspecified spec of size 0, so it reports its natural height. For example, three rows of
		// 60 px sum to 180.
		for (int i = 0; i < listAdapter.getCount(); i++) {	// listAdapter.getCount()返回数据项的数目
		    View listItem = listAdapter.getView(i, null, listView);
		    listItem.measure(0, 0);						// 计算子项View的宽高
		    totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows, e.g. 3 rows of 60 px with a 2 px divider
		// give 180 + 2 * 2 = 184. With no rows the result is 0, since Android reads -1 as
		// MATCH_PARENT and -2 as WRAP_CONTENT.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		// Fixing the height to the summed rows and dividers lets the list show every row at once
		// instead of scrolling within its own bounds.
		listView.setLayoutParams(params);					// 设置数据项的宽高
	}
    
}
