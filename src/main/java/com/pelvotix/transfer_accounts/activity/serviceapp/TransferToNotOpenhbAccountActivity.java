/*
 * Collects the amount and a remark for a transfer to a phone number that has no opened 和包 account.
 * onCreate reads the phone number, balance, daily limit, prefilled amount, payment-method list and
 * current method from the Intent, and wires listeners that reach this activity through the static
 * accessors. A payment-mode tap comes back through onActivityResult, which replaces the current
 * method and its limit. requestTransfer sends a single-record request under the action name
 * "initMobilePay1", and refreshUI passes that response to TransferNotOpenResponseCallback.
 * handleTransferResult checks the per-number flags, then saves the recipient through
 * TransferToCardDbHelper and opens NotOpenAccountTohbActivity.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.PaymentModeClickListener;
import unnamed.RemarkTextWatcher;
import unnamed.NextClickListener;
import unnamed.AmountTextWatcher2;
import unnamed.TransferNotOpenResponseCallback;
import unnamed.TransferOrder;
import unnamed.TransferCardInfo;
import unnamed.TransferToCardDbHelper;
import unnamed.ResourceUtil;

/**
 * 转账到未开通和包账户界面
 */
public class TransferToNotOpenhbAccountActivity extends MobilePayBaseActivity {


	/**
	 * Set in onCreate and used as the context for dialogs, intents and the outgoing request.
	 */
	private static TransferToNotOpenhbAccountActivity instance = null;
	/**
	 * 失败返回标识
	 */
	private final String failFlag = "N";
	/**
	 * 成功返回标识
	 */
	private final String successFlag = "Y";
	/**
	 * 转账时记录当前付款方式
	 */
	private int currentRow = 1;
	/**
	 * Starts at 999 and is replaced by the "i1" value in onCreate and again in onActivityResult.
	 * Listeners read it through getMaxAmount.
	 */
	private int maxAmount = 999;

	/**
	 * The current payment method. Its bank number picks the top label: "0" shows the balance HTML,
	 * "1" shows the remark, and any other value shows an "add card" prompt.
	 */
	private TransferOrder payType;
	/**
	 * 点击选择付款方式时拉起的页面需要用到的值
	 */
	private ArrayList payTypeList = new ArrayList();
	private TextView phoneView;
	/**
	 * 转账金额输入框
	 */
	private EditText amountEdit;
	/**
	 * 转账备注文本框
	 */
	private EditText remarkEdit;
	/**
	 * 可用余额文本框
	 */
	private TextView balanceView;
	/**
	 * 下一步按钮
	 */
	private Button nextButton;
	/**
	 * 支付顶部方式文本框
	 */
	private TextView topPaymentView;
	/**
	 * 支付底部方式文本框
	 */
	private TextView bottomPaymentView;
	/**
	 * UI配置显示的标题
	 */
	private TextView titleView;
	/**
	 * 选择付款方式的背景
	 */
	private RelativeLayout paymentModeLayout;
	/**
	 * 传递过来的一组bundle值
	 */
	private Bundle extras;
	/**
	 * 转账标记的方式
	 */
	private String pendingAction = "";
	/**
	 * 当前用户可用余额信息
	 */
	private String userMoneyText = "";

	/**
	 * Static accessors and setters used by the listener classes. setPendingAction decides whether
	 * onActivityResult applies a returned selection.
	 */
	public static Bundle getExtrasBundle(TransferToNotOpenhbAccountActivity activity) {
		return activity.extras;
	}

	public static TransferToNotOpenhbAccountActivity reLogin() {
		return instance;
	}

	public static void setPendingAction(TransferToNotOpenhbAccountActivity activity, String pendingAction) {
		activity.pendingAction = pendingAction;
	}

	public static int getCurrentRow(TransferToNotOpenhbAccountActivity activity) {
		return activity.currentRow;
	}

	public static int getMaxAmount(TransferToNotOpenhbAccountActivity activity) {
		return activity.maxAmount;
	}

	public static ArrayList getPayTypeList(TransferToNotOpenhbAccountActivity activity) {
		return activity.payTypeList;
	}

	public static Button getNextButton(TransferToNotOpenhbAccountActivity activity) {
		return activity.nextButton;
	}

	public static EditText getAmountEdit(TransferToNotOpenhbAccountActivity activity) {
		return activity.amountEdit;
	}

	public static TransferOrder getPayType(TransferToNotOpenhbAccountActivity activity) {
		return activity.payType;
	}

	public static TextView getPhoneView(TransferToNotOpenhbAccountActivity activity) {
		return activity.phoneView;
	}

	/**
	 * 获取付款方式选择结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A selection is applied only when the result is RESULT_CANCELED, pendingAction is "time"
		// and data is present. currentRow moves to the returned "i" only for methods "0" and "1".
		if (resultCode == RESULT_CANCELED && "time".equals(pendingAction) && data != null) {
			payType = (TransferOrder) data.getExtras()
					.getSerializable("payType_BankCard");
			String payTypeStr = payType.getBankNo();
			if (payTypeStr.equals("0")) {
				topPaymentView.setText(Html.fromHtml(userMoneyText));
				currentRow = data.getExtras().getInt("i");
			} else if (payTypeStr.equals("1")) {
				topPaymentView.setText(payType.getRemark());
				currentRow = data.getExtras().getInt("i");
			} else {
				topPaymentView.setText("添加" + payType.getRemark() + "卡");
			}
			bottomPaymentView.setText(payType.getRemark());
			// Bundle.getInt returns 0 when "i1" is absent, so a result without it sets the limit
			// to 0.
			maxAmount = data.getExtras().getInt("i1");
		}

	}

	/**
	 * 记录交易信息
	 */
	private TransferToCardDbHelper transferRecordDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = TransferToNotOpenhbAccountActivity.this;
		setContentView(ResourceUtil.getResourceId(instance, "layout",
				"cyber_transfer_transfer_to_not_open_hb_account_layout"));
		ApplicationConfig.activityList.add(instance);
		transferRecordDao = new TransferToCardDbHelper(instance);
		// A missing extras bundle is replaced by an empty one, so the later getString and getInt
		// calls return null or 0 instead of failing.
		extras = this.getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		phoneView = (TextView) findViewById(ResourceUtil.getResourceId(instance,
				"id", "cyber_transfer_tv_skr_phoneNum"));
		amountEdit = (EditText) findViewById(ResourceUtil.getResourceId(
				instance, "id", "cyber_transfer_et_zzje"));
		remarkEdit = (EditText) findViewById(ResourceUtil.getResourceId(
				instance, "id", "cyber_transfer_et_fkbz"));
		balanceView = (TextView) findViewById(ResourceUtil.getResourceId(
				instance, "id", "cyber_transfer_tv_kyye"));
		topPaymentView = (TextView) findViewById(ResourceUtil.getResourceId(
				instance, "id", "cyber_transfer_shang"));
		bottomPaymentView = (TextView) findViewById(ResourceUtil.getResourceId(
				instance, "id", "cyber_transfer_xia"));
		nextButton = (Button) findViewById(ResourceUtil.getResourceId(instance,
				"id", "cyber_transfer_bt_next"));
		titleView = (TextView) findViewById(ResourceUtil.getResourceId(instance,
				"id", "cyber_transfer_tv_title"));
		paymentModeLayout = (RelativeLayout) findViewById(ResourceUtil
				.getResourceId(instance, "id", "cyber_transfer_mode_of_payment"));
		// Next starts disabled. Nothing in this class enables it.
		nextButton.setEnabled(false);
		titleView.setText("转到和包账户");
		String phoneNum = getIntent().getStringExtra("phone");
		phoneView.setText(phoneNum);

		String date = getIntent().getStringExtra("stlbal");
		// 格式化余额显示
		DecimalFormat df = new DecimalFormat("##0.00");
		double dAmount = Double.parseDouble(date);
		// The balance is shown with two decimals, so "100" is displayed as "100.00".
		date = df.format(dAmount);
		balanceView.setText("可用余额：" + date + "元");

		// 每日最高转账
		String daymaxMoney = getIntent().getStringExtra("dlyamt");
		double dDaymaxMoney = Double.parseDouble(daymaxMoney);
		String sDaymaxMoney = df.format(dDaymaxMoney);
		// The daily limit from "dlyamt" is formatted the same way and shown only as the hint of
		// the amount field.
		amountEdit.setHint("每日最高" + sDaymaxMoney + "元");

		String packetDate = getIntent().getStringExtra("money");
		amountEdit.setText(packetDate);
		userMoneyText = extras.getString("payTypeUserMoney");
		payTypeList = (ArrayList) this.getIntent().getSerializableExtra(
				"payTypeList");
		payType = (TransferOrder) this.getIntent().getSerializableExtra(
				"payType_BankCard");
		// Restores the method, row and limit passed by the previous screen. The top label is
		// chosen by the same rule as in onActivityResult.
		String payTypeStr = payType.getBankNo();
		currentRow = extras.getInt("payTypeRow");
		maxAmount = extras.getInt("i1");
		if (payTypeStr.equals("0")) {
			topPaymentView.setText(Html.fromHtml(userMoneyText));
		} else if (payTypeStr.equals("1")) {
			topPaymentView.setText(payType.getRemark());
		} else {
			topPaymentView.setText("添加" + payType.getRemark() + "卡");
		}
		bottomPaymentView.setText(payType.getRemark());

		paymentModeLayout.setOnClickListener(new PaymentModeClickListener(this));
		remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		amountEdit.addTextChangedListener(new AmountTextWatcher2(
				TransferToNotOpenhbAccountActivity.this));
	}

	/**
	 * 获取响应数据
	 */
	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		// Only the response to requestTransfer's "initMobilePay1" action is handled here.
		if (cyberActionResponse.getActionName().equals("initMobilePay1")) {
			Hashtable hashtable = (Hashtable) cyberActionResponse.getResponseData();
			handleResponse(new TransferNotOpenResponseCallback(this, hashtable),
					hashtable, TransferToNotOpenhbAccountActivity.instance, false);
		}
	}

	/**
	 * 处理响应数据
	 * @param actionName
	 * @param hashtable
	 */
	public final void handleTransferResult(String actionName, Hashtable hashtable) {
		// Handles only results for action code "2201460". Pair.Map2Array turns the repeated record
		// fields into parallel arrays, one entry per record.
		if ("2201460".equals(actionName)) {
			hashtable.get("BODY/FAILNUM");
			Hashtable resultList = Pair.Map2Array(hashtable, new String[]{
					"BODY/REC/VMBLNO", "BODY/REC/FLAG", "BODY/REC/ERRINF"});
			String[] phoneNo = (String[]) resultList.get("BODY/REC/VMBLNO");
			String[] flag = (String[]) resultList.get("BODY/REC/FLAG");
			String[] erfInf = (String[]) resultList.get("BODY/REC/ERRINF");
			boolean bb = false;
			String info = null;

			boolean[] failedItems = new boolean[phoneNo.length];
			String phoneNum[] = new String[phoneNo.length];
			if (flag != null) {
				// "Y" marks a record as successful and "N" as failed. A failure keeps that
				// record's ERRINF text, so with several failures the last one's message is the one
				// shown.
				for (int ii = 0; ii < phoneNo.length; ii++) {
					phoneNum[ii] = phoneNo[ii];
					if (flag[ii].equals(successFlag)) {
						failedItems[ii] = false;
					} else if (flag[ii].equals(failFlag)) {
						failedItems[ii] = true;
						info = erfInf[ii];
						bb = true;
					}
				}
			}

			// Any failed number shows its error message in a dialog and stops. Otherwise the
			// recipient is saved and the flow moves on.
			if (bb) {// 判断号码是否有效
				showMessageDialog(instance, info, false);

			} else {
				TransferCardInfo cardInfo = new  TransferCardInfo();
				// The record stores the remark, or "未知" when it is empty, in bankName, and the
				// first 11 characters of the phone text in accountName, with transferKind "0". An
				// existing record for that phone number only has its bankName updated.
				cardInfo.bankName = remarkEdit.getText().toString().equals("")?"未知":remarkEdit.getText().toString();
				cardInfo.accountName = phoneView.getText().toString().substring(0, 11);
				cardInfo.transferKind = "0";
				TransferCardInfo info1 = transferRecordDao
						.findByAccountName(cardInfo.accountName);
				if (info1 == null) {
					// 未保存
					transferRecordDao.insertTransfer(cardInfo);
				} else {
					// 更新
					transferRecordDao.updateBankName(cardInfo);
				}
				// The next screen receives the 11-character phone number, the amount text, the
				// remark and the current payment method.
				Intent intent = new Intent(instance,
						NotOpenAccountTohbActivity.class);
				intent.putExtra("phone", phoneView.getText().toString()
						.substring(0, 11));
				intent.putExtra("money", amountEdit.getText().toString());
				intent.putExtra("name", remarkEdit.getText().toString());
				intent.putExtra("payType_BankCard", payType);
				startActivity(intent);

			}
		}
	}

	/**
	 * 转账到和包-发起交易
	 *
	 * @param amount
	 */
	public static void requestTransfer(TransferToNotOpenhbAccountActivity instance, double amount) {
		// Sends one record (RECNUM "1") in the REC0 fields. The amount is the string form of the
		// double, so 50 becomes "50.0". The phone text is cut to its first 11 characters when it
		// is longer.
		Hashtable<String, String> data = new Hashtable<>();
		data.put("url", "/CCLIMCA4/2201460.dor");
		data.put("HEAD/TXNCD", "2201460");
		data.put("BODY/TXNSTS", "p");
		data.put("BODY/REC0/TXNAMT", amount + "");
		String phoneNums = instance.phoneView.getText().toString();
		if (phoneNums.length() > 11) {
			phoneNums = instance.phoneView.getText().toString().substring(0, 11);
		}
		data.put("BODY/REC0/VMBLNO", phoneNums);
		data.put("BODY/RECNUM", "1");
		instance.sendRequest(data, "initMobilePay1", TransferToNotOpenhbAccountActivity.instance,
				instance.getResources().getString(ResourceUtil.getResourceId(TransferToNotOpenhbAccountActivity.instance, "string", "cyber_transfer_loding_string")));
	}

}
