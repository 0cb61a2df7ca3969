package com.brinofen.ipos2.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brinofen.ipos2.util.Global;

/**
 * Where the cashier ends when the user leaves it: with the "giveup" extra it reports the payment
 * as given up ("2001"); then it closes every cashier screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("giveup", false)) {
			PayCancel.cancel();
		}
		Global.exit();
		finish();
	}
}
