/*
 * Shows a login form with phone number and password fields, reading a "pkValue" string from the
 * launching intent's extras. The login button's listener holds this activity, and a reply for the
 * "initMobilePay1" action goes with a LoginSuccessCallback to handleResponse. The back key opens
 * the exit dialog instead of closing the screen, and destroying the screen also calls stopService.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.Hashtable;

import unnamed.LoginRequestClickListener;
import unnamed.LoginSuccessCallback;
import unnamed.ResourceUtil;

public class LoginActivityTempActivity extends MobilePayBaseActivity  {

	/**
	 * Static handle set in onCreate, used as the context for resource lookups, and never cleared
	 * in this class.
	 */
	public static LoginActivityTempActivity instance = null;

	public  EditText phoneNumberEdit;  //手机号码
	public  EditText passwordEdit; //密码
	public  String pkValue;
	

	@Override
	protected void initComplete() {
		super.initComplete();
	    
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil.getResId(instance,"layout","cyber_transfer_login"));
		ApplicationConfig.issubmited = false;
		ApplicationConfig.activityList.add(this);
		// getExtras() must be non-null here; launching without extras throws at this line.
		pkValue = this.getIntent().getExtras().getString("pkValue");
		
		phoneNumberEdit = (EditText) this.findViewById(ResourceUtil.getResId(instance,"id","cyber_transfer_phoneNumber"));
		passwordEdit = (EditText) this.findViewById(ResourceUtil.getResId(instance,"id","cyber_transfer_password"));
		Button loginBtn = (Button) this.findViewById(ResourceUtil.getResId(instance,"id","cyber_transfer_login_btn"));
		loginBtn.setOnClickListener(new LoginRequestClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopService();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// The exit dialog decides whether the app closes; the key event is consumed either
			// way.
			showExitDialog(instance);
			return true;
		}
		return false;
		}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		if (response.getActionName().equals("initMobilePay1")) {
			Hashtable responseData = (Hashtable) response.getResponseData();
			handleResponse(new LoginSuccessCallback(this,responseData), responseData, instance, false);
		}
		
	}

}
