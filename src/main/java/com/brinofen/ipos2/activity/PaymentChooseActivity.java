/*
 * Shows the order's merchant, amount, number and mobile, then offers account payment, registration
 * or going back. isAuthentication in the shared STORE_BEAN decides whether the order header or the
 * authentication-failed panel is shown. The fromFlag extra, read in initData, later decides
 * whether back just closes the screen or asks to abandon the payment. Navigation here starts the
 * next screen without finishing this one, so it stays on the back stack.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

public class PaymentChooseActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout relativeLayoutGotoReg;

	private View paymentChooseAccount;
	private View paymentOrderInfoHead;
	private View paymentAuthenticationFailed;

	private TextView textMerName;
	private TextView textAmout;
	private TextView textOrderNo;
	private TextView textMobile;
	private TextView textOtherTips;

	private String fromFlag;
	
	private Button register_return;
	
	/**
	 * Opens registration with no extras and keeps this screen open beneath it.
	 */
	private void gotoRegisterActivity() {
		Intent gotoRegisterIntent = new Intent(this, RegisterActivity.class);
		startActivity(gotoRegisterIntent);
	}

	@Override
	protected void addAction() {

		paymentChooseAccount.setOnClickListener(this);
		relativeLayoutGotoReg.setOnClickListener(this);
		register_return.setOnClickListener(this);
	}

	@Override
	protected void findViews() {

		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_payment_choose"));
		paymentChooseAccount = findViewById(Resource.getResourceByName(
				mIdClass, "payment_Choose_other_accout"));
		paymentOrderInfoHead = findViewById(Resource.getResourceByName(
				mIdClass, "payment_orders_header"));
		paymentAuthenticationFailed = findViewById(Resource
				.getResourceByName(mIdClass,
						"payment_authentication_faild"));

		relativeLayoutGotoReg = (RelativeLayout) this.findViewById(Resource
				.getResourceByName(mIdClass, "relativeLayoutGotoReg"));

		textMerName = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "payment_choose_shopName"));
		textAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"payment_choose_payAmout"));
		textOrderNo = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "payment_choose_orderNo"));

		textMobile = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"payment_Choose_iccidmobile"));

		textOtherTips = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "payment_text_other"));
		register_return = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "register_return"));
	}

	@Override
	protected void initData() {
		textMerName
				.setText(IPOSApplication.STORE_BEAN.orderBean.getMerName());
		// A non-numeric txnAmt makes Long.parseLong throw here.
		if (IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() != null) {
			textAmout.setText("订单金额："
					+ ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean
							.getTxnAmt())) + "元");
		}

		// The order-number row depends on txnAmt, not on the order id: with no amount the row is
		// hidden, and with an amount it shows whatever getPelvotixOrderId returns.
		if (IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() != null) {
			textOrderNo.setText("订单编号："
					+ IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		} else {
			textOrderNo.setVisibility(View.GONE);
		}
		if (!StreamsUtils.isStrBlank(IPOSApplication.STORE_BEAN.MobilePhone)) {
			textMobile.setText(IPOSApplication.STORE_BEAN.MobilePhone);

		}
		// Authenticated users see the order header; otherwise the failure panel is shown and the
		// other-account text is replaced.
		if (IPOSApplication.STORE_BEAN.isAuthentication) {

			paymentOrderInfoHead.setVisibility(View.VISIBLE);
			paymentAuthenticationFailed.setVisibility(View.GONE);

		} else {
			paymentOrderInfoHead.setVisibility(View.GONE);
			paymentAuthenticationFailed.setVisibility(View.VISIBLE);
			textOtherTips
					.setText("使用其他和包账户");
		}

		// Kept in a field because onKeyDown reads it; until initData runs it is null, and back
		// then always asks for confirmation.
		fromFlag = getIntent().getStringExtra(
				Global.INTENT_GOTOPAYCHOOSE_FROMFLAG);

		// Arriving with the payment flag hides the failure panel even for an unauthenticated user,
		// overriding the choice made just above.
		if (fromFlag != null
				&& Global.INTENT_GOTOPAYCHOOSE_FROMFLAG_PAYMENT
						.equals(fromFlag)) {
			paymentAuthenticationFailed.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

		// Views are compared by identity with the fields set in findViews.
		if (v == paymentChooseAccount) {
			// A blank ICCID number with authentication leads to AuthenticationActivity; every
			// other combination opens login.
			if (StreamsUtils
					.isStrBlank(IPOSApplication.STORE_BEAN.ICCIDMobilePhone)) {
				if (!IPOSApplication.STORE_BEAN.isAuthentication) {
					// 登录界面
					Intent gotoLoginIntent = new Intent(this,
							LoginActivity.class);
					startActivity(gotoLoginIntent);
				} else {
					Intent intent = new Intent(this,
							AuthenticationActivity.class);
					startActivity(intent);
				}
			} else {
				// 登录界面
				Intent gotoLoginIntent = new Intent(this, LoginActivity.class);
				startActivity(gotoLoginIntent);
			}
		} else if (v == relativeLayoutGotoReg) {
			gotoRegisterActivity();
		} else if (v == register_return) {
			// The return button reuses the back-key handling; the null event is never read on the
			// back branch.
			onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When reached with the payment flag, back simply closes this screen without reporting
			// a result; otherwise confirming reports 2001 and exits.
			if (fromFlag != null && Global.INTENT_GOTOPAYCHOOSE_FROMFLAG_PAYMENT
					.equals(fromFlag)) {
				finish();
			} else {
				new ConfirmDialog(this
						, "提示", "确认放弃支付？", new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if(IPOSApplication.STORE_BEAN.payResultCall != null)
								{
									ResultManager rm = new ResultManager();
									rm.setResult(new ResultBean("2001"));
									IPOSApplication.STORE_BEAN.payResultCall.payResult(rm.getResult());
								}
								else
								{
									ResultManager.getInstance().setResult(new ResultBean("2001"));
								}
								finish();
								Global.exit();
							}
						}, null).show();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}

		// The back key is always consumed, whichever branch ran.
		return true;
	}

}
