/*
 * Shows the second variant of the 和包 transfer success screen, built from the "…layout2" layout
 * with an OK button handled by OkClickListener2. Unlike the first variant, the back key always
 * opens ChargeMadefkAcActivity, finishes this screen and calls finishAllActivities.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;

import unnamed.OkClickListener2;
import unnamed.ResourceUtil;

/**
 * 转账到和包账户成功反馈
 */
public class TransferToHbSuccessActivity2 extends MobilePayBaseActivity {
    /**
     * Set in onCreate, added to ApplicationConfig.activityList and returned by reLogin.
     */
    private static TransferToHbSuccessActivity2 instance = null;
    private Button confirmButton;
    private TextView titleView;

    public static TransferToHbSuccessActivity2 reLogin() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = TransferToHbSuccessActivity2.this;
        ApplicationConfig.activityList.add(instance);
        setContentView(ResourceUtil.getResourceId(instance, "layout", "cyber_transfer_transfer_to_hb_success_layout2"));
        this.confirmButton = ((Button) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_bt_ok")));
        this.titleView = ((TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_tv_title")));
        this.titleView.setText("转账到和包账户");
        this.confirmButton.setOnClickListener(new OkClickListener2(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = false;
        // Only the first back press (repeat count 0) navigates. Held-key repeats and other keys
        // return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            startActivity(new Intent(instance, ChargeMadefkAcActivity.class));
            instance.finish();
            finishAllActivities();
            bool = true;
        }
        return bool;
    }
}
