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
    public final void handleMessage(int i, int j, Object obj)
    {
        if(i == 1296)
        {
            if(obj != null)
            {
                // Code 1296 looks up the app by aid in area 1 and opens it with 5 only if found.
                AppInfo appinfo = MocamDao.getAppByAidAndArea(context, obj.toString(), 1);
                if(appinfo != null)
                    getAccountService().updateAppState(appinfo, 5, j);
            }
        } else
        if(i == 4880)
        {
            // Codes 4880 and 1552 pass getAppInfo's result to updateAppState, with 19 and 6 respectively.
            if(obj != null)
                getAccountService().updateAppState(getAccountService().getAppInfo(obj.toString()), 19, j);
        } else
        if(i == 1552)
        {
            if(obj != null)
            {
                getMocamApp().getTopActivity();
                getAccountService().updateAppState(getAccountService().getAppInfo(obj.toString()), 6, j);
            }
        } else
        if(i == 256)
        {
            Context context = getMocamApp().getTopActivity();
            // On 256 the device check runs only if the feature is unset and no activity is current
            // or it is not a loading, what's-new or SDK entry screen.
            if((context == null || !(context instanceof LoadingActivity) && !(context instanceof WhatsNewAcitivty) && !(context instanceof SDKEntryActivity)) && MocamSettings.getInstance(this.context).isDeviceFeatureUnset())
                getMocamApp().updateDeviceFeature();
        } else
        if(i == 17922)
        {
            Context context1 = getMocamApp().getTopActivity();
            // Code 17922 opens the card market with 2 unless it is already current.
            if(context1 != null && !(context1 instanceof CardMarketActivity))
                context1.startActivity(CardMarketActivity.createIntent(context1, 2));
        }
    }

    @Override
    public final boolean isFilterMessageCode(int i)
    {
        return i == 1552 || i == 4880 || i == 1296 || i == 256 || i == 17922;
    }
}
