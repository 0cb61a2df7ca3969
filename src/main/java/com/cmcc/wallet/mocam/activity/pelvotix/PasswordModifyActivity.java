/*
 * Settings screen that shows, and lets the user change, the state of the login password,
 * password-free payment, the payment password and face recognition. Each refresh method reads one
 * feature's state from MocamApp into a field and updates its status text and, for two of them, the
 * visibility of a related row. onClick routes by those cached flags to PasswordChangeActivity,
 * PassfreeSettingActivity, VerifyPayPasswordActivity, PatternActivity or a dialog. onResume
 * refreshes only the password-free row; the others refresh when EventBus events arrive, for which
 * the activity is registered from onCreate to onDestroy.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.cmcc.wallet.mocam.activity.SettingHelpActivity;

import de.greenrobot.event.EventBus;

import unnamed.AppDialog;
import unnamed.CommonUtil2;
import unnamed.IntHolder;
import unnamed.DialogFactory;
import unnamed.IntCounter;
import unnamed.IntCounterHolder;
import unnamed.Logger2;
import unnamed.PasswordModifyDialogListener;
import unnamed.PasswordModifyDialogListener2;
import unnamed.PasswordModifyUploadCallback;

public class PasswordModifyActivity extends BaseActivity implements OnClickListener {
    
	private static final String TAG = PasswordModifyActivity.class.getSimpleName();

	private RelativeLayout changePwdLayout;
	private RelativeLayout helpLayout;
	private RelativeLayout passFreeLayout;
	private RelativeLayout passFreeModifyLayout;
	private RelativeLayout verifyPayLayout;
	private RelativeLayout resetPayLayout;
	private RelativeLayout faceLayout;
	
	private TextView payPwdStatusText;
	private TextView passFreeStatusText;
	private TextView faceStatusText;
	private TextView passFreeAmountText;
	
	/**
	 * The three flags cache the last refresh, so a click acts on state as of that refresh rather
	 * than reading MocamApp again.
	 */
	private boolean hasFaceRecog = false;
	private boolean passFreeEnabled = false;
	private boolean hasPayPassword = false;
	private String payToken;
	
	private int totalAmount;
	private int passFreeAmount;

	/**
	 * Both this and contextOf return mContext for code outside the class.
	 */
	public static Context getContext(PasswordModifyActivity activity) {
		return activity.mContext;
	}
	
	public static Intent createIntent(Context from) {
		Intent intent = new Intent(from, PasswordModifyActivity.class);
		// The bundle is empty, so the screen takes no arguments.
		Bundle data = new Bundle();
		intent.putExtras(data);
		return intent;
	}

	public static String getTag() {
		return TAG;
	}

	public static Context contextOf(PasswordModifyActivity activity) {
		return activity.mContext;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_modify);
		
		changePwdLayout = (RelativeLayout) findViewById(R.id.change_login_pwd_layout);
		changePwdLayout.setOnClickListener(this);

		helpLayout = (RelativeLayout) findViewById(R.id.help_layout);
		helpLayout.setOnClickListener(this);
		
		passFreeLayout = (RelativeLayout) findViewById(R.id.passfree_layout);
		passFreeLayout.setOnClickListener(this);
		
		passFreeModifyLayout = (RelativeLayout) findViewById(R.id.passfree_modify_layout);
		passFreeModifyLayout.setOnClickListener(this);
		
		payPwdStatusText = (TextView) findViewById(R.id.pay_pwd_status_text);
		passFreeStatusText = (TextView) findViewById(R.id.disambiguate_status_text);
		faceStatusText = (TextView) findViewById(R.id.face_recog_status_text);
		passFreeAmountText = (TextView) findViewById(R.id.disambiguate_range_text);
		
		// Must run after the status views and passFreeModifyLayout are found, since it writes to
		// them.
		refreshPassFree();
		
		verifyPayLayout = (RelativeLayout) findViewById(R.id.verify_pay_password_button);
		verifyPayLayout.setOnClickListener(this);
		
		resetPayLayout = (RelativeLayout) findViewById(R.id.reset_pay_password_button);
		resetPayLayout.setOnClickListener(this);
		
		// Placed after resetPayLayout is found because it sets that row's visibility.
		refreshPayPassword();
		
		faceLayout = (RelativeLayout) findViewById(R.id.face_recog_button);
		faceLayout.setOnClickListener(this);
		
		refreshFaceRecog();

		  // 注册事件总线
		EventBus.getDefault().register(this);
	}
	
	private void refreshPassFree() {
		passFreeEnabled = MocamApp.getInstance().isPassFreeOn();
		totalAmount = MocamApp.getInstance().getSysPassFreeLimit();
		passFreeAmount = MocamApp.getInstance().getUserPassFreeLimitValue();
		
		// 设置免密显示文字
		if (passFreeEnabled) {
			passFreeStatusText.setText(R.string.agreement_yiyue);
			passFreeModifyLayout.setVisibility(View.VISIBLE);
			String yuanText = mContext.getString(R.string.yuan);
			// The amount is shown with the unit string appended, e.g. 500 becomes "500" followed
			// by the yuan text; the modify row only appears in this state.
			String passfreeRange = String.valueOf(passFreeAmount) + yuanText;
			passFreeAmountText.setText(passfreeRange);
			Logger2.debug(TAG, "pass free range is " + passfreeRange);
			
		} else {
			passFreeStatusText.setText(R.string.agreement_weiyue);
			passFreeModifyLayout.setVisibility(View.GONE);
		}
	}
	
	private void refreshPayPassword() {
		hasPayPassword = MocamApp.getInstance().isPatternPswEnabled();
		payToken = MocamApp.getInstance().getPatternPsw();
		if (hasPayPassword) {
			payPwdStatusText.setText(R.string.agreement_yiyue);
			resetPayLayout.setVisibility(View.VISIBLE);
		} else {
			payPwdStatusText.setText(R.string.agreement_weiyue);
			resetPayLayout.setVisibility(View.GONE);
		}
	}
	
	private void refreshFaceRecog() {
		hasFaceRecog = MocamApp.getInstance().isFaceRecogEnabled();
		if (hasFaceRecog) {
			faceStatusText.setText(R.string.agreement_yiyue);
		} else {
			faceStatusText.setText(R.string.agreement_weiyue);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.change_login_pwd_layout:
				Intent intent = PasswordChangeActivity.createIntent(mContext, 0);
				startActivity(intent);
				break;
				
			case R.id.help_layout:
				startActivity(SettingHelpActivity.createIntent(mContext));
				break;
				
			case R.id.passfree_layout:
				// When enabled, a confirm dialog handled by PasswordModifyDialogListener asks to
				// cancel it; otherwise the setting screen opens in setting mode.
				if (passFreeEnabled) {
					// 解除免密
					DialogFactory.showMessageDialog(this.mContext,
							-1,
							getString(R.string.disambiguate_dialog_title),
							getString(R.string.disambiguate_dialog_message),
							getString(R.string.button_confirm),
							getString(R.string.button_cancel),
							new PasswordModifyDialogListener(this), null);
				} else {
					// 设定免密
					Intent passfreeIntent = PassfreeSettingActivity.createIntent(mContext, true);
					mContext.startActivity(passfreeIntent);
				}
				break;
				
			case R.id.passfree_modify_layout:
				// The modify row is hidden when disabled, and this flag check applies the same
				// rule to the click.
				if (passFreeEnabled) {
					// 变更免密
					Intent passfreeIntent = PassfreeSettingActivity.createIntent(mContext, false);
					mContext.startActivity(passfreeIntent);
				}
				break;
				
			case R.id.verify_pay_password_button:
				// Three outcomes: no payment password opens verification with state 1; a password
				// without face recognition uses state 2; a password with face recognition first
				// asks through a cancelable dialog handled by PasswordModifyDialogListener2.
				if (hasPayPassword) {
					if (hasFaceRecog) {
						DialogFactory.showMessageDialog(this.mContext,
								-1,
								getString(R.string.app_name),
								getString(R.string.password_reset_message),
								getString(R.string.button_confirm),
								getString(R.string.button_cancel),
								new PasswordModifyDialogListener2(this), null).setCancelable(true);
					} else {
						Intent verifyIntent = VerifyPayPasswordActivity.createIntentWithState(mContext, 2);
						mContext.startActivity(verifyIntent);
					}
				} else {
					Intent verifyIntent = VerifyPayPasswordActivity.createIntentWithState(mContext, 1);
					mContext.startActivity(verifyIntent);
				}
				break;
			case R.id.reset_pay_password_button:
				// The reset row opens state 3 without checking the flags; refreshPayPassword shows
				// it only when a payment password exists.
				Intent verifyIntent = VerifyPayPasswordActivity.createIntentWithState(mContext, 3);
				startActivity(verifyIntent);
				break;
			case R.id.face_recog_button:
				// With face recognition on, the close intent from PatternActivity is opened;
				// otherwise setup needs a front camera, camera permission and an available camera.
				if (hasFaceRecog) {
					Intent patternIntent = PatternActivity.createCloseFaceRecogIntent(mContext);
					startActivity(patternIntent);
				} else {
					Logger2.verbose(TAG, "CommonUtil.hasFrontFacingCamera():" + CommonUtil2.hasFrontCamera());
					Logger2.verbose(TAG, "CommonUtils.isPermissionCamare(mContext, getPackageName():" + CommonUtils.isPermissionCamare(mContext, getPackageName()));
					// The && chain stops at the first false, so later checks run only if earlier
					// ones pass; the two log lines above call the first two checks once more.
					boolean hasCamera = CommonUtil2.hasFrontCamera()
                            && CommonUtils.isPermissionCamare(mContext, getPackageName())
                            && CommonUtil2.isCameraAvailable();
					if (hasCamera) {
						Intent faceSettingIntent = FaceRecogSettingFirstActivity.createFirstSettingIntent(mContext);
						mContext.startActivity(faceSettingIntent);
					} else {
                        // 摄像头不可用时弹窗提示
                        String title = getString(R.string.app_name);
                        String message = getString(R.string.toast_camera_occupied_setting_face_recog);
                        String confirmText = getString(R.string.button_confirm);
                       
                        AppDialog dialog = DialogFactory.newDialog(mContext);
    					dialog.setIcon(-1);
    					dialog.setTitleText(title);
    					dialog.setMessageText(message);
    					dialog.setPositiveButton(confirmText, null);

    					// 点击外部不能关闭此对话框
    					dialog.setCancelable(true);
    					dialog.setCanceledOnTouchOutside(false);

    					// Back can still cancel the dialog because setCancelable is true; the
    					// confirm button has no listener and only closes it.
    					dialog.show();
					}
				}
			// The face case has no break and falls into default, which only breaks.
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog held in CommonUtil2; the unregister pairs with the register in
		// onCreate.
		this.onDismissDialog(CommonUtil2.progressDialog);
		// 反注册事件总线
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the password-free row from MocamApp each time the screen returns to the front,
		// e.g. after PassfreeSettingActivity closes.
		refreshPassFree();
	}
	
	public void onEventMainThread(IntHolder event) {
		// 根据结果显示提示
		String message = "";
		// Counts 0, 1 and 2 pick a message; any other value leaves it empty and an empty toast is
		// shown.
		switch (event.count){
			case 0:
				message = getString(R.string.toast_disambiguate_not_requested);
				break;
			case 1:
				message = getString(R.string.toast_disambiguate_enabled);
				break;
			case 2:
				message = getString(R.string.toast_disambiguate_disabled);
				break;
		}
		
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		// Refreshed after the toast so the row matches MocamApp's current values.
		refreshPassFree();
	}

	public void onEventMainThread(IntCounterHolder event) {
		// 更新支付密码的状态
		refreshPayPassword();
	}
	
	public void onEventMainThread(IntCounter event) {
		refreshFaceRecog();
		// The operation code is uploaded as its decimal string.
		int op = event.value;
		String token = this.getMocamApp().getFaceRecogPsw();
    	// This local reads the pattern password from the app again and hides the payToken field.
    	String payToken = this.getMocamApp().getPatternPsw();
    	
    	// The two tokens go up together or not at all: with no payment token the face token is
    	// dropped, and with no face token the payment token is dropped, so both end up non-null or
    	// both null.
    	if (payToken == null) {
    		token = null;
    	}
    	
    	String cipherPayToken = payToken;
    	if (token == null) {
    		cipherPayToken = null;
    	}
    	
    	// Handled by PasswordModifyUploadCallback with this activity; refreshFaceRecog has already
    	// run before the upload is requested.
    	getMocamService().uploadFaceRecog(new PasswordModifyUploadCallback(this),
    			String.valueOf(op), 
    			token, 
    			cipherPayToken);
    }
}
