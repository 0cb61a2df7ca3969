/*
 * Handles five message codes, updating app states through the account service or reacting to the
 * top activity. Codes 1296, 4880 and 1552 need a non-null payload naming an app, and set its state
 * to 5, 19 or 6 with arg. Code 256 may update the device feature, and 17922 opens the card market.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.activity.CardMarketActivity;
import com.cmcc.wallet.mocam.activity.SDKEntryActivity;
import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class NavigationFilter extends BaseWalletHandler
{

    public NavigationFilter(Context context)
    {
        super(context);
    }

    @Override
    public final void handleMessage(int what, int arg, Object data)
    {
        if(what == 1296)
        {
            if(data != null)
            {
                // For 1296 the app comes from getAppByAidAndArea with area 1, and nothing happens
                // when it returns null.
                AppInfo appinfo = MocamDao.getAppByAidAndArea(context, data.toString(), 1);
                if(appinfo != null)
                    getAccountService().updateAppState(appinfo, 5, arg);
            }
        } else
        if(what == 4880)
        {
            // Codes 4880 and 1552 pass getAppInfo's result to updateAppState, with 19 and 6 respectively.
            if(data != null)
                getAccountService().updateAppState(getAccountService().getAppInfo(data.toString()), 19, arg);
        } else
        if(what == 1552)
        {
            if(data != null)
            {
                getMocamApp().getTopActivity();
                getAccountService().updateAppState(getAccountService().getAppInfo(data.toString()), 6, arg);
            }
        } else
        if(what == 256)
        {
            Context topActivity = getMocamApp().getTopActivity();
            // Runs only while the device feature is unset in MocamSettings. The top activity must
            // also be absent or be none of the loading, what's-new and SDK entry screens.
            if((topActivity == null || !(topActivity instanceof LoadingActivity) && !(topActivity instanceof WhatsNewAcitivty) && !(topActivity instanceof SDKEntryActivity)) && MocamSettings.getInstance(this.context).isDeviceFeatureUnset())
                getMocamApp().updateDeviceFeature();
        } else
        if(what == 17922)
        {
            Context topActivity = getMocamApp().getTopActivity();
            // Does nothing when no activity is on top or the card market is already showing.
            // Otherwise the intent is built with argument 2.
            if(topActivity != null && !(topActivity instanceof CardMarketActivity))
                topActivity.startActivity(CardMarketActivity.createIntent(topActivity, 2));
        }
    }

    @Override
    public final boolean isFilterMessageCode(int i)
    {
        return i == 1552 || i == 4880 || i == 1296 || i == 256 || i == 17922;
    }
}
