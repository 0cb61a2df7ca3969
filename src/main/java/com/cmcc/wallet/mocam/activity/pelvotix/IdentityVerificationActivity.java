/*
 * Identity check screen whose button runs IdentityVerificationClickListener2. startVerification
 * does nothing while the service is busy. With a valid session it queries the bank card list and
 * opens a progress dialog; otherwise it renews the session first. The dialog is kept in
 * loadingDialog, which outside code reads or drops through the static accessors and which
 * onDestroy dismisses.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

import unnamed.DialogFactory;
import unnamed.IdentityVerificationClickListener2;
import unnamed.IdentityVerificationResponseCallback;
import unnamed.IdentityVerificationCancelListener;
import unnamed.IdentityVerificationRefreshListener;
import unnamed.LoadingDialog2;

/**
 * 身份验证
 */
public class IdentityVerificationActivity extends BaseActivity {

    private LoadingDialog2 loadingDialog;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, IdentityVerificationActivity.class);
		intent.putExtras(new Bundle());
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_identityvarify);
		findViewById(R.id.add_bankcard_btn).setOnClickListener(new IdentityVerificationClickListener2(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		onDismissDialog(loadingDialog);
		super.onDestroy();
	}
	public static void startVerification(IdentityVerificationActivity activity) {
		if (activity.getMocamService().isBusy()) {
			return;
		}
		if (activity.getMocamService().isSessionValid()) {
			int requestId = activity.getMocamService().queryBankCardList(new IdentityVerificationResponseCallback(activity, activity.mContext));
			// A request id of -1 means no request was sent, so no dialog appears; otherwise the id
			// is handed to the cancel listener along with the activity.
			if (requestId != -1 && activity.loadingDialog == null) {
				//存在网络请求，开启进度对话框
				activity.loadingDialog = DialogFactory.showProgressDialog(
						activity.mContext, activity.getString(R.string.tip_pbar_identity_varify),
						new IdentityVerificationCancelListener(activity, requestId));
			}
		} else {
			activity.getMocamService().refreshSession(new IdentityVerificationRefreshListener(activity));
		}
	}

	public static LoadingDialog2 getLoadingDialog(IdentityVerificationActivity activity) {
		return activity.loadingDialog;
	}


	public static LoadingDialog2 clearLoadingDialog(
			IdentityVerificationActivity activity) {
		// Only drops the reference, without dismissing the dialog, and always returns null.
		activity.loadingDialog = null;
		return null;
	}

}
