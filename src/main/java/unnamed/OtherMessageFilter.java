/*
 * Handles code 256 only. On it, the handler selects home tab 3 and then configures the service
 * with a HomeActivityCallback, a cleared listener, a RefreshListener scheduled with 30, a
 * HomeActivityListener and an IdleListener. All of these listeners hold this filter. It also sends
 * the push binding, but only when settings show push bound and the ids not yet sent.
 * RefreshListener calls openHomePage to select tab 2 after its scheduled request.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

public final class OtherMessageFilter extends BaseWalletHandler
{

    public OtherMessageFilter(Context context)
    {
        super(context);
    }

    /**
     * Refreshes a tab only when the current activity is the home screen; failures are printed and
     * ignored.
     */
    final void openHomePage(int tab)
    {
        try
        {
            Context topActivity = getMocamApp().getTopActivity();
            if(topActivity != null && (topActivity instanceof WalletHomeActivity))
                ((WalletHomeActivity)topActivity).selectTab(tab);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void handleMessage(int what, int arg, Object data)
    {
        // On 256, the My tab is refreshed first; the worker then gets a new callback, a cleared listener, a
        // refresh scheduled with 30, a home listener and an idle listener.
        if(what == 256)
        {
            openHomePage(3);
            AppContextHolder appcontextholder = getMocamApp().getAppContextHolder();
            appcontextholder.getApp().getMocamService().setCallback(new HomeActivityCallback(appcontextholder));
            getMocamApp().getMocamService().setListener(null);
            getMocamApp().getMocamService().schedule(30, new RefreshListener(this));
            getMocamApp().getMocamService().register(new HomeActivityListener(this), "");
            getMocamApp().getMocamService().addIdleListener(new IdleListener(this));
            // The sent flag is set to true before bindPush runs, so the binding is attempted once
            // per stored flag even if the call fails. Null user or channel ids are sent as empty
            // strings.
            if(!MocamSettings.getInstance(context).isSendBaiduId() && MocamSettings.getInstance(context).isBaiduPushBind())
            {
                MocamSettings.getInstance(context).setSendBaiduId(true);
                String userId = MocamSettings.getInstance(context).getReturnUserId();
                String channelId = MocamSettings.getInstance(context).getReturnChannelId();
                if(userId == null)
                    userId = "";
                if(channelId == null)
                    channelId = "";
                getMocamApp().getMocamService().bindPush(new UserInfoListener(this), userId, channelId);
                Logger2.error("OtherMessageFilter", (new StringBuilder("\u767e\u5ea6 user_id channel_id ")).append(userId).append("..").append(channelId).toString());
            }
        }
    }

    @Override
    public final boolean isFilterMessageCode(int i)
    {
        return i == 256;
    }

    private static int DEFAULT_RETRY_COUNT = 10;
}
