/*
 * Shows whether NFC is on and gives entries to the system NFC settings, default-card setting and
 * card management. Two of these entries, and the NFC switch on some devices, first pass through a
 * real-name check. If the device is unsupported or has no SEID, a tappable hint is shown. When NFC
 * is off on resume, a periodic timer driven by NfcTimerHandler is started, and it is cancelled in
 * onStop. The static helpers expose the retry counter, the timer and the status checks to code
 * outside the class.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;

import unnamed.AppUtils2;
import unnamed.CustomMovementMethod;
import unnamed.HandlerTimers;
import unnamed.Logger2;
import unnamed.MocamDao;
import unnamed.MocamSettings;
import unnamed.NFCSettingClickListener;
import unnamed.NfcSettingClickListener;
import unnamed.NfcTimerHandler;
import unnamed.CommonUtil2;
import unnamed.CalnenixTracker;

public class NFCSettingActivity extends BaseActivity implements View.OnClickListener{
	private TextView statusTextView;
	private int retryCount = 0;
	private Timer refreshTimer;

	public static Intent getStartIntent(Context context) {
		Intent intent = new Intent(context, NFCSettingActivity.class);
		intent.putExtras(new Bundle());
		return intent;
	}

	/**
	 * Returns true only when the NFC manager and its default adapter both exist and the adapter is
	 * enabled. mContext falls back to this activity when it is null.
	 */
	private boolean isNfcEnabled() {
		if (mContext == null)
		mContext = this;
		NfcManager service = (NfcManager)mContext.getSystemService(Context.NFC_SERVICE);
		return (service != null) && (service.getDefaultAdapter() != null)
				&& (service.getDefaultAdapter().isEnabled());
	}

	private void updateStatus(boolean isNfcEnabled) {
		if (isNfcEnabled) {
			statusTextView.setText(R.string.lable_nfc_status_enable);
			statusTextView.setTextColor(getResources().getColor(
					R.color.nfc_enable));
		} else {
			statusTextView.setText(R.string.lable_nfc_status_disable);
			statusTextView.setTextColor(getResources().getColor(
					R.color.nfc_disable));
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// For default card and card management, a true result from showRealNameAlert stops the
		// click. For the NFC switch, a device feature of 1 shows the alert and always stops,
		// whatever the alert returns.
		if ((id == R.id.up_rl_default_card_setting)
		|| (id == R.id.up_rl_wallet_manage_select)) {
			if (CommonUtil2.showRealNameAlert(mContext)) {
				return;
			}
		} else if (id == R.id.up_rl_nfc_switch) {
			if (MocamSettings.getInstance(mContext)
					.getDeviceFeature() == 1) {
				CommonUtil2.showRealNameAlert(mContext);
				return;
			}
		}

		switch (id) {
		default:
			break;

		case R.id.up_rl_nfc_switch://NFC设置
			CalnenixTracker.trackEvent("nfc_switch_on_off", "nfc", "nfc_switch",
					"NFC开关");
			// If no activity handles the system NFC settings action, the exception is only logged.
			Intent intent = new Intent("android.settings.NFC_SETTINGS");
			try {
				mContext.startActivity(intent);
				break;
			} catch (ActivityNotFoundException e) {
				Logger2.debug("NFCSettingActivity", "activity不存在");
			}
			break;

		case R.id.up_rl_default_card_setting:
			CalnenixTracker.trackEvent("default_card_setting", "nfc",
					"default_card_setting", "默认卡设置");
			// Needs at least one activated app. Otherwise a toast is shown instead of opening the
			// screen.
			if (MocamDao.getActivatedApps(mContext, (String) null)
					.size() > 0) {
				mContext.startActivity(SetDefCardActivity
						.createIntent(mContext));
			} else {
				Toast.makeText(
						mContext,
						mContext.getString(R.string.update_default_app_failed_by_balance_not_enough),
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.up_rl_wallet_manage_select:
			CalnenixTracker.trackEvent("card_management", "nfc", "card_management",
					"卡片管理");
			mContext.startActivity(WalletManageActivity
					.newIntent(mContext));
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfc_setting_activity);
		statusTextView = ((TextView) findViewById(R.id.nfc_status));
		findViewById(R.id.up_rl_default_card_setting).setOnClickListener(
				this); // 默认卡设置
		findViewById(R.id.up_rl_nfc_switch).setOnClickListener(this); // NFC设置
		findViewById(R.id.up_rl_wallet_manage_select).setOnClickListener(
				this); // 卡片管理

		Logger2.verbose("isDeviceSupport", String.valueOf(getMocamService().isDeviceSupport()));
		Logger2.verbose("SEID isEmpty", String.valueOf(TextUtils.isEmpty(getMocamService().getSeid())));
		
		// The hint shows when the device is unsupported or the SEID is null or empty.
		if (!getMocamService().isDeviceSupport()
				|| TextUtils.isEmpty(getMocamService().getSeid())) {
			TextView nfcNotSupportTextView = (TextView) findViewById(R.id.nfc_not_support_link);
			nfcNotSupportTextView.setVisibility(View.VISIBLE);
			nfcNotSupportTextView
					.setHighlightColor(getResources().getColor(
							android.R.color.transparent));
			SpannableString spannableString = new SpannableString(
					getString(R.string.lable_nfc_not_supported));
			// The link span covers characters 44 to 46 of the string resource, which is two
			// characters. That text must be at least 46 characters long, or setSpan throws.
			spannableString.setSpan(new NFCSettingClickListener(this,
					getResources().getColor(R.color.link_text),
					getResources().getColor(R.color.link_text), getResources()
							.getColor(android.R.color.transparent),
					getResources()
							.getColor(android.R.color.transparent),
					AppUtils2.dpToPx(this.mContext, 13)), 44,
					46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			nfcNotSupportTextView.setText(spannableString);
			nfcNotSupportTextView.setClickable(true);
			// The custom movement method lets the span receive taps. A separate listener also
			// handles taps on the whole view.
			nfcNotSupportTextView.setMovementMethod(new CustomMovementMethod());
					
			nfcNotSupportTextView.setOnClickListener(new NfcSettingClickListener(
					this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When NFC is off, the retry count resets to 0 and any running timer is cancelled before a
		// new one starts, so only one timer polls at a time.
		boolean nfcEnabled = isNfcEnabled();
		updateStatus(nfcEnabled);
		if (nfcEnabled == false) {
			this.retryCount = 0;
			if (this.refreshTimer != null) {
				this.refreshTimer.cancel();
			}
			this.refreshTimer = HandlerTimers
					.startPeriodicTimer(new NfcTimerHandler(this,
							getMainLooper()));

		}
	}

	@Override
	protected void onStop() {
		// The field is not cleared here. Calling cancel again in onResume on an already cancelled
		// Timer has no effect.
		if (this.refreshTimer != null) {
			this.refreshTimer.cancel();
		}
		super.onStop();

	}

	public static int getRetryCount(NFCSettingActivity activity) {
		return activity.retryCount;
	}

	public static Timer getRefreshTimer(
			NFCSettingActivity activity) {
		return activity.refreshTimer;
	}

	/**
	 * This is a post-increment, so it returns the old value. The first call returns 0 and leaves
	 * the count at 1.
	 */
	public static int nextRetryCount(
			NFCSettingActivity activity) {
		return activity.retryCount++;
	}

	public static boolean checkNfcEnabled(
			NFCSettingActivity activity) {
		return activity.isNfcEnabled();
	}
	
	/**
	 * Shows the enabled state without checking the adapter again.
	 */
	public static void showNfcEnabled(NFCSettingActivity activity) {
		activity.updateStatus(true);
	}
}
