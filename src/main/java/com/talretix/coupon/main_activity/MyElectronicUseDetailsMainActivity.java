/*
 * Shows the user's coupon records in three categories: use ("U"), gift ("D") and purchase/transfer
 * ("T"). The recordType field chooses which category is active. Each category has its own list,
 * adapter, page number, page total and last-visible index, and the static accessors let helper
 * classes read and update them. initComplete loads page 1. After that, scrolling to the last item
 * while idle, with pages still left, shows a blocking progress dialog and starts that category's
 * loader thread. refreshUI closes the dialog and passes every "initMobilePay" reply to
 * UseDetailsResponseHandler. The filter popup is built from recordTypes, and onDismiss clears the
 * popupShowing flag that setPopupShowing sets.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import unnamed.DetailsRefreshThread;
import unnamed.DetailsReloadThread;
import unnamed.DetailsSyncThread;
import unnamed.DropdownClickListener;
import unnamed.ElectronicUseDetailsAdapter;
import unnamed.FilterItemClickListener;
import unnamed.OrderInfo2;
import unnamed.RecordItemClickListener;
import unnamed.ResourceUtil2;
import unnamed.UseDetailsHandler;
import unnamed.UseDetailsResponseHandler;

/** 
 * 类名称: MyElectronicUseDetailsMainActivity <br>
 * 类描述: 使用记录 主界面<br>
 */
public class MyElectronicUseDetailsMainActivity extends
		MobilePayBaseActivity implements OnScrollListener,
		OnDismissListener {

	private TextView titleText;
	private LinearLayout optionLayout;
	/**
	 * onCreate fills this in the order use, gift, purchase/transfer, and showOptionPopup lists the
	 * entries in that order by their getOrderId value.
	 */
	private List recordTypes = new ArrayList<OrderInfo2>();
	/**
	 * Only markHistoryLoaded sets this, and only to true; nothing in this class resets it.
	 */
	private boolean historyLoaded;
	/**
	 * Records whether the last request showed progress, and refreshUI passes it on to
	 * generalIntefaceMethod with the matching reply.
	 */
	private boolean showProgress;
	public static MyElectronicUseDetailsMainActivity instance;
	private PopupWindow optionPopup;// 选项popup
	private boolean popupShowing;
	private Bundle extras;
	/**
	 * Defaults to the use category; onScroll, onScrollStateChanged and sendRecordRequest treat "U"
	 * and "D" explicitly, and any other value falls to the transfer branch.
	 */
	private String recordType="U";
	private ArrayList useList = new ArrayList();//使用记录列表
	private ArrayList giftList = new ArrayList();//转赠记录列表
	private ArrayList transferList = new ArrayList();//转让记录列表
	private ListView listView;
	private ElectronicUseDetailsAdapter useAdapter,giftAdapter,transferAdapter;
	public Hashtable responseData;
	/**
	 * Page numbers and totals all start at 0. Loading more on scroll only happens while a
	 * category's page number differs from its total, so nothing loads on scroll until those values
	 * are set through the setters.
	 */
	private int lastVisibleUse,lastVisibleGift,lastVisibleTransfer,usePageNo = 0,
			usePageTotal = 0,giftPageNo = 0,giftPageTotal = 0,
			transferPageNo = 0,transferPageTotal = 0;//记录最后一条显示的索引
	/**
	 * One thread field serves all three categories, so a load for one category blocks starting
	 * another until the first thread finishes.
	 */
	private Thread loadThread;
	private Handler handler = new UseDetailsHandler(this);
	private ProgressDialog progressDialog;
	

	public static String getRecordType(MyElectronicUseDetailsMainActivity activity){
		return activity.recordType;
	}
	
	/**
	 * Reuses a single dialog. After show() it replaces the content with the inflated load-progress
	 * layout, whose title text carries the message. The dialog cannot be cancelled by the user and
	 * stays up until refreshUI dismisses it.
	 */
	private void showLoadingDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(instance);
		}
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载下一页数据，请稍候...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		LayoutInflater inflater = LayoutInflater.from(instance);
		View view = inflater.inflate(
				ResourceUtil2.getResourceId(instance, "layout",
						"cyber_electronic_load_progress_dialog"),
				null);
		progressDialog.setMessage("正在加载下一页数据，请稍候...");
		TextView textView = (TextView) view.findViewById(ResourceUtil2
				.getResourceId(instance, "id", "cyber_electronic_loadProgressTitle"));
		textView.setText("正在加载下一页数据，请稍候...");
		progressDialog.setContentView(view);
	}
	
	public static void setUsePageNo(MyElectronicUseDetailsMainActivity activity,int pageNo){
		activity.usePageNo = pageNo;
	}
	
	public static void setRecordType(MyElectronicUseDetailsMainActivity activity,String recordType){
		activity.recordType = recordType;
	}
	
	public static void requestRecords(MyElectronicUseDetailsMainActivity context,String pageNo,boolean showProgress,
			String reqCode){
		context.sendRecordRequest(pageNo,showProgress,reqCode);
	}
	
	/**
	 * reqCode sets both the transaction code and the path, for example "2202562" gives
	 * "/CCLIMCA4/2202562.dor". Each page holds 10 records, and the 20000101 to 30000101 date range
	 * spans every record date.
	 */
	private void sendRecordRequest(String pageNo,boolean showProgress,String reqCode){
		this.showProgress = showProgress;
		Hashtable request = new Hashtable();
		request.put("HEAD/TXNCD", reqCode);
		request.put("url", "/CCLIMCA4/"+reqCode+".dor");
		request.put("BODY/STRDT", "20000101");
		request.put("BODY/ENDDT", "30000101");
		request.put("BODY/PAGNO", pageNo);
		request.put("BODY/PAGNUM", "10");
		// All three branches send the same request under "initMobilePay" and differ only in their
		// progress text, which is null when showProgress is false.
		if(recordType.equals("U")){
			mobilePaySendAction(request, "initMobilePay",
				instance,
				showProgress?"正在获取电子券的使用记录,请稍候...":null);
		}else if(recordType.equals("D")){
			mobilePaySendAction(request, "initMobilePay",
					instance,
					showProgress?"正在获取电子券的转赠记录,请稍候...":null);
		}else{
			mobilePaySendAction(request, "initMobilePay",
					instance,
					showProgress?"正在获取电子券的转让记录,请稍候...":null);
		}
	}
	
	public static int getUsePageNo(MyElectronicUseDetailsMainActivity activity){
		return activity.usePageNo;
	}
	
	public static void setUsePageTotal(MyElectronicUseDetailsMainActivity activity,int pageTotal){
		activity.usePageTotal = pageTotal;
	}
	
	public static int getUsePageTotal(MyElectronicUseDetailsMainActivity activity){
		return activity.usePageTotal;
	}
	
	public static void setGiftPageNo(MyElectronicUseDetailsMainActivity activity,int pageNo){
		activity.giftPageNo = pageNo;
	}
	
	public static ProgressDialog getProgressDialog(MyElectronicUseDetailsMainActivity activity){
		return activity.progressDialog;
	}
	
	public static int getGiftPageNo(MyElectronicUseDetailsMainActivity activity){
		return activity.giftPageNo;
	}
	
	public static void setGiftPageTotal(MyElectronicUseDetailsMainActivity activity,int pageTotal){
		activity.giftPageTotal = pageTotal;
	}
	
	public static int getGiftPageTotal(MyElectronicUseDetailsMainActivity activity){
		return activity.giftPageTotal;
	}
	
	public static void setTransferPageNo(MyElectronicUseDetailsMainActivity activity,int pageNo){
		activity.transferPageNo = pageNo;
	}
	
	public static int getTransferPageNo(MyElectronicUseDetailsMainActivity activity){
		return activity.transferPageNo;
	}
	
	public static void setTransferPageTotal(MyElectronicUseDetailsMainActivity activity,int pageTotal){
		activity.transferPageTotal = pageTotal;
	}
	
	public static int getTransferPageTotal(MyElectronicUseDetailsMainActivity activity){
		return activity.transferPageTotal;
	}
	
	public static List getRecordTypes(MyElectronicUseDetailsMainActivity activity){
		return activity.recordTypes;
	}
	
	public static boolean isHistoryLoaded(MyElectronicUseDetailsMainActivity activity){
		return activity.historyLoaded;
	}
	
	public static void markHistoryLoaded(MyElectronicUseDetailsMainActivity activity){
		activity.historyLoaded = true;
	}
	
	/**
	 * Builds the popup but does not show it; callers show it through getOptionPopup. Because it is
	 * focusable and touchable outside, a tap outside dismisses it, which calls onDismiss. Clicks
	 * on items go to FilterItemClickListener.
	 */
	public static void showOptionPopup(MyElectronicUseDetailsMainActivity context){
		ListView listView = new ListView(context);
		ArrayAdapter dataAdapter = new ArrayAdapter(instance,
				ResourceUtil2.getResourceId(instance, "layout",
						"cyber_electronic_distance_and_industry_style_item"));
		dataAdapter.clear();
		for (int i = 0; i < context.recordTypes.size(); i++) {
			dataAdapter.add(((OrderInfo2) context.recordTypes.get(i)).getOrderId());
		}
		listView.setAdapter(dataAdapter);
		listView.setOnItemClickListener(new FilterItemClickListener(context));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(context.getResources().getDrawable(ResourceUtil2.getResourceId(instance, "drawable", "cyber_electronic_top_dropline1")));
		context.optionPopup = new PopupWindow(listView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		context.optionPopup.setOutsideTouchable(true);
		context.optionPopup
				.setBackgroundDrawable(context.getResources().getDrawable(ResourceUtil2.getResourceId(instance, "drawable", "cyber_electronic_text_item222")));
		context.optionPopup.setOnDismissListener(context);
	
	}
	
	
	public static PopupWindow getOptionPopup(MyElectronicUseDetailsMainActivity context){
		return context.optionPopup;
	}
	
	public static boolean isPopupShowing(MyElectronicUseDetailsMainActivity activity){
		return activity.popupShowing;
	}
	
	public static LinearLayout getOptionLayout(MyElectronicUseDetailsMainActivity activity){
		return activity.optionLayout;
	}

	
	/**
	 * Only sets the flag to true; onDismiss is the one place that clears it.
	 */
	public static void setPopupShowing(MyElectronicUseDetailsMainActivity activity){
		activity.popupShowing = true;
	}
	
	public static ArrayList getUseList(MyElectronicUseDetailsMainActivity activity){
		return activity.useList;
	}
	
	public static ArrayList getGiftList(MyElectronicUseDetailsMainActivity activity){
		return activity.giftList;
	}
	
	public static ArrayList getTransferList(MyElectronicUseDetailsMainActivity activity){
		return activity.transferList;
	}
	
	public static TextView getTitleText(MyElectronicUseDetailsMainActivity activity){
		return activity.titleText;
	}
	
	public static ListView getListView(MyElectronicUseDetailsMainActivity activity){
		return activity.listView;
	}
	
	public static ElectronicUseDetailsAdapter getUseAdapter(MyElectronicUseDetailsMainActivity activity){
		return activity.useAdapter;
	}
	
	public static ElectronicUseDetailsAdapter getGiftAdapter(MyElectronicUseDetailsMainActivity activity){
		return activity.giftAdapter;
	}
	
	public static ElectronicUseDetailsAdapter getTransferAdapter(MyElectronicUseDetailsMainActivity activity){
		return activity.transferAdapter;
	}
	
	public static Handler getHandler(MyElectronicUseDetailsMainActivity activity){
		return activity.handler;
	}
	
	@Override
	protected void initComplete() {
		// 初始化 成功后 执行
		super.initComplete();
		// Loads the first page with progress shown, using transaction 2202562, once base
		// initialization has finished.
		sendRecordRequest("1",true,"2202562");
	
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil2.getResourceId(
				instance, "layout",
				"cyber_electronic_my_electronic_use_details_mian"));
		this.titleText = (TextView) findViewById(ResourceUtil2.getResourceId(
				instance, "id",
				"cyber_electronic_titlename"));
		titleText.setText("使用记录");
		this.optionLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(
				instance, "id",
				"cyber_electronic_myUseElectrionOptionLayout"));
		ApplicationConfig.activityList.add(this);
		extras = getIntent().getExtras();
		// Falls back to an empty Bundle so later code never sees null extras.
		if (extras == null) {
			extras = new Bundle();
		}

		ApplicationConfig.issubmited = false;
		recordTypes.add(new OrderInfo2("使用记录", "U"));
		recordTypes.add(new OrderInfo2("转赠记录", "D"));
		recordTypes.add(new OrderInfo2("购买/转让记录", "T"));
		optionLayout.setOnClickListener(new DropdownClickListener(
				MyElectronicUseDetailsMainActivity.this));
		listView = (ListView)findViewById(ResourceUtil2.getResourceId(
				instance, "id",
				"cyber_electronic_myUseElectronicListView"));
		// Each adapter wraps its category's list object, the same one returned by the matching
		// getList accessor.
		useAdapter = new ElectronicUseDetailsAdapter(this,this,useList);
		giftAdapter = new ElectronicUseDetailsAdapter(this,this,giftList);
		transferAdapter = new ElectronicUseDetailsAdapter(this,this,transferList);
		// The activity is its own scroll listener: onScroll tracks position and
		// onScrollStateChanged decides when to page.
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new RecordItemClickListener(this));
	}

	@Override
	public void onDismiss() {
		// Clears the flag for any dismissal, whether from an outside touch or from code.
		popupShowing = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
			// Finishes the static instance, which is this activity as long as no later one has
			// replaced it.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				instance.finish();
				return true;

			}
			return false;

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Records the index of the last visible row for the current category only; for example,
		// first 5 with 6 visible gives 10.
		if(recordType.equals("U")){
			lastVisibleUse = firstVisibleItem + visibleItemCount - 1;
		}else if(recordType.equals("D")){
			lastVisibleGift = firstVisibleItem + visibleItemCount - 1;	
		}else{
			lastVisibleTransfer = firstVisibleItem + visibleItemCount - 1;	
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When getAPNType returns -1, it calls baseCheckNetWork instead of loading anything.
		if(Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1){
			if(recordType.equals("U")){
				// Matches when the last visible index equals the count, or is one less, which is
				// the final row; with 10 rows, index 9 matches. The dialog is shown even when a
				// thread is already running, because only the thread start is guarded.
				if ((lastVisibleUse == useAdapter.getCount() || (lastVisibleUse+1)== useAdapter.getCount())
						&& scrollState == OnScrollListener.SCROLL_STATE_IDLE && usePageNo != usePageTotal) {
					
					//显示progressDialog
					showLoadingDialog();
					if (loadThread == null || !loadThread.isAlive()) {
						// The use, gift and transfer categories each start their own thread class:
						// DetailsRefreshThread, DetailsReloadThread and DetailsSyncThread.
						loadThread = new DetailsRefreshThread(this);
						loadThread.start();
					}
				}
			}else if(recordType.equals("D")){
				if((lastVisibleGift == giftAdapter.getCount() || (lastVisibleGift + 1) == giftAdapter.getCount())
						&& scrollState == OnScrollListener.SCROLL_STATE_IDLE && giftPageNo != giftPageTotal) {
					showLoadingDialog();
				
					if (loadThread == null || !loadThread.isAlive()) {
						loadThread = new DetailsReloadThread(this);
						loadThread.start();
					}
				}
			}else{
				if((lastVisibleTransfer == transferAdapter.getCount() || (lastVisibleTransfer + 1) == transferAdapter.getCount())
						&& scrollState == OnScrollListener.SCROLL_STATE_IDLE && transferPageNo != transferPageTotal) {
					showLoadingDialog();
						
						if (loadThread == null || !loadThread.isAlive()) {
							loadThread = new DetailsSyncThread(this);
							loadThread.start();
						}
					}
				
			}
							
		}else {
			baseCheckNetWork(instance);
		}
	}
	
	@Override
	public void refreshUI(CyberActionResponse actionResp){
		super.refreshUI(actionResp);
		// Dismisses any paging dialog before handling the reply, including a reply to the first
		// load.
		if(progressDialog!=null){
		progressDialog.dismiss();
		}
		//根据业务接口，刷新界面
		responseData = (Hashtable) actionResp.getResponseData();
		if (actionResp.getActionName().equals("initMobilePay")) {
			//处理响应
			generalIntefaceMethod(new UseDetailsResponseHandler(this), responseData, instance,showProgress);
		}
		
	}
	
	

	

}
