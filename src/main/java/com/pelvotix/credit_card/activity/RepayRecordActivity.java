/*
 * Shows one credit card's repayment records as a paged list that can be filtered by time range.
 * After initialization it asks for the first page with the default range. Each reply reaches
 * refreshUI, which hides the next-page loading dialog and hands the data, with hasMore, to
 * RepayRecordCallback. The card comes from ApplicationConfig.staticCredit, or else from the
 * launching intent, and every query ends at the session system time. The paging state (pageNumber,
 * hasMore, isLoading, loadingThread) and the filter popup are kept here and exposed through static
 * accessors so other objects can read and change them.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.db.GeneralReqParamDbHelper;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.RepayRecordHandler;
import unnamed.FinishActivitiesListener;
import unnamed.BillingDetailsItemClickListener;
import unnamed.PopupToggleListener;
import unnamed.RecordScrollListener;
import unnamed.RepayRecordCallback;
import unnamed.BlankListAdapter;
import unnamed.RepayRecordAdapter;
import unnamed.CreditCardInfo;
import unnamed.LoadingDialog;

public class RepayRecordActivity extends MobilePayBaseActivity {
	/**
	 * Set in onCreate and used as the Context by the static helpers, such as showFilterPopup and
	 * showLoadingDialog; this class never clears it.
	 */
	public static RepayRecordActivity activeInstance;

	/**
	 * 句柄
	 */
	private Handler pageHandler = new RepayRecordHandler(this);

	/**
	 * Loding对话框
	 */
	private LoadingDialog loadingDialog2;

	/**
	 * 记录页面点击“搜索”按钮弹出的popupWindow控件
	 */
	private PopupWindow filterPopup;
	/**
	 * 下拉框的ListView
	 */
	private ListView filterListView;

	/**
	 * 界面TextView控件
	 */
	private TextView titleBankNameText;

	/** 查询记录的条件 1：查询当月 2：近三个月 3：全部 其他：默认 */
	private int queryType;

	/**
	 * 当前选中的筛选条件
	 */
	private int selectedFilter = 1;
	/**
	 * 当前查询条件
	 */
	private int pendingFilter = 0;

	/**
	 * popupWindow的宽
	 */
	private int popupWidth;

	/**
	 * popupWindow的高
	 */
	private int popupHeight;

	/**
	 * ListView控件
	 */
	private ListView recordListView;

	/**
	 * popupWindow弹出后的搜索条件
	 */
	private ArrayList filterLabels = new ArrayList();
	/**
	 * 还款记录对象信息
	 */
	private ArrayList records = new ArrayList();

	/**
	 * Must be non-null once onCreate resolves it, because getBankName is called right away and
	 * initComplete uses getCardNoLast for the first query.
	 */
	private CreditCardInfo credit;
	/**
	 * 判断是否还有下一页
	 */
	private boolean hasMore = true;
	/**
	 * 查询还款记录需要的页码
	 */
	private int pageNumber = 1;

	/**
	 * 携带了加载和填充还款记录列表的类
	 */
	private RepayRecordAdapter recordAdapter;

	/**
	 * 记录界面跳转确认按钮
	 */
	private Button jumpButton;

	/**
	 * 当前日期
	 */
	private String systemDate;

	/**
	 * 判断是否加载数据
	 */
	private boolean isLoading = false;

	/**
	 * 加载线程
	 */
	private Thread loadingThread;

	/** 没有还款记录时显示的文字 */
	private TextView noRecordText;

	/**
	 * 记录页面的搜索标签文字
	 */
	private TextView screeningText;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 使窗口一处标题栏 不显示
		activeInstance = this;
		ApplicationConfig.activityList.add(this);
		setContentView(MResource.getIdByName(activeInstance, "layout", "cyber_interface_repayrecord_activity"));
		jumpButton = (Button) this.findViewById(MResource.getIdByName(activeInstance, "id",
				"cyber_interface_Jump_Repayment"));
		
		/** 银行名称，具体到卡号的文字对象 */
		titleBankNameText = (TextView) this.findViewById(MResource.getIdByName(activeInstance, "id",
				"cyber_interface_titleBankName"));
		screeningText = (TextView) this.findViewById(MResource.getIdByName(activeInstance, "id",
				"cyber_interface_screening"));
		noRecordText = (TextView) this.findViewById(MResource.getIdByName(activeInstance, "id",
				"cyber_interface_noRecord"));
		recordListView = (ListView) this.findViewById(MResource.getIdByName(activeInstance, "id",
				"cyber_interface_repayRecord"));

		/** 获取上个页面的传递值 */
		Intent recordIntent = this.getIntent();
		// The shared staticCredit takes priority. The intent's "Credit" extra is read only when
		// staticCredit is null, and is then stored back into that shared field.
		credit = ApplicationConfig.staticCredit;
		if (credit == null) {
			credit = (CreditCardInfo) recordIntent
					.getSerializableExtra("Credit");
			ApplicationConfig.staticCredit = credit;
		}
		
		titleBankNameText.setText(credit.getBankName());
		recordAdapter = new RepayRecordAdapter(this, activeInstance, records);
		recordListView.setAdapter(recordAdapter);
		// Index 0 is an empty placeholder, so labels 1 to 3 line up with queryType 1 (current
		// month), 2 (last three months) and 3 (all).
		filterLabels.add("");
		filterLabels.add("当月");
		filterLabels.add("近三个月");
		filterLabels.add("全部");
		
		// A null system time makes the session request parameters reload from
		// GeneralReqParamDbHelper before systemDate is read; every query sends systemDate as its
		// end date.
		if(ApplicationConfig.appGeneralReqParam.getSystemTime()==null){// 系统时间为空时从数据库读取请求参数
			GeneralReqParamDbHelper dbHelper = new GeneralReqParamDbHelper(activeInstance);
			ApplicationConfig.appGeneralReqParam =dbHelper.getSessionGeneralReqParam();
		}
		systemDate    = ApplicationConfig.appGeneralReqParam.getSystemTime();

		/** 跳转到 还款首页 */
		jumpButton.setOnClickListener(new FinishActivitiesListener(this));

		/** 点击Item显示单笔记录详情事件 */
		recordListView.setOnItemClickListener(new BillingDetailsItemClickListener(this));
		
		
		/** 筛选 参数 部分  **/
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Measuring with UNSPECIFIED specs gives the view's natural size before any layout pass,
		// so the measured width and height are valid here and can be passed to
		// PopupToggleListener.
		screeningText.measure(w, h);
		int width = screeningText.getMeasuredWidth();
		int height = screeningText.getMeasuredHeight();
		
		
		/** 筛选   **/
		/** 点击筛选弹出window事件 */
		screeningText.setOnClickListener(new PopupToggleListener(this, width, height));
		
		/** 查询记录到底部获取下一页事件 */
		recordListView.setOnScrollListener(new RecordScrollListener(this));
		
	}


	/** 界面复原 */
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * 查询还款记录
	 * 
	 * @param crdnolast
	 *            卡号后几位
	 * @param queryType
	 *            查询条件
	 * @param pageid
	 *            页码
	 */
	private void queryRecords(String crdnolast, int queryType, String pageid) {
		// Builds a transaction 2201396 request from the card's last digits, an end date of
		// systemDate and a begin date chosen by queryType. It stores queryType in the field, so
		// getQueryType reports the filter of the latest request.
		Hashtable<String, String> hashData = new Hashtable<String, String>();
		hashData.put("HEAD/TXNCD", "2201396");// 信用卡还款记录查询接口
		hashData.put("BODY/CRDNOLAST", crdnolast);
		this.queryType = queryType;

		hashData.put("BODY/ENDDT", systemDate);
		System.out.println("当天日期=="+systemDate);
		// initComplete passes 4, which falls to default and sends the same three-month begin date
		// as case 2; case 3 sends a fixed start date.
		switch (queryType) {
		case 1:
			hashData.put("BODY/BEGDT", Pair.getMonths(activeInstance));
			System.out.println("查询当月=="+Pair.getMonths(activeInstance));
			break;
		case 2:
			hashData.put("BODY/BEGDT", Pair.getThreeMonths(activeInstance));
			System.out.println("查询三个月=="+Pair.getThreeMonths(activeInstance));
			break;
		case 3:
			hashData.put("BODY/BEGDT", "20150101");
			System.out.println("查询全部");
			break;

		default:
			System.out.println("查询默认"+Pair.getOneMonths(activeInstance));
			hashData.put("BODY/BEGDT", Pair.getThreeMonths(activeInstance));
			break;
		}
		hashData.put("BODY/PAGNO", pageid);
		// The page number goes in as a string, and each page asks for 10 records.
		hashData.put("BODY/PAGNUM", "10");
		hashData.put("url", "/CCLIMCA4/2201396.dor");

		if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
			mobilePaySendAction(hashData, "action0CreditCard", activeInstance, getResources()
					.getString(MResource.getIdByName(activeInstance, "string",
					"cyber_transfer_loding_string")));
		} else {

			// If no network is found for the current cmwapFlag, the global flag is flipped and the
			// check runs once more; the flipped value stays in ApplicationConfig for later
			// requests. If both checks fail, any showing loading dialog is closed and
			// baseCheckNetWork handles the failure.
			ApplicationConfig.cmwapFlag = !ApplicationConfig.cmwapFlag;
			if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
				mobilePaySendAction(hashData, "action0CreditCard", activeInstance, getResources()
						.getString(MResource.getIdByName(activeInstance, "string",
						"cyber_transfer_loding_string")));
			} else {
				if (loadingDialog2 != null && loadingDialog2.isShowing()) {
					loadingDialog2.dismiss();
				}
				baseCheckNetWork(activeInstance);

			}
		}
	}

	/**
	 * @desc 返回 selectedFilter
	 * @return
	 */
	public static int getSelectedFilter(RepayRecordActivity act) {
		return act.selectedFilter;
	}

	/**
	 * @desc 返回 pendingFilter
	 * @return
	 */
	public static int getPendingFilter(RepayRecordActivity act) {
		return act.pendingFilter;
	}

	public static void setSelectedFilter(RepayRecordActivity act, int selectedFilter) {
		act.selectedFilter = selectedFilter;
	}

	public static TextView getTitleBankNameText(RepayRecordActivity act) {
		return act.titleBankNameText;
	}

	public static ArrayList getFilterLabels(RepayRecordActivity act) {
		return act.filterLabels;
	}

	public static void setPopupWidth(RepayRecordActivity act, int width) {
		act.popupWidth = width;
	}

	public static int getPopupWidth(RepayRecordActivity act) {
		return act.popupWidth;
	}

	public static void setPopupHeight(RepayRecordActivity act, int height) {
		act.popupHeight = height;
	}

	public static int getPopupHeight(RepayRecordActivity act) {
		return act.popupHeight;
	}

	public static PopupWindow getFilterPopup(RepayRecordActivity act) {
		return act.filterPopup;
	}

	/**
	 * 按给定宽高创建筛选条件弹出框
	 */
	public static void showFilterPopup(RepayRecordActivity act, int width, int height) {
		// Each call builds a fresh ListView and PopupWindow and replaces filterPopup without
		// showing it. The popup is focusable, through the constructor's last argument, and accepts
		// outside touches.
		act.filterListView = new ListView(act);
		BlankListAdapter adapter = new BlankListAdapter(act, activeInstance,
				act.filterLabels);
		act.filterListView.setAdapter(adapter);
		// A cache color hint of 0 keeps the list transparent while it scrolls, so the popup's
		// background drawable stays visible.
		act.filterListView.setCacheColorHint(0);
		act.filterPopup = new PopupWindow(act.filterListView, width, height,
				true);
		act.filterPopup.setOutsideTouchable(true);
		act.filterPopup.setBackgroundDrawable(act.getResources().getDrawable(
				MResource.getIdByName(activeInstance, "drawable", "cyber_interface_jbshape")));
	}

	public static TextView getScreeningText(RepayRecordActivity act) {
		return act.screeningText;
	}

	public static void queryRecordsFor(RepayRecordActivity act, 
			String crdnolast, int queryType, String pageid) {
		act.queryRecords(crdnolast, queryType, pageid);
	}

	public static void markNoMoreRecords(RepayRecordActivity act) {
		act.hasMore = false;
	}

	public static RepayRecordAdapter getRecordAdapter(RepayRecordActivity act) {
		return act.recordAdapter;
	}

	public static ArrayList getRecords(RepayRecordActivity act) {
		return act.records;
	}

	public static ListView getRecordListView(RepayRecordActivity act) {
		return act.recordListView;
	}

	public static void setPageNumber(RepayRecordActivity act, int page) {
		act.pageNumber = page;
	}

	public static int getPageNumber(RepayRecordActivity act) {
		return act.pageNumber;
	}

	public static boolean isLoading(RepayRecordActivity act) {
		return act.isLoading;
	}

	public static void setLoading(RepayRecordActivity act, boolean isLoading) {
		act.isLoading = isLoading;
	}

	public static CreditCardInfo getCredit(RepayRecordActivity act) {
		return act.credit;
	}

	public static Handler getPageHandler(RepayRecordActivity act) {
		return act.pageHandler;
	}

	public static Thread getLoadingThread(RepayRecordActivity act) {
		return act.loadingThread;
	}

	public static void setLoadingThread(RepayRecordActivity act,
			Thread thread) {
		act.loadingThread = thread;
	}

	public static TextView getNoRecordText(RepayRecordActivity act) {
		return act.noRecordText;
	}

	public static Button getJumpButton(RepayRecordActivity act) {
		return act.jumpButton;
	}

	public static LoadingDialog getLoadingDialog(RepayRecordActivity act) {
		return act.loadingDialog2;
	}

	public static boolean hasMore(RepayRecordActivity act) {
		return act.hasMore;
	}

	public static int getQueryType(RepayRecordActivity act) {
		return act.queryType;
	}

	public static void showLoadingDialog(RepayRecordActivity act) {
		// The dialog is created once and reused. It cannot be cancelled by Back or by an outside
		// touch, so it stays up until refreshUI or the no-network path in queryRecords dismisses
		// it.
		if (act.loadingDialog2 == null) {
			act.loadingDialog2 = new LoadingDialog(activeInstance);
		}
		act.loadingDialog2.setLoadingText("正在加载下一页数据，请稍候...");
		act.loadingDialog2.setCanceledOnTouchOutside(false);
		act.loadingDialog2.setCancelable(false);
		act.loadingDialog2.show();
	}


	@Override
	protected void initComplete() {
		super.initComplete();
		if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
			// isLoading is set before the first request, which asks for page "1" with queryType 4,
			// the default range.
			isLoading = true;
			queryRecords(credit.getCardNoLast(), 4, "1");
		} else if (Pair.getAPNType(activeInstance, ApplicationConfig.cmwapFlag) == -1) {
			showErrorDialog(this, "无法连接网络，请检查您的网络设置", true);
		} else {/** 其他原因引起的网络交易失败 */
			showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", true);
		}

	} 

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(CyberActionResponse actionResponse) {
		super.refreshUI(actionResponse);
		if (actionResponse.getActionName().equals("action0CreditCard")) {//信用卡还款记录
			// The next-page dialog is dismissed before the reply is handled, so it closes on every
			// action0CreditCard reply, including the first one.
			if(loadingDialog2 != null && loadingDialog2.isShowing()){
				loadingDialog2.dismiss(); //隐藏掉旋转框
			}
			Hashtable<String, String> out = (Hashtable<String, String>) actionResponse.getResponseData();
			generalIntefaceMethod(new RepayRecordCallback(this,out), out, activeInstance,hasMore);
		}
		
	}

}
