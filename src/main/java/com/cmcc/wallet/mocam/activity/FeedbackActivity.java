/*
 * Lets the user type feedback and send it through the mocam service. A counter under the text box
 * counts down from 500 as characters are typed. The submit button's listener calls the static
 * submitFeedback. That method checks the text, hands it to the service with FeedbackCallback, and
 * shows a cancellable progress dialog tied to the request id. The static dialog accessors let
 * outside classes read the dialog reference or clear it.
 */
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

public class FeedbackActivity extends BaseActivity implements TextWatcher {
	private TextView countTextView;

	private EditText contentEditText;

	private LoadingDialog2 progressDialog = null;

	private TaskHandler submitCallback = new FeedbackCallback(
			this, this);

	public static Intent getStartIntent(Context context) {
		Intent intent = new Intent(context, FeedbackActivity.class);
		intent.putExtras(new Bundle());
		return intent;
	}

	/**
	 * Always returns null after clearing the field.
	 */
	public static LoadingDialog2 clearProgressDialog(FeedbackActivity activity) {
		activity.progressDialog = null;
		return null;
	}

	public static LoadingDialog2 getProgressDialog(FeedbackActivity activity) {
		return activity.progressDialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example, 12 typed characters show "488" followed by the counter label.
		countTextView.setText(500 - s.length()
				+ getString(R.string.lable_feedback_count));
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		countTextView = ((TextView) findViewById(R.id.feedback_count));
		contentEditText = ((EditText) findViewById(R.id.feedback_content));
		contentEditText.addTextChangedListener(this);
		// Sets the counter once here, because the watcher only fires on changes.
		countTextView.setText(500 - contentEditText.getEditableText().length()
				+ getString(R.string.lable_feedback_count));
		((Button) findViewById(R.id.feedback_submit))
				.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Dismisses any open progress dialog before the activity goes away.
		onDismissDialog(this.progressDialog);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The text is trimmed, so input made only of whitespace counts as empty and only triggers the
	 * toast.
	 */
	public static void submitFeedback(FeedbackActivity activity) {
		Logger2.debug("FeedbackActivity", "submit Feedback!");
		String content = activity.contentEditText.getEditableText()
				.toString().trim();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(activity, R.string.hint_feedback_empty,
					Toast.LENGTH_LONG).show();
			return;
		}

		if (activity.getMocamService().isServiceReady()) {
			int requestId = activity.getMocamService().submitFeedback(
					activity.submitCallback, content);
			// The dialog only appears when the service accepts the request (id not -1) and no
			// dialog is already showing, so repeated taps do not stack dialogs. The cancel
			// listener receives the request id.
			if ((requestId != -1) && (activity.progressDialog == null)) {
				activity.progressDialog = DialogFactory
						.showProgressDialog(
								activity.mContext,
								activity
										.getString(R.string.hint_feedback_progress),
								new FeedbackCancelListener(
										activity, requestId));
			}
		} else {
			// When the service is not ready, this connects with a retry listener and shows no
			// dialog.
			activity.getMocamService().connect(
					new FeedbackRetryListener(activity));
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}
}
