/*
 * Refresh callback that retries confirmMainCard on the bound MainBankCardSettingActivity, the same
 * call MainBankCardClickListener makes.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.MainBankCardSettingActivity;

public final class MainBankCardRefreshListener implements ActionCallback3
{
	final MainBankCardSettingActivity activity;
	
	public MainBankCardRefreshListener(MainBankCardSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh(){
		MainBankCardSettingActivity.confirmMainCard(activity);
	}
}
