/*
 * Handles codes 1 to 4 and 256, logging each accepted code. Code 256 removes this filter from the
 * service and reports the connection restored. Any other accepted code shows the network error
 * dialog only when arg is 61527 and a context exists.
 */
package unnamed;

import android.content.Context;

public final class NetworkErrorFilter extends BaseWalletHandler
{

    public NetworkErrorFilter(Context context)
    {
        super(context);
    }

    @Override
    public final void handleMessage(int what, int arg, Object data)
    {
        Logger2.error("NetworkErrorFilter", "\u65ad\u7f512");
        // Code 256 unregisters this filter from the service connection before reporting the restored
        // connection.
        if(what == 256)
        {
            getMocamApp().getMocamService().removeMessageFilter(this);
            getMocamApp().onConnectionRestored();
        } else
        if(context != null && arg == 61527)
        {
            Logger2.error("NetworkErrorFilter", "\u65ad\u7f513");
            getMocamApp().showNetworkErrorDialog();
        }
    }

    @Override
    public final boolean isFilterMessageCode(int i)
    {
        boolean flag = true;
        // Accepts exactly 1, 2, 3, 4 and 256. Anything else returns false without logging.
        if(i != 4 && i != 2 && i != 3 && i != 1 && i != 256)
            flag = false;
        else
            Logger2.error("NetworkErrorFilter", "\u65ad\u7f511");
        return flag;
    }
}
