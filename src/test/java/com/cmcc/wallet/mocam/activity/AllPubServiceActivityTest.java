package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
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
public class AllPubServiceActivityTest {

    /**
     * The catalogue, from the followed services' button; returns it once its first page is listed
     * (until the refresh's answer it shows the services the app keeps, the followed list's among them).
     */
    private static AllPubServiceActivity open(android.content.Intent start) throws Exception {
        PubServiceActivity followed = followed(start);
        followed.findViewById(R.id.action_button).performClick();
        AllPubServiceActivity services = Robolectric.buildActivity(AllPubServiceActivity.class,
                shadowOf(followed).getNextStartedActivity()).setup().get();
        ListView list = services.pullToRefreshListView;
        for (int i = 0; i < 20 && PubServiceActivityTest.containsText(list.getAdapter().getView(0, null, list), "正在刷新..."); i++) {
            StartFlowAccess.settle();
        }
        return services;
    }

    private static int rowOf(ListView list, String title) {
        for (int row = list.getHeaderViewsCount(); row < list.getAdapter().getCount() - list.getFooterViewsCount(); row++) {
            View item = list.getAdapter().getView(row, null, list);
            if (title.equals(((TextView) item.findViewById(R.id.textView_service_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    /** The followed services, as the Apps tab's service entry of the home screen the start led to opens them. */
    public static PubServiceActivity followed(android.content.Intent start) throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, start).setup().get();
        StartFlowAccess.settle();
        home.findViewById(R.id.service_entry).performClick();
        return WalletWithdrawActivityTest.open(PubServiceActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void listedServiceIsFollowedAndOpensItsDetail() throws Exception {
        android.content.Intent start = StartFlowAccess.registerAndStart();
        WalletPlatformServer.get().screens().addService(7001, "City Water", "Water bills of the city");
        AllPubServiceActivity services = open(start);

        ListView list = services.pullToRefreshListView;
        int row = list.getHeaderViewsCount();
        // the stand-in keeps the services earlier tests added: find this one's row
        while (!PubServiceActivityTest.containsText(list.getAdapter().getView(row, null, list), "City Water")) {
            row++;
        }
        View item = list.getAdapter().getView(row, null, list);
        Button follow = (Button) item.findViewById(R.id.button_service_follow);
        // a service not followed (2) offers "Follow"
        assertEquals(services.getString(R.string.wallet_button_concerned), follow.getText().toString());
        follow.performClick();
        StartFlowAccess.settle();
        item = list.getAdapter().getView(row, null, list);
        assertEquals(services.getString(R.string.wallet_button_follow),
                ((Button) item.findViewById(R.id.button_service_follow)).getText().toString());

        list.performItemClick(item, row, row);
        assertEquals(PubServiceDetailActivity.class.getName(),
                shadowOf(services).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        android.content.Intent start = StartFlowAccess.registerAndStart();
        WalletPlatformServer server = WalletPlatformServer.get();
        server.screens().addService(7001, "City Water", "Water bills of the city");
        for (int i = 0; i < 11; i++) {
            server.screens().addService(7100 + i, "Service " + i, "Page test");
        }
        AllPubServiceActivity services = open(start);
        ListView list = services.pullToRefreshListView;
        // a page holds ten services
        assertEquals(10, services.adapter.getCount());

        int total = list.getAdapter().getCount();
        services.pullToRefreshListView.onScroll(list, 0, total, total);
        for (int i = 0; i < 20 && services.adapter.getCount() == 10; i++) {
            StartFlowAccess.settle();
        }
        assertTrue(services.adapter.getCount() > 10);
    }
}
