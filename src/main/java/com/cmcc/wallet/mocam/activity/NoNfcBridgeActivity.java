/*
 * Shows an empty layout and, 100 ms after creation, runs NoNfcRetryTask with this activity. The
 * static helpers start either the conditions screen or wallet home, and each one finishes this
 * screen. The listener fields give dialogs shown elsewhere a cancel handler and a click handler
 * bound to this activity.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.NoNfcCancelListener;
import unnamed.NoNfcDialogClickListener;
import unnamed.NoNfcRetryTask;

public class NoNfcBridgeActivity extends BaseActivity {
	private static final String TAG = NoNfcBridgeActivity.class.getSimpleName();
	DialogInterface.OnCancelListener onCancelListener = new NoNfcCancelListener(
			this);
	DialogInterface.OnClickListener onClickListener = new NoNfcDialogClickListener(
			this);

	public static void navigateToConditions(
			NoNfcBridgeActivity activity) {
		activity
				.startActivity(new Intent(activity,
						BaseConditionActivity1.class));
		activity.finish();
	}

	public static void navigateToHome(
			NoNfcBridgeActivity activity) {
		activity.startActivity(WalletHomeActivity.createIntent(activity));
		activity.finish();
	}

	@Override
	public void onBackPressed() {
		// Back finishes this screen and then exits the whole app.
		super.onBackPressed();
		finish();
		getMocamApp().exitApp();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_layout);
		// The Handler is bound to the looper of the thread that runs onCreate.
		new Handler().postDelayed(new NoNfcRetryTask(this), 100L);
	}
}
