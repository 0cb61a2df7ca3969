/*
 * Entry point for a payment request from another app. A launching intent with no package set
 * finishes at once. When "upgrade" is true the activity opens AboutActivity for a result and
 * finishes when it returns. Otherwise the serialized OrderBean under "request" is handed to
 * ApduConfig's pay with a callback and handler. sendResult returns the outcome to
 * ClientEntryActivity in the caller's package.
 */
package com.cmcc.wallet.mocam.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brinofen.ipos2.beans.OrderBean;

import unnamed.ApduConfig;
import unnamed.PayEntryHandler;
import unnamed.PayEntryResultCallback;

/**
 * Activity入口,判断是否是通过API调入
 *如果是则判断是否需要客户端升级，如果需要则跳转到客户端升级界面
 */
@SuppressLint("HandlerLeak")
public class PayEntryActivity extends Activity {
	/**
	 * Request code for the upgrade screen; onActivityResult finishes only on this code.
	 */
	private final int upgradeRequestCode = 0x10;
	private Intent launchIntent;
	private String packageName;

	/**
	 * XML reply with code 2001 sent when the user backs out.
	 */
	private String cancelResult = "<RESULT><RESULT_CODE>2001</RESULT_CODE><RESULT_MESSAGE>"
			+ "用户主动放弃支付" + "</RESULT_MESSAGE></RESULT>";
	/** Handler处理收到的消息。 */
	private Handler handler = new PayEntryHandler (this);

	public static String getCancelResult(PayEntryActivity activity) {
		return activity.cancelResult;
	}

	/**
	 * Gives the outside handler and callback a way to reply to the caller and close this screen.
	 */
	public static void deliverResult(PayEntryActivity activity, String result) {
		activity.sendResult(result);
	}

    private void sendResult(String result) {
        Intent i = new Intent();
        i.putExtra("response", result);
        i.setComponent(new ComponentName(packageName,
                "com.cmcc.wallet.pay.api.core.ClientEntryActivity"));
        startActivity(i);
        finish();
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Matching only ACTION_UP sends one cancel per press; the event is still passed on to the
		// default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			sendResult(cancelResult);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case upgradeRequestCode:
			finish();
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 收银台业务入口 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		launchIntent = getIntent();
		packageName = launchIntent.getPackage();

		// 必须指定调用APP的包名
		if (!TextUtils.isEmpty(packageName)) {
			boolean needUpgrade = getIntent().getBooleanExtra("upgrade",
					false);

			//在需要更新的情况下提示进行更新
			if (needUpgrade) {
				Intent i = new Intent(PayEntryActivity.this,
						AboutActivity.class);
				i.putExtra("upgrade", true);
				startActivityForResult (i, upgradeRequestCode);
			} else {
				OrderBean obean = (OrderBean) launchIntent
						.getSerializableExtra("request");
				// With no bean nothing is started, and the screen stays open until back is
				// released.
				if (obean != null) {
					PayEntryResultCallback callback = new PayEntryResultCallback (this);
					ApduConfig.getInstance().pay(this,
							callback, obean, handler);
				}
			}
		} else {
			finish();
		}
	}
}
