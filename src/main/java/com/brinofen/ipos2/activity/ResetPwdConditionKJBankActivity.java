package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;

/**
 * Resetting the payment password by the bound quick-pay card: shows the bank and the card
 * (INTENT_GOTOCHANGEPWSCONDITION_BNKNAME / _CARDNO extras) and asks for the card holder's ID
 * number, which must match the one on record (_IDCARD). Then the new password is set on
 * ResetPasswordsActivity (reset type "ID number"); its success closes this screen with
 * RESET_SUCCESS.
 */
public class ResetPwdConditionKJBankActivity extends BaseActivity {

	private TextView textBank;
	private EditText editIdNo;
	private Button buttonNext;
	private Button buttonReturn;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_resetpwd_kjbankcard"));
		textBank = (TextView) findViewById(Resource.getResourceByName(mIdClass, "reset_kjbank_card"));
		editIdNo = (EditText) findViewById(Resource.getResourceByName(mIdClass, "reset_kjbank_idno"));
		buttonNext = (Button) findViewById(Resource.getResourceByName(mIdClass, "reset_kjbank_next"));
		buttonReturn = (Button) findViewById(Resource.getResourceByName(mIdClass, "reset_kjbank_return"));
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
				String idNo = getTextFromEditText(editIdNo).trim();
				if (!idNo.equalsIgnoreCase(getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD))) {
					showMessageDialog("\u8eab\u4efd\u8bc1\u53f7\u7801\u4e0e\u7ed1\u5b9a\u94f6\u884c\u5361\u7684\u4e0d\u4e00\u81f4");
					return;
				}
				Intent intent = new Intent(ResetPwdConditionKJBankActivity.this, ResetPasswordsActivity.class);
				intent.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, Global.CONSTANTS_RESETTYPE_IDNO);
				intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDNO, idNo);
				intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO,
						getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO));
				intent.putExtra("INTENT_GOTORESETPWD_FROMFLAG", "INTENT_GOTORESETPWD_FROMLOGIN");
				startActivityForResult(intent, RESET_REQUEST);
			}
		});
	}

	@Override
	protected void initData() {
		textBank.setText(getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME) + " "
				+ getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESET_SUCCESS) {
			setResult(RESET_SUCCESS);
			finish();
		}
	}
}
