/*
 * Handles the outcome of a card-list request for BankCardsManageActivity. On success the parent
 * handler runs first, and then the activity's card lists are refreshed. On error the loading
 * dialog is dismissed and cleared if present, debug lines are logged, and the parent handler runs
 * last.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;

public final class BankCardsManageResponseCallback extends ShowToastTaskHandler
{	
	final BankCardsManageActivity activity;
	
	public BankCardsManageResponseCallback(BankCardsManageActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
    @Override
    public final void onSuccess(int i, int j, Object obj)
    {
        super.onSuccess(i, j, obj);
        BankCardsManageActivity.refreshCardListsFor(activity);
    }

    @Override
    public final void onError(int i, int j, Object obj)
    {
        if(activity.loadingDialog != null)
        {
            Logger2.debug(BankCardsManageActivity.getTag(), "pDialog dismiss");  
            activity.loadingDialog.dismiss();
            // Cleared after dismissing, so later checks treat the dialog as gone.
            activity.loadingDialog = null;
        } else
        {
            Logger2.debug(BankCardsManageActivity.getTag(), "pDialog=null"); 
        }
        Logger2.debug(BankCardsManageActivity.getTag(), "getBankCardList:"+"handleError");
        super.onError(i, j, obj);
    }
}
