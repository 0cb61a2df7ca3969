/*
 * Handles a click on a banner row's surrounding layout with the same steps as the image listener.
 * It logs a tracking event, then picks a screen from the ad's link. It shows the picture when the
 * link is empty, the share or phone-payment screen for the two fixed activity links, and the web
 * view with share data otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.wallet.mocam.activity.DisplayImageActivity;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.ShareActivity;
import com.cmcc.wallet.mocam.activity.WebViewActivity;

import java.util.ArrayList;

final class BannerLayoutClickListener
    implements View.OnClickListener
{

    final BannerAdapter adapter;
    final ActivityMessage ad;

    BannerLayoutClickListener(BannerAdapter adapter, ActivityMessage ad)
    {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view)
    {
        // Reads the position the adapter stored as the tag; the tracking label adds one, so
        // position 2 is sent as ad_3.
        int i = ((Integer)view.getTag()).intValue();
        CalnenixTracker.trackEvent("ad", "active", (new StringBuilder("ad_")).append(i + 1).toString(), ad.getTitle().toString().trim());
        String url = ad.getLinkUrl();
        // A null link is treated the same as an empty one.
        if (TextUtils.isEmpty(url))
        {
            ArrayList list = new ArrayList();
            list.add(ad.getPictureUrl());
            Intent imageIntent = DisplayImageActivity.createIntent(adapter.context, list, 0);
            adapter.context.startActivity(imageIntent);
        } else
        if (url.equals("activity://share"))
        {
            adapter.intent = new Intent(adapter.context, ShareActivity.class);
            adapter.context.startActivity(adapter.intent);
        } else
        if (url.equals("activity://JHF"))
        {
            Intent payIntent = PayPhonemoneyActivity.createIntent(adapter.context);
            adapter.context.startActivity(payIntent);
        } else
        {
            Bundle bundle = new Bundle();
            // The extras are packed into one bundle and attached before the web view intent is
            // started.
            adapter.intent = WebViewActivity.getIntent(adapter.context, url);
            bundle.putString("shareurl", ad.getShareUrl());
            bundle.putString("Text", ad.getText());
            bundle.putString("Title", ad.getTitle());
            adapter.intent.putExtras(bundle);
            adapter.context.startActivity(adapter.intent);
        }
        Logger2.info("BannerAdapter", (new StringBuilder("layout \u6D3B\u52A8\u4E2D\u5FC3: ")).append(i).toString());
    }
}
