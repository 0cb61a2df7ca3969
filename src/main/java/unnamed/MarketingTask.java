/*
 * Asks the server for the marketing start page with a signed request built from an empty parameter
 * table. It stores the returned page address in settings, including null. When no cached image
 * exists at the display width, it starts an asynchronous download reported to
 * MarketingImageCallback. handleResult returns false on both branches.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.Hashtable;

public final class MarketingTask extends ProtocolTask
{
    private String startPage;

    @Override
    public final boolean handleResult(int id, XmlNode body)
    {
        XmlNode node = body.getChildByName("BODY");
        startPage = XmlUtils.getText(node, "MARKETINGSTARTPAGE");
        Logger2.error("MarketingTask", startPage);
        if (startPage != null)
        {
            MocamSettings.getInstance(context).setMarketingStartPage(startPage);
            ImageCache imageCache = MocamApp.getInstance().getImageCache();
            String url = startPage;
            // A null result from the fallback lookup means nothing is cached, and only in that
            // case is a download started.
            if (imageCache.loadCacheFallback(url, DisplayUtil.getDisplayWidth(context)) == null)
                imageCache.loadCacheAsync(url, DisplayUtil.getDisplayWidth(context), new MarketingImageCallback(this));
        } else
        {
            // Here startPage is null, so the stored start page is overwritten with null and any
            // earlier value is cleared.
            MocamSettings.getInstance(context).setMarketingStartPage(startPage);
        }
        return false;
    }

    @Override
    public final void start()
    {
        Hashtable reqParams = new Hashtable();
        sendRequest(PayRequestBuilder.getInstance(context).buildSignedRequest(2100010, reqParams));
    }

    private MarketingTask(Context context, TaskScheduler scheduler)
    {
        super(context, scheduler, 61544);
    }

    public static MarketingTask create(Context context, TaskScheduler scheduler){
    	return new MarketingTask(context, scheduler);
    }
}
