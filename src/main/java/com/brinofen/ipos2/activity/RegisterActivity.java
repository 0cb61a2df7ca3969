package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetMessageReq;
import com.brinofen.ipos2.beans.req.RegisterReqBean;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * Opens a cashier account for a phone number (REG_MOBILE extra): an SMS code (801300, use type
 * "register"), a login password and a payment password, sent as the registration (801100). On
 * success the payment starts again from FlashActivity with the same order.
 */
public class RegisterActivity extends BaseActivity {

	private static final int REGISTER_OK = FIRST_VALUE++;

	private EditText editMobile;
	private EditText editSmsCode;
	private EditText editLoginPassword;
	private EditText editPayPassword;
	private Button buttonGetSms;
	private Button buttonRegister;
	private Button buttonReturn;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_register"));
		editMobile = (EditText) findViewById(Resource.getResourceByName(mIdClass, "register_mobile"));
		editSmsCode = (EditText) findViewById(Resource.getResourceByName(mIdClass, "register_smscode"));
		editLoginPassword = (EditText) findViewById(Resource.getResourceByName(mIdClass, "register_loginpwd"));
		editPayPassword = (EditText) findViewById(Resource.getResourceByName(mIdClass, "register_paypwd"));
		buttonGetSms = (Button) findViewById(Resource.getResourceByName(mIdClass, "register_getsms"));
		buttonRegister = (Button) findViewById(Resource.getResourceByName(mIdClass, "register_submit"));
		buttonReturn = (Button) findViewById(Resource.getResourceByName(mIdClass, "register_return"));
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
				String mobile = getTextFromEditText(editMobile);
				if (!ValidateUtil.checkMobilePhone(mobile)) {
					showMessageDialog("\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7\u7801");
					return;
				}
				GetMessageReq req = new GetMessageReq();
				req.setMobile(mobile);
				req.setUseType(Global.CONSTANTS_SMSCODETYPE_REG);
				addProcess(req);
			}
		});
		buttonRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobile = getTextFromEditText(editMobile);
				String smsCode = getTextFromEditText(editSmsCode);
				String loginPassword = getTextFromEditText(editLoginPassword);
				String payPassword = getTextFromEditText(editPayPassword);
				String check = ValidateUtil.checkMsgCode(smsCode);
				String passwordCheck = ValidateUtil.checkPasswordsRule(payPassword);
				if (!ValidateUtil.checkMobilePhone(mobile)) {
					showMessageDialog("\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7\u7801");
				} else if (!"ok".equals(check)) {
					showMessageDialog(check);
				} else if (loginPassword.length() < 6) {
					showMessageDialog("\u767b\u5f55\u5bc6\u7801\u81f3\u5c116\u4f4d");
				} else if (passwordCheck != null) {
					showMessageDialog(passwordCheck);
				} else {
					showProgressDialog("\u6b63\u5728\u6ce8\u518c...");
					addProcess(new RegisterReqBean(mobile, smsCode, loginPassword, payPassword));
				}
			}
		});
	}

	@Override
	protected void initData() {
		setTextToEditText(editMobile, getIntent().getStringExtra("REG_MOBILE"));
	}

	@Override
	public boolean onDone(ResponseBean responseBean) {
		cancelProgressDialog();
		if (super.onDone(responseBean)) {
			return true;
		}
		if ("801300".equals(responseBean.getRequestKey())) {
			showToastText(responseBean.isOk() ? "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001" : responseBean.getResponseMsg());
			return true;
		} else if ("801100".equals(responseBean.getRequestKey())) {
			if (responseBean.isOk()) {
				runCallFunctionInHandler(REGISTER_OK, null);
			} else {
				showMessageDialog(responseBean.getResponseMsg());
			}
			return true;
		}
		return false;
	}

	@Override
	public void call(int methodType, Object[] objs) {
		if (methodType == REGISTER_OK) {
			IPOSApplication.STORE_BEAN.MobilePhone = getTextFromEditText(editMobile);
			IPOSApplication.STORE_BEAN.ICCIDMobilePhone = IPOSApplication.STORE_BEAN.MobilePhone;
			startActivity(new Intent(this, FlashActivity.class));
			finish();
		}
	}
}
