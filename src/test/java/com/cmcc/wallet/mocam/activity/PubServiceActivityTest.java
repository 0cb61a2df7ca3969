package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PubServiceActivityTest {

    /** Clicks the list row showing the given text; returns the screen it starts. */
    static Intent clickRow(android.app.Activity activity, ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && containsText(row, text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void followingAServiceFromTheCatalogueListsItAndOpensIt() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        server.screens().addService(7101, "Water", "Pay the water bill");
        server.screens().addServiceMenu(7101, "Bills", 2);

        PubServiceActivity followed = Robolectric.buildActivity(PubServiceActivity.class,
                PubServiceActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        StartFlowAccess.settle();
        followed.findViewById(R.id.action_button).performClick();
        Intent catalogueIntent = shadowOf(followed).getNextStartedActivity();
        AllPubServiceActivity catalogue = Robolectric.buildActivity(AllPubServiceActivity.class, catalogueIntent).setup().get();
        StartFlowAccess.settle();

        Intent detailIntent = clickRow(catalogue, (ListView) catalogue.findViewById(2131427400), "Water");
        PubServiceDetailActivity detail = Robolectric.buildActivity(PubServiceDetailActivity.class, detailIntent).setup().get();
        StartFlowAccess.settle();
        assertEquals("Water", ((TextView) detail.findViewById(R.id.pub_service_name_text)).getText().toString());
        Button follow = (Button) detail.findViewById(R.id.pub_service_operation);
        assertEquals(detail.getString(R.string.define_service), follow.getText().toString());
        follow.performClick();
        StartFlowAccess.settle();

        // the follow reaches the followed list, which fetches it again
        ListView list = followed.listView;
        Intent mainIntent = clickRow(followed, list, "Water");
        PubServiceMainActivity main = Robolectric.buildActivity(PubServiceMainActivity.class, mainIntent).setup().get();
        StartFlowAccess.settle();
        assertEquals("Water", ((TextView) main.findViewById(R.id.pub_svr_name)).getText().toString());
        // the welcome message the follow brought, and the service's one menu in the last slot
        ListView messages = (ListView) main.findViewById(R.id.svr_msgs);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("Pay the water bill", ((TextView) messages.getAdapter().getView(0, null, messages)
                .findViewById(R.id.pub_service_cursor_adapter2_text_1)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.svr_menu1).getVisibility());
        assertEquals("Bills", ((TextView) main.findViewById(R.id.svr_menu4_name)).getText().toString());
        main.findViewById(R.id.svr_menu4).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
