package com.talretix.coupon.util;

import android.content.Context;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.SessionCallback;

/**
 * What the wallet gives the coupon module when it opens it (the "electronicCallback" extra): the
 * user's session and phone, the device data, and the wallet screens the module calls (name
 * certification, pay password, payment, login again), plus hooks into each screen's lifecycle.
 */
public interface ElectronicCallback extends Serializable {
	void callCertifyNameActivity(Context context);

	void callForgetPayPswActivity(Context context);

	void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean);

	void callReLogin(SessionCallback callback);

	HashMap getDeviceInfo();

	String getMobileLocation();

	void setMobileLocation(String mobileLocation);

	String getMobileNo();

	String getSessionID();

	void getTransfer();

	String getUserSignatureInfo();

	void mocamLog(String level, String tag, String message);

	void onCreate1(Context context);

	void onDestroy1(Context context);

	void onPause1();

	void onRestart1();

	void onResume1(Context context);

	void onStart1();

	void onStop1(Context context);

	void startLotteryMainActivity(Context context);
}
