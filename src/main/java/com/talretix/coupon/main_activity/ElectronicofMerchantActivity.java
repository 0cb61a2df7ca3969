/*
 * Shows the electronic coupons one merchant accepts, read from the server in pages of ten.
 * onCreate takes the merchant's ProductInfo from the intent extras, fills three header text views
 * and binds an ElectronicDetailsAdapter to couponList. initComplete then asks for page "1". Every
 * page request goes out under the action name "initMobilePay", and refreshUI passes that response
 * to an ElectronicRecordCallback. Scrolling to the bottom and stopping can show a progress dialog
 * and start a CountdownThread. Static accessors expose each instance's page counters, dialog,
 * handler, list and adapter.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.CountdownHandler;
import unnamed.CountdownThread;
import unnamed.ElectronicRecordCallback;
import unnamed.ElectronicDetailsAdapter;
import unnamed.ProductInfo;
import unnamed.ResourceUtil2;

/**
 * 电子卡券-某商家可使用的电子券列表页面
 */
public class ElectronicofMerchantActivity extends MobilePayBaseActivity
	implements OnScrollListener {
	//页面对象
	private ElectronicofMerchantActivity self;
	//传递进来的数据
	private Bundle extras;
	//前一个页面传来的商家信息
	private ProductInfo merchantInfo;
	//商家名称的显示
	private TextView merchantNameView;
	//商家的件数显示
	private TextView pieceView;
	//商家的金额显示
	private TextView moneyView;
	//展示电子券的列表
	private ListView listView;
	//电子券列表的适配器
	private ElectronicDetailsAdapter adapter;
	//最后一个可见的条目
	private int lastVisibleItem;
	//当前要加载第几页了
	private int currentPage = 0;
	//已经加载了第几页的数据
	private int loadedPage = 0;
	//用于显示加载数据的进度条
	private ProgressDialog progressDialog;
	//用于存储从服务器获取的数据
	private ArrayList couponList = new ArrayList();
	//异步加载数据的线程
	private Thread loadThread;
	//主线程的handler
	private Handler handler = new CountdownHandler(this);
	//当向服务器请求数据后返回的结果
	public Hashtable responseData;
	
	/**
	 * Nothing in this class changes currentPage or loadedPage after their initial 0; any change
	 * comes through these static setters.
	 */
	public static int getCurrentPage(ElectronicofMerchantActivity activity) {
		return activity.currentPage;
	}
	
	public static void setCurrentPage(ElectronicofMerchantActivity activity, int page) {
		activity.currentPage = page;
	}
	
	/**
	 * 根据指定页面下标请求数据
	 * @param pageNum
	 * 想要加载的数据页面下标
	 */
	public static void requestPageOf(ElectronicofMerchantActivity activity, String pageNum) {
		// Static entry point that forwards to the private requestPage, so code given an instance
		// can ask for another page.
		activity.requestPage(pageNum);
	}
	
	/**
	 * 根据指定页面下标请求数据
	 * @param pageNum
	 * 想要加载的数据页面下标
	 */
	private void requestPage(String pageNum) {
		// Keys are slash paths into HEAD and BODY sections, plus a url entry. The merchant's
		// getTitle() goes under BODY/MERCID, the caller's page string under BODY/PAGNO, and
		// BODY/PAGNUM fixes the page size at 10.
		Hashtable requestTable = new Hashtable();
		requestTable.put("HEAD/TXNCD", "2202547");
		requestTable.put("url", "/CCLIMCA4/2202547.dor");
		requestTable.put("BODY/MERCID", merchantInfo.getTitle());
		requestTable.put("BODY/PAGNO", pageNum);
		requestTable.put("BODY/PAGNUM", "10");
		
		// Every page uses the action name "initMobilePay", which is the one name refreshUI
		// handles, so every page's response takes the same callback path.
		mobilePaySendAction(requestTable, "initMobilePay", self,
			"正在查询商家可使用的电子券列表，请稍候...");
	}
	
	public static int getLoadedPage(ElectronicofMerchantActivity activity) {
		return activity.loadedPage;
	}
	
	public static void setLoadedPage(ElectronicofMerchantActivity activity, int page) {
		activity.loadedPage = page;
	}
	
	public static ProgressDialog getProgressDialog(ElectronicofMerchantActivity activity) {
		return activity.progressDialog;
	}
	
	public static ElectronicofMerchantActivity getActivity(ElectronicofMerchantActivity activity) {
		return activity.self;
	}
	
	public static Handler getHandler(ElectronicofMerchantActivity activity) {
		return activity.handler;
	}
	
	public static ArrayList getCouponList(ElectronicofMerchantActivity activity) {
		return activity.couponList;
	}
	
	public static ElectronicDetailsAdapter getAdapter(ElectronicofMerchantActivity activity) {
		return activity.adapter;
	}
	
	@Override
	protected void initComplete() {
		super.initComplete();
		// The first page is "1". requestPage reads merchantInfo, so onCreate must have set it
		// before this runs.
		requestPage("1");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		self = this;
		setContentView(ResourceUtil2.getResourceId(self, "layout", "cyber_electronic_electronic_of_merchant_activity"));
		ApplicationConfig.activityList.add(this);
		//拆包
		extras = getIntent().getExtras();
		// An empty Bundle replaces missing extras so the getSerializable call below can run
		// without a null bundle.
		if (extras == null) {
			extras = new Bundle();
		}
		ApplicationConfig.issubmited = false;
		merchantInfo = (ProductInfo)extras.getSerializable("myElectronicMerchantInfo");
		merchantNameView = (TextView)findViewById(ResourceUtil2.getResourceId(self, "id",
			"cyber_electronic_electronicMerchantName"));
		pieceView = (TextView)findViewById(ResourceUtil2.getResourceId(self, "id",
			"cyber_electronic_electronicOfMerchantPiece"));
		moneyView = (TextView)findViewById(ResourceUtil2.getResourceId(self, "id",
			"cyber_electronic_electronicOfMerchantMoney"));
		//初始化各个控件
		merchantNameView.setText(merchantInfo.getSubtitle());
		// The name, piece-count and amount views are filled from getSubtitle, getAddress and
		// getPhone respectively.
		pieceView.setText(merchantInfo.getAddress());
		moneyView.setText(merchantInfo.getPhone());
		//初始化电子券列表
		listView = (ListView)findViewById(ResourceUtil2.getResourceId(self, "id",
			"cyber_electronic_electronicOfMerchantList"));
		// The adapter receives the same couponList instance that getCouponList returns.
		adapter = new ElectronicDetailsAdapter(ElectronicofMerchantActivity.this,
			ElectronicofMerchantActivity.this, couponList);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event finishes the screen. Other keys return false without
		// calling super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			return true;
		}
		
		return false;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
		int totalItemCount) {
		// Index of the last row on screen; for example, firstVisibleItem 5 with 6 rows visible
		// gives 10.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//如果当前网络正常
		if (Pair.getAPNType(self, ApplicationConfig.cmwapFlag) != -1) {
			//如果滑动到了列表底部
			if ((lastVisibleItem == adapter.getCount())
				|| (lastVisibleItem + 1 == adapter.getCount())) {
				//如果停止滑动了
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					// Reached only when getAPNType is not -1, the last visible index equals the
					// item count or count minus 1, and scrolling has come to rest. For example,
					// rows 0 to 9 of 10 give 9+1 == 10. A load starts only while currentPage
					// differs from loadedPage.
					if (currentPage != loadedPage) {
						// The dialog is created on the first load and reused on later loads.
						if (progressDialog == null) {
							progressDialog = new ProgressDialog(self);
						}
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.setMessage("正在加载数据，请稍候...");
						// The dialog cannot be cancelled by the user; it closes when refreshUI
						// dismisses it.
						progressDialog.setCancelable(false);
						progressDialog.show();
						// The custom layout is inflated and its title set to the same text, then
						// setContentView swaps it in after show().
						View dialog = LayoutInflater.from(self).inflate(ResourceUtil2.getResourceId(self,
							"layout", "cyber_electronic_load_progress_dialog"), null);
						progressDialog.setMessage("正在加载下一页数据，请稍候...");
						TextView titleView = (TextView)dialog.findViewById(ResourceUtil2.getResourceId(
							self, "id", "cyber_electronic_loadProgressTitle"));
						titleView.setText("正在加载下一页数据，请稍候...");
						progressDialog.setContentView(dialog);
						//启动后台线程去加载数据
						if ((loadThread == null) || (!loadThread.isAlive())) {
							loadThread = new CountdownThread(this);
							loadThread.start();
						}
					}
				}
			}
		} else {
			// With no network type (-1), the check is handed to baseCheckNetWork instead of
			// loading.
			baseCheckNetWork(self);
		}
	}
	
	@Override
	public void refreshUI(CyberActionResponse result) {
		super.refreshUI(result);
		// progressDialog stays null until the first bottom-scroll load, so the first-page response
		// can arrive with no dialog to close.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// The raw table is kept in the public responseData field, then passed with this activity
		// to generalIntefaceMethod and an ElectronicRecordCallback.
		if (result.getActionName().equals("initMobilePay")) {
			//获得返回数据
			responseData = (Hashtable)result.getResponseData();
			//调用接口执行业务
			generalIntefaceMethod(new ElectronicRecordCallback(this),
				responseData, self, false);
		}
	}
	
}
