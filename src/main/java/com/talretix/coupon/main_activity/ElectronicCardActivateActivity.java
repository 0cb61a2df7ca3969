package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.Hashtable;

import unnamed.ActivateCallbackImpl;
import unnamed.ActivateClickListener;
import unnamed.ActivateTextWatcher;
import unnamed.ResourceUtil2;

/**
 * 电子券实体卡激活: the phone number that receives the coupon and the card's password; the submit
 * button is enabled once both are filled in.
 */
public class ElectronicCardActivateActivity extends MobilePayBaseActivity {

	public static ElectronicCardActivateActivity instance;

	private EditText phoneEdit;

	private EditText passwordEdit;

	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_electronic_card_activate_activity"));
		ApplicationConfig.activityList.add(this);
		((TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"))).setText("激活实体卡");
		phoneEdit = (EditText) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_electronicCardPhone"));
		passwordEdit = (EditText) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_password"));
		submitButton = (Button) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_submitActivateButton"));
		String mobile = getIntent().getStringExtra("mobileTemp");
		if (mobile != null) {
			phoneEdit.setText(mobile);
		}
		phoneEdit.addTextChangedListener(new ActivateTextWatcher(this));
		passwordEdit.addTextChangedListener(new ActivateTextWatcher(this));
		submitButton.setOnClickListener(new ActivateClickListener(this));
		refreshSubmitButton();
	}

	/** Enabled for an 11-digit phone number and a non-empty card password. */
	public void refreshSubmitButton() {
		submitButton.setEnabled(phoneEdit.getText().toString().trim().length() == 11
				&& passwordEdit.getText().toString().trim().length() > 0);
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		if ("initMobilePay".equals(response.getActionName())) {
			generalIntefaceMethod(new ActivateCallbackImpl(this), (Hashtable) response.getResponseData(), instance, false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static EditText getPhoneEdit(ElectronicCardActivateActivity activity) {
		return activity.phoneEdit;
	}

	public static EditText getPasswordEdit(ElectronicCardActivateActivity activity) {
		return activity.passwordEdit;
	}
}
