package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.CheckSmsCodeReq;
import com.brinofen.ipos2.beans.req.GetMessageReq;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * Second step of logging in with another phone: an SMS code sent to that phone (801300) and
 * checked by the server (801600). Then the phone and its payment password (INTENT_GOTOLOGINSMS_*
 * extras) are used for the payment, chosen on PaymentChoose.
 */
public class LoginInputSmsActivity extends BaseActivity {

	private static final int LOGIN_OK = FIRST_VALUE++;

	private TextView textMobile;
	private EditText editSmsCode;
	private Button buttonGetSms;
	private Button buttonSubmit;
	private Button buttonReturn;
	private String mobile;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_login_inputsms"));
		textMobile = (TextView) findViewById(Resource.getResourceByName(mIdClass, "login_sms_mobile"));
		editSmsCode = (EditText) findViewById(Resource.getResourceByName(mIdClass, "login_sms_code"));
		buttonGetSms = (Button) findViewById(Resource.getResourceByName(mIdClass, "login_sms_getsms"));
		buttonSubmit = (Button) findViewById(Resource.getResourceByName(mIdClass, "login_sms_submit"));
		buttonReturn = (Button) findViewById(Resource.getResourceByName(mIdClass, "login_sms_return"));
	}

	@Override
	protected void addAction() {
		buttonReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		buttonGetSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetMessageReq req = new GetMessageReq();
				req.setMobile(mobile);
				req.setUseType(Global.CONSTANTS_SMSCODETYPE_AUTH);
				addProcess(req);
			}
		});
		buttonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String code = getTextFromEditText(editSmsCode);
				String check = ValidateUtil.checkMsgCode(code);
				if (!"ok".equals(check)) {
					showMessageDialog(check);
					return;
				}
				CheckSmsCodeReq req = new CheckSmsCodeReq();
				req.setMblNo(mobile);
				req.setMsgCode(code);
				req.setUseType(Global.CONSTANTS_SMSCODETYPE_AUTH);
				addProcess(req);
			}
		});
	}

	@Override
	protected void initData() {
		mobile = getIntent().getStringExtra(Global.INTENT_GOTOLOGINSMS_PHONENO);
		textMobile.setText(mobile);
	}

	@Override
	public boolean onDone(ResponseBean responseBean) {
		if (super.onDone(responseBean)) {
			return true;
		}
		if ("801300".equals(responseBean.getRequestKey())) {
			showToastText(responseBean.isOk() ? "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001" : responseBean.getResponseMsg());
			return true;
		} else if ("801600".equals(responseBean.getRequestKey())) {
			if (responseBean.isOk()) {
				runCallFunctionInHandler(LOGIN_OK, null);
			} else {
				showMessageDialog(responseBean.getResponseMsg());
			}
			return true;
		}
		return false;
	}

	@Override
	public void call(int methodType, Object[] objs) {
		if (methodType == LOGIN_OK) {
			IPOSApplication.STORE_BEAN.MobilePhone = mobile;
			IPOSApplication.STORE_BEAN.usePayPsw = getIntent().getStringExtra(Global.INTENT_GOTOLOGINSMS_PAYPSW);
			startActivity(new Intent(this, PaymentChoose.class));
			finish();
		}
	}
}
