/*
 * Shows a paged list of electronic coupons fetched from a backend and filtered by merchant, amount
 * range, validity and discount. loadPage builds each list request and sends it through the
 * inherited mobilePaySendAction, and refreshUI receives every response and dispatches on its
 * action name. For the list action, refreshUI turns the parallel response arrays into UserProfile
 * rows appended to items, the list the adapter displays. Scrolling to the bottom while fewer pages
 * are loaded than exist starts a MessageThread, and results from the filter and merchant screens
 * reset paging and reload from page 1. Listener and callback classes reach the private state
 * through the static accessors at the end, which take the activity as an argument.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.BalanceCallback2;
import unnamed.BonusItemClickListener;
import unnamed.ClassifyClickListener;
import unnamed.DateFormatUtil;
import unnamed.DropDownClickListener;
import unnamed.ElectronicPurchaseAdapter;
import unnamed.MainDialogHandler;
import unnamed.MerchantClickListener;
import unnamed.MerchantDbHelper;
import unnamed.MerchantItemClickListener;
import unnamed.MerchantListCallback;
import unnamed.MerchantQueryCallback;
import unnamed.MessageThread;
import unnamed.NetworkCheckClickListener;
import unnamed.OrderInfo2;
import unnamed.PurchaseResultHandler;
import unnamed.ResourceUtil2;
import unnamed.UserProfile;

/**
 * 电子券购买
 */
public class ElectronicPurchaseMainActivity extends MobilePayBaseActivity
		implements AbsListView.OnScrollListener, PopupWindow.OnDismissListener {
	/**
	 * Set in onCreate; the static helpers below use it as the context for resource lookups and
	 * requests even when given another activity, so it refers to the most recently created
	 * instance.
	 */
	public static ElectronicPurchaseMainActivity instance = null;

	private LinearLayout buyLoadAgainLayout;
	private LinearLayout kindlyReminderLayout;
	private Button buyLoadAgainButton;
	private Button merchantCheckButton;
	private ListView electronicPurchaseList;
	private LinearLayout purchaseClassifyLayout;
	private LinearLayout defaultMerchantLayout;
	private LinearLayout siftingSortLayout;
	private LinearLayout purchaseSiftingDetailsLayout;
	private TextView defaultMerchantText;
	private TextView purchaseValueText;
	private TextView purchaseValidityText;
	private TextView purchaseDiscountText;
	private ElectronicPurchaseAdapter adapter;
	/**
	 * Written and read only through setSelectedDetail and getSelectedDetail.
	 */
	private UserProfile selectedDetail;
	/**
	 * Never null after onCreate; refreshUI stores the response's CTRLRULE into it under
	 * "ctrlrule", and others read it via getIntentExtras.
	 */
	private Bundle intentExtras;

	/** 请求数据的http请求，后台取得的数据集合 */
	public Hashtable responseData;

	/** 购卡列表是否需要重新加载标记 */
	private boolean pendingReload;

	/**
	 * Created lazily on the first bottom-of-list load, reused afterwards, and dismissed at the
	 * start of refreshUI.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Only replaced when the previous thread has finished, so at most one paging thread runs at a
	 * time.
	 */
	private Thread loadThread;
	/**
	 * Index of the last visible row, kept by onScroll and compared with the adapter count in
	 * onScrollStateChanged.
	 */
	private int lastVisiblePosition;

	/** 商家下拉窗口 */
	private PopupWindow popupWindow;
	/** 商家下拉窗口是否正在显示 */
	private boolean popupShowing;
	/**
	 * Set through markPopupInitialized; nothing in this class sets it back to false.
	 */
	private boolean popupInitialized;

	/** 页面加载状态管理 */
	private ArrayList items = new ArrayList();
	/** 已加载页加数 */
	private int loadedPageCount = 0;
	/** 总页数 */
	private int totalPageCount = 0;

	/** 查询条件：商家，由用户选择了商家后生效，为null代表查询所有商家 */
	private String merchantId = null;
	/** 查询条件：开始金额 */
	private String beginAmount = null;
	/** 查询条件：结束金额 */
	private String endAmount = null;
	/** 查询条件：使用期限 */
	private String dateRange = null;
	/** 查询条件：折扣 */
	private String bonusRate = null;

	/** 商家信息存储 */
	private MerchantDbHelper cardStore;
	/** 商家信息集合 */
	private ArrayList merchants = new ArrayList();

	/**
	 * Starts as "N" and is changed and read only through setSearchFlag and getSearchFlag.
	 */
	private String searchFlag = "N";
	/** 加载时是否显示进度提示 */
	private boolean showLoading = false;

	/** 消息处理对象 */
	private Handler handler = new MainDialogHandler(this);

	/**
	 * Inflates the layout by resource name, finds views, attaches listeners and seeds the merchant
	 * store. It sends no list request itself; the first page is requested from initComplete.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must be assigned before the ResourceUtil2 lookups below, which all pass instance as the
		// context.
		this.instance = ElectronicPurchaseMainActivity.this;
		this.setContentView(ResourceUtil2.getResourceId(instance, "layout",
				"cyber_electronic_electronic_purchase_mian"));
		final TextView title = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_titlename"));
		title.setText("电子券购买");

		// Registers the activity in the shared activity list.
		ApplicationConfig.activityList.add(ElectronicPurchaseMainActivity.this);

		intentExtras = this.getIntent().getExtras();
		if (null == intentExtras) {
			intentExtras = new Bundle();
		}
		// Clears the global submitted flag each time this screen is created.
		ApplicationConfig.issubmited = false;

		buyLoadAgainLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_buyEelctronicLoadAgainLayout"));
		kindlyReminderLayout = (LinearLayout) this
				.findViewById(ResourceUtil2
						.getResourceId(instance, "id", "cyber_electronic_kindlyReminderLayout"));
		buyLoadAgainButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id",
				"cyber_electronic_buyEelctronicLoadAgainButton"));
		merchantCheckButton = (Button) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_merchantCheckButton"));
		buyLoadAgainButton.setOnClickListener(new NetworkCheckClickListener(
				ElectronicPurchaseMainActivity.this));
		merchantCheckButton.setOnClickListener(new MerchantClickListener(
				ElectronicPurchaseMainActivity.this));

		electronicPurchaseList = (ListView) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_electronicPurchaseList"));
		purchaseClassifyLayout = (LinearLayout) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_purchaseClassifyLayout"));

		defaultMerchantLayout = (LinearLayout) this.findViewById(ResourceUtil2
				.getResourceId(instance, "id", "cyber_electronic_defaultMerchantLayout"));
		siftingSortLayout = (LinearLayout) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_siftingSortLayout"));
		purchaseSiftingDetailsLayout = (LinearLayout) this
				.findViewById(ResourceUtil2.getResourceId(instance, "id",
						"cyber_electronic_purchaseSiftingDetailsLayout"));

		defaultMerchantText = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_defaultMerchant"));
		purchaseValueText = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_purchaseValueText"));
		purchaseValidityText = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_purchaseValidityText"));
		purchaseDiscountText = (TextView) this.findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_purchaseDiscountText"));

		if (cardStore == null) {
			cardStore = new MerchantDbHelper(instance);
		}
		merchants = cardStore.queryMerchants();
		int merchantCount=merchants.size();
		// An empty store gets six default merchant name and ID pairs, and is then queried again so
		// merchants holds the inserted rows.
		if (merchantCount==0) {
			cardStore.insertMerchant(new OrderInfo2("京东商城", "888009953110155"));
			cardStore.insertMerchant(new OrderInfo2("当当网", "888009953110387"));
			cardStore.insertMerchant(new OrderInfo2("凡客诚品",
					"888009953110002"));
			cardStore.insertMerchant(new OrderInfo2("新蛋", "888009974080019"));
			cardStore.insertMerchant(new OrderInfo2("我要买商城",
					"888009953110649"));
			cardStore.insertMerchant(new OrderInfo2("聚尚网", "888009953110626"));
			merchants = cardStore.queryMerchants();
		}

		// 添指点击事件
		defaultMerchantLayout
				.setOnClickListener(new DropDownClickListener(this));

		// The adapter is given the same items list that clear and addAll modify elsewhere, so
		// changes appear once notifyDataSetChanged is called.
		adapter = new ElectronicPurchaseAdapter(this, this, items);

		electronicPurchaseList.setOnScrollListener(this);
		electronicPurchaseList.setAdapter(adapter);

		electronicPurchaseList.setOnItemClickListener(new BonusItemClickListener(this));

		siftingSortLayout.setOnClickListener(new ClassifyClickListener(this));
	}

	/**
	 * Result code 2 carries filter labels and values, and 3 carries a chosen merchant. Any other
	 * result, or null data, still resets paging and reloads page 1 with a progress message.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 商家处理
		if (data != null) {
			Bundle merchantBundle = data.getExtras();
			// 分类查询
			if (resultCode == 2) {
				purchaseValueText.setText(merchantBundle
						.getString("siftMoneySpinnerString"));
				purchaseValidityText.setText(merchantBundle
						.getString("siftValidatySpinnerString"));
				purchaseDiscountText.setText(merchantBundle
						.getString("siftDiscountSpinnerString"));
				purchaseSiftingDetailsLayout.setVisibility(View.VISIBLE);
				// These strings become the BEGAMT, ENDAMT, DTRANGE and BONRAT parameters in
				// loadPage; a null value leaves its parameter out of the request.
				beginAmount = merchantBundle.getString("beginMoneyString");
				endAmount = merchantBundle.getString("endMoneyString");
				dateRange = merchantBundle.getString("validityString");
				bonusRate = merchantBundle.getString("discountString");
				items.clear();
			}
			// 商家选择
			else if (resultCode == 3) {
				merchantId = merchantBundle.getString("merchantIdString");
				defaultMerchantText.setText(merchantBundle
						.getString("merchantNameString"));
				// Re-reads the store so the drop-down built from merchants matches what is saved.
				if (cardStore != null) {
					merchants.clear();
					merchants = cardStore.queryMerchants();
				}
			}
		}

		// 重新加载数据
		items.clear();
		// Both counters must be zero so the next response counts page 1 as the first loaded page
		// and the scroll check waits for a new total.
		loadedPageCount = 0;
		totalPageCount = 0;
		loadPage("1", true);
	}

	/**
	 * 弹出窗口关闭事件
	 */
	@Override
	public void onDismiss() {
		// Keeps popupShowing in step when the popup closes, including on an outside touch;
		// markPopupShowing is what sets it to true.
		popupShowing = false;
	}

	@Override
	protected void onResume() {
		// pendingReload is set after any non-empty page arrives. Returning to this screen
		// afterwards therefore reloads from page 1 when getAPNType reports a network (not -1), and
		// otherwise shows the retry layout.
		super.onResume();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		if (pendingReload) {
			if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1) {
				items.clear();
				items.clear();
				loadedPageCount = 0;
				totalPageCount = 0;
				loadPage("1", true);
			} else {
				baseCheckNetWork(instance);
				buyLoadAgainLayout.setVisibility(View.VISIBLE);
			}
		}
		// 商家处理
		if (cardStore != null) {
			// Refreshes merchants on every resume, whether or not a reload happened.
			merchants.clear();
			merchants = cardStore.queryMerchants();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) finishes the activity; held-down repeats and
		// all other keys return false as unhandled.
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			instance.finish();
			handled = true;
		}
		return handled;
	}

	/**
	 * Example: with firstVisibleItem 5 and visibleItemCount 6, the last visible index is 10.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 记录最后一个可见项的位置
		lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
	}

	/**
	 * Loads the next page when the list stops at its last row (the last index equals the count or
	 * the count minus one) and loadedPageCount differs from totalPageCount. For example, 20 rows
	 * from 2 of 5 pages with the last index at 19 triggers a load. Before the first response both
	 * counts are 0, so nothing loads.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1) {
			// 判断滚动到底部
			if ((lastVisiblePosition == adapter.getCount() ||lastVisiblePosition + 1 == adapter.getCount())
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& loadedPageCount != totalPageCount) {
				// The dialog is shown before the thread starts and is dismissed in refreshUI when
				// the response arrives. It cannot be cancelled, so the user waits for the page.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(instance);
				}
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMessage("正在加载下一页数据，请稍候...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				LayoutInflater inflater = LayoutInflater.from(instance);
				View v = inflater
						.inflate(
								ResourceUtil2.getResourceId(instance, "layout",
										"cyber_electronic_load_progress_dialog"),
								null);

				progressDialog.setMessage("正在加载下一页数据，请稍候...");
				TextView title = (TextView) v.findViewById(ResourceUtil2.getResourceId(
						instance, "id", "cyber_electronic_loadProgressTitle"));
				title.setText("正在加载下一页数据，请稍候...");
				// Replaces the shown dialog's content with the custom layout, whose title carries
				// the same waiting text.
				progressDialog.setContentView(v);

				// Repeated idle events at the bottom do not start parallel loads while a thread is
				// still alive.
				if (loadThread == null || !loadThread.isAlive()) {
					loadThread = new MessageThread(
							ElectronicPurchaseMainActivity.this);
					loadThread.start();
				}
			}
		} else {
			// Without a network, defers to the base class network check instead of loading.
			baseCheckNetWork(instance);
		}
	}

	/**
	 * <ul>
	 * 加载一页购卡数据
	 * </ul>
	 * 
	 * @param pageIndex
	 * @param withProgress
	 */
	private void loadPage(String pageIndex, boolean withProgress) {
		showLoading = withProgress;
		// Hides the empty-result notice while a request is in flight; refreshUI shows it again if
		// no records come back.
		kindlyReminderLayout.setVisibility(View.GONE);
		Hashtable parameter_load = new Hashtable();
		parameter_load.put("HEAD/TXNCD", "2202520");
		parameter_load.put("url", "/CCLIMCA4/2202520.dor");
		parameter_load.put("BODY/PAGNO", pageIndex);
		parameter_load.put("BODY/PAGNUM", "10");
		if (merchantId != null) {
			parameter_load.put("BODY/MERCID", merchantId);
		}
		if (beginAmount != null) {
			parameter_load.put("BODY/BEGAMT", beginAmount);
		}
		if (endAmount != null) {
			parameter_load.put("BODY/ENDAMT", endAmount);
		}
		if (dateRange != null) {
			parameter_load.put("BODY/DTRANGE", dateRange);
		}
		if (bonusRate != null) {
			parameter_load.put("BODY/BONRAT", bonusRate);
		}
		mobilePaySendAction(parameter_load, "requestInteface1", instance,
				withProgress ? "正在获取商家电子券，请稍候..." : null);
	}


	/**
	 * Dismisses the paging dialog for any action, then replaces responseData with the new response
	 * before dispatching on the action name.
	 */
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		responseData = (Hashtable) response.getResponseData();

		/** 购卡接口  **/
		if (response.getActionName().equals("requestInteface1")) {
			if (null != responseData) {
				String infoCode = (String) responseData.get("BODY/ERRORINFO");
				// A non-empty error text that contains "重新登" as a substring renews the session;
				// any other error text is shown in a dialog.
				if (infoCode != null && !"".equals(infoCode)) {
					if (infoCode.indexOf("重新登") >= 0) {
						getNewSession();
					} else {
						showErrorDialog(instance, infoCode, false);
					}
				} else {
					// A total of 0 shows the empty notice. items is not cleared here, so the list
					// keeps whatever it already holds.
					if (responseData.get("BODY/TOTRECNUM") != null
							&& Integer.valueOf((String) responseData
									.get("BODY/TOTRECNUM")) == 0) {
						adapter.notifyDataSetChanged();
						// 提示信息
						kindlyReminderLayout.setVisibility(View.VISIBLE);
						// 表格内容为空，显示调整条件的界面
					} else {
						// 隐藏提示信息
						kindlyReminderLayout.setVisibility(View.GONE);
						// Saves the control rule from this response for later readers of
						// intentExtras.
						intentExtras.putString("ctrlrule",
								(String) responseData.get("BODY/CTRLRULE"));
						String wants[] = { "BODY/REC/BONID", "BODY/REC/BONNM",
								"BODY/REC/BONAMT", "BODY/REC/EXPDT",
								"BODY/REC/RATAMT", "BODY/REC/MERCLST",
								"BODY/REC/BONRAT", "BODY/REC/CURACBAL" };
						// After this call each wanted key holds a String array, one entry per
						// record, and the loop indexes all of them by the BONID position.
						responseData = Pair.Map2Array(responseData, wants);

						String[] bonid = (String[]) responseData
								.get("BODY/REC/BONID");
						String[] bonnm = (String[]) responseData
								.get("BODY/REC/BONNM");
						String[] bonamt = (String[]) responseData
								.get("BODY/REC/BONAMT");
						String[] curacbal = (String[]) responseData
								.get("BODY/REC/CURACBAL");
						String[] ratamt = (String[]) responseData
								.get("BODY/REC/RATAMT");
						String[] expdt = (String[]) responseData
								.get("BODY/REC/EXPDT");
						String[] bonrat = (String[]) responseData
								.get("BODY/REC/BONRAT");
						String[] mercids = (String[]) responseData
								.get("BODY/REC/MERCLST");

						ArrayList values = new ArrayList();
						values.clear();
						UserProfile userProfile = null;
						for (int i = 0; i < bonid.length; i++) {
							userProfile = new UserProfile();
							userProfile.setToken(bonid[i]);// GIFT_NO
							userProfile.setId(bonnm[i]);// GIFT_NAME
							// Amounts are parsed as doubles and formatted with two decimals, for
							// example "5" becomes "5.00" and "0.5" becomes "0.50". A non-numeric
							// string makes parseDouble throw.
							userProfile.setSubtitle(new DecimalFormat("##0.00")
									.format(Double.parseDouble(curacbal[i])));// AFT_BAL
							userProfile.setTitle(new DecimalFormat("##0.00")
									.format(Double.parseDouble(bonamt[i])));// BALANCE
							userProfile.setStatus(bonrat[i]);// BONUS_RATE
							userProfile.setAvatar(new DecimalFormat("##0.00")
									.format(Double.parseDouble(ratamt[i])));// 折扣金额
							userProfile
									.setCode(DateFormatUtil.formatDate(expdt[i]));// EXP_DT
							userProfile.setCity(mercids[i]);// 取得所有商户
							values.add(userProfile);
						}
						// Counts each successful page. totalPageCount is taken from PAGCNT when
						// present and otherwise keeps its previous value, which drives the
						// bottom-of-list check.
						loadedPageCount++;
						if (responseData.get("BODY/PAGCNT") != null) {
							totalPageCount = Integer
									.valueOf((String) responseData
											.get("BODY/PAGCNT"));
						}
						// Appends rather than replaces because items holds every page loaded so
						// far; each reload path clears it before requesting page 1.
						items.addAll(values);
						adapter.setItems(items);
						adapter.notifyDataSetChanged();
						System.out.println(adapter.getCount());
						// Makes the next onResume reload from page 1.
						pendingReload = true;
					}
				}
			} else {
				// With a null response, a load that had a progress message shows the retry layout
				// and a toast, while a load without one shows an error dialog.
				if (showLoading) {
					buyLoadAgainLayout.setVisibility(View.VISIBLE);
					Toast.makeText(instance, "网络忙，请稍后再试...",
							Toast.LENGTH_LONG).show();
				} else {
					showErrorDialog(instance, "网络忙，请稍后再试...", false);
				}
			}
		} else if (response.getActionName().equals("requestInteface2")) {
			// 电子券详情
			generalIntefaceMethod(new PurchaseResultHandler(this), responseData, instance, false);
		} else if (response.getActionName().equals("initMobilePay")) {
			// The other action names are handed to generalIntefaceMethod, each with its own
			// callback object that receives the response table.
			generalIntefaceMethod(new BalanceCallback2(this), responseData, instance, false);
		} else if (response.getActionName().equals("requestInteface3")) {
			// 商家
			generalIntefaceMethod(new MerchantQueryCallback(this), responseData, instance, false);
		} else if (response.getActionName().equals("requestInteface4")) {
			// 商家
			generalIntefaceMethod(new MerchantListCallback(this), responseData, instance, false);
		}
	}

	/**
	 * Rebuilds the menu each time it is shown, with a single item whose ID 0 is handled below.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		menu.add(0, 0, 0, "退出").setIcon(
				ResourceUtil2.getResourceId(instance, "drawable", "cyber_electronic_menu_return"));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ID 0 exits; any other ID is ignored but still reported as handled.
		switch (item.getItemId()) {
		case 0:
			exit(instance);
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 初始化完成后加载第一页
	 */
	@Override
	protected void initComplete() {
		// Tries the current APN flag, then flips ApplicationConfig.cmwapFlag and tries again. The
		// flip stays in the global setting even when the second check also fails and the retry
		// layout is shown.
		super.initComplete();
		if (Pair
				.getAPNType(
						ElectronicPurchaseMainActivity.instance,
						ApplicationConfig.cmwapFlag) != -1) {
			// 重新加载数据
			reloadFirstPage();
		} else {
			ApplicationConfig.cmwapFlag = !ApplicationConfig.cmwapFlag;
			if (Pair.getAPNType(ElectronicPurchaseMainActivity.instance,
					ApplicationConfig.cmwapFlag) != -1) {
				// 重新加载数据
				reloadFirstPage();
			} else {
				baseCheckNetWork(ElectronicPurchaseMainActivity.instance);
				buyLoadAgainLayout.setVisibility(View.VISIBLE);
				kindlyReminderLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 从新加载页面
	 */
	private void reloadFirstPage() {
		// Same reset as in onActivityResult: clear the rows and both counters, then request page 1
		// with progress.
		items.clear();
		loadedPageCount = 0;
		totalPageCount = 0;
		loadPage("1", true);
	}

	// 以下方法供外部的回调、监听类访问本页面状态

	public static int getLoadedPageCount(ElectronicPurchaseMainActivity activity) {
		// These static helpers read or write private state on the activity they are given.
		return activity.loadedPageCount;
	}

	public static void setSelectedDetail(ElectronicPurchaseMainActivity activity, UserProfile detail) {
		activity.selectedDetail = detail;
	}

	public static void setMerchantId(ElectronicPurchaseMainActivity activity, String merchantId) {
		activity.merchantId = merchantId;
	}

	/**
	 * The page index travels as a string straight into BODY/PAGNO.
	 */
	public static void requestPage(ElectronicPurchaseMainActivity activity, String pageIndex, boolean withProgress) {
		activity.loadPage(pageIndex, withProgress);
	}

	public static int getTotalPageCount(ElectronicPurchaseMainActivity activity) {
		return activity.totalPageCount;
	}

	/**
	 * 查询电子券详情
	 */
	public static void requestBonusDetail(ElectronicPurchaseMainActivity activity, String bonusId) {
		// Requests page 1 with up to 5000 entries for one coupon ID. The response returns to
		// refreshUI as "requestInteface2" and is handled by PurchaseResultHandler.
		Hashtable parameter_detail = new Hashtable();
		parameter_detail.put("HEAD/TXNCD", "2202522");
		parameter_detail.put("url", "/CCLIMCA4/2202522.dor");
		parameter_detail.put("BODY/PAGNO", "1");
		parameter_detail.put("BODY/PAGNUM", "5000");
		parameter_detail.put("BODY/BONID", bonusId);
		activity.mobilePaySendAction(parameter_detail, "requestInteface2", instance,
				activity.getResources().getString(ResourceUtil2.getResourceId(instance, "string",
						"cyber_electronic_process_get_electronic_detail")));
	}

	public static ProgressDialog getProgressDialog(ElectronicPurchaseMainActivity activity) {
		return activity.progressDialog;
	}

	public static void setSearchFlag(ElectronicPurchaseMainActivity activity, String flag) {
		activity.searchFlag = flag;
	}

	public static void startReload(ElectronicPurchaseMainActivity activity) {
		activity.reloadFirstPage();
	}

	public static LinearLayout getBuyLoadAgainLayout(ElectronicPurchaseMainActivity activity) {
		return activity.buyLoadAgainLayout;
	}

	public static void clearPendingReload(ElectronicPurchaseMainActivity activity) {
		activity.pendingReload = false;
	}

	public static String getSearchFlag(ElectronicPurchaseMainActivity activity) {
		return activity.searchFlag;
	}

	/**
	 * 商家查询（SEARCH_MARK为0）
	 */
	public static void requestMerchantQuery(ElectronicPurchaseMainActivity activity) {
		// Merchant request with SEARCH_MARK "0"; the response returns as "requestInteface3" to
		// MerchantQueryCallback.
		Hashtable parameter_merchant = new Hashtable();
		parameter_merchant.put("HEAD/TXNCD", "2202524");
		parameter_merchant.put("url", "/CCLIMCA4/2202524.dor");
		parameter_merchant.put("BODY/SEARCH_MARK", "0");
		activity.mobilePaySendAction(parameter_merchant, "requestInteface3", instance,
				activity.getResources().getString(ResourceUtil2.getResourceId(instance, "string",
						"cyber_electronic_process_acc_network")));
	}

	/**
	 * Returns the current list object. onResume and onActivityResult clear that object before
	 * swapping in a fresh query result, so a reference held from earlier ends up empty.
	 */
	public static ArrayList getMerchants(ElectronicPurchaseMainActivity activity) {
		return activity.merchants;
	}

	public static boolean isPopupInitialized(ElectronicPurchaseMainActivity activity) {
		return activity.popupInitialized;
	}

	public static void markPopupInitialized(ElectronicPurchaseMainActivity activity) {
		activity.popupInitialized = true;
	}

	/**
	 * 创建商家下拉窗口
	 */
	public static void createMerchantPopup(ElectronicPurchaseMainActivity activity) {
		// Drop-down rows follow the order of merchants, so a row position is also an index into
		// that list.
		ListView merchantListView = new ListView(activity);
		ArrayAdapter merchantAdapter = new ArrayAdapter(instance,
				ResourceUtil2.getResourceId(instance, "layout",
						"cyber_electronic_distance_and_industry_style_item"));
		merchantAdapter.clear();
		for (int i = 0; i < activity.merchants.size(); i++) {
			merchantAdapter.add(((OrderInfo2) activity.merchants.get(i)).getName());
		}
		merchantListView.setAdapter(merchantAdapter);
		merchantListView.setOnItemClickListener(new MerchantItemClickListener(activity));
		// Setting the cache color hint to transparent keeps the list transparent while scrolling.
		merchantListView.setCacheColorHint(Color.TRANSPARENT);
		merchantListView.setDivider(activity.getResources().getDrawable(
				ResourceUtil2.getResourceId(instance, "drawable", "cyber_electronic_top_dropline1")));
		// The last argument makes the window focusable.
		activity.popupWindow = new PopupWindow(merchantListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The popup is created focusable and touchable outside, so touching outside the window
		// closes it.
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(
				ResourceUtil2.getResourceId(instance, "drawable", "cyber_electronic_text_item222")));
		// Closing the popup calls onDismiss, which resets popupShowing.
		activity.popupWindow.setOnDismissListener(activity);
	}

	public static PopupWindow getPopupWindow(ElectronicPurchaseMainActivity activity) {
		return activity.popupWindow;
	}

	/**
	 * Does nothing when the popup was never created or is already hidden.
	 */
	public static void closePopup(ElectronicPurchaseMainActivity activity) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}

	public static boolean isPopupShowing(ElectronicPurchaseMainActivity activity) {
		return activity.popupShowing;
	}

	public static LinearLayout getPurchaseClassifyLayout(ElectronicPurchaseMainActivity activity) {
		return activity.purchaseClassifyLayout;
	}

	public static void markPopupShowing(ElectronicPurchaseMainActivity activity) {
		activity.popupShowing = true;
	}

	/**
	 * Returns the live list shared with the adapter; changes need notifyDataSetChanged to appear.
	 */
	public static ArrayList getItems(ElectronicPurchaseMainActivity activity) {
		return activity.items;
	}

	public static Bundle getIntentExtras(ElectronicPurchaseMainActivity activity) {
		return activity.intentExtras;
	}

	public static UserProfile getSelectedDetail(ElectronicPurchaseMainActivity activity) {
		return activity.selectedDetail;
	}

	/**
	 * 初始化手机支付
	 */
	public static void requestInitMobilePay(ElectronicPurchaseMainActivity activity) {
		// The response returns to refreshUI as "initMobilePay" and is handled by BalanceCallback2.
		Hashtable parameter_init = new Hashtable();
		parameter_init.put("HEAD/TXNCD", "2202501");
		parameter_init.put("url", "/CCLIMCA4/2202501.dor");
		activity.mobilePaySendAction(parameter_init, "initMobilePay", instance,
				activity.getResources().getString(ResourceUtil2.getResourceId(instance, "string",
						"cyber_electronic_process_acc_network")));
	}

	public static TextView getDefaultMerchantText(ElectronicPurchaseMainActivity activity) {
		return activity.defaultMerchantText;
	}

	/**
	 * Resetting only this counter while totalPageCount stays as it was lets the bottom-of-list
	 * check request more pages.
	 */
	public static void resetLoadedPageCount(ElectronicPurchaseMainActivity activity) {
		activity.loadedPageCount = 0;
	}

	public static void resetTotalPageCount(ElectronicPurchaseMainActivity activity) {
		activity.totalPageCount = 0;
	}

	/**
	 * Message handler created with this activity when the field is initialised.
	 */
	public static Handler getHandler(ElectronicPurchaseMainActivity activity) {
		return activity.handler;
	}

	/**
	 * 商家查询（SEARCH_MARK为1）
	 */
	public static void requestMerchantList(ElectronicPurchaseMainActivity activity) {
		// Same request as requestMerchantQuery but with SEARCH_MARK "1"; the response returns as
		// "requestInteface4" to MerchantListCallback.
		Hashtable parameter_merchant = new Hashtable();
		parameter_merchant.put("HEAD/TXNCD", "2202524");
		parameter_merchant.put("url", "/CCLIMCA4/2202524.dor");
		parameter_merchant.put("BODY/SEARCH_MARK", "1");
		activity.mobilePaySendAction(parameter_merchant, "requestInteface4", instance,
				activity.getResources().getString(ResourceUtil2.getResourceId(instance, "string",
						"cyber_electronic_process_acc_network")));
	}
}
