package com.pelvotix.credit_card.util;

import android.content.Context;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.SessionCallback;

/**
 * 信用卡还款模块调用宿主钱包的接口：用户与设备信息、会话、支付与各页面入口、生命周期通知
 */
public interface CreditCardCallback extends Serializable {

	void addBankCardActivity(Context context);

	void callCertifyNameActivity(Context context);

	void callForgetPayPswActivity(Context context);

	void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean);

	void callReLogin(SessionCallback callback);

	HashMap getDeviceInfo();

	String getMobileLocation();

	String getMobileNo();

	String getRealName();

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
