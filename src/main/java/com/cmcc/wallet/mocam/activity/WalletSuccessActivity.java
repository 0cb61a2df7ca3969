/*
 * Shows the result of a withdrawal, using the amount, bank, card digits, channel and balance
 * passed as intent string extras. onCreate fills the views and computes the remaining balance as
 * wde_Balance minus money, storing formatted text in remainingBalance. The Back key then opens the
 * balance screen with that text instead of simply leaving.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;

import unnamed.SuccessBalanceClickListener;

/**
 * 提现成功界面
 */

public class WalletSuccessActivity extends BaseActivity {
	
	private TextView amountView,bankNameView,cardNumberView,payTypeView;
	private Button confirmButton;
	
	public String remainingBalance;//余额
	String title;
	String message = null;
	
	private String bankName;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.wallet_payment_success);
		
		
		amountView 	   = (TextView) findViewById(R.id.consume_number);//提现金额
		
		bankNameView   = (TextView) findViewById(R.id.bank_name);//提现到的银行
		
		
		cardNumberView = (TextView) findViewById(R.id.card_number);//提现到的卡后四位
		
		payTypeView	   = (TextView) findViewById(R.id.pay_type); //提现渠道
		
		
		confirmButton  = (Button)   findViewById(R.id.btn_confirm); //确定按钮
		confirmButton.setOnClickListener(new SuccessBalanceClickListener(WalletSuccessActivity.this));
		
		//更新UI
		Intent intent 	   	= getIntent();
		
		String 	mPayTyp 		= intent.getStringExtra("paytyp");

		// The paytyp extra must be present, since equals is called on it. "1" and "0" pick the two
		// channel labels; any other value leaves the view's layout text unchanged.
		if(mPayTyp.equals("1")) 
		{
			payTypeView.setText(getString(R.string.wallet_title_pay_alipay));
		} else if (mPayTyp.equals("0")) {
			payTypeView.setText(getString(R.string.wallet_title_pay_tenpay));
		}
		
		
		String	 money    		= intent.getStringExtra("money");
						 bankName 		= intent.getStringExtra("bankName");
		
		String   cardLastNo 	= intent.getStringExtra("cardLastNo");
		
		
		message = String.format(getString(R.string.prompt_true_end_success_pay_info), new Object[]{title});
		
		bankNameView.setText(bankName);
		cardNumberView.setText(cardLastNo);
		
		// Both wde_Balance and money must parse as numbers, or Double.valueOf throws
		// NumberFormatException.
		Double mWde_Balanc = Double.valueOf(intent.getStringExtra("wde_Balance")) ;	//账户余额
		
		Double mMoney	   = Double.valueOf(money);			//交易金额
		
		
		//计算账户余额
		Double balance = mWde_Balanc - mMoney; 
		DecimalFormat df = new DecimalFormat("0.00");
		String   strMoney = df.format(mMoney) ;
		
		amountView.setText(strMoney);
		
		String mBalance = balance.toString();
		// The number of digits after the point picks the format. 69.5 has one digit and becomes
		// "69.50元". 69.75 has two and goes through lbl_amount_formatter. A long fraction such as
		// 10.200000000000001 is first rounded by "0.00" to 10.20.
		String arrs[] = mBalance.split("\\.");
		
		//取出元后面的有效位
		if(arrs[1].length() == 1){
			remainingBalance = String.format("%1$s0%2$s", mBalance, "元");
		}else if(arrs[1].length() == 2){
			remainingBalance = String.format(getString(R.string.lbl_amount_formatter), mBalance);
		}else{
			String mBalnc = df.format(Double.parseDouble(mBalance));
			remainingBalance = String.format(getString(R.string.lbl_amount_formatter), mBalnc);
		}
		
	}
	
	
	
	/**
	 * 监听Back键按下事件，跳转到余额界面并消费该事件；其他按键交给系统处理
	 */
	@Override		 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			Intent intent = WalletBalanceActivity.newIntent(mContext, remainingBalance);
			startActivity(intent);
			
		}

		// Back returns true, so the event stops here; this activity is not finished and stays
		// beneath the balance screen. Other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
