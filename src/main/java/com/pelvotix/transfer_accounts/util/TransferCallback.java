package com.pelvotix.transfer_accounts.util;

import android.content.Context;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.SessionCallback;

/**
 * 转账模块调用宿主钱包的接口：用户与设备信息、会话、支付、生命周期通知
 */
public interface TransferCallback extends Serializable {

	void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean);

	void callReLogin(SessionCallback callback);

	HashMap getDeviceInfo();

	String getMobileNo();

	String getSessionID();

	void getTransfer();

	void mocamLog(String level, String tag, String message);

	void onCreate1(Context context);

	void onDestroy1(Context context);

	void onPause1();

	void onRestart1();

	void onResume1(Context context);

	void onStart1();

	void onStop1(Context context);
}
