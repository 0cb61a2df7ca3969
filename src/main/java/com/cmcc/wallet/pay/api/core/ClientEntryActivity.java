/*
 * Activity that passes its launching intent to the WalletServiceClient singleton and registers
 * itself as the CloseCallback, whose onClose finishes the activity.
 */
package com.cmcc.wallet.pay.api.core;

import android.app.Activity;
import android.os.Bundle;

import unnamed.CloseCallback;
import unnamed.WalletServiceClient;

/**
 * 回调转发
 * 
 */
public class ClientEntryActivity extends Activity implements CloseCallback {

	@Override
	final public void onClose() {

		this.finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WalletServiceClient.getInstance(this).handleResponse(getIntent(), this);
	}
}
