package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.QueryGWKJProtocolReqbean;
import com.brinofen.ipos2.beans.resp.QueryGWKjProtocolRespbean;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

/**
 * Gateway quick payment, second step: the card number and the phone the bank knows, for the bank
 * and card type chosen on QueryGateKJBankActivity (bankName, bankNo, cardType, signCVV, signExpdt
 * extras). The server tells whether the card already has an agreement (801222): a signed card pays
 * on GWKJSignedPayActivity, a new one fills its data on GWDebitCardInfoFillActivity or
 * GWCreditCardInfoFillActivity.
 */
public class GWCardNoFillActivity extends BaseActivity {

	private static final int GOTO_NEXT = FIRST_VALUE++;

	private TextView textBankName;
	private BankCardEidtText editCardNo;
	private EditText editMobile;
	private Button buttonNext;
	private Button buttonReturn;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_cardno_fill"));
		textBankName = (TextView) findViewById(Resource.getResourceByName(mIdClass, "gw_cardno_bankName"));
		editCardNo = (BankCardEidtText) findViewById(Resource.getResourceByName(mIdClass, "gw_cardno_cardNo"));
		editMobile = (EditText) findViewById(Resource.getResourceByName(mIdClass, "gw_cardno_mobile"));
		buttonNext = (Button) findViewById(Resource.getResourceByName(mIdClass, "gw_cardno_next"));
		buttonReturn = (Button) findViewById(Resource.getResourceByName(mIdClass, "gw_cardno_return"));
	}

	@Override
	protected void addAction() {
		buttonReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		buttonNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String cardNo = editCardNo.getBankCardNo();
				String mobile = getTextFromEditText(editMobile);
				String check = ValidateUtil.checkPayOrderMsgForKJSavingCard(cardNo);
				if (!"ok".equals(check)) {
					showMessageDialog(check);
				} else if (!ValidateUtil.checkMobilePhone(mobile)) {
					showMessageDialog("\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7\u7801");
				} else {
					showProgressDialog("\u67e5\u8be2\u94f6\u884c\u5361\u4fe1\u606f\u4e2d......");
					QueryGWKJProtocolReqbean req = new QueryGWKJProtocolReqbean();
					req.setBankNo(getIntent().getStringExtra("bankNo"));
					req.setBnkCrdNo(cardNo);
					req.setMobile(mobile);
					req.setCrdType(getIntent().getStringExtra("cardType"));
					req.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
					addProcess(req);
				}
			}
		});
	}

	@Override
	protected void initData() {
		textBankName.setText(getIntent().getStringExtra("bankName"));
	}

	@Override
	public boolean onDone(ResponseBean responseBean) {
		cancelProgressDialog();
		if (super.onDone(responseBean)) {
			return true;
		}
		if ("801222".equals(responseBean.getRequestKey())) {
			if (responseBean.isOk()) {
				runCallFunctionInHandler(GOTO_NEXT, new Object[] { responseBean });
			} else {
				showMessageDialog(responseBean.getResponseMsg());
			}
			return true;
		}
		return false;
	}

	@Override
	public void call(int methodType, Object[] objs) {
		if (methodType == GOTO_NEXT) {
			QueryGWKjProtocolRespbean resp = (QueryGWKjProtocolRespbean) objs[0];
			Intent intent;
			if ("1".equals(resp.getBindFlag())) {
				intent = new Intent(this, GWKJSignedPayActivity.class);
				intent.putExtra("bnkAgrcd", resp.getBnkAgrcd());
				intent.putExtra("idNo", resp.getIdNo());
				intent.putExtra("usrCnm", resp.getUsrCnm());
				intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
				intent.putExtra("payAmout", IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
			} else if (Global.CONSTANTS_BANKCARDTYPE_CREDIT.equals(getIntent().getStringExtra("cardType"))) {
				intent = new Intent(this, GWCreditCardInfoFillActivity.class);
				intent.putExtra("signCVV", getIntent().getStringExtra("signCVV"));
				intent.putExtra("signExpdt", getIntent().getStringExtra("signExpdt"));
			} else {
				intent = new Intent(this, GWDebitCardInfoFillActivity.class);
			}
			intent.putExtra("bankCardNo", editCardNo.getBankCardNo());
			intent.putExtra("bankName", getIntent().getStringExtra("bankName"));
			intent.putExtra("bankNo", getIntent().getStringExtra("bankNo"));
			intent.putExtra("mobile", getTextFromEditText(editMobile));
			startActivity(intent);
		}
	}
}
