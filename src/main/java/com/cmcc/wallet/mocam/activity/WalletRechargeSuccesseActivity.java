/*
 * Shows a recharge result from the BankCard in "RECInfo": the amount, the bank name, the last four
 * characters of the card number, and a message with the notify mobile number. The back key starts
 * WalletBalanceActivity with successMessage as its balance text. The complete button gets a
 * BalanceNavigateClickListener.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import unnamed.BalanceNavigateClickListener;
import unnamed.BankCard;

public class WalletRechargeSuccesseActivity extends BaseActivity {

	private BankCard recordInfo;
	/**
	 * Stays null when the notify number is empty. The balance screen then keeps its own text,
	 * because it skips empty extras.
	 */
	public String successMessage;
	
	public static Intent newIntent(final Context context, final BankCard card) {
		final Intent intent = new Intent(context, WalletRechargeSuccesseActivity.class);
		final Bundle extras = new Bundle();
		extras.putSerializable("RECInfo", card);
		intent.putExtras(extras);
		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_recharge_successe);
		Bundle extras = getIntent().getExtras();
    	// With no extras or no record, the layout stays unfilled and the complete button gets no
    	// listener.
    	if (extras != null) {
            recordInfo = (BankCard) extras.getSerializable("RECInfo");	
    	}
	    if (recordInfo != null) {
	    	String amount = recordInfo.getRechargeAmount();
	    	String bank = recordInfo.getBankName();
	    	String cardNumber = recordInfo.getCardNo();
	    	String mobileNo = recordInfo.getNotifyMobileNo();
	    	
	    	if (!TextUtils.isEmpty(amount)) {
	    		TextView amountView = (TextView) findViewById(R.id.text_account);
	    		// An amount containing "." uses the CNY format, so "10.50" goes there; "10" uses
	    		// CNY2.
	    		if (amount.contains(".")) {
	    			amountView.setText(String.format(getString(R.string.CNY), amount));
	    		} else {
	    			amountView.setText(String.format(getString(R.string.CNY2), amount));
	    		}   		
	    	}
	    	if (!TextUtils.isEmpty(bank)) {
	    		TextView bankView = (TextView) findViewById(R.id.text_account_bank);
	    		bankView.setText(bank);
	    	}
	    	if (!TextUtils.isEmpty(cardNumber)) {
	    		// Numbers shorter than 4 characters leave the view unset. "62220012" shows "0012".
	    		if (cardNumber.length() >= 4) {
	    			TextView cardNumberView = (TextView) findViewById(R.id.text_phone_number);
	    			cardNumberView.setText(cardNumber.substring(cardNumber.length() - 4));
	    		}
	    	}
	    	if (!TextUtils.isEmpty(mobileNo)) {
	    		TextView numberView = (TextView) findViewById(R.id.text_phone_nummber2);
	    		successMessage = String.format(getString(R.string.successful_hint), mobileNo);
	    		numberView.setText(successMessage);
	    	}
	    	
	    	findViewById(R.id.button_complete).setOnClickListener(new BalanceNavigateClickListener(this));
	    }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Starts the balance screen with CLEAR_TOP. This activity is not finished here.
			startActivity(WalletBalanceActivity.newIntent(mContext, successMessage));
		}
		// The back key is always consumed without calling super, so the default back handling
		// never runs. Other keys return super's result.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
    
	@Override
	public void onResume() {
		super.onResume();
	}
}
