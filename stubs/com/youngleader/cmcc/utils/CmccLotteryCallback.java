// Stand-in for the lottery SDK's host callback (com.youngleader.cmcc.utils.CmccLotteryCallback): what the lottery asks of the wallet.
package com.youngleader.cmcc.utils;

import android.content.Context;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.io.Serializable;

/**
 * Handed to the lottery in its start intent (so Serializable); the lottery screens call the
 * lifecycle hooks from their own lifecycle methods.
 */
public interface CmccLotteryCallback extends Serializable {

	void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean);

	void forgetPayPsw(Context context);

	String getMobileNo();

	String getSessionID();

	void mocamLog(String level, String tag, String message);

	void onCreate1(Context context);

	void onDestroy1(Context context);

	void onPause1();

	void onRestart1();

	void onResume1(Context context);

	void onStart1();

	void onStop1(Context context);
}
