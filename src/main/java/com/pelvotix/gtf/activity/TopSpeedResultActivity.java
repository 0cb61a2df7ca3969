/*
 * Shown after the service is opened. onCreate takes the mobile from the session request parameters
 * and saves an account record for it through updateTopSpeedInfo. The record has both flags set to
 * 1 and the barcode, validity and both limits set to "0". It also attaches a
 * LaterBindClickListener to the later-bind button. A back press opens TopSpeedPaymentActivity and
 * closes this screen.
 */
package com.pelvotix.gtf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.db.MobileTopSpeedPaymentDbHelper;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.nornetro.androidapp.action.CyberActionResponse;

import unnamed.AccountInfo;
import unnamed.LaterBindClickListener;
import unnamed.ResourceLookup;

/**
 * 开通柜台付结果
 */
public class TopSpeedResultActivity extends MobilePayBaseActivity {
	
	/**
	 * Set to the latest created screen in onCreate and never cleared here.
	 */
	public static TopSpeedResultActivity instance;
	private Button laterBindButton;
	private TextView promptText;
	private MobileTopSpeedPaymentDbHelper dbHelper;
	private AccountInfo accountInfo;
	private Bundle extras;
	
	@Override
	protected void initComplete() {
		super.initComplete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceLookup.getIdentifier(instance, "layout", "top_speed_result_cyber_gtf"));
		// Title自定义
		TextView viewTitle = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "titleName_cyber_gtf"));
		ApplicationConfig.activityList.add(this);
		viewTitle.setText("开通柜台付");
		// Replaced by an empty Bundle when the intent carries none, so extras is never null after
		// this.
		extras = this.getIntent().getExtras();
	    if(extras == null) 
	    	extras = new Bundle();
		laterBindButton = (Button)findViewById(ResourceLookup.getIdentifier(instance, "id", "topSpeedResultLaterBind_cyber_gtf"));
		promptText = (TextView)findViewById(ResourceLookup.getIdentifier(instance, "id", "topSpeedResultPrompt_cyber_gtf"));
		dbHelper = new MobileTopSpeedPaymentDbHelper(this);
		accountInfo = new AccountInfo();
		GeneralReqParamDbHelper gReqdbHelper = new GeneralReqParamDbHelper(this);
		// The session parameters are read from the database and dereferenced without a null check.
		String mobile = gReqdbHelper.getSessionGeneralReqParam().getMobile();
		accountInfo.userName = mobile;
		// Both flags are set to 1, while the barcode, validity and limits are stored as the string
		// "0".
		accountInfo.openTopSpeedFlag = 1;
		accountInfo.securityAutherFlag = 1;
		accountInfo.topSpeedBarcode = "0";
		accountInfo.validity = "0";
		accountInfo.sysLimitMoney = "0";
		accountInfo.userLimitMoney = "0";
		// Runs on every onCreate, including recreation, so the record is rewritten each time.
		dbHelper.updateTopSpeedInfo(accountInfo);
		/** 稍后绑定监听事件 */
		laterBindButton.setOnClickListener(new LaterBindClickListener(this));
	}

    /**
     * 点击后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e){
    	boolean isConsume = false;
    	 // Handles only the first back press: it starts the payment screen, then finishes this
    	 // one. Repeats and all other keys return false.
    	 if(keyCode == KeyEvent.KEYCODE_BACK && e.getRepeatCount() == 0){
             Intent intent = new Intent();
             intent.setClass(this, TopSpeedPaymentActivity.class);
             startActivity(intent);
             isConsume = true;
             finish();
         }
        return isConsume;
    }

    @Override
    protected void onStart() {
    	super.onStart();
    }

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
	}
	
}
