package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.MocamDao;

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

    /** The platform's service, with a link menu and a menu of two entries. */
    static void addService(WalletPlatformServer server, long id, String name, String description) {
        server.screens().addService(id, name, description);
        server.screens().addServiceMenu(id, "Bills", 2);
        server.screens().addServiceMenu(id, "More", 1);
        server.screens().addServiceSubMenu(id, 1, "Outages");
        server.screens().addServiceSubMenu(id, 1, "Report a leak");
    }

    /** The followed list, as the service entry of the home screen the start opens opens it. */
    static PubServiceActivity followedList() throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.start()).setup().get();
        StartFlowAccess.settle();
        home.findViewById(R.id.service_entry).performClick();
        return WalletWithdrawActivityTest.open(PubServiceActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** The user follows the service from the catalogue the followed list opens. */
    static void follow(PubServiceActivity followed, String name) throws Exception {
        followed.findViewById(R.id.action_button).performClick();
        Intent catalogueIntent = shadowOf(followed).getNextStartedActivity();
        AllPubServiceActivity catalogue = Robolectric.buildActivity(AllPubServiceActivity.class, catalogueIntent).setup().get();
        StartFlowAccess.settle();

        Intent detailIntent = clickRow(catalogue, (ListView) catalogue.findViewById(R.id.all_pub_service_list_1), name);
        PubServiceDetailActivity detail = Robolectric.buildActivity(PubServiceDetailActivity.class, detailIntent).setup().get();
        StartFlowAccess.settle();
        assertEquals(name, ((TextView) detail.findViewById(R.id.pub_service_name_text)).getText().toString());
        Button follow = (Button) detail.findViewById(R.id.pub_service_operation);
        assertEquals(detail.getString(R.string.define_service), follow.getText().toString());
        follow.performClick();
        StartFlowAccess.settle();
    }

    /** Follows the platform's service and opens its page from the followed list, which fetched it again. */
    static PubServiceMainActivity followAndOpen(long id, String name, String description) throws Exception {
        addService(StartFlowAccess.loggedIn(), id, name, description);
        PubServiceActivity followed = followedList();
        follow(followed, name);
        Intent mainIntent = clickRow(followed, followed.listView, name);
        PubServiceMainActivity main = Robolectric.buildActivity(PubServiceMainActivity.class, mainIntent).setup().get();
        StartFlowAccess.settle();
        return main;
    }

    @Test
    public void followingAServiceFromTheCatalogueListsItAndOpensIt() throws Exception {
        PubServiceMainActivity main = followAndOpen(7101, "Water", "Pay the water bill");
        assertEquals("Water", ((TextView) main.findViewById(R.id.pub_svr_name)).getText().toString());
        // the welcome message the follow brought, and the service's one menu in the last slot
        ListView messages = (ListView) main.findViewById(R.id.svr_msgs);
        assertEquals(1, messages.getAdapter().getCount());
        View message = messages.getAdapter().getView(0, null, messages);
        assertEquals("Pay the water bill",
                ((TextView) message.findViewById(R.id.pub_service_cursor_adapter2_text_1)).getText().toString());
        // received now, shown to the minute
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ((TextView) message
                .findViewById(R.id.pub_service_cursor_adapter2_text_2)).getText().toString().substring(0, 10));
        // the two menus fill the two right slots: a link, and a menu of two entries
        assertEquals(View.GONE, main.findViewById(R.id.svr_menu2).getVisibility());
        assertEquals("Bills", ((TextView) main.findViewById(R.id.svr_menu3_name)).getText().toString());
        assertEquals("More", ((TextView) main.findViewById(R.id.svr_menu4_name)).getText().toString());
        main.findViewById(R.id.svr_menu3).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.svr_menu4).performClick();
        PopupMenu entries = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, entries.getMenu().size());
        assertEquals("Report a leak", entries.getMenu().getItem(1).getTitle().toString());
        shadowOf(entries).getOnMenuItemClickListener().onMenuItemClick(entries.getMenu().getItem(1));
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a long press on the message offers to delete it
        android.view.ContextMenu options = new com.android.internal.view.menu.ContextMenuBuilder(main);
        main.onCreateContextMenu(options, messages, new android.widget.AdapterView.AdapterContextMenuInfo(message, 0, 0));
        assertEquals(main.getString(R.string.delete), options.getItem(0).getTitle().toString());
        main.onContextItemSelected(options.getItem(0));
        assertEquals(0, messages.getAdapter().getCount());
    }

    @Test
    public void aMenuWithoutEntriesIsFollowedAndItsTapOpensNothing() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        server.screens().addService(7105, "Heat", "Pay the heating bill");
        server.screens().addServiceMenu(7105, "More", 1);
        PubServiceActivity followed = followedList();
        follow(followed, "Heat");
        PubServiceMainActivity main = Robolectric.buildActivity(PubServiceMainActivity.class,
                clickRow(followed, followed.listView, "Heat")).setup().get();
        StartFlowAccess.settle();
        assertEquals("More", ((TextView) main.findViewById(R.id.svr_menu4_name)).getText().toString());

        main.findViewById(R.id.svr_menu4).performClick();
        assertEquals(null, ShadowPopupMenu.getLatestPopupMenu());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void serviceDetailsFromItsPageUnfollow() throws Exception {
        PubServiceMainActivity main = followAndOpen(7102, "Power", "Pay the power bill");
        main.findViewById(R.id.pub_svr_detail).performClick();
        PubServiceDetailActivity detail = Robolectric.buildActivity(PubServiceDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        StartFlowAccess.settle();
        Button unfollow = (Button) detail.findViewById(R.id.pub_service_operation);
        assertEquals(detail.getString(R.string.cancel_follow_service), unfollow.getText().toString());
        // the image layer's log line names its caller and the background it fetches
        assertTrue(ShadowLog.getLogsForTag("Volley").stream().anyMatch(
                log -> log.msg.matches("\\[\\d+\\] BaseRequest\\.addMarker: add-to-queue .*/service/7102/info\\.png")));

        unfollow.performClick();
        StartFlowAccess.settle();
        assertEquals(detail.getString(R.string.define_service), unfollow.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.pub_service_detail_btn).getVisibility());
        // the service is kept as unfollowed (2)
        assertEquals(2, MocamDao.getService(detail, 7102).getConcerned());
    }

    @Test
    public void longPressPinsAFollowedServiceUnderTheOrders() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        addService(server, 7103, "Gas", "Pay the gas bill");
        addService(server, 7104, "Parking", "Pay for parking");
        PubServiceActivity followed = followedList();
        follow(followed, "Gas");
        follow(followed, "Parking");
        // the lower of the two (under the orders row and the other one)
        String lower = names(followed).indexOf("Parking") > names(followed).indexOf("Gas") ? "Parking" : "Gas";
        ListView list = followed.listView;
        int position = list.getHeaderViewsCount() + names(followed).indexOf(lower);
        android.view.ContextMenu options = new com.android.internal.view.menu.ContextMenuBuilder(followed);
        followed.onCreateContextMenu(options, list, new android.widget.AdapterView.AdapterContextMenuInfo(
                list.getAdapter().getView(position, null, list), position, 0));
        assertEquals(followed.getString(R.string.menu_pin_top), options.getItem(0).getTitle().toString());
        followed.onContextItemSelected(options.getItem(0));

        // right under the orders row, and stored so
        assertEquals(1, names(followed).indexOf(lower));
        assertEquals(lower, ((unnamed.PublicService) MocamDao.getFollowedServices(followed).get(0)).getName());
    }

    static java.util.List<String> names(PubServiceActivity followed) {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (Object service : followed.services) {
            names.add(((unnamed.PublicService) service).getName());
        }
        return names;
    }
}
