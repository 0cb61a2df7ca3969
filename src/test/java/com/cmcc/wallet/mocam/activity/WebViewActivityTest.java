package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WebViewActivityTest {

    @Test
    public void bannerPageOpensItsLinkAndBackReturnsToTheBanners() {
        // as WalletHomeActivity opens a banner's link: no scheme, extras naming the banner
        Intent intent = WebViewActivity.getIntent(RuntimeEnvironment.getApplication(), "127.0.0.1:9/activity/1");
        intent.putExtra("From", "Banner").putExtra("Title", "Spring");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView web = (WebView) activity.findViewById(R.id.appmanager_web);
        assertEquals("http://127.0.0.1:9/activity/1", shadowOf(web).getLastLoadedUrl());
        assertFalse(activity.findViewById(R.id.appmanager_back).isEnabled());
        assertFalse(activity.findViewById(R.id.appmanager_forward).isEnabled());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(BannerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeLeavesTheWebScreen() throws Exception {
        // an activity of the platform, opened from the activity centre of the Apps tab
        com.cmcc.wallet.StartFlowAccess.phone();
        Intent start = com.cmcc.wallet.StartFlowAccess.start();
        com.cmcc.standin.WalletPlatformServer.get().screens().addActivity("99", "Spring top-up bonus", "Top up and get 5 back", 7);
        AppsTabTest.tap(start, R.string.activity_center);
        BannerActivity banner = (BannerActivity) com.nornetro.androidapp.CyberTestSupport.await(BannerActivity.class);
        com.cmcc.wallet.StartFlowAccess.settle();
        android.widget.ListView list = banner.listView;
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.banner_adapter_layout_2).performClick();
        WebViewActivity activity = WalletWithdrawActivityTest.open(WebViewActivity.class, shadowOf(banner).getNextStartedActivity());
        activity.findViewById(R.id.appmanager_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
