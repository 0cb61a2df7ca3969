/*
 * Handles the reply to setDefaultCard. On code 12544 it toasts the returned object, if there is
 * one, then finishes the activity and navigates to the top. On error it runs the base error
 * handling and then does the same.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.DefaultCardActivity;

final class DefaultCardCallback extends ShowToastTaskHandler
{


    DefaultCardCallback(DefaultCardConfirmListener defaultcardconfirmlistener, Context context)
    {
        super(context);
        owner = defaultcardconfirmlistener;
    }

    @Override
    public final void handleMessage(int i, int j, Object obj)
    {
        if(i == 12544)
        {
            if(obj != null)
                DefaultCardActivity.showToastOf(owner.activity, obj.toString());
            owner.activity.finish();
            DefaultCardActivity.navigateToTop(owner.activity);
        }
    }

    @Override
    public final void handleError(int i, int j, Object obj)
    {
        super.handleError(i, j, obj);
        owner.activity.finish();
        DefaultCardActivity.navigateToTop(owner.activity);
    }

	final DefaultCardConfirmListener owner;
}
