/*
 * On click, asks MainBankCardSettingActivity to confirm the chosen main card via its static
 * confirmMainCard; MainBankCardRefreshListener reuses the same call on refresh.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.MainBankCardSettingActivity;

public final class MainBankCardClickListener implements View.OnClickListener{
	
	final MainBankCardSettingActivity activity;
	
	public MainBankCardClickListener(MainBankCardSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view){
		MainBankCardSettingActivity.confirmMainCard(activity);
	}
}
