package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/**
 * Handles only code 16: clears and reloads the app lists, then refreshes the home screen's card list.
 */
public final class HomeFilter extends BaseWalletHandler
{

    public HomeFilter(Context context)
    {
        super(context);
    }

    @Override
    public final void handleMessage(int what, int arg, Object data)
    {
        switch(what)
        {
        case 16:
            getMocamApp().getLocalAppMgr().clearAll();
            getMocamApp().getLocalAppMgr().reloadAppLists();
            // A failed refresh is printed and swallowed; the list reload above still
            // stands.
            try
            {
                Context context = getMocamApp().getTopActivity();
                if(context != null && (context instanceof WalletHomeActivity))
                    ((WalletHomeActivity)context).selectTab(1);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            break;

        default:
            break;
        }
    }

    @Override
    public final boolean isFilterMessageCode(int i)
    {
        return i == 16;
    }

    @Override
    public final boolean onEvent(int i, int j, int k, Object obj)
    {
        // the filter code is taken from the second argument here
        if(isFilterMessageCode(j))
            onSuccess(i, j, k, obj);
        // Always returns false, even after dispatching.
        return false;
    }
}
