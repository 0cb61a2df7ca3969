package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ResourceUtil;
import unnamed.SuccessConfirmClickListener;

/**
 * Result screen after a transfer. It shows the pay time and an end time two hours later.
 */
public class SuccessActivity extends MobilePayBaseActivity {

	private SuccessActivity self;
	private TextView titleView;
	private TextView payTimeView;
	private TextView endTimeView;
	private Button confirmButton;
	private String payTime,endTime;

	public static SuccessActivity getSelf(SuccessActivity activity) {
		return activity.self;
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        self = this;
        // 加载布局
        setContentView(ResourceUtil.getResourceId(self, "layout", "cyber_transfer_success_layout"));
        ApplicationConfig.activityList.add(self);//将此页面加入activity管理队列
        
        
        titleView = (TextView) findViewById(ResourceUtil.getResourceId(self, "id", "cyber_transfer_tv_title"));
        titleView.setText("转账到银行卡");
        getIntent();
        
        payTimeView = (TextView) findViewById(ResourceUtil.getResourceId(self, "id", "cyber_transfer_txt_payTime"));
        endTimeView = (TextView) findViewById(ResourceUtil.getResourceId(self, "id", "cyber_transfer_txt_endTime"));
        confirmButton = (Button) findViewById(ResourceUtil.getResourceId(self, "id", "cyber_transfer_btn_result_confirm"));
        ApplicationConfig.issubmited=false;//将状态属性置为false
        
        /*
         * 转账时间获取代码
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");    
        Date date = new Date();    
       
        // The end time is computed from the full current date, so adding 2 hours rolls over
        // correctly: 23:30 gives 01:30 of the next day, and 29 February stays in its year.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR_OF_DAY, 2);//时间为当前时间+2小时
        System.out.println(dateFormat.format(cal.getTime()));    
        
        payTime = dateFormat.format(date);
        endTime = dateFormat.format(cal.getTime());
        payTimeView.setText(payTime);
        endTimeView.setText(endTime);
        
		confirmButton.setOnClickListener(new SuccessConfirmClickListener(self));

	}	

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes every tracked activity and the transfer screens. The existing
        // ChargeMadefkAcActivity is finished before a new one is started.
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0) {
			finishAllActivities();
    		self.finish();
    		if(TransferToCardActivity.currentActivity!=null){
    			TransferToCardActivity.currentActivity.finish();
    		}
    		if(ChargeMadefkAcActivity.instance!=null){
    			ChargeMadefkAcActivity.instance.finish();
    		}
    		startActivity(new Intent(self,ChargeMadefkAcActivity.class));
            return true;
        }
        return false;
    }
	
}
