/*
 * Refresh callback that reruns the card fetch of the bound BankCardsManageActivity through its
 * static fetchBankCardsFor helper.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;

public final class BankCardsManageRefreshListener implements ActionCallback3
{
	final BankCardsManageActivity activity;
	
	public BankCardsManageRefreshListener(BankCardsManageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh()
	{
        BankCardsManageActivity.fetchBankCardsFor(activity);
	}
}
