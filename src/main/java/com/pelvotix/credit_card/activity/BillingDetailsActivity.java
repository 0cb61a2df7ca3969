/*
 * Shows the details of one repayment record and lets the user pay it. onCreate takes the card info
 * from ApplicationConfig.staticCredit, falling back to the "Credit" extra and caching it there,
 * reads the "RepayRecord" extra and looks up the views. initComplete, an override of a base class
 * hook, checks for a network and sends transaction 2201397 with the record's order number and
 * organisation, and refreshUI passes the reply to BillingDetailCallback. startPayment builds an
 * OrderBean and hands it to ApplicationConfig.creditCardCallback together with a
 * PaymentResultCallback. Static getters and a setter give outside code access to the views and
 * data.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.brinofen.ipos2.beans.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import unnamed.BillDetail;
import unnamed.CreditCardInfo;
import unnamed.ImmediatePaymentListener;
import unnamed.BillingDetailCallback;
import unnamed.PaymentResultCallback;
import unnamed.RepayRecord;

public class BillingDetailsActivity extends MobilePayBaseActivity {
	private View lineView;
	private TextView cueText;
	private TextView tradingNumText;
	private TextView arrearsText;
	private TextView arrearsInfoText;
	private TextView paymentMethodText;
	private TextView transactionTypeText;
	private TextView establishTimeText;
	private TextView establishStateText;
	private Button immediatePaymentButton;
	private CreditCardInfo creditInfo;
	/**
	 * Kept in a field so the callback object stays referenced by this activity after startPayment
	 * returns.
	 */
	private PaymentResultCallback paymentCallback;
	/**
	 * Points at the most recently created instance, which is passed as the Context for resources,
	 * network calls and the payment handoff.
	 */
	public static BillingDetailsActivity instance;
	private RepayRecord repayRecord;
	/**
	 * Null until setBillDetail is called, which is its only writer in this class.
	 */
	private BillDetail billDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		// The activity is added to the shared ApplicationConfig.activityList; nothing in this
		// class removes it.
		ApplicationConfig.activityList.add(this);
		setContentView(MResource.getIdByName(instance, "layout", "cyber_interface_billingdetails_activity"));

		Intent intent = getIntent();
		// A card already cached by an earlier screen takes priority over the extra. The extra is
		// read only when the cache is empty, and it is then stored so later screens find it.
		creditInfo = ApplicationConfig.staticCredit;
		if (creditInfo == null) {
			creditInfo = (CreditCardInfo) intent.getSerializableExtra("Credit");
			ApplicationConfig.staticCredit = creditInfo;
		}
		// Null when the extra is absent; initComplete dereferences it without a check.
		repayRecord = (RepayRecord) intent.getSerializableExtra("RepayRecord");

		lineView = findViewById(MResource.getIdByName(instance, "id", "cyber_interface_line"));
		cueText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_cue"));
		tradingNumText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_tradingNum"));
		arrearsText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_arrears"));
		arrearsInfoText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_arrearsInformation"));
		paymentMethodText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_paymentMethods"));
		transactionTypeText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_transactionType"));
		establishTimeText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_establishTime"));
		establishStateText = (TextView) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_establishState"));
		immediatePaymentButton = (Button) findViewById(MResource.getIdByName(instance, "id", "cyber_interface_immediatelyPayment"));
		immediatePaymentButton.setOnClickListener(new ImmediatePaymentListener(this));
	}

	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		// Only action0CreditCard, the name used by the detail query in initComplete, gets handled
		// here beyond the base class.
		if (cyberActionResponse.getActionName().equals("action0CreditCard")) {
			Hashtable content = (Hashtable) cyberActionResponse.getResponseData();
			// The reply to the detail query is handled by BillingDetailCallback.
			generalIntefaceMethod(new BillingDetailCallback(this, content), content, instance, true);
		}
	}

	@Override
	protected void initComplete() {
		super.initComplete();
		// The query is sent only when getAPNType returns something other than -1; otherwise an
		// error dialog is shown instead.
		if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
			// Both values go into a Hashtable, which rejects null values, so the record must carry
			// an order number and an organisation.
			String ccpOrderNo = repayRecord.getCcpOrderNo();
			String capcOrg = repayRecord.getCapcOrg();
			Hashtable content = new Hashtable();
			content.put("HEAD/TXNCD", "2201397");
			content.put("BODY/CCPORDNO", ccpOrderNo);
			content.put("BODY/CAPCORG", capcOrg);
			content.put("url", "/CCLIMCA4/2201397.dor");
			mobilePaySendAction(content, "action0CreditCard", BillingDetailsActivity.instance, getResources().getString(MResource.getIdByName(BillingDetailsActivity.instance, "string", "cyber_transfer_loding_string")));
		} else {
			if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) == -1) {
				showErrorDialog(this, "无法连接网络，请检查您的网络设置", true);
			} else {
				showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", true);
			}
		}
	}

	/**
	 * Starts the payment of the given order.
	 */
	public final void startPayment(String orderId) {
		OrderBean order = new OrderBean();
		// Order type "9", pay type "0" and version type "0" are fixed for every payment started
		// from this screen.
		order.setOrderType("9");
		order.setPelvotixOrderId(orderId);
		order.setPartner("YOUR_PARTNER_ID");
		order.setPayType("0");
		order.setVersionType("0");
		// Eight digits, year then month then day, taken from the device clock in its default time
		// zone.
		String orderDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		order.setOrderDate(orderDate);
		paymentCallback = new PaymentResultCallback(this);
		// ApplicationConfig.creditCardCallback must already be set when payment starts, because it
		// is dereferenced here.
		ApplicationConfig.creditCardCallback.callPaymentActivity(instance, paymentCallback, order);
	}

	/**
	 * These static helpers return one field of the given instance; all of the views are assigned
	 * in onCreate.
	 */
	public static TextView getTradingNumText(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.tradingNumText;
	}

	public static TextView getArrearsText(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.arrearsText;
	}

	public static TextView getArrearsInfoText(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.arrearsInfoText;
	}

	public static CreditCardInfo getCreditInfo(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.creditInfo;
}
	public static BillDetail getBillDetail(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.billDetail;
	}
	public static TextView getEstablishTimeText(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.establishTimeText;
	}

	public static RepayRecord getRepayRecord(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.repayRecord;
	}

	/**
	 * Called from outside the class; getBillDetail returns null until this has run.
	 */
	public static void setBillDetail(BillingDetailsActivity billingDetailsActivity, BillDetail billDetail2) {
		billingDetailsActivity.billDetail = billDetail2;
	}

	public static TextView getEstablishStateText(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.establishStateText;
	}

	public static Button getImmediatePaymentButton(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.immediatePaymentButton;
	}

	public static View getLineView(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.lineView;
	}

	public static TextView getCueText(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.cueText;
	}

	public static TextView getPaymentMethodText(BillingDetailsActivity billingDetailsActivity) {
		return billingDetailsActivity.paymentMethodText;
	}

}
