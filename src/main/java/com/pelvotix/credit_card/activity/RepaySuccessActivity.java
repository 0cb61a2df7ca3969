/*
 * Shows the repayment-success screen and, once ready, fetches follow-up data from the server.
 * onCreate loads the layout by resource name, reads the bank name from the intent, wires the
 * confirm button and shows a waiting message naming the bank. When initComplete runs, it checks
 * the network type and either sends request 2201398 under the action name "action1CreditCard" or
 * shows a network error dialog. The reply comes back through refreshUI, which passes the response
 * hashtable to RepaySuccessCallback.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.DataParser;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.Hashtable;

import unnamed.RepaySuccessClickListener;
import unnamed.RepaySuccessCallback;

/**
 * 还款成功页面
 */
public class RepaySuccessActivity extends MobilePayBaseActivity {
	
	private Button confirm ;
	/**
	 * Set in onCreate and used for resource lookups, the request and finishing the screen.
	 */
	public static RepaySuccessActivity ins;
	public String bankName;
	public TextView payTime ;
	public TextView endTime ;
	private TextView paymentCue;
	@Override
	protected void initComplete() {
		super.initComplete();
		if(Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1)
			getBankList();
		else{
			if(Pair.getAPNType(ins,ApplicationConfig.cmwapFlag) == -1)
				this.showErrorDialog(this, "无法连接网络，请检查您的网络设置", true);
			else
				this.showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉window标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ins = this;
		// Registering in the shared activity list lets this screen be finished together with the
		// others.
		ApplicationConfig.activityList.add(this);
		int layoutId = MResource.getIdByName(ins,
				"layout", "cyber_interface_repaysuccess_activity");
		this.setContentView(layoutId);
		Intent intent = getIntent();
		bankName = intent.getStringExtra("bankName");
		confirm = (Button)findViewById(MResource.getIdByName(ins, "id",
				"cyber_interface_btn_result_confirm"));
		paymentCue = (TextView)findViewById(MResource.getIdByName(ins, "id",
				"cyber_interface_txt_transfer_time"));
		payTime = (TextView)findViewById(MResource.getIdByName(ins, "id",
				"cyber_interface_txt_payTime"));
		endTime = (TextView)findViewById(MResource.getIdByName(ins, "id",
						"cyber_interface_txt_endTime"));
		confirm.setOnClickListener(new RepaySuccessClickListener(this));
		// The bank name from the intent is mapped through DataParser.parseBankID2 before being
		// placed in the waiting message.
		paymentCue.setText("正在等待" + DataParser.parseBankID2(bankName)+"处理");
		
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled (repeat count 0); it finishes the other listed
		// activities, then this one, and returns true to consume the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.finishOtherActivity();
			ins.finish();
			return true;
		} else
			return false;
	}
	
	/**
	 * 获取银行列表
	 */
	private void getBankList(){
		Hashtable<String,String> requestParams = new Hashtable<String, String>();
		// The transaction code goes under the HEAD/TXNCD key and the server path under "url".
		requestParams.put("HEAD/TXNCD","2201398");
		requestParams.put("url","/CCLIMCA4/2201398.dor");
		/**
		 * 调用父类的发送请求的方法
		 */
		this.mobilePaySendAction(requestParams,"action1CreditCard",ins,getResources().getString(
				MResource.getIdByName(ins, "string", "cyber_transfer_loding_string")));
	}
	
	/**
	 * 刷新UI
	 */
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// The name must match the one passed in getBankList, so only that request's reply reaches
		// RepaySuccessCallback.
		if(response.getActionName().equals("action1CreditCard")){
			Hashtable<String, Object>obj = (Hashtable<String, Object>) response.getResponseData();
			this.generalIntefaceMethod(new RepaySuccessCallback(this,obj), obj, this,true);
		}
	}
	
	
	
}
