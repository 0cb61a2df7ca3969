/*
 * Login screen that takes device identifiers from the shared request parameters, wires the login
 * button and hands server replies to background tasks. onCreate must run first: it publishes the
 * static instance, copies mac and imsi from ApplicationConfig.appGeneralReqParam and reads a
 * "pkValue" extra from the launching intent. sendOpenGtfRequest posts transaction 2201206 under
 * the action name "isOpenGTF". refreshUI sends the "initMobilePaygtf" reply to LoginPkValueTask
 * and the "isOpenGTF" reply to LoginTempRouteTask.
 */
package com.pelvotix.gtf.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.Hashtable;

import unnamed.LoginButtonListener;
import unnamed.LoginPkValueTask;
import unnamed.LoginTempRouteTask;
import unnamed.ResourceLookup;

public class LoginActivityTempActivity extends MobilePayBaseActivity {
    /**
     * Set in onCreate to the newest instance; the static helpers below use it as the request
     * context.
     */
    public static LoginActivityTempActivity instance = null;
    public EditText phoneNumberEdit;
    public EditText passwordEdit;
    public String pkValue;
    private String mac;
    private String imsi;

    @Override
    protected void initComplete() {
        super.initComplete();
    }

    /**
     * Static entry point for other classes; it needs onCreate to have set instance, and mac and
     * imsi stay null if no shared request parameters existed.
     */
    public static void sendOpenGtfRequest(LoginActivityTempActivity activity) {
        Hashtable params = new Hashtable();
        System.out.println("##################mac:" + activity.mac + " imsi" + activity.imsi);
        params.put("HEAD/MAC", activity.mac);
        params.put("HEAD/IMSI", activity.imsi);
        // The transaction code and url name the same transaction; the reply comes back under the
        // action name "isOpenGTF", which refreshUI matches.
        params.put("HEAD/TXNCD", "2201206");
        params.put("url", "/CCLIMCA4/2201206.dor");
        activity.request(params, "isOpenGTF", instance, " ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = this;
        setContentView(ResourceLookup.getResourceId(instance, "layout", "login_cyber_gtf"));
        ApplicationConfig.issubmited = false;
        ApplicationConfig.activityList.add(this);
        GeneralReqParam generalReqParam = ApplicationConfig.appGeneralReqParam;
        // Without shared parameters, mac and imsi remain null and are later sent as such.
        if (generalReqParam != null) {
            this.mac = generalReqParam.getMac();
            this.imsi = generalReqParam.getImsi();
        }
        // The launching intent must carry extras; getExtras() returns null otherwise and this line
        // throws.
        this.pkValue = getIntent().getExtras().getString("pkValue");
        this.phoneNumberEdit = (EditText) findViewById(ResourceLookup.getResourceId(instance, "id", "phoneNumber_cyber_gtf"));
        this.passwordEdit = (EditText) findViewById(ResourceLookup.getResourceId(instance, "id", "password_cyber_gtf"));
        ((Button) findViewById(ResourceLookup.getResourceId(instance, "id", "login_btn_cyber_gtf"))).setOnClickListener(new LoginButtonListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-press event is consumed; repeats and other keys return false so
        // default handling applies.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return false;
        }
        // Finishes this screen and then runs the base activity's exit().
        instance.finish();
        exit();
        return true;
    }

    @Override
    public void refreshUI(CyberActionResponse response) {
        super.refreshUI(response);
        // The action name given to request() decides which task parses the reply table.
        if (response.getActionName().equals("initMobilePaygtf")) {
            Hashtable noticeData = (Hashtable) response.getResponseData();
            runTask(new LoginPkValueTask(this, noticeData), noticeData, instance, false);
        } else if (response.getActionName().equals("isOpenGTF")) {
            Hashtable noticeData = (Hashtable) response.getResponseData();
            runTask(new LoginTempRouteTask(this, noticeData), noticeData, instance, false);
        }
    }

    /**
     * Static bridge that forwards the parameter table, action name, context and extra string to
     * this activity's request().
     */
    public static void sendRequest(LoginActivityTempActivity activity, Hashtable x1, String x2, Context x3, String x4) {
        activity.request(x1, x2, x3, x4);
    }
}
