/*
 * On success code 15749633, asks the home screen to refresh tab 1 badges when the top activity is
 * WalletHomeActivity. Other codes and all errors are ignored. OtherMessageFilter registers it on
 * code 256.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

final class HomeActivityListener extends BaseHandler
{

    HomeActivityListener(OtherMessageFilter othermessagefilter)
    {
        filter = othermessagefilter;
    }

    @Override
    public final void handleSuccess(int what, int arg, Object data)
    {
        if(what == 15749633)
        {
            Context context = filter.getMocamApp().getTopActivity();
            if(context != null && (context instanceof WalletHomeActivity))
                ((WalletHomeActivity)context).refreshTabBadges(1);
        }
    }

    @Override
    public final void handleError(int what, int arg, Object data)
    {
    }

    final OtherMessageFilter filter;
}
