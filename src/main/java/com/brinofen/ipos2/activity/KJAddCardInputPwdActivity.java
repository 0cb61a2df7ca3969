package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.CheckPayPasswordsReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;

/**
 * Asks for the payment password before a card is added, when tickets pay part of the order (they
 * need the password). The server checks it (801202); when it is right the password goes with the
 * payOrderReqBean to KJAddBankCardActivity.
 */
public class KJAddCardInputPwdActivity extends BaseActivity {

	private static final int PASSWORD_OK = FIRST_VALUE++;

	private TextView textAmount;
	private EditText editPassword;
	private Button buttonNext;
	private Button buttonReturn;
	private PayOrderReqBean payOrderReqBean;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_kjaddcard_inputpwd"));
		textAmount = (TextView) findViewById(Resource.getResourceByName(mIdClass, "addcard_inputpwd_amount"));
		editPassword = (EditText) findViewById(Resource.getResourceByName(mIdClass, "addcard_inputpwd_password"));
		buttonNext = (Button) findViewById(Resource.getResourceByName(mIdClass, "addcard_inputpwd_next"));
		buttonReturn = (Button) findViewById(Resource.getResourceByName(mIdClass, "addcard_inputpwd_return"));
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
				String password = getTextFromEditText(editPassword);
				if (password.length() != 6) {
					showMessageDialog("\u8bf7\u8f93\u51656\u4f4d\u652f\u4ed8\u5bc6\u7801");
					return;
				}
				showProgressDialog("\u6b63\u5728\u6821\u9a8c\u652f\u4ed8\u5bc6\u7801...");
				CheckPayPasswordsReq req = new CheckPayPasswordsReq();
				req.setPhoneNo(IPOSApplication.STORE_BEAN.MobilePhone);
				req.setPayPsw(password);
				addProcess(req);
			}
		});
	}

	@Override
	protected void initData() {
		payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra("payOrderReqBean");
		textAmount.setText(TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) + "\u5143");
	}

	@Override
	public boolean onDone(ResponseBean responseBean) {
		cancelProgressDialog();
		if (super.onDone(responseBean)) {
			return true;
		}
		if ("801202".equals(responseBean.getRequestKey())) {
			if (responseBean.isOk()) {
				runCallFunctionInHandler(PASSWORD_OK, null);
			} else {
				showMessageDialog(responseBean.getResponseMsg());
			}
			return true;
		}
		return false;
	}

	@Override
	public void call(int methodType, Object[] objs) {
		if (methodType == PASSWORD_OK) {
			String password = getTextFromEditText(editPassword);
			IPOSApplication.STORE_BEAN.usePayPsw = password;
			payOrderReqBean.setPayPwd(password);
			Intent intent = new Intent(this, KJAddBankCardActivity.class);
			intent.putExtra("payOrderReqBean", payOrderReqBean);
			intent.putExtra("fromPage", getIntent().getStringExtra("fromPage"));
			intent.putExtra("moneyNeedtoAdd", String.valueOf(IPOSApplication.STORE_BEAN.moneyNeedToAdd));
			startActivity(intent);
			finish();
		}
	}
}
