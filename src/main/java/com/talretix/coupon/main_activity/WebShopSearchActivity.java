/*
 * Searches merchants page by page and opens the chosen one. initComplete reads the
 * "myElectronicId" and "mercType" extras, sets the title and requests the first page. The search
 * button starts a fresh keyword search, and scrolling to the end of the list starts RefreshThread3
 * to fetch the next page. Every request goes through sendShopRequest, whose txnCd becomes the
 * action name that refreshUI uses to pick SearchResultAppender, SearchResultHandler or
 * ShopDetailAction. Those classes reach shopList, the adapter, the page counters and the dialog
 * through the static getters and setters.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.MerchantListAdapter2;
import unnamed.OrderInfo2;
import unnamed.ProductInfo;
import unnamed.RefreshThread3;
import unnamed.ResourceUtil2;
import unnamed.SearchResultAppender;
import unnamed.SearchResultHandler;
import unnamed.ShopDetailAction;
import unnamed.WebShopSearchHandler;
import unnamed.WebShopSearchTextWatcher;

public class WebShopSearchActivity extends MobilePayBaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

	public static WebShopSearchActivity instance;
	private LinearLayout searchButton;// 搜索按钮
	private EditText searchEditText;// 搜索输入框
	private RelativeLayout searchLayout;// 搜索栏

	private ListView shopListView;// 商家展示列表
	private ProgressDialog progressDialog;// 滚动翻页检索时展示的loading框

	/**
	 * onItemClick reads rows from this list by position, so it must hold the same items in the
	 * same order as the adapter shows.
	 */
	private ArrayList shopList = new ArrayList();
	private String bonId;
	private String mercType;
	private TextView titleView;// 标题
	private MerchantListAdapter2 adapter;
	private ProductInfo merchant;
	

	public static int getCurrentPage(WebShopSearchActivity activity) {
		return activity.currentPage;
	}
	/**
	 * Both counters start at 0 and are set from outside through the static setters; paging stops
	 * once they are equal.
	 */
	private int currentPage = 0; // 当前页?
	private int totalPage = 0; // 共有多少页?
	private int lastVisible;

	private Bundle extras;

	private Handler handler = new WebShopSearchHandler(this);

	public Hashtable responseMap;

	private Thread loadThread; // 翻页加载的线程.

	/**
	 * Drops every character outside ASCII letters, digits and the CJK range U+4E00 to U+9FA5, so
	 * "ab-1 2店!" gives "ab12店".
	 */
	public static String sanitizeKeyword(String src) {
		String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(src);
		return m.replaceAll("").trim();
	}
	public static void setTotalPage(WebShopSearchActivity activity,
			int totalPage) {
		activity.totalPage = totalPage;
	}

	/**
	 * 商家搜索的请求.
	 * 
	 * @param activity 发起请求的页面
	 * @param txnCd   请求的动作名
	 * @param keyword 搜索关键词
	 * @param page    所要搜索的页码
	 */
	public static void searchShops(WebShopSearchActivity activity, String txnCd,
			String keyword, String page) {
		activity.sendShopRequest(txnCd, keyword, page, null);
	}

	/**
	 * txnCd is only the action name used for routing in refreshUI; the transaction code sent in
	 * HEAD/TXNCD is always 2202541. message is passed on as the loading text, and searchShops
	 * passes null.
	 */
	private void sendShopRequest(String txnCd, String keyword, String page,String message) {
		Hashtable rx = new Hashtable();
		rx.put("HEAD/TXNCD", "2202541");
		rx.put("url", "/CCLIMCA4/2202541.dor");
		rx.put("BODY/BONID", bonId);
		rx.put("BODY/HOTFLG", "");
		rx.put("BODY/MERCTYPE", mercType);
		rx.put("BODY/MATCHSTR", keyword);
		rx.put("BODY/CURPAGE", page);
		mobilePaySendAction(rx, txnCd, instance,message);
	}

	public static int getTotalPage(WebShopSearchActivity activity) {
		return activity.totalPage;
	}

	public static void setCurrentPage(WebShopSearchActivity activity, int page) {
		activity.currentPage = page;
	}

	public static ProgressDialog getProgressDialog(WebShopSearchActivity activity) {
		return activity.progressDialog;
	}

	public static String getMercType(WebShopSearchActivity activity) {
		return activity.mercType;
	}

	public static EditText getSearchEditText(WebShopSearchActivity activity) {
		return activity.searchEditText;
	}
	public static ProductInfo getMerchant(WebShopSearchActivity activity) {
		return activity.merchant;
	}
	public static Bundle getExtras(WebShopSearchActivity activity) {
		return activity.extras;
	}
	public static ArrayList getShopList(WebShopSearchActivity activity) {
		return activity.shopList;
	}

	public static MerchantListAdapter2 getAdapter(WebShopSearchActivity activity) {
		return activity.adapter;
	}

	public static Handler getHandler(WebShopSearchActivity activity) {
		return activity.handler;
	}

	/**
	 * 加载更多商家
	 */
	@Override
	protected void initComplete() {
		super.initComplete();
		Intent intent = getIntent();
		// Both extras are read here, after the base setup. mercType must be present, since the
		// equals call below would throw on null.
		bonId = intent.getStringExtra("myElectronicId");
		mercType = intent.getStringExtra("mercType");
		    
		// Only "1" gives the online-mall title; any other value, including "2", gets the
		// physical-store title.
		if (mercType.equals("1")) {
			titleView.setText("网上商城");
		} else {
			titleView.setText("实体店");
		}
		// Page 1 is requested under "requestInteface2", so refreshUI hands the reply to
		// SearchResultAppender rather than SearchResultHandler.
		sendShopRequest("requestInteface2", "", "1", "正在加载更多商户信息，请稍候...");
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ResourceUtil2.getResourceId(instance, "id",
				"cyber_electronic_webShopSearchButton")) {
			// The emptiness check uses the trimmed text, but the untrimmed text is sent, so
			// surrounding spaces go out with the keyword.
			if (searchEditText.getText().toString().trim().length() > 0) {
				sendShopRequest("initMobilePay", searchEditText.getText().toString(), "1", "正在搜索商家信息，请稍候...");
			} else {
				Toast.makeText(instance, "请输入要搜索的商家名称！", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		instance = this;
		setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_web_shop_search_activity"));
		titleView = (TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"));
		ApplicationConfig.activityList.add(this);
		extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		searchButton = (LinearLayout) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_webShopSearchButton"));
		searchLayout = (RelativeLayout) findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_webShopSearchLayout"));
		searchEditText = (EditText) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_webShopSearchEditText"));
		shopListView = (ListView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_allWebShopList"));

		searchButton.setOnClickListener(this);
		shopListView.setOnItemClickListener(this);

		adapter = new MerchantListAdapter2(this, instance);
		adapter.setItems(shopList);
		shopListView.setAdapter(adapter);
		shopListView.setOnScrollListener(this);
		searchEditText.addTextChangedListener(new WebShopSearchTextWatcher(this));
	}

	@Override
	public void onDismiss() {
	}

	/**
	 * 点击搜索结果商家.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		OrderInfo2 orderInfo2 = (OrderInfo2) shopList.get(index);
		// For mercType "1", the row's status holds the web address. Rows with a null or empty
		// status fall through to the mercType "2" branch, which then does not match, so the tap
		// does nothing.
		if (mercType.equals("1")&& orderInfo2.getStatus() != null && !"".equals(orderInfo2.getStatus())) {
			Intent intent = new Intent();
			intent.setClass(instance, NetBankWapShopingActiviy.class);
			if (!orderInfo2.getStatus().startsWith("http")) {
				intent.putExtra("wap_url", "http://" + orderInfo2.getStatus());
			} else {
				intent.putExtra("wap_url", orderInfo2.getStatus());
			}
			intent.putExtra("titlename", "网上商城");
			startActivity(intent);
		} else if (mercType.equals("2") && !"".equals(orderInfo2.getShopName())) {
			if (!orderInfo2.getDate().equals("0")) {
				if (!orderInfo2.getDate().equals("0")) {
					String shopId = orderInfo2.getShopName();
					merchant = new ProductInfo();
					merchant.setTitle(shopId);
					Hashtable rx = new Hashtable();
					rx.put("HEAD/TXNCD", "2202546");
					rx.put("url", "/CCLIMCA4/2202546.dor");
					rx.put("BODY/MERCID", shopId);
					// Missing coordinates read as 0.0, so coordinates are sent only when both
					// exceed 0.1. DecimalFormat "0.000" rounds to three places, so 120.15678
					// becomes "120.157".
					if(extras.getDouble("latitude")>0.1&&extras.getDouble("longitude")>0.1){
						rx.put("BODY/LONGITUDE", new DecimalFormat("0.000").format(extras.getDouble("longitude")));
						rx.put("BODY/LATITUDE", new DecimalFormat("0.000").format(extras.getDouble("latitude")));
					}
					mobilePaySendAction(rx, "requestInteface1", instance,
							"正在获取商家的详细信息，请稍候...");
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = false;
		// Finishes on the first Back event only; other keys and repeats return false without
		// reaching super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			instance.finish();
			isKeyDown = true;
		}
		return isKeyDown;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With firstVisibleItem 15 and visibleItemCount 5, lastVisible is 19, the index of the
		// bottom row.
		lastVisible = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// When no usable network is found (-1), the base network check runs instead of paging.
		if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1) {
			// The bottom test accepts lastVisible equal to the row count or one less, so with 20
			// rows, index 19 passes. Loading is skipped once currentPage equals totalPage.
			if ((lastVisible == adapter.getCount() || lastVisible + 1 == adapter.getCount())
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE // 已经滚到了最底端
					&& currentPage != totalPage) {
				// The dialog is created once and reused for later pages. It cannot be cancelled,
				// so it stays up until refreshUI dismisses it on the next response.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(instance);
				}
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMessage("正在加载下一页数据，请稍候...");
				progressDialog.setCancelable(false);

				progressDialog.show();
				View view = LayoutInflater.from(instance).inflate(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_load_progress_dialog"), null);
				progressDialog.setMessage("正在加载下一页数据，请稍候...");
				((TextView) view.findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_loadProgressTitle"))).setText("正在加载下一页数据，请稍候...");
				// show() runs first, so this call replaces the default dialog body with the custom
				// layout and its title.
				progressDialog.setContentView(view);
				// A thread that is still running is not replaced, so repeated idle events at the
				// bottom do not start a second page load.
				if (loadThread == null || !loadThread.isAlive()) {
					loadThread = new RefreshThread3(this);
					loadThread.start();
				}
			}
		} else {
			baseCheckNetWork(instance);
		}
	}
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		responseMap = (Hashtable) response.getResponseData();
		// Every response closes the paging dialog before routing, including detail and search
		// replies.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (response.getActionName().equals("requestInteface1")) {
			generalIntefaceMethod(new ShopDetailAction(this), responseMap,
					instance, false);
		} else if (response.getActionName().equals("initMobilePay")) {
			generalIntefaceMethod(new SearchResultHandler(this), responseMap,
					instance, false);
		} else if (response.getActionName().equals("requestInteface2")) {
			generalIntefaceMethod(new SearchResultAppender(this), responseMap,
					instance, false);
		}
	}
}
