package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class BannerActivityTest {

    @Test
    public void activityCentreListsThePlatformsActivitiesAndOpensOne() throws Exception {
        BannerActivity banner = openActivityCentre();

        ListView list = banner.listView;
        int row = list.getHeaderViewsCount();
        View item = list.getAdapter().getView(row, null, list);
        assertEquals("Spring top-up bonus", ((TextView) item.findViewById(R.id.title)).getText().toString());
        item.findViewById(R.id.banner_adapter_layout_2).performClick();
        Intent next = shadowOf(banner).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pullingTheListAgainAddsNoFurtherBlankSpace() throws Exception {
        BannerActivity banner = openActivityCentre();
        int headers = banner.listView.getHeaderViewsCount();

        // the user pulls the list down to refresh it, twice
        banner.listView.doRefresh();
        StartFlowAccess.settle();
        banner.listView.doRefresh();
        StartFlowAccess.settle();
        assertEquals(headers, banner.listView.getHeaderViewsCount());
    }

    /** A registered user with one platform activity taps the Apps tab's activity centre cell. */
    private static BannerActivity openActivityCentre() throws Exception {
        Intent start = StartFlowAccess.registerAndStart();
        WalletPlatformServer.get().screens().addActivity("99", "Spring top-up bonus", "Top up and get 5 back", 7);
        WalletHomeActivity home = AppsTabTest.tap(start, R.string.activity_center);
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        StartFlowAccess.settle();
        return banner;
    }
}
