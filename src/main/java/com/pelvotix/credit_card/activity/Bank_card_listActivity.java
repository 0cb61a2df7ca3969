/*
 * Shows the payment methods the user can choose for a repayment, built entirely from values the
 * calling screen puts in the intent. onCreate reads the pay type, selected index, self flag, order
 * type and balances, builds an HTML fragment that shows the balance dark or grey depending on
 * whether it can cover the entered amount, and binds a BankCardAdapter over the passed list.
 * queryBindCard sends transaction 2201330 under one of two action names, and refreshUI hands each
 * reply, chosen by that name, to its own callback class. Static accessors read and write the
 * fields of a given instance, so code outside the class can reach them. When a child screen comes
 * back cancelled with data, the chosen card is passed up to this screen's caller and this screen
 * closes.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.MResource;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.AddBankCardDialogListener;
import unnamed.BankCardAdapter;
import unnamed.BankCardItem;
import unnamed.BankCardListCallback3;
import unnamed.BankListLoadCallback;
import unnamed.ConfirmDialog2;
import unnamed.DialogDismissListener;
import unnamed.SearchBackKeyListener;

public class Bank_card_listActivity extends MobilePayBaseActivity {
	private ListView listView;
	private Bundle extras;
	// select payway
	private int payType;
	/**
	 * Points at the most recently created instance; it is used as the Context for resource lookups
	 * and as the target of network replies.
	 */
	public static Bank_card_listActivity instance;
	private boolean isSelf = false;
	/**
	 * Filled from the "i1" extra, which defaults to 0 when absent; setSelectedIndexDefault
	 * overwrites it with 999.
	 */
	private int selectedIndex;
	private String orderType;
	/**
	 * Replaced in onCreate by the "payTypeList" extra, so it is null there if the caller did not
	 * send one.
	 */
	private ArrayList payTypeList = new ArrayList();
	private TextView reminderText;
	/**
	 * Amounts arrive as strings and are parsed with Double.parseDouble only where they are
	 * compared.
	 */
	private String editMoney, userMoney, moneyHtml;
	private double hjbMoney;
	/**
	 * Public and assigned only in showAddCardDialog, so it stays null until that dialog is first
	 * shown.
	 */
	public ConfirmDialog2 dialog;
	private String extraText;
	/**
	 * Only the static setCardList and getCardList touch this list.
	 */
	private ArrayList cardList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests after
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assigned before the layout lookup because MResource.getIdByName is given this static
		// reference as its context.
		instance = this;
		setContentView(MResource.getIdByName(instance, "layout", "bank_card_list_layout"));

		Intent intent = getIntent();
		extras = intent.getExtras();
		// An empty Bundle makes the getInt, getBoolean, getString and getDouble calls below return
		// 0, false, null and 0.0 instead of failing.
		if (extras == null) {
			extras = new Bundle();
		}
		payType = extras.getInt("i");
		selectedIndex = extras.getInt("i1");
		TextView title = (TextView) findViewById(MResource.getIdByName(instance, "id", "tv_title"));
		title.setText("选择付款方式");
		reminderText = (TextView) findViewById(MResource.getIdByName(instance, "id", "reminder"));
		isSelf = extras.getBoolean("isSelf");
		selectedIndex = extras.getInt("i1");
		// Sent as BODY/ORDTYP by queryBindCard, and Hashtable rejects null values, so the caller
		// must supply "orderType" before a query runs.
		orderType = extras.getString("orderType");
		hjbMoney = extras.getDouble("hjbMoney");
		listView = (ListView) findViewById(MResource.getIdByName(instance, "id", "bank_list"));
		payTypeList = (ArrayList) intent.getSerializableExtra("payTypeList");
		userMoney = intent.getStringExtra("userMoney");
		editMoney = intent.getStringExtra("editMoney");
		System.out.println("editMoney====" + editMoney);
		System.out.println("hbMoney====" + userMoney);
		// With an amount entered, the balance is dark only if it covers the amount and is
		// positive: userMoney "50" and editMoney "80" give 50 >= 80 false, so it is grey.
		if (editMoney != null && !(editMoney.equals(""))) {
			// userMoney must be a non-null numeric string here and in the else branch; parseDouble
			// throws on null or non-numeric text.
			if (Double.parseDouble(userMoney) >= Double.parseDouble(editMoney) && Double.parseDouble(userMoney) > 0) {
				moneyHtml = "<font color='#000000'>和包余额</font><font color='#F68830'>" + userMoney + "</font></font><font color='#000000'>元</font>";
			} else {
				moneyHtml = "<font color='#aeafaf'>和包余额</font><font color='#aeafaf'>" + userMoney + "</font></font><font color='#aeafaf'>元</font>";
			}
		} else {
			moneyHtml = "<font color='#000000'>和包余额</font><font color='#F68830'>" + userMoney + "</font></font><font color='#000000'>元</font>";
			// With no amount entered, any non-zero balance, negatives included, stays dark;
			// exactly zero, such as "0.00", turns grey.
			if (Double.parseDouble(userMoney) != 0) {
				moneyHtml = "<font color='#000000'>和包余额</font><font color='#F68830'>" + userMoney + "</font></font><font color='#000000'>元</font>";
			} else {
				moneyHtml = "<font color='#aeafaf'>和包余额</font><font color='#aeafaf'>" + userMoney + "</font></font><font color='#aeafaf'>元</font>";
			}
		}
		// Runs after isSelf has been read at the top of onCreate, because the reminder text
		// depends on it.
		updateReminderText();
		listView.setAdapter(new BankCardAdapter(this, instance, payTypeList, payType));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a cancelled result that carries data is relayed. It passes the child's chosen card
		// and index, with this screen's list and 和聚宝 balance, up to this screen's caller with
		// code 0, which equals RESULT_CANCELED, and then closes.
		if (resultCode == RESULT_CANCELED && data != null) {

			Intent intent = new Intent();
			// getExtras() returns null if the child attached no extras, so a cancelled child must
			// put its choice in the bundle.
			intent.putExtra("payType_BankCard", (BankCardItem) data.getExtras().getSerializable("payType_BankCard"));
			intent.putExtra("i1", data.getExtras().getInt("i1"));
			intent.putExtra("payTypeList", payTypeList);
			intent.putExtra("hjbMoneyDou", hjbMoney);
			this.setResult(RESULT_CANCELED, intent);
			finish();
		}
	}

	/**
	 * Both branches send the same transaction and URL; only the action name differs ("1" gives
	 * action0CreditCard, any other value gives initMobilePayCreditCard), and refreshUI uses that
	 * name to pick the callback. arg must be non-null.
	 */
	public final void queryBindCard(final String arg) {
		Hashtable content = new Hashtable();
		content.put("HEAD/TXNCD", "2201330");
		content.put("BODY/ORDTYP", orderType);
		content.put("BODY/QUERYBINDCRD", arg);
		content.put("url", "/CCLIMCA4/2201330.dor");
		if (arg.equals("1")) {
			mobilePaySendAction(content, "action0CreditCard", Bank_card_listActivity.instance, getResources().getString(MResource.getIdByName(Bank_card_listActivity.instance, "string", "cyber_transfer_loding_string")));
		} else {
			mobilePaySendAction(content, "initMobilePayCreditCard", Bank_card_listActivity.instance, getResources().getString(MResource.getIdByName(Bank_card_listActivity.instance, "string", "cyber_transfer_loding_string")));
		}
	}

	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		// Replies whose action name matches neither branch get only the base class handling.
		if (cyberActionResponse.getActionName().equals("initMobilePayCreditCard")) {
			Hashtable content = (Hashtable) cyberActionResponse.getResponseData();
			generalIntefaceMethod(new BankListLoadCallback(this, content), content, instance, false);
		} else if (cyberActionResponse.getActionName().equals("action0CreditCard")) {
			Hashtable content = (Hashtable) cyberActionResponse.getResponseData();
			// The last flag is false while ApplicationConfig.isGoToAuthentication is set, and true
			// otherwise.
			generalIntefaceMethod(new BankCardListCallback3(this, content), content, instance, ApplicationConfig.isGoToAuthentication ? false : true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so while the flag is set the query fires on
		// first display and again on every later resume.
		if (ApplicationConfig.isGoToAuthentication) {
			queryBindCard("1");
		}
	}

	/**
	 * These static helpers read or write one field of the given instance; none of them checks the
	 * argument for null.
	 */
	public static String getMoneyHtml(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.moneyHtml;
	}

	public static void setExtraText(Bank_card_listActivity bank_card_listActivity, String extraText) {
		bank_card_listActivity.extraText = extraText;

	}

	public static void setCardList(Bank_card_listActivity bank_card_listActivity, ArrayList cardList) {
		bank_card_listActivity.cardList = cardList;

	}

	public static ArrayList getPayTypeList(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.payTypeList;
	}

	public static double getHjbMoney(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.hjbMoney;
	}

	/**
	 * Lets outside code run the reminder rules again, for example after markSelf has set isSelf.
	 */
	public static void refreshReminder(Bank_card_listActivity bank_card_listActivity) {
		bank_card_listActivity.updateReminderText();
	}

	private void updateReminderText() {
		// Three outcomes: with isOneself set and isSelf false the first message appears; with both
		// set the text is left as the layout or an earlier call set it; with isOneself clear the
		// second message appears.
		if (ApplicationConfig.isOneself) {
			// 给本人还款
			if (!isSelf) {
				reminderText.setText("温馨提示：给他人还款不支持和聚宝补款");
			}
		} else {
			// 给他人还款
			reminderText.setText("温馨提示：如果您的银行卡预留手机号码与本机号码一致，可使用快捷支付，和聚宝进行支付");
		}
	}

	public static void setHjbMoney(Bank_card_listActivity bank_card_listActivity, double hjbMoney2) {
		bank_card_listActivity.hjbMoney = hjbMoney2;
	}

	public static String getExtraText(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.extraText;
	}

	public static void setMoneyHtml(Bank_card_listActivity bank_card_listActivity, String moneyHtml) {
		bank_card_listActivity.moneyHtml = moneyHtml;

	}

	public static String getUserMoney(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.userMoney;
	}

	public static ArrayList getCardList(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.cardList;
	}

	public static String getEditMoney(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.editMoney;
	}

	public static boolean isSelf(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.isSelf;
	}

	public static int getSelectedIndex(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.selectedIndex;
	}

	public static ListView getListView(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.listView;
	}

	public static int getPayType(Bank_card_listActivity bank_card_listActivity) {
		return bank_card_listActivity.payType;
	}

	public static void setSelectedIndexDefault(Bank_card_listActivity bank_card_listActivity) {
		// After this call, getSelectedIndex returns 999 instead of the value from the "i1" extra.
		bank_card_listActivity.selectedIndex = 999;
	}

	public static void setPayType(Bank_card_listActivity bank_card_listActivity, int payType2) {
		bank_card_listActivity.payType = payType2;
	}

	public static void markSelf(Bank_card_listActivity bank_card_listActivity) {
		bank_card_listActivity.isSelf = true;
	}

	public static void showAddCardDialog(Bank_card_listActivity bank_card_listActivity) {
		// Built on the static instance as its context, not on the passed activity; the two differ
		// only if another instance was created later. The result is stored in the public field so
		// the listeners can reach it.
		bank_card_listActivity.dialog = new ConfirmDialog2(instance, MResource.getIdByName(instance, "style", "CyberDialog"), new AddBankCardDialogListener(bank_card_listActivity), new DialogDismissListener(bank_card_listActivity));
		bank_card_listActivity.dialog.setOnKeyListener(new SearchBackKeyListener(bank_card_listActivity));
		// A touch outside the dialog does not close it, and key presses go to
		// SearchBackKeyListener.
		bank_card_listActivity.dialog.setCanceledOnTouchOutside(false);
		bank_card_listActivity.dialog.setTitleText("温馨提示");
		bank_card_listActivity.dialog.setMessageText("请添加一张银行预留手机号码与本机号码一致的借记卡。");
		bank_card_listActivity.dialog.show();
	}
}
