/*
 * Shows a balance string handed over in the intent, plus three rows that open the account detail,
 * withdraw and recharge screens. newIntent stores the text under "balance" with
 * FLAG_ACTIVITY_CLEAR_TOP. onCreate wires the rows to onClick, and onResume copies the extra into
 * the balance view.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity;

public class WalletBalanceActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	private TextView balanceView;
	private RelativeLayout accountDetailLayout, rechargeLayout, withdrawLayout;
	private TextView titleView;

	public static Intent newIntent(final Context context, final String balanceStr) {
		final Intent intent = new Intent(context, WalletBalanceActivity.class);
		// CLEAR_TOP: if an instance of this activity is already in the task, the activities above
		// it are removed when this intent is started.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		final Bundle extras = new Bundle();
		extras.putString("balance", balanceStr);
		intent.putExtras(extras);
		return intent;
	}
	
	@Override
	public void onClick(final View v) {
		// Dispatches on the clicked row's id. Ids other than the three rows are ignored.
		switch (v.getId()) {
		case R.id.layout_account_detail:
			startActivity(AccountDetailActivity.newIntent(context));
			break;
		case R.id.layout_withdraw:
			startActivity(WithdrawBlankCardActivity.newIntent(context));
			break;
		case R.id.layout_recharge:
			startActivity(RechargeBlankCardActivity.getIntent(context));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_balance);
		context = this;
		
		balanceView = (TextView) findViewById(R.id.text_account_balance);
		
		accountDetailLayout = (RelativeLayout) findViewById(R.id.layout_account_detail);
		rechargeLayout = (RelativeLayout) findViewById(R.id.layout_recharge);
		withdrawLayout = (RelativeLayout) findViewById(R.id.layout_withdraw);

		accountDetailLayout.setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		withdrawLayout.setOnClickListener(this);
		
	    titleView = (TextView) findViewById(R.id.header_title);
	    titleView.getPaint().setFakeBoldText(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// Reads the extra on every resume. A missing or empty string leaves the view's current
		// text untouched.
		Intent intent = getIntent();
		String balanceStr = intent.getStringExtra("balance");
		if (!TextUtils.isEmpty(balanceStr)) {
			balanceView.setText(balanceStr);
		}
		super.onResume();
	}
}
