/*
 * Shows, on creation, an alert about the missing SIM card that cannot be cancelled. Its only
 * button is handled by NoSimConfirmListener.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.DialogFactory;
import unnamed.NoSimConfirmListener;

public class NoSimPromptActivity extends BaseActivity {
	public static Intent getStartIntent(Context context) {
		return new Intent(context, NoSimPromptActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setCancelable(false) on the returned dialog means back cannot dismiss it, so the OK
		// button is the only way out.
		DialogFactory
				.showConfirmDialog(this, android.R.drawable.ic_dialog_alert,
						getString(R.string.dialog_title_info),
						getString(R.string.hint_no_sim),
						getString(R.string.label_dialog_ok),
						new NoSimConfirmListener(this)).setCancelable(false);
	}
}
