// Stand-in for the lottery SDK's entry (com.youngleader.cmcc.utils.Interface_Lottery_Class): the intent that opens the lottery.
package com.youngleader.cmcc.utils;

import android.content.Context;
import android.content.Intent;

import com.beldavia.synergy.SApp;

public class Interface_Lottery_Class {

	/**
	 * Opens the lottery's splash screen, which reads the callback from the "cmccLotteryCallback" extra.
	 */
	public static Intent getCmccLotteryMainActivityIntent(Context context, CmccLotteryCallback callback) {
		Intent intent = new Intent(context, SApp.class);
		intent.putExtra("cmccLotteryCallback", callback);
		return intent;
	}
}
