/*
 * Confirms an e-coupon purchase before payment. onCreate reads the intent extras and keeps the
 * "eleOrdno" order number. It shows name, face value, discount and discounted price, wires the buy
 * button to PurchaseSubmitClickListener and resets ApplicationConfig.issubmited. startPayment
 * builds an OrderBean for a given order id and hands it, with a new PayResultHandler3, to
 * ApplicationConfig.electronicCallback.callPaymentActivity. Back opens a cancel-or-continue
 * dialog. sendCancelOrder sends the kept order number under action "initMobilePay", and refreshUI
 * passes that response to generalIntefaceMethod with a FinishCallback.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.brinofen.ipos2.beans.OrderBean;

import java.util.Hashtable;

import unnamed.ConfirmDialog3;
import unnamed.DialogConfirmCallback;
import unnamed.DialogRetryCallback;
import unnamed.FinishCallback;
import unnamed.PayResultHandler3;
import unnamed.PurchaseSubmitClickListener;
import unnamed.ResourceUtil2;

public class ElectronicPurchaseConfirmActivity extends MobilePayBaseActivity {

	/**
	 * Set in onCreate; sendCancelOrder and startPayment pass this static rather than their own
	 * receiver, so it must point at the screen that is showing.
	 */
	public static ElectronicPurchaseConfirmActivity instance;// 本Activity实例
	private Bundle intentExtras;// 请求所需参数
	private String orderNo; // 订单号
	/**
	 * Null until the first back press; each press builds a new dialog and replaces it.
	 */
	private ConfirmDialog3 dialog;// 定义弹出框
	private PayResultHandler3 paymentCallback;// 支付处理器

	public static Bundle getIntentExtras(
			ElectronicPurchaseConfirmActivity activity) {
		return activity.intentExtras;
	}

	public static String getOrderNo(ElectronicPurchaseConfirmActivity activity) {
		return activity.orderNo;
	}

	public static ConfirmDialog3 getDialog(
			ElectronicPurchaseConfirmActivity activity) {
		return activity.dialog;
	}

	/**
	 * Static so dialog callbacks holding the activity can trigger it; orderNo is set in onCreate,
	 * so this must run after that.
	 */
	public static void sendCancelOrder(ElectronicPurchaseConfirmActivity activity) {
		Hashtable cyberParams = new Hashtable();
		cyberParams.put("HEAD/TXNCD", "2202553");
		cyberParams.put("url", "/CCLIMCA4/2202553.dor");
		cyberParams.put("BODY/ORDNO", activity.orderNo); // 订单号
		// 发送接口
		activity.mobilePaySendAction(cyberParams, "initMobilePay", instance,
				"正在删除订单，请稍候...");
	}

	// 调用支付接口支付
	public final void startPayment(String payOrderNo) {
		OrderBean order = new OrderBean();
		// Order type is fixed at "5"; payOrderNo is what identifies the order to the payment call.
		order.setOrderType("5");// 固定值
		order.setPelvotixOrderId(payOrderNo); // 支付平台发送的订单号
		order.setPartner("PARTNER_ID_PLACEHOLDER"); // 合作方编号
		// Replaced on each startPayment, so only the latest handler is held.
		paymentCallback = new PayResultHandler3(this, (byte) 0);
		ApplicationConfig.electronicCallback.callPaymentActivity(instance,
				paymentCallback, order);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// 初始化变量
		instance = this;
		// 引用资源文件到活动中
		setContentView(ResourceUtil2.getResId(instance, "layout",
				"cyber_electronic_electronic_purchase_confirm"));
		// 控件关联 begin
		ApplicationConfig.activityList.add(this);
		// Every value shown below is read from this bundle, and orderNo is taken from it once
		// here.
		intentExtras = this.getIntent().getExtras();// 获取到主界面传递过来的各个参数值
		orderNo = intentExtras.getString("eleOrdno");// 获取主界面请求回来的订单号数据
		// 优惠名称电子劵名
		TextView bonnmTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_own1"));
		bonnmTextView.setText("电子券名称：" + intentExtras.getString("bonnm"));
		// 面额
		TextView curacbalTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_miane"));
		// Values appear as received, e.g. curacbal "50" shows 50元 and bonrat "8.5" below shows
		// 8.5折.
		curacbalTextView.setText(intentExtras.getString("curacbal") + "元");

		// 折扣
		TextView bonratTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_zk"));
		bonratTextView.setText(intentExtras.getString("bonrat") + "折");

		// 折价
		TextView ratamtTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_zkcharges"));
		ratamtTextView.setText(intentExtras.getString("ratamt") + "元");

		Button gmButton = (Button) findViewById(ResourceUtil2.getResId(instance,
				"id", "cyber_electronic_gm"));
		gmButton.setOnClickListener(new PurchaseSubmitClickListener(this));

		TextView titleName = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_titlename"));
		titleName.setText("确认购买");
		// 控件关联 end
		ApplicationConfig.issubmited = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 捕捉back键(按‘ 返回键’)
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// Returning true keeps back from closing the screen; what happens next is left to the
			// dialog and its DialogConfirmCallback and DialogRetryCallback.
			dialog = new ConfirmDialog3(ElectronicPurchaseConfirmActivity.instance,
					ResourceUtil2.getResId(instance, "style", "CyberDialog"),
					new DialogConfirmCallback(this),
					new DialogRetryCallback(this));
			dialog.setIconRes(ResourceUtil2.getResId(instance, "drawable",
					"cyber_electronic_tooltip_beep_on_error"));
			dialog.setTitleText("温馨提示");
			dialog.setMessageText("您的电子券订单尚未完成付款，是否取消支付？");
			dialog.setFirstButtonText("取消购买");
			dialog.setSecondButtonText("继续支付");
			dialog.show();
			return true;
		}
		return false;
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		// Only the cancel-order action "initMobilePay" is handled; other action names get only the
		// base-class handling.
		super.refreshUI(response);
		// 删除订单 回调
		if (response.getActionName().equals("initMobilePay")) {
			Hashtable responseData = (Hashtable) response
					.getResponseData();
			generalIntefaceMethod(new FinishCallback(this), responseData,
					instance, false);
		}
	}

}
