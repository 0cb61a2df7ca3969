/*
 * Runs the screen for transferring money to a bank card. It inflates the layout, finds views by
 * name through ResourceUtil, fills in the payee fields from intent extras, and attaches listeners
 * that each receive this activity. Each request goes out through the inherited sendRequest under
 * an action name, and refreshUI later uses that same name to pick the callback passed to
 * handleResponse. Helper classes read and write the private state only through the static get/set
 * pairs, which take the activity as an argument, while the static currentActivity supplies the
 * context for resource lookups, requests and dialogs. onCreate must run first, because it sets
 * currentActivity, the views and the database helper that the other methods use.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import unnamed.Action5Callback;
import unnamed.BankChoiceClickListener;
import unnamed.BankListCallback;
import unnamed.BankNameClickListener;
import unnamed.CardImageClickListener;
import unnamed.CardInfoCallback;
import unnamed.CardLayoutClickListener;
import unnamed.CardListAdapter;
import unnamed.CardListItemClickListener;
import unnamed.CardNoFocusListener;
import unnamed.CardNoTextWatcher;
import unnamed.CardTypeCallback;
import unnamed.InitPayCallback;
import unnamed.PayAmountTextWatcher;
import unnamed.ResourceUtil;
import unnamed.ScrollTouchListener;
import unnamed.TransferButtonClickListener;
import unnamed.TransferLimitCallback;
import unnamed.TransferOrder;
import unnamed.TransferToCardDbHelper;

/**
 * 转账到银行卡页面
 * 
 */
public class TransferToCardActivity extends MobilePayBaseActivity {

	/**
	 * Assigned in onCreate to the newest instance; every static helper and request below passes it
	 * as the context for resources, requests and dialogs, so it must be set before any of them
	 * runs.
	 */
	public static TransferToCardActivity currentActivity;

	private ScrollView scrollView;

	private TextView titleView;

	private EditText cardNoEdit;

	private EditText bankNameEdit;

	private EditText customerNameEdit;

	private EditText payAmountEdit;

	private TextView upperTextView;

	private TextView lowerTextView;

	/**
	 * Replaced in onActivityResult by the "payType_BankCard" extra; helpers can also set it
	 * through setSelectedCard.
	 */
	private TransferOrder selectedCard;

	private CardListAdapter cardAdapter = null;

	private ListView cardListView; // 显示账户列表

	private ImageView cardImage;

	private String bankTypeCode = "0";

	private Button transferButton;

	/**
	 * showHistoryCards replaces this reference with the database result instead of refilling it,
	 * so a list obtained earlier through getBankCardList may no longer be the current one.
	 */
	private List bankCardList = null; // 账户信息

	/**
	 * onActivityResult acts on a returned result only while this equals "time"; it is set from
	 * outside through setPendingAction.
	 */
	private String pendingAction = "";

	private Bundle extras;

	/**
	 * Starts at 1, and onActivityResult overwrites it with the "i" extra only when the returned
	 * card number is "0" or "1".
	 */
	private int payIndex = 1; // 支付方式下标

	/**
	 * Holds 999 until onActivityResult stores the "i1" extra.
	 */
	private int cardIndex = 999; // 银行卡下标

	private double transferAmount = 0.0; // 转账金额

	private int pageIndex = 0; // 页面标识

	private ArrayList historyCards = new ArrayList();// 历史银行卡列表

	/**
	 * Starts true, so onTouchEvent sends no card-type query until a helper sets it false through
	 * setCardNoValidated; queryCardType sets it back to true.
	 */
	private boolean cardNoValidated = true; // 验证卡号是否已经验证过的标识

	private String payTypeCode = "0";

	// 收款人银行卡信息
	private String cardNumber;
	private String customerName;
	private String bankName; // 发卡银行名称
	private String cardType;

	private String payAmount;

	private double transferLimit; // 转账限额

	private int limitType; // 限额类型
	/**
	 * 数据库操作对象
	 */
	private TransferToCardDbHelper bankCardQuery = null;

	private RelativeLayout payModeLayout;

	/**
	 * 银行列表
	 */
	private String[] bankChoices;

	/**
	 * 银行列表
	 */
	private String[] bankNames;

	/**
	 * 发卡行提示规则
	 */
	private String bankHint;

	/**
	 * 发起初始请求
	 */
	public static void requestInitMobilePay(
			final TransferToCardActivity activity) {
		// The reply comes back under "initMobilePay1" and refreshUI passes it to InitPayCallback.
		// The string lookup and the request context use currentActivity rather than the argument,
		// so both must be the live screen.
		Hashtable<String, String> parameters = new Hashtable<String, String>();
		parameters.put("url", "/CCLIMCA4/2202330.dor");
		parameters.put("HEAD/TXNCD", "2202330");
		String loadingString = activity.getResources().getString(
				ResourceUtil.getResourceId(currentActivity, "string",
						"cyber_transfer_loding_string"));
		activity.sendRequest(parameters, "initMobilePay1", currentActivity,
				loadingString);
	}

	/**
	 * Static accessors like this one are how listener and callback classes reach private state;
	 * each takes the activity explicitly.
	 */
	public static int getPageIndex(TransferToCardActivity activity) {
		return activity.pageIndex;
	}

	public static String getBankTypeCode(TransferToCardActivity activity) {
		return activity.bankTypeCode;
	}

	public static TextView getUpperTextView(TransferToCardActivity activity) {
		return activity.upperTextView;
	}

	public static String getBankHint(TransferToCardActivity activity) {
		return activity.bankHint;
	}

	public static TextView getLowerTextView(TransferToCardActivity activity) {
		return activity.lowerTextView;
	}

	public static EditText getCardNoEdit(TransferToCardActivity activity) {
		return activity.cardNoEdit;
	}

	public static void setTransferAmount(TransferToCardActivity activity,
			double amount) {
		activity.transferAmount = amount;
	}

	public static void setPageIndex(TransferToCardActivity activity, int index) {
		activity.pageIndex = index;
	}

	public static void setSelectedCard(TransferToCardActivity activity,
			TransferOrder card) {
		activity.selectedCard = card;
	}

	public static void setPendingAction(TransferToCardActivity activity,
			String action) {
		activity.pendingAction = action;
	}

	public static void setCardNoValidated(TransferToCardActivity activity,
			boolean validated) {
		activity.cardNoValidated = validated;
	}

	public static void setBankNames(TransferToCardActivity activity,
			String[] bankNames) {
		activity.bankNames = bankNames;
	}

	private void queryCardType(String accountNo) {

		Hashtable<String, String> parameters = new Hashtable<String, String>();
		// Spaces are removed so a number typed in groups is sent as plain digits, e.g. "1234 5678"
		// becomes "12345678".
		accountNo = accountNo.replaceAll(" ", "");

		parameters.put("HEAD/TXNCD", "2201346");
		parameters.put("url", "/CCLIMCA4/2201346.dor");
		parameters.put("BODY/BNKCRDNO", accountNo);
		// Set before the reply arrives, so onTouchEvent does not send another query while this one
		// is pending.
		cardNoValidated = true;
		System.out.println("adasfsewdgsewgersdgrsdg");
		System.out.println("adasfsewdgsewgersdgrsdg");
		System.out.println("adasfsewdgsewgersdgrsdg");
		String loadingString = getResources().getString(
				ResourceUtil.getResourceId(currentActivity, "string",
						"cyber_transfer_loding_string"));
		// The reply is routed by refreshUI to CardTypeCallback.
		sendRequest(parameters, "checkCardType", currentActivity, loadingString);
	}

	public static Bundle getExtras(TransferToCardActivity activity) {
		return activity.extras;
	}

	public static void setTransferLimit(TransferToCardActivity activity,
			double limit) {
		activity.transferLimit = limit;
	}

	public static void setLimitType(TransferToCardActivity activity, int limit) {
		activity.limitType = limit;
	}

	public static void queryCardTypeOf(TransferToCardActivity activity,
			String cardNumber) {
		activity.queryCardType(cardNumber);
	}

	public static void setBankChoices(TransferToCardActivity activity,
			String[] bankNames) {
		activity.bankChoices = bankNames;
	}

	public static int getPayIndex(TransferToCardActivity activity) {
		return activity.payIndex;
	}

	public static void setPayIndex(TransferToCardActivity activity, int index) {
		activity.payIndex = index;
	}

	public static void setCardType(TransferToCardActivity activity,
			String cardType) {
		activity.cardType = cardType;
	}

	public static int getCardIndex(TransferToCardActivity activity) {
		return activity.cardIndex;
	}

	public static void setCustomerName(TransferToCardActivity activity,
			String customerName) {
		activity.customerName = customerName;
	}

	public static double getTransferLimit(TransferToCardActivity activity) {
		return activity.transferLimit;
	}

	public static void setBankName(TransferToCardActivity activity,
			String bankName) {
		activity.bankName = bankName;
	}

	/**
	 * Returns the field itself, so callers change the activity's own history list.
	 */
	public static ArrayList getHistoryCards(TransferToCardActivity activity) {
		return activity.historyCards;
	}

	public static void setCardNumber(TransferToCardActivity activity,
			String cardNumber) {
		activity.cardNumber = cardNumber;
	}

	public static void queryCardInfo(TransferToCardActivity activity,
			String cardNo) {

		// Uses the same transaction, URL and card-number body as queryCardType. The action name
		// "checkCardInfo" makes refreshUI choose CardInfoCallback instead, and unlike
		// queryCardType this leaves cardNoValidated unchanged.
		Hashtable<String, String> parameters = new Hashtable<String, String>();
		cardNo = cardNo.replaceAll(" ", "");

		parameters.put("HEAD/TXNCD", "2201346");
		parameters.put("url", "/CCLIMCA4/2201346.dor");
		parameters.put("BODY/BNKCRDNO", cardNo);

		String loadingString = activity.getResources().getString(
				ResourceUtil.getResourceId(currentActivity, "string",
						"cyber_transfer_loding_string"));
		activity.sendRequest(parameters, "checkCardInfo", currentActivity,
				loadingString);
	}

	public static boolean isCardNoValidated(TransferToCardActivity activity) {
		return activity.cardNoValidated;
	}

	public static void showBankChoiceDialog(TransferToCardActivity activity) {
		// Builds a single-choice dialog over bankChoices with the first entry checked.
		// setBankChoices must have filled the array before this is called.
		AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
		builder.setTitle("选择开卡银行");
		builder.setSingleChoiceItems(activity.bankChoices, 0,
				new BankChoiceClickListener(activity));
		builder.show();
	}

	public static void setPayTypeCode(TransferToCardActivity activity,
			String typeCode) {
		activity.payTypeCode = typeCode;
	}

	/**
	 * 显示历史银行卡列表
	 * 
	 * @param activity
	 */
	public static void showHistoryCards(TransferToCardActivity activity) {
		// The old list is cleared and then replaced by the database result. A null or empty result
		// shows a message and leaves the panels as they were.
		activity.bankCardList.clear();
		activity.bankCardList = activity.bankCardQuery.listCardTransfers();
		if (null != activity.bankCardList && activity.bankCardList.size() > 0) {
			activity.titleView.setText("转账历史银行卡");
			// Hides the transfer form and shows the card-list panel; onKeyDown reverses this swap
			// on Back.
			activity.findViewById(
					ResourceUtil.getResourceId(currentActivity, "id",
							"cyber_transfer_transfer_info_layout"))
					.setVisibility(View.GONE);
			activity.findViewById(
					ResourceUtil.getResourceId(currentActivity, "id",
							"cyber_transfer_transfer_card_layout"))
					.setVisibility(View.VISIBLE);
			activity.cardAdapter = new CardListAdapter(currentActivity,
					activity.bankCardList);
			activity.cardListView.setAdapter(activity.cardAdapter);
			// 设置ListView的高度
			ListView listView = activity.cardListView;
			// Gives the list an explicit height equal to all its rows plus dividers, so every row
			// is laid out at once instead of the list scrolling within a fixed height.
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter != null) {
				int totalHeight = 0;
				// Each row is built by the adapter, reusing the current child at that position
				// when there is one. It is measured with unspecified width and height (spec 0) and
				// its measured height is added to the total.
				for (int i = 0; i < listAdapter.getCount(); i++) {
					// listAdapter.getCount()返回数据项的数目
					View listItem = listAdapter.getView(i, listView
							.getChildAt(i), listView);
					// 计算子项View 的宽高
					listItem.measure(0, 0);
					// 统计所有子项的总高度
					totalHeight += listItem.getMeasuredHeight();
				}

				ViewGroup.LayoutParams params = listView.getLayoutParams();
				// For example, 3 rows of 80 px with 2 px dividers give 240 + 2 × 2 = 244 px; with
				// one row no divider is added.
				params.height = totalHeight
						+ (listView.getDividerHeight() * (listAdapter
								.getCount() - 1));
				// listView.getDividerHeight()获取子项间分隔符占用的高度
				// params.height最后得到整个ListView完整显示需要的高度
				listView.setLayoutParams(params);
			}
		} else {
			activity.showMessageDialog(currentActivity, "当前不存在转账历史银行卡！",
					false);
		}
	}

	public static void setPayAmount(TransferToCardActivity activity,
			String paySum) {
		activity.payAmount = paySum;
	}

	public static TextView getTitleView(TransferToCardActivity activity) {
		return activity.titleView;
	}

	public static void setBankHint(TransferToCardActivity activity, String hint) {
		activity.bankHint = hint;
	}

	public static List getBankCardList(TransferToCardActivity activity) {
		return activity.bankCardList;
	}

	public static EditText getBankNameEdit(TransferToCardActivity activity) {
		return activity.bankNameEdit;
	}

	public static EditText getCustomerNameEdit(TransferToCardActivity activity) {
		return activity.customerNameEdit;
	}

	public static EditText getPayAmountEdit(TransferToCardActivity activity) {
		return activity.payAmountEdit;
	}

	/**
	 * 更新确认转账按钮的状态
	 * 
	 * @param activity
	 */
	public static void updateTransferButton(TransferToCardActivity activity) {
		// Enabled only when the trimmed amount text is non-empty, so input of only spaces counts
		// as empty; the numeric value is not checked here.
		if (activity.payAmountEdit.getText().toString().trim().length() > 0) {
			activity.transferButton.setEnabled(true);
		} else {
			activity.transferButton.setEnabled(false);
		}
	}

	public static String getPayTypeCode(TransferToCardActivity activity) {
		return activity.payTypeCode;
	}

	/**
	 * 获取转账金额
	 */
	public static double getTransferAmount(TransferToCardActivity activity) {
		return activity.transferAmount;
	}

	public static TransferOrder getSelectedCard(TransferToCardActivity activity) {
		return activity.selectedCard;
	}

	public static String[] getBankChoices(TransferToCardActivity activity) {
		return activity.bankChoices;
	}

	public static String[] getBankNames(TransferToCardActivity activity) {
		return activity.bankNames;
	}

	public static String getBankName(TransferToCardActivity activity) {
		return activity.bankName;
	}

	public static String getCardNumber(TransferToCardActivity activity) {
		return activity.cardNumber;
	}

	public static String getCardType(TransferToCardActivity activity) {
		return activity.cardType;
	}

	public static String getCustomerName(TransferToCardActivity activity) {
		return activity.customerName;
	}

	public static int getLimitType(TransferToCardActivity activity) {
		return activity.limitType;
	}

	/**
	 * 查询转账卡限额
	 */
	public static void queryTransferLimit(TransferToCardActivity activity) {
		// Sent with BODY/TYPE "2"; refreshUI hands the reply to TransferLimitCallback.
		Hashtable<String, String> parameters = new Hashtable<String, String>();

		parameters.put("HEAD/TXNCD", "2201480");
		parameters.put("url", "/CCLIMCA4/2201480.dor");
		parameters.put("BODY/TYPE", "2");
		String loadingString = activity.getResources().getString(
				ResourceUtil.getResourceId(currentActivity, "string",
						"cyber_transfer_loding_string"));
		activity.sendRequest(parameters, "QryTransferLimit", currentActivity,
				loadingString);
	}

	public final void reLogin() {
		// Sent under the action name "action5", so refreshUI routes the reply to Action5Callback.
		Hashtable<String, String> parameters = new Hashtable<String, String>();

		parameters.put("HEAD/TXNCD", "2201330");
		parameters.put("BODY/ORDTYP", "6");
		parameters.put("BODY/QUERYBINDCRD", "1");
		parameters.put("url", "/CCLIMCA4/2201330.dor");
		String loadingString = getResources().getString(
				ResourceUtil.getResourceId(currentActivity, "string",
						"cyber_transfer_loding_string"));
		sendRequest(parameters, "action5", currentActivity, loadingString);
	}

	@Override
	protected void initComplete() {
		// Base initialization runs first, then the bank list is requested; the reply reaches
		// BankListCallback through refreshUI.
		super.initComplete();
		Hashtable<String, String> parameters = new Hashtable<String, String>();
		parameters.put("HEAD/TXNCD", "2201802");
		parameters.put("url", "/CCLIMCA4/2201802.dor");
		parameters.put("BODY/COPBUSTYP", "55");
		String loadingString = getResources().getString(
				ResourceUtil.getResourceId(currentActivity, "string",
						"cyber_transfer_loding_string"));
		sendRequest(parameters, "QryBankList", currentActivity, loadingString);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a cancelled result is handled, and only while pendingAction is "time"; a null
		// Intent ends the handling.
		if ((resultCode == RESULT_CANCELED) && "time".equals(pendingAction)) {
			if (data == null) {
				return;
			}
			Bundle extras = data.getExtras();
			this.selectedCard = (TransferOrder) extras
					.getSerializable("payType_BankCard");
			String cardNo = this.selectedCard.getBankNo();
			// Card number "0" shows bankHint as HTML and "1" shows the card's remark, and both
			// store the "i" extra as payIndex. Any other value shows "添加<remark>卡" and keeps the
			// earlier payIndex.
			if (cardNo.equals("0")) {
				upperTextView.setText(Html.fromHtml(bankHint));
				this.payIndex = data.getExtras().getInt("i");
			} else if (cardNo.equals("1")) {
				upperTextView.setText(this.selectedCard.getRemark());
				this.payIndex = data.getExtras().getInt("i");
			} else {
				upperTextView.setText("添加" + this.selectedCard.getRemark() + "卡");
			}

			// The transfer time and cardIndex are updated in all three branches.
			lowerTextView.setText(this.selectedCard.getTransferTime());
			this.cardIndex = data.getExtras().getInt("i1");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before the first ResourceUtil lookup, since every lookup below passes
		// currentActivity as its context.
		currentActivity = this;
		setContentView(ResourceUtil.getResourceId(currentActivity, "layout",
				"cyber_transfer_transfer_to_card_layout"));
		titleView = (TextView) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_tv_title"));
		titleView.setText("转账到银行卡");

		// Adds this screen to the shared ApplicationConfig.activityList.
		ApplicationConfig.activityList.add(currentActivity);
		// 初始化数据库操作对象
		bankCardQuery = new TransferToCardDbHelper(this);
		upperTextView = (TextView) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_shang"));

		lowerTextView = (TextView) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_xia"));

		// 定义卡号编辑框
		cardNoEdit = (EditText) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_edit_cardNo"));

		// 定义银行名称编辑框
		bankNameEdit = (EditText) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_edit_bankName"));

		// 定义收款人名称编辑框
		customerNameEdit = (EditText) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_edit_customerName"));

		// 定义付款金额编辑框
		payAmountEdit = (EditText) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_edit_pay"));

		cardImage = (ImageView) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_img_Card"));

		// 历史银行卡列表
		cardListView = (ListView) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_lv_cardList"));

		payModeLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_mode_of_payment"));

		// 初始化数据
		bankCardList = new ArrayList();

		Intent intent = getIntent();
		// 获取传递过来的数据
		this.extras = intent.getExtras();
		// An empty Bundle replaces a missing one, so after onCreate getExtras returns non-null.
		if (this.extras == null) {
			this.extras = new Bundle();
		}

		String cardNo = intent.getStringExtra("CardNo");
		String customerName = intent.getStringExtra("AccountName");
		String bankName = intent.getStringExtra("BankName");

		payModeLayout.setOnClickListener(new CardLayoutClickListener(this));

		scrollView = (ScrollView) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_abcd"));

		scrollView.setOnTouchListener(new ScrollTouchListener(this));

		cardNoEdit.setOnFocusChangeListener(new CardNoFocusListener(this));
		// Fields are filled only when all three extras are non-empty; if any one is missing, all
		// three stay blank. The cursor is placed after the card number.
		if ((cardNo != null) && (cardNo.length() > 0)
				&& (customerName != null) && (customerName.length() > 0)
				&& (bankName != null) && (bankName.length() > 0)) {
			cardNoEdit.setText(cardNo);
			cardNoEdit.setSelection(cardNo.length());
			customerNameEdit.setText(customerName);
			bankNameEdit.setText(bankName);
		}

		// Added after the prefill, so setting the card number above does not pass through this
		// watcher.
		cardNoEdit.addTextChangedListener(new CardNoTextWatcher(this));

		bankNameEdit.setOnClickListener(new BankNameClickListener(this));

		cardImage.setOnClickListener(new CardImageClickListener(this));

		cardListView.setOnItemClickListener(new CardListItemClickListener(this));

		payAmountEdit.addTextChangedListener(new PayAmountTextWatcher(this));

		// 确认转账按钮
		transferButton = (Button) findViewById(ResourceUtil.getResourceId(
				currentActivity, "id", "cyber_transfer_btn_transfertocard"));

		transferButton.setOnClickListener(new TransferButtonClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first Back press (repeat count 0). If the card list is showing, it
		// returns to the transfer form and restores the title; otherwise it finishes the screen.
		// Back is consumed in both cases, and every other key returns false without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (findViewById(
					ResourceUtil.getResourceId(currentActivity, "id",
							"cyber_transfer_transfer_card_layout"))
					.getVisibility() == View.VISIBLE) {
				findViewById(
						ResourceUtil.getResourceId(currentActivity, "id",
								"cyber_transfer_transfer_card_layout"))
						.setVisibility(View.GONE);
				findViewById(
						ResourceUtil.getResourceId(currentActivity, "id",
								"cyber_transfer_transfer_info_layout"))
						.setVisibility(View.VISIBLE);
				titleView.setText("转账到银行卡");
			} else {
				currentActivity.finish();
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println("down");
		// A touch that reaches the activity re-queries the card type when the number is not yet
		// validated and its trimmed text is longer than 17 characters. Inner spaces count, so
		// "1234 5678 9012 3456" (19 characters, 16 digits) qualifies.
		if ((!cardNoValidated)
				&& (this.cardNoEdit.getText().toString().trim().length() > 17)) {
			queryCardType(this.cardNoEdit.getText().toString());
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void refreshUI(CyberActionResponse result) {
		super.refreshUI(result);
		// The action name given to sendRequest picks the callback, and each callback gets the
		// response table. The final argument is true for the bank list, limit, action5 and init
		// replies and false for the two card checks.
		Hashtable<String, String> parameters = (Hashtable<String, String>) result
				.getResponseData();
		if (result.getActionName().equals("QryBankList")) {
			handleResponse(new BankListCallback(this, parameters), parameters,
					currentActivity, true);
		} else if (result.getActionName().equals("QryTransferLimit")) {
			handleResponse(new TransferLimitCallback(this, parameters),
					parameters, currentActivity, true);
		} else if (result.getActionName().equals("checkCardInfo")) {
			handleResponse(new CardInfoCallback(this, parameters), parameters,
					currentActivity, false);
		} else if (result.getActionName().equals("checkCardType")) {
			handleResponse(new CardTypeCallback(this, parameters), parameters,
					currentActivity, false);
		} else if (result.getActionName().equals("action5")) {
			Hashtable<String, String> res = (Hashtable<String, String>) result
					.getResponseData();
			handleResponse(new Action5Callback(this, res), res,
					currentActivity, true);
		}
		// This check stands apart from the chain above, but because the names differ, at most one
		// callback runs per response.
		if (result.getActionName().equals("initMobilePay1")) {
			Hashtable<String, String> res = (Hashtable<String, String>) result
					.getResponseData();
			handleResponse(new InitPayCallback(this, res), res,
					currentActivity, true);
		}
	}

}
