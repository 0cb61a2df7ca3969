package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PhoneLayoutClickListener;
import unnamed.ResourceUtil;

/**
 * Explains to the user that the payee must reply by SMS with a bank card number within 2 hours.
 */
public class TransferIllustrateActivity extends MobilePayBaseActivity{
	private TextView titleView;
	private TextView oneView;
	private TextView threeView;
	private LinearLayout phoneLayout;
	private TransferIllustrateActivity self;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(ResourceUtil.getResourceId(this,"layout","cyber_transfer_transfer_illustrate_layout"));
        self = this;
        phoneLayout = (LinearLayout)findViewById(ResourceUtil.getResourceId(this,"id","cyber_transfer_ll_tel_phone"));
        titleView = (TextView)findViewById(ResourceUtil.getResourceId(this,"id","cyber_transfer_tv_title"));
        oneView = (TextView)findViewById(ResourceUtil.getResourceId(this,"id","cyber_transfer_tv_one"));
        threeView = (TextView)findViewById(ResourceUtil.getResourceId(this,"id","cyber_transfer_tv_three"));
        
        titleView.setText("转账说明");
        // money, nameTo and phone come from the starting intent. A missing extra appears as the
        // text "null" in the concatenated strings.
        String money = getIntent().getStringExtra("money");
        String nameTo = getIntent().getStringExtra("nameTo");
        String phone = getIntent().getStringExtra("phone");
        oneView.setText("某某向您付款"+money+",请回复开户名为["+nameTo+"]的银行储蓄卡号收款，2小时内有效");
        threeView.setText("拨打对方电话号码" + phone + "\n" + "提醒对方短信回复卡号");
        
        // Tapping the phone row is handled by PhoneLayoutClickListener.
        phoneLayout.setOnClickListener(new PhoneLayoutClickListener(this));
	}
}
