/*
 * Lets the user split one coupon into several amounts and submit the split. onCreate shows the
 * name, balance, split count and limit taken from the intent extras, stores electronicNumber and
 * creates an empty splitAmounts map. It then attaches SplitAmountTextWatcher,
 * AddSplitOptionClickListener and SplitSummaryClickListener. Those helpers change state through
 * the static setters and getters and call resetSplitView, which rebuilds the list adapter over
 * splitAmounts and resizes the list to show every row. sendSplitRequest sends the collected split
 * string, and refreshUI hands the "initMobilePay" reply to SplitSuccessCallback.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeMap;

import unnamed.AddSplitOptionClickListener;
import unnamed.ResourceUtil2;
import unnamed.SplitAmountTextWatcher;
import unnamed.SplitOptionAdapter;
import unnamed.SplitSuccessCallback;
import unnamed.SplitSummaryClickListener;

/**
 * 电子券拆分的界面
 */
public class MyElectronicSplitActivity extends MobilePayBaseActivity {

	/**
	 * Latest instance; it is the context for every resource lookup in onCreate and the send target
	 * in sendSplitRequest.
	 */
	public static MyElectronicSplitActivity current;

	// 添加面额选项的按钮
	private Button continueSplitButton;
	// 提交拆分的按钮
	private Button submitSplitButton;
	// 用户拆分的面额的编辑框
	private EditText splitMoneyEdit;

	// 电子券名字
	private TextView electricityName;
	// 电子券金额
	private TextView electricityMoney;
	// 可受理拆分面额的金额
	private TextView acceptSplitMoney;
	// 拆分次数
	private TextView splitOfTimes;
	// 拆分底部提示
	private TextView splitPromptText;

	// 拆分集合
	private TreeMap splitAmounts;

	// 列表拆分选项
	private ListView splitList;

	/**
	 * The list gets no adapter in onCreate; this stays null until resetSplitView first runs.
	 */
	private SplitOptionAdapter splitAdapter;

	public static TextView getSplitOfTimes(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitOfTimes;
	}

	/**
	 * 动态设定ListView的高
	 * 
	 * @param listView
	 */
	public static void updateListHeight(ListView listView) {

		// Public entry point so other classes can resize a list after its data changes; it
		// delegates to the private measurer.
		MyElectronicSplitActivity.measureListHeight(listView);

	}

	// 可拆分金额
	private Double balance;

	/**
	 * Stored as a boxed Double, so getBalance returns null until some caller sets it.
	 */
	public static void setBalance(
			MyElectronicSplitActivity myElectronicSplitActivity, Double balance) {

		myElectronicSplitActivity.balance = balance;
	}

	/**
	 * 拆分面额
	 */
	private String splitAmount = "";

	/**
	 * Starts as an empty string rather than null; only this setter and getSplitAmount touch it
	 * here.
	 */
	public static void setSplitAmount(
			MyElectronicSplitActivity myElectronicSplitActivity,
			String splitAmount) {

		myElectronicSplitActivity.splitAmount = splitAmount;

	}

	// 用户输入的拆分面额
	private ArrayList splitItems;

	public static void setSplitItems(
			MyElectronicSplitActivity myElectronicSplitActivity,
			ArrayList splitItems) {
		myElectronicSplitActivity.splitItems = splitItems;
	}

	/**
	 * 拆分状态标志
	 */
	private boolean splitEnabled = true;

	/**
	 * The flag defaults to true and is only changed and read through these static methods.
	 */
	public static void setSplitEnabled(
			MyElectronicSplitActivity myElectronicSplitActivity,
			boolean splitEnabled) {

		myElectronicSplitActivity.splitEnabled = splitEnabled;
	}

	public static ArrayList getSplitItems(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitItems;
	}

	/**
	 * 动态设定ListView的高
	 * 
	 * @param listView
	 */
	private static void measureListHeight(ListView listView) {
		// 获取ListView对应的Adapter
		SplitOptionAdapter adapter = (SplitOptionAdapter) listView.getAdapter();

		// A list with no adapter keeps its current height.
		if (adapter != null) {
			int totalHeight = 0;
			// Every row is built fresh through getView with no recycled view, so the cost grows
			// with the row count.
			for (int i = 0; i < adapter.getCount(); i++) {
				// adapter.getCount()返回数据项的数目

				View listItem = adapter.getView(i, null, listView);
				// Passing 0 for both arguments is MeasureSpec UNSPECIFIED, so each row reports its
				// natural size.
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();

			// Rows plus one divider between each pair. For example, 3 rows of 60px with 2px
			// dividers give 180 + 2 × 2 = 184.
			params.height = totalHeight
					+ (listView.getDividerHeight() * (adapter.getCount() - 1));
			// listView.getDividerHeight()获取子项间分隔符占用的高度 params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	}

	/**
	 * Defaults to an empty string and is carried between helpers through setSplitInfo and
	 * getSplitInfo.
	 */
	private String splitInfo = "";

	public static void setSplitInfo(
			MyElectronicSplitActivity myElectronicSplitActivity,
			String splitInfo) {
		myElectronicSplitActivity.splitInfo = splitInfo;
	}

	public static EditText getSplitMoneyEdit(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitMoneyEdit;
	}

	/**
	 * sendSplitRequest
	 * 
	 * @描述 发送拆分电子券的请求
	 */
	public static void sendSplitRequest(
			MyElectronicSplitActivity myElectronicSplitActivity,
			String subSplitInfo) {
		// Hashtable rejects nulls, so a missing "electronicNumber" extra or a null split string
		// throws NullPointerException before the send.
		Hashtable<String, String> hashData = new Hashtable<String, String>();

		hashData.put("HEAD/TXNCD", "2202590");
		hashData.put("url", "/CCLIMCA4/2202590.dor");
		hashData.put("BODY/BONID", myElectronicSplitActivity.electronicNumber);
		hashData.put("BODY/SPLITAMTSTR", subSplitInfo);

		// The action name must stay "initMobilePay" to match refreshUI. The progress text is a
		// literal here rather than a resource.
		myElectronicSplitActivity
				.mobilePaySendAction(hashData, "initMobilePay", current,
						"正在提交拆分电子券请求,请稍候...");
	}

	public static TextView getAcceptSplitMoney(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.acceptSplitMoney;
	}

	public static TextView getElectricityMoney(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.electricityMoney;
	}

	public static Button getSubmitSplitButton(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.submitSplitButton;
	}

	public static Button getContinueSplitButton(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.continueSplitButton;
	}

	public static TreeMap getSplitAmounts(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitAmounts;
	}

	public static SplitOptionAdapter getSplitAdapter(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitAdapter;
	}

	public static ListView getSplitList(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitList;
	}

	public static boolean isSplitEnabled(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitEnabled;
	}

	public static Double getBalance(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.balance;
	}

	/**
	 * resetSplitView
	 * 
	 * @描述 重设面额选择的列表视图
	 */
	public static void resetSplitView(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		// 清空用户输入的拆分面额文本框
		myElectronicSplitActivity.splitMoneyEdit.setText("");

		// After a reset, submit stays disabled; nothing in this class enables it again.
		myElectronicSplitActivity.submitSplitButton.setEnabled(false);

		// 重新设定面额选择列表
		myElectronicSplitActivity.splitAdapter = new SplitOptionAdapter(
				myElectronicSplitActivity, myElectronicSplitActivity,
				myElectronicSplitActivity.splitAmounts);
		myElectronicSplitActivity.splitList
				.setAdapter(myElectronicSplitActivity.splitAdapter);
		MyElectronicSplitActivity
				.measureListHeight(myElectronicSplitActivity.splitList);
	}

	/**
	 * 电子券编号
	 */

	private String electronicNumber;

	public static String getSplitAmount(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitAmount;
	}

	public static String getSplitInfo(
			MyElectronicSplitActivity myElectronicSplitActivity) {
		return myElectronicSplitActivity.splitInfo;
	}

	    @Override
	    protected void initComplete() {
	
		super.initComplete();
	
	    }
	
	    protected void onCreate(Bundle savedInstanceState) {
	
		// Unlike the other screens, the window feature is requested before super.onCreate; it
		// still comes before setContentView as required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	
		// Must be set before the first ResourceUtil2 lookup below, which uses current as its
		// context.
		current = this;
		this.setContentView(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "layout",
				"cyber_electronic_electricity_split"));
	
		((TextView) this.findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_titlename"))).setText("电子券拆分");
	
		// 把本类添加到活动队列中去
		ApplicationConfig.activityList.add(this);
		// The same static flag is reset on the gift-recipient screen too.
		ApplicationConfig.issubmited = false;
	
		// 取得控件
		splitList = (ListView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_splitList"));
	
		electricityName = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_electricityName"));
		electricityMoney = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_electricityMoney"));
		acceptSplitMoney = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_acceptSplitMoney"));
	
		splitOfTimes = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_splitOfTimes"));
		// 拆分提示框
		splitPromptText = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_splitPromptText"));
		splitMoneyEdit = (EditText) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_splitMoneyEditText"));
	
		continueSplitButton = (Button) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_continueSplitButton"));
		submitSplitButton = (Button) findViewById(ResourceUtil2.getResourceId(
				MyElectronicSplitActivity.current, "id",
				"cyber_electronic_submitSplit"));
	
		// 初始化拆分元素集合,供选择面额的列表使用
		splitAmounts = new TreeMap();
	
		// 初始化拆分面额编辑框
		splitMoneyEdit.addTextChangedListener(new SplitAmountTextWatcher(this));
	
		// 继续添加面额选项按钮监听器
		continueSplitButton.setOnClickListener(new AddSplitOptionClickListener(
				this));
		// 获取传递过来的值
		Bundle extras = getIntent().getExtras();
	
		// getExtras returns null when the intent has no extras, which would throw here. A missing
		// key yields null, which TextView shows as empty text.
		electricityName.setText(extras.getString("electronicName"));
		electricityMoney.setText(extras.getString("splitBalance"));
		// Both fields start from the same "splitBalance" extra. getAcceptSplitMoney exposes the
		// second one so helpers can change it separately.
		acceptSplitMoney.setText(extras.getString("splitBalance"));
	
		splitOfTimes.setText(extras.getString("splitOfTimes"));
		// A missing "totalSplite" extra is concatenated as the text "null".
		splitPromptText.setText("温馨提示：" + "\n" + "1. 一张原始的电子券最多被拆分为"
				+ extras.getString("totalSplite") + "次；" + "\n"
				+ "2. 拆分出的电子券不能再次被拆分。");
	
		// 保存电子券编号
		electronicNumber = extras.getString("electronicNumber");
	
		// 设置提交拆分按钮的监听器
		submitSplitButton.setOnClickListener(new SplitSummaryClickListener(
				this));
	    }
	
	    @Override
	    public void onDestroy() {
	
		// Keeps the soft keyboard hidden as this window is torn down.
		super.onDestroy();
	
		// 取消键盘弹起状态
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    }
	
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// 监听按键
	
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	
		    this.finish();
		    return true;
		}
	
		return false;
	    }
	
	    /**
	     * 点击屏幕上的任何地方，软盘消失
	     */
	    public boolean onTouchEvent(MotionEvent event) {
	
		// Activity.onTouchEvent only sees touches that no view consumed. getCurrentFocus() returns
		// null when no view has focus, in which case nothing is hidden.
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		View focusedView = getCurrentFocus();
		if (focusedView != null) {
			imm.hideSoftInputFromWindow(focusedView
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	
		// The touch is still passed to the base implementation, and its result is returned
		// unchanged.
		return super.onTouchEvent(event);
	    }
	
	
	/**
	 * Only "initMobilePay" responses are routed after the base handling; the cast assumes a
	 * string-to-string Hashtable.
	 */
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);

		if (response.getActionName().equals("initMobilePay")) {

			Hashtable<String, String> responseData = (Hashtable<String, String>) response
					.getResponseData();
			 generalIntefaceMethod(
			 new SplitSuccessCallback(this),
			 responseData, current, false);
		}

	}
}
