/*
 * Shows the current order's merchant name, product name, amount and merchant order id, read from
 * the application-wide IPOSApplication.STORE_BEAN, with one button that dismisses it. onCreate
 * sets the layout, then findViews looks up the views by name, then initDatas fills them. This
 * order matters because initDatas writes into the views that findViews found.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;

/**
 * 订单提示dialog
 */
public class OrderInfoDialog extends Dialog {
	
	/** 商户名称 **/
	private TextView orderMerNameText;
	
	/** 商品名称 **/
	private TextView orderProNameText;
	
	/** 商品金额 **/
	private TextView orderProAmtText;
	
	/** 商户订单号 **/
	private TextView orderMerOrderIdText;
	
	/** 确认按钮 **/
	private Button okButton;
	
	/**
	 * Takes no order data; everything is read from the shared store when onCreate runs.
	 */
	public OrderInfoDialog(Context context) {
		super(context, Resource.getStyleByName(context, "dialog"));
	}
	
	/**
	 * findViewById
	 */
	private void findViews() {
		orderMerNameText = (TextView) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_order_mer_name"));
		orderProNameText = (TextView) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_order_pro_name"));
		orderProAmtText = (TextView) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_order_pro_amt"));
		orderMerOrderIdText = (TextView) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_order_mer_orderId"));
		okButton = (Button) findViewById(Resource.getIdByName(
				this.getContext(), "dialog_order_ok_button"));
	}
	
	/**
	 * 数据初始化
	 */
	private void initDatas() {
		// STORE_BEAN.orderBean must be non-null by the time the dialog is shown, since each of
		// these lines dereferences it.
		orderMerNameText.setText(IPOSApplication.STORE_BEAN.orderBean.getMerName());
		orderProNameText.setText(IPOSApplication.STORE_BEAN.orderBean.getProName());
		// The amount is txnAmt formatted by TextUtils.getMoneyAsStr, with 元 appended.
		orderProAmtText.setText(TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())+"元");
		orderMerOrderIdText.setText(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		okButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(this.getContext(),
				"dialog_order_info_1"));
		findViews();
		initDatas();
	}

}
