package com.brinofen.ipos2.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The "返回" choice of the card form's dialog: closes at once, which leaves the user on the card
 * form to change the data.
 */
public class WithdrawInformationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
