/*
 * Shows the fixed bank card setup guide layout; createHelpIntent builds a plain intent with no
 * extras, and the screen reads no input.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

/**
 * 设置指南
 */
public class BankCardsManageHelpActivity extends BaseActivity {
	
	public static Intent createHelpIntent(Context context) {
		Intent intent = new Intent(context, BankCardsManageHelpActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_bankcards_manage_help);
	}
}
