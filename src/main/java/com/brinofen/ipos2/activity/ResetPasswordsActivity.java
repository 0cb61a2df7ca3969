package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * Resetting the payment password, first step: the new password twice (activity_reset_psw). It
 * goes on, with the reset type, from-flag and condition extras this screen was started with, to
 * ResetPasswordsInputSmsActivity (INTENT_GOTORESETSMS_NEWPWD), which confirms it with an SMS code;
 * its RESET_SUCCESS closes this screen with the same result.
 */
public class ResetPasswordsActivity extends BaseActivity {

	private TextView textViewTitle;
	private EditText editTextNewPsw;
	private EditText editTextConfirmPsw;
	private Button buttonSubmit;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_reset_psw"));
		textViewTitle = (TextView) findViewById(Resource.getResourceByName(mIdClass, "reset_psw_Name"));
		editTextNewPsw = (EditText) findViewById(Resource.getResourceByName(mIdClass, "reset_psw_newPSW"));
		editTextConfirmPsw = (EditText) findViewById(Resource.getResourceByName(mIdClass, "reset_psw_confrimPSW"));
		buttonSubmit = (Button) findViewById(Resource.getResourceByName(mIdClass, "reset_psw_confrim_btn"));
	}

	@Override
	protected void addAction() {
		buttonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String newPassword = getTextFromEditText(editTextNewPsw);
				if (!newPassword.equals(getTextFromEditText(editTextConfirmPsw))) {
					showErrorDialog("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
					return;
				}
				String rule = ValidateUtil.checkPasswordsRule(newPassword);
				if (rule != null) {
					showErrorDialog(rule);
					return;
				}
				Intent intent = new Intent(ResetPasswordsActivity.this, ResetPasswordsInputSmsActivity.class);
				intent.putExtras(getIntent());
				intent.putExtra("INTENT_GOTORESETSMS_NEWPWD", newPassword);
				startActivityForResult(intent, RESET_REQUEST);
			}
		});
	}

	@Override
	protected void initData() {
		textViewTitle.setText("\u91cd\u7f6e\u652f\u4ed8\u5bc6\u7801");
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
