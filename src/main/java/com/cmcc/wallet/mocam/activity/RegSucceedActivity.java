/*
 * Asks a newly registered user to set a six-digit numeric PIN, typed twice, or to skip to the
 * wallet home screen. Submitting shows a loading dialog and validates the two inputs in order. A
 * valid PIN is sent through the service connection with a RegSucceedHandler, and any failure
 * dismisses the dialog and shows an inline message or a toast. A PIN-setting flag in MocamSettings
 * is turned on in onCreate and off in gotoWalletHome. The static methods at the end let the
 * handler hide the dialog, show a message or go home.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;

import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.MocamSettings;
import unnamed.MocamServiceConnection;
import unnamed.RegSucceedHandler;
import unnamed.RegSucceedViews;
import unnamed.SkinManager;
import unnamed.TaskHandler;

public class RegSucceedActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

	/**
	 * Holds the screen's views, filled in onCreate before any listener can fire.
	 */
	RegSucceedViews viewHolder;
	/**
	 * Created on the first valid submission and reused for later ones.
	 */
	TaskHandler passwordCallback;

	private LoadingDialog2 loadingDialog;
	
	public static Intent getIntent(Context context) {
		return new Intent(context, RegSucceedActivity.class);
	}

	/**
	 * Clears the flag set in onCreate before opening the home screen, and finishes so this screen
	 * is not left on the back stack.
	 */
	private void gotoWalletHome() {
		MocamSettings.getInstance(this).setSettingPin(false);
		startActivity(WalletHomeActivity.createIntent(this));
		finish();
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onClick(View view) {
		boolean status = false;
		if (view.equals(viewHolder.submitButton)) {

			// The dialog appears before validation; every failed check dismisses it through
			// dismissLoading below.
			String loadingString2 = getString(R.string.message_loading);
			if (loadingDialog == null || !loadingDialog.isShowing()) {
				loadingDialog = DialogFactory.showProgressDialog(this,
						loadingString2, (DialogInterface.OnCancelListener) null);
				loadingDialog.setCancelable(true);
			}
			String firstInput = viewHolder.inputEdit.getText()
					.toString();
			String seconInput = viewHolder.confirmEdit.getText()
					.toString();
			status = true;

			// Checks run in this order: empty, length not 6, non-digits, mismatch, then "123456".
			// For example, "12a456" typed twice passes the length check and fails the digit check.
			// Empty and non-digit errors use the inline message, while length and mismatch errors
			// use a toast.
			if ((firstInput == null) || (seconInput == null)
					|| (firstInput.length() == 0) || seconInput.length() == 0) {
				setMessageVisible(true, getString(R.string.enter_setting_pin)); // 新密码不能为空
				status = false;
			} else if (firstInput == null || seconInput == null
					|| firstInput.length() != 6 || seconInput.length() != 6) {
				Toast.makeText(this, R.string.error_pin_length, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (!firstInput.matches("[0-9]*")) {
				setMessageVisible(true, getString(R.string.error_pin_none)); 
				status = false;
			} else if (!firstInput.equals(seconInput)) {
				Toast.makeText(this, R.string.error_pin_match, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (firstInput.equals("123456")) {
				setMessageVisible(true, getString(R.string.error_pin_easy));
				status = false;
			}
			if (status) {
				// Same text as firstInput, which already passed every check.
				String input = viewHolder.inputEdit.getText().toString();
				MocamServiceConnection mocamService = getMocamApp()
						.getMocamService();
				if (this.passwordCallback == null) {
					this.passwordCallback = new RegSucceedHandler(this);
				}
				// The result goes to passwordCallback and the loading dialog stays up here;
				// hideLoading is the static hook for dismissing it.
				mocamService.getStatusByName(input, this.passwordCallback);
			} else {
				dismissLoading();
			}
		} else if (view.equals(viewHolder.cancelButton)) {
			gotoWalletHome();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg_success_layout);
		viewHolder = new RegSucceedViews(this);
		viewHolder.buttonContainer = ((LinearLayout) findViewById(R.id.buttons));
		viewHolder.statusText = (TextView) findViewById(R.id.status_text);
		viewHolder.submitButton = ((Button) findViewById(R.id.submit_button));
		viewHolder.cancelButton = ((Button) findViewById(R.id.cancel_button));
		viewHolder.confirmEdit = ((EditText) findViewById(R.id.confirm_edit));
		viewHolder.inputEdit = ((EditText) findViewById(R.id.input_edit));
		viewHolder.inputEdit.addTextChangedListener(this);
		viewHolder.confirmEdit.addTextChangedListener(this);
		viewHolder.submitButton.setOnClickListener(this);
		viewHolder.cancelButton.setOnClickListener(this);
		viewHolder.inputEdit.setOnEditorActionListener(this);
		viewHolder.confirmEdit.setOnEditorActionListener(this);
		View topView = findViewById(R.id.reg_success_portraite_layout);
		topView.setBackgroundDrawable(SkinManager.getInstance().getDrawable(
				this, R.drawable.bg_content_texture));
		setMessageVisible(false, null);
		// Marks that a PIN is being set while this screen is open; gotoWalletHome turns it off.
		MocamSettings.getInstance(this).setSettingPin(true);

	
	}

	@Override
	protected void onDestroy() {
		onDismissDialog(loadingDialog);
		super.onDestroy();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Next on the first field moves focus to the confirmation field, and the action on the
		// confirmation field hides the keyboard. Returning false leaves default handling in place.
		if (v.equals(viewHolder.inputEdit)) {
			viewHolder.confirmEdit.requestFocus();
		} else if (v.equals(viewHolder.confirmEdit)) {
			// clear key board
			InputMethodManager inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit in either field hides the error area.
		setMessageVisible(false, null);
	}

	/**
	 * Showing sets the text and reveals the container; hiding keeps the old text in statusText but
	 * hides the container.
	 */
	private void setMessageVisible(boolean visible, String message) {
		if (visible) {
			viewHolder.buttonContainer.setVisibility(View.VISIBLE);
			viewHolder.statusText.setText(message);
		} else {
			viewHolder.buttonContainer.setVisibility(View.GONE);
		}
	}
	private void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	public static void hideLoading(RegSucceedActivity activity){
		activity.dismissLoading();
	}
	public static void showMessage(RegSucceedActivity activity, String message){
		activity.setMessageVisible(true, message);
	}
	
	public static void goHome(RegSucceedActivity activity){
		activity.gotoWalletHome();
	}
}
