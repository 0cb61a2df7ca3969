/*
 * Declares the callbacks an implementer supplies: account and session data, balances, bound card
 * lists, device info, tracking and logging hooks, a jump to password reset, and lifecycle
 * notifications named like an Activity's, some carrying a Context. Extending Serializable lets an
 * implementation travel in an Intent or Bundle, so its fields must be serializable too.
 */
package com.brinofen.ipos2.interf;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public interface PayCallback extends Serializable {

    String getIdentityID();

    void doTrack(String biz_pageid, String subPage, String action, String trackData);

    String getUserSignatureInfo();

    String getACABLAMT();

    void doTrack(String biz_pageid, String[] dataArray);

    ArrayList getBindingCardList(int paytype);

    String getMobileNo();

    String getFinancialBalance();

    String getKYBalance();

    String getKTXBalance();

    String getSessionID();

    HashMap getDeviceInfo();

    String getMocamBalance();

    void callMocamRefreshState();

    String getUserName();

    void callForgetPayPswActivity(Context context);

    void mocamLog(String station, String errmsg, String msg);

    void refreshBankCardList();

    void onCreate(Context context);

    void onStart();

    void onResume(Context context);

    void onPause();

    void onStop(Context context);

    void onRestart();

    void onDestroy(Context context);
}
