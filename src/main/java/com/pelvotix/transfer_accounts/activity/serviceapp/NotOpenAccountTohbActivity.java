/*
 * Screen that confirms a transfer to a recipient. It shows the name, phone and amount from the
 * intent, sends the transfer request and then starts payment for the order the server returns.
 * startTransfer calls sendRequest with action initMobilePay1. The reply arrives in refreshUI and
 * passes through handleResponse with a success callback built from the response table.
 * startPayment turns BODY/ORDNO and the bank card from the intent into an OrderBean for the
 * payment activity. The static methods take the activity as an argument and read its private
 * fields.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.brinofen.ipos2.beans.OrderBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import unnamed.OpenAccountClickListener;
import unnamed.PayResultHandler2;
import unnamed.ResourceUtil;
import unnamed.SubmitParamsCallback;
import unnamed.TransferIllustrateClickListener;
import unnamed.TransferOrder;

public class NotOpenAccountTohbActivity extends MobilePayBaseActivity implements Serializable{
	/**
	 * Set in each onCreate, so it refers to the most recently created screen. reLogin() returns
	 * it.
	 */
	private static NotOpenAccountTohbActivity instance;
	/** 标题 */
	private TextView titleView;
	/** 对方账户 */
	private TextView phoneView;
	/** 转账金额 */
	private TextView moneyView;
	/** 下一步 */
	private Button nextButton;
	/** 备注 */
	private EditText remarkEdit; 
	/** 选择银行卡布局 */
	private RelativeLayout bankCardLayout;
	/** 谁的银行卡 */
	private TextView bankNameView;
	
	private PayResultHandler2 paymentCallback;
	private TransferOrder bankCard;

	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assigned before setContentView and findById because both resolve resources through it.
		instance = this;
		setContentView(ResourceUtil.getResourceId(instance, "layout", "cyber_transfer_not_open_account_tohb_layout"));
		findById();
		// Registration lets finishAllActivities and exitApp close this screen.
		ApplicationConfig.activityList.add(instance);
		setListener();
		// Created once per activity and passed to the payment activity by startPayment.
		paymentCallback = new PayResultHandler2(this);
		initData();
	}
	
	private void initData(){
		bankCard = (TransferOrder)getIntent().getSerializableExtra("payType_BankCard"); // 银行卡信息
		titleView.setText("转账到和包账户");
		//收款人
		bankNameView.setText(getIntent().getStringExtra("name") + "的银行卡");
		//收款人手机号
		phoneView.setText(getIntent().getStringExtra("phone"));
		//输入的转账金额
    	String money = getIntent().getStringExtra("money");
		// Reformats the amount to two decimals, so "5" becomes "5.00". A null or empty amount
		// skips formatting, and non-numeric text throws NumberFormatException.
		if(money != null && !"".equals(money)){
			money = new DecimalFormat("##0.00").format(Double.parseDouble(money));
		}
    	moneyView.setText(money + "元");
	}
	
	private void findById(){
		titleView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_tv_title"));
		phoneView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_tv_phoneNum"));
		moneyView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_tv_money"));
		nextButton = (Button) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_bt_next"));
		remarkEdit = (EditText) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_ed_bz"));
		bankCardLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_rl_card_bt"));
		bankNameView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_tv_whoose_yhk"));
	}
	
	private void setListener(){
		nextButton.setOnClickListener(new OpenAccountClickListener(this));
		bankCardLayout.setOnClickListener(new TransferIllustrateClickListener(this));
	}
	
	public static void startTransfer(NotOpenAccountTohbActivity notOpenAccountTohbActivity){
		Hashtable requestParams = new Hashtable();
		requestParams.put("url", "/CCLIMCA4/2201405.dor");
		requestParams.put("HEAD/TXNCD","2201405");
		// The amount sent is the raw intent extra, not the formatted text shown on screen.
		requestParams.put("BODY/PAYAMT",notOpenAccountTohbActivity.getIntent().getStringExtra("money"));
		String recMobile = notOpenAccountTohbActivity.phoneView.getText().toString();
		// The receiver number is taken from the view, and a longer value keeps only its first 11
		// characters.
		if(recMobile.length() > 11){
			recMobile = recMobile.substring(0, 11);
		}
		requestParams.put("BODY/RCVMBLNO",recMobile);
		requestParams.put("BODY/RMK",notOpenAccountTohbActivity.remarkEdit.getText().toString());
		requestParams.put("BODY/RCVNM",notOpenAccountTohbActivity.getIntent().getStringExtra("name"));
		// Passing the loading string makes sendRequest show the loading dialog. refreshUI matches
		// replies on the action name.
		notOpenAccountTohbActivity.sendRequest(requestParams, "initMobilePay1",notOpenAccountTohbActivity, notOpenAccountTohbActivity.getResources().getString(ResourceUtil.getResourceId(notOpenAccountTohbActivity, "string", "cyber_transfer_loding_string")));
	}
	
	public static void startPayment(NotOpenAccountTohbActivity notOpenAccountTohbActivity, Hashtable response){
		String orderid = (String)response.get("BODY/ORDNO");
		OrderBean payOrderBean = new OrderBean();
		payOrderBean.setOrderType("3");
		payOrderBean.setPelvotixOrderId(orderid);
		payOrderBean.setPartner("YOUR_PARTNER_ID");
		payOrderBean.setPayType(notOpenAccountTohbActivity.bankCard.bankNo);
		payOrderBean.setVersionType("1");
		// When bankNo is "0", only the pay type is set. Any other value adds the bank fields, and
		// "1" also adds cardNo as the agreement number. bankCard must have come from the intent.
		if(!notOpenAccountTohbActivity.bankCard.bankNo.equals("0")){
			payOrderBean.setBnkno(notOpenAccountTohbActivity.bankCard.transferKind);
			if(notOpenAccountTohbActivity.bankCard.bankNo.equals("1")){
				payOrderBean.setAgrno(notOpenAccountTohbActivity.bankCard.cardNo);
			}
			payOrderBean.setCapcrdtyp(notOpenAccountTohbActivity.bankCard.bankName);
			payOrderBean.setBnknm(notOpenAccountTohbActivity.bankCard.accountName);
		}
		// Order date is today's local date in yyyyMMdd form.
		payOrderBean.setOrderDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		// Uses the static callback from ApplicationConfig rather than the activity's saved field.
		ApplicationConfig.getTc().callPaymentActivity(notOpenAccountTohbActivity, notOpenAccountTohbActivity.paymentCallback,payOrderBean);
	}
	
	protected void onDestroy(){
		super.onDestroy();
		
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// Only the initMobilePay1 reply is handled. The response table goes to both the success
		// callback and handleResponse, with isCallBack false.
		if (response.getActionName().equals("initMobilePay1")) {
		  Hashtable responseData = (Hashtable) response.getResponseData();
		  this.handleResponse(new SubmitParamsCallback(this, responseData), responseData, instance, false);
		}
	}


	public static TextView getPhoneView(NotOpenAccountTohbActivity notOpenAccountTohbActivity) {
		return notOpenAccountTohbActivity.phoneView;
	}

	public static TextView getMoneyView(NotOpenAccountTohbActivity notOpenAccountTohbActivity) {
		return notOpenAccountTohbActivity.moneyView;
	}

	/**
	 * Returns the static instance set by the latest onCreate.
	 */
	public static NotOpenAccountTohbActivity reLogin() {
		return instance;
	}
}
