/*
 * Changes either the login password or the payment password, depending on a source code from the
 * intent. onCreate shows the payment-verification block and hides help when source is nonzero,
 * does the reverse for 0, and gives the confirm button its own listener class. The public static
 * helpers taking the activity give code outside the class access to its private fields and steps.
 * validateInput checks both fields; handlePasswordSetup goes straight to doChangePassword when a
 * "psw_key" setting is stored and otherwise contacts the service first. doChangePassword derives
 * session keys from both passwords and sends them through the Mocam service.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.cmcc.wallet.mocam.activity.SettingHelpActivity;
import com.cmcc.wallet.mocam.widget.PasswordEditText;

import unnamed.MocamSettings;
import unnamed.CommonUtil2;
import unnamed.CardCrypto;
import unnamed.DialogFactory;
import unnamed.Logger2;
import unnamed.LoadingDialog2;
import unnamed.PasswordChangeCheckedListener;
import unnamed.PasswordChangeClickListener;
import unnamed.PasswordChangeDialogListener;
import unnamed.PasswordChangeErrorCallback;
import unnamed.PasswordChangeRefreshListener;
import unnamed.PasswordChangeRetryListener;
import unnamed.PasswordChangeSuccessCallback;
import unnamed.PasswordChangeToggleCallback;

public class PasswordChangeActivity extends BaseActivity implements
		OnClickListener {
	private static final String TAG = PasswordChangeActivity.class
			.getSimpleName();

	// 出处（0表示修改登录密码，非0表示支付密码）
	private int source;
	private PasswordEditText oldPwdInput;
	private PasswordEditText newPwdInput;
	private Button confirmButton;
	private TextView helpLink;
	private RelativeLayout verifyLayout;
	private CheckBox showPwdCheck;

	/**
	 * Public and created lazily, so both change paths share one dialog; each path creates it only
	 * when it is still null, and onDestroy dismisses it.
	 */
	public LoadingDialog2 progressDialog;

	/**
	 * Stored under "isfrom"; 0 selects the login-password layout, any other value the payment one,
	 * and 2 also makes the back key ask before leaving.
	 */
	public static Intent createIntent(Context context, int isfrom) {
		Intent intent = new Intent(context, PasswordChangeActivity.class);
		Bundle data = new Bundle();
		data.putInt("isfrom", isfrom);
		intent.putExtras(data);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_change);
		// A missing extra gives 0, the login-password mode.
		source = getIntent().getIntExtra("isfrom", 0);
		
		oldPwdInput = (PasswordEditText) findViewById(R.id.login_old_password);
		newPwdInput = (PasswordEditText) findViewById(R.id.login_new_password);
		newPwdInput.setListener(new PasswordChangeToggleCallback(this));
		confirmButton = (Button) findViewById(R.id.btn_update_ok);
		helpLink = (TextView) findViewById(R.id.passfree_help);
		TextView passwordHint = (TextView) findViewById(R.id.pelvotix_update_password_hint1);
		verifyLayout = (RelativeLayout) findViewById(R.id.verify_layout);
		showPwdCheck = (CheckBox) findViewById(R.id.show_pwd_check);
		showPwdCheck.setOnCheckedChangeListener(new PasswordChangeCheckedListener(this));
		
		if (source != 0) {
			// 支付密码，不显示帮助
			verifyLayout.setVisibility(View.VISIBLE);
			passwordHint.setText(getText(R.string.set_new_pay_password));
			helpLink.setVisibility(View.GONE);
		} else {
			verifyLayout.setVisibility(View.GONE);
			passwordHint.setText(getText(R.string.setup_new_password));
			helpLink.setVisibility(View.VISIBLE);
			SpannableString spanString = new SpannableString(
					getText(R.string.lbl_help));
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					mContext.getResources().getColor(R.color.deeppink));
			spanString.setSpan(colorSpan, 0,
					getText(R.string.lbl_help).length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			UnderlineSpan underlineSpan = new UnderlineSpan();
			spanString.setSpan(underlineSpan, 0,
					getText(R.string.lbl_help).length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			helpLink.setText(spanString);
			helpLink.setOnClickListener(this);
		}

		// Confirm clicks go to PasswordChangeClickListener, not to this class's onClick, which
		// only handles the help link.
		confirmButton.setOnClickListener(new PasswordChangeClickListener(this));
	}

	/**
	 * Returns false at the first failing check, after clearing and focusing the field at fault and
	 * showing its toast; e.g. old "135790" and new "135790" pass the length checks and stop at
	 * check 4 with the new field cleared.
	 */
	public static boolean validateInput(PasswordChangeActivity activity) {
		String oldPwd = activity.oldPwdInput.getPassword();
		String newPwd = activity.newPwdInput.getPassword();
		/** 1,旧密码为空的情况 */
		if (isBlank(oldPwd)) {
			activity.oldPwdInput.setText(null);
			activity.oldPwdInput.requestFocus();
			Toast.makeText(activity, R.string.setting_password_fail,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		// The length must be exactly six, so "12345" and "1234567" both fail here.
		if (oldPwd.length() != 6) {
			activity.oldPwdInput.setText(null);
			activity.oldPwdInput.requestFocus();
			Toast.makeText(activity, R.string.setting_old_password_count_fail,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		
		/** 2,密码为空的情况 */
		if (isBlank(newPwd)) {
			activity.newPwdInput.setText(null);
			activity.newPwdInput.requestFocus();
			Toast.makeText(activity, R.string.setting_password_fail,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		/** 3,新密码的长度不够的情况 */
		if (newPwd.length() != 6) {
			activity.newPwdInput.setText(null);
			activity.newPwdInput.requestFocus();
			Toast.makeText(activity, R.string.setting_new_password_count_fail,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		/** 4,新旧密码不能够相同 */
		if (newPwd.equals(oldPwd)) {
			activity.newPwdInput.setText(null);
			activity.newPwdInput.requestFocus();
			Toast.makeText(activity,
					R.string.setting_new_password_same_olds_password_fail,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		/** 5,是相似的密码的判断 */
		boolean suspiciousPassword = CommonUtil2.isSuspiciousSerial(newPwd);
		if (suspiciousPassword) {
			activity.newPwdInput.setText(null);
			activity.newPwdInput.requestFocus();
			Toast.makeText(activity, R.string.error_susp_pwd, Toast.LENGTH_SHORT)
					.show();
			return false;
		}

		/** 6,黑名单登录密码的判断 */
		boolean isInBlacklist = CommonUtil2.isInList(activity, newPwd);
		if (isInBlacklist) {
			activity.newPwdInput.setText(null);
			activity.newPwdInput.requestFocus();
			Toast.makeText(activity, R.string.error_dark_list, Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}

	/**
	 * Only null and "" count as blank; a password of spaces passes here and is judged by the
	 * length checks.
	 */
	private static boolean isBlank(String str) {
		return str == null || str.equals("");
	}

	/**
	 * Without a stored "psw_key" it shows the progress dialog, then asks the connected service for
	 * a session key or, if not connected, connects first, handing this activity to the callback in
	 * either case.
	 */
	public static void handlePasswordSetup(PasswordChangeActivity activity) {
		String keyPwd = MocamSettings.getInstance(activity.mContext).getStringSetting(
				"psw_key");
		if (TextUtils.isEmpty(keyPwd)) {

			if (activity.progressDialog  == null) {
				activity.progressDialog = DialogFactory.showProgressDialog(
						activity.mContext, activity.getString(R.string.update_password_status),
						(DialogInterface.OnCancelListener) null);
				activity.progressDialog.setCancelable(false);
			}

			if (activity.getMocamService().isConnected()) {

				activity.getMocamService().requestSessionKey(
						new PasswordChangeErrorCallback(activity, activity
								.mContext));
			} else {
				activity.getMocamService().connect(
						new PasswordChangeRetryListener(activity));
			}
		} else {
			activity.doChangePassword();
		}
	}

	/**
	 * Read accessor for the private checkbox, for code outside the class.
	 */
	public static CheckBox getShowPwdCheck(PasswordChangeActivity activity) {
		return activity.showPwdCheck;
	}
	
	/**
	 * Only calls showPassword on the new-password field; nothing is cleared here.
	 */
	public static void clearNewPassword(PasswordChangeActivity activity) {
		activity.newPwdInput.showPassword();
	}

	public static void changePassword(PasswordChangeActivity activity) {
		activity.doChangePassword();
	}

	/**
	 * Both passwords are combined with the stored "psw_key" by CardCrypto.createSessionKeys; the
	 * first two elements of each result are sent as the pair for the old and for the new password.
	 */
	private void doChangePassword() {
		String oldPassword = oldPwdInput.getPassword();
		String newPassword = newPwdInput.getPassword();
		String password = MocamSettings.getInstance(mContext).getStringSetting(
				"psw_key");
		String[] oldKeys = CardCrypto
				.createSessionKeys(oldPassword, password);
		String[] newKeys = CardCrypto
				.createSessionKeys(newPassword, password);

		String oldSessionKey8 = oldKeys[0];
		String oldSessionKey16 = oldKeys[1];
		String newSessionKey8 = newKeys[0];
		String newSessionKey16 = newKeys[1];

		// Reused if handlePasswordSetup already created it; it is not dismissed in this method.
		if (progressDialog == null) {
			progressDialog = DialogFactory
					.showProgressDialog(mContext,
							getString(R.string.update_password_status),
							(DialogInterface.OnCancelListener) null);
			progressDialog.setCancelable(false);
		}

		if (getMocamService().isConnected()) {
			getMocamService().changePassword(
					new PasswordChangeSuccessCallback(this,
							mContext), oldSessionKey8, oldSessionKey16,
					newSessionKey8, newSessionKey16);
		} else {
			// When disconnected the derived keys are not sent from here; only connect is called,
			// with a listener holding this activity.
			getMocamService().connect(new PasswordChangeRefreshListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Both this screen's dialog and the one held in CommonUtil2 are dismissed, so neither
		// outlives the activity.
		this.onDismissDialog(progressDialog);
		this.onDismissDialog(CommonUtil2.progressDialog);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.passfree_help:
				// 获取帮助
				startActivity(SettingHelpActivity.createIntent(mContext));
				break;
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press is logged, at error level.
		Logger2.error(TAG, "onKeyDown " + keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only source 2 intercepts the back key: it shows the exit dialog and returns true so
			// default back handling does not run; other sources fall through to the default.
			if (this.source == 2) {
				Logger2.debug(TAG, "keyCode_back");
				this.showExitDialog(new PasswordChangeDialogListener(this));
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
