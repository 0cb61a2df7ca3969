/*
 * Shows a PIN-entry screen whose numeric keypad is built on first request and then emptied and
 * shown on every request. On creation it lays out the screen and applies the skin. It then sends
 * message 0 to a VerifyPinTimeoutHandler after 500 ms. On each stop it posts a
 * VerifyPinTopAppCheck to run 80 ms later. The back key is taken over so that a press opens
 * showExitDialog.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cmcc.wallet.mocam.R;

import unnamed.Logger2;
import unnamed.NumericKeypadController;
import unnamed.PackageUtils;
import unnamed.VerifyPinSuccessListener;
import unnamed.VerifyPinTimeoutHandler;
import unnamed.VerifyPinTopAppCheck;

public class VerifyPINActivity extends BaseActivity{
    public boolean pinVerified;
	
	NumericKeypadController pinController;
	
	public static Intent newIntent(final Context context) {
		return new Intent(context, VerifyPINActivity.class);
	}
	
	/**
	 * Lazy accessor used from outside the class. The first call builds the controller from
	 * keypad_container and the activity's Mocam service, then attaches a VerifyPinSuccessListener.
	 * Every call, including the first, then clears and shows it, so a caller always gets an empty,
	 * visible keypad.
	 */
	public static NumericKeypadController getPinController(VerifyPINActivity activity) {
        if (activity.pinController == null) {
        	View view = activity.findViewById(R.id.keypad_container);
        	activity.pinController = new NumericKeypadController(activity, view, activity.getMocamService());
        	activity.pinController.setListener(new VerifyPinSuccessListener(activity));
        }
        activity.pinController.clear();
        activity.pinController.show();
        return activity.pinController;
    }
	
	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		boolean handled = false;
		// Only the back key's ACTION_DOWN is consumed and turned into onBackPressed. Its ACTION_UP
		// and all other keys go to the normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			onBackPressed();
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}
	
	@Override
	public void onBackPressed() {
		showExitDialog();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_pin);
		setSkin();
		// The handler gets message 0 half a second after the layout and skin are in place.
		new VerifyPinTimeoutHandler(this).sendEmptyMessageDelayed(0, 500);
        Logger2.debug("VerifyPINActivity", "taskId: " + getTaskId());
	}
	
	@Override
    protected void onStop() {
        super.onStop();
        // onStop runs on the main thread, so this Handler binds to the main looper and the check
        // runs there 80 ms after the stop.
        Handler handler = new Handler();  
        handler.postDelayed (new VerifyPinTopAppCheck(this), 80); 
    }
	
	@Override
	public void setSkin() {
		// Starts empty, becomes the versionName if the package lookup succeeds, and gets "_" plus
		// ENVIROMENT appended when that meta-data is non-empty. For example, versionName V and
		// ENVIROMENT E give V_E. A failed lookup with E set gives _E.
		String purePackage = "";
		String enviroment = PackageUtils.getMetaDataValue(this, "ENVIROMENT");
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			purePackage = versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(enviroment)) {
			purePackage += "_" + enviroment;
		}

		super.setSkin();
	}

}
