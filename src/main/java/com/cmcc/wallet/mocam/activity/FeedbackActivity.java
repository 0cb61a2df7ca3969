package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.DialogFactory;
import unnamed.FeedbackCallback;
import unnamed.FeedbackCancelListener;
import unnamed.FeedbackRetryListener;
import unnamed.FeedbackSubmitClickListener;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.TaskHandler;

/**
 * Feedback form with a live remaining-character count, submitted through the service.
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher {
	private TextView countTextView;

	private EditText contentEditText;

	private LoadingDialog2 progressDialog = null;

	private TaskHandler submitCallback = new FeedbackCallback(
			this, this);

	public static Intent getStartIntent(Context paramContext) {
		Intent localIntent = new Intent(paramContext, FeedbackActivity.class);
		localIntent.putExtras(new Bundle());
		return localIntent;
	}

	/**
	 * Forgets the stored dialog so the next submit can show a new one. This always returns null.
	 */
	public static LoadingDialog2 clearProgressDialog(FeedbackActivity paramFeedbackActivity) {
		paramFeedbackActivity.progressDialog = null;
		return null;
	}

	public static LoadingDialog2 getProgressDialog(FeedbackActivity paramFeedbackActivity) {
		return paramFeedbackActivity.progressDialog;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		// Remaining count is 500 minus the current length: 120 typed characters show 380.
		countTextView.setText(500 - paramEditable.length()
				+ getString(R.string.lable_feedback_count));
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.feedback_activity);
		countTextView = ((TextView) findViewById(R.id.feedback_count));
		contentEditText = ((EditText) findViewById(R.id.feedback_content));
		contentEditText.addTextChangedListener(this);
		countTextView.setText(500 - contentEditText.getEditableText().length()
				+ getString(R.string.lable_feedback_count));
		((Button) findViewById(R.id.feedback_submit))
				.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity is torn down, so it is not left on a
		// finished window.
		onDismissDialog(this.progressDialog);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public static void submitFeedback(FeedbackActivity paramFeedbackActivity) {
		Logger2.debug("FeedbackActivity", "submit Feedback!");
		String str = paramFeedbackActivity.contentEditText.getEditableText()
				.toString().trim();
		// Input that is only whitespace trims to empty and is rejected with a toast.
		if (TextUtils.isEmpty(str)) {
			Toast.makeText(paramFeedbackActivity, R.string.hint_feedback_empty,
					Toast.LENGTH_LONG).show();
			return;
		}

		if (paramFeedbackActivity.getMocamService().isServiceReady()) {
			int i = paramFeedbackActivity.getMocamService().submitFeedback(
					paramFeedbackActivity.submitCallback, str);
			// -1 means nothing was submitted. Only one progress dialog is kept, and its cancel
			// listener gets the request id.
			if ((i != -1) && (paramFeedbackActivity.progressDialog == null)) {
				paramFeedbackActivity.progressDialog = DialogFactory
						.showProgressDialog(
								paramFeedbackActivity.mContext,
								paramFeedbackActivity
										.getString(R.string.hint_feedback_progress),
								new FeedbackCancelListener(
										paramFeedbackActivity, i));
			}
		} else {
			// With the service not ready, only a connect with a retry listener happens and nothing
			// is submitted now.
			paramFeedbackActivity.getMocamService().connect(
					new FeedbackRetryListener(paramFeedbackActivity));
		}
	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}
}
