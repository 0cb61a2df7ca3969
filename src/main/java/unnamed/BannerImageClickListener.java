/*
 * Handles a click on a banner image. It records an ad tracking event, then picks a screen from the
 * ad's link. An empty link shows the ad picture full-screen, and the two fixed activity links open
 * the share or phone-payment screen. Any other link opens in the web view with the share URL, text
 * and title attached.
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

final class BannerImageClickListener
    implements View.OnClickListener
{

    final BannerAdapter adapter;
    final ActivityMessage ad;

    BannerImageClickListener(BannerAdapter adapter, ActivityMessage ad)
    {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view)
    {
        // The position comes from the tag the adapter set; the tracking label is one-based, so
        // position 0 is reported as ad_1.
        int i = ((Integer)view.getTag()).intValue();
        CalnenixTracker.trackEvent("ad", "active", (new StringBuilder("ad_")).append(i + 1).toString(), ad.getTitle().toString().trim());
        String url = ad.getLinkUrl();
        // Null and empty links both take this path.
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
            // The adapter's shared intent field is overwritten here and in the share branch, so it
            // only holds the last intent started by these branches.
            Bundle bundle = new Bundle();
            adapter.intent = WebViewActivity.getIntent(adapter.context, url);
            bundle.putString("shareurl", ad.getShareUrl());
            bundle.putString("Text", ad.getText());
            bundle.putString("Title", ad.getTitle());
            adapter.intent.putExtras(bundle);
            adapter.context.startActivity(adapter.intent);
        }
        Logger2.info("BannerAdapter", (new StringBuilder("imageView \u6D3B\u52A8\u4E2D\u5FC3: ")).append(i).toString());
    }
}
