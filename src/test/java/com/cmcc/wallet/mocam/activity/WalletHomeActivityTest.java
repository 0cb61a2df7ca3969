package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class WalletHomeActivityTest {

    /** After the start, the My tab of the home screen shows the mobile number the platform registered. */
    @Test
    public void myTabShowsTheRegisteredAccount() throws Exception {
        Intent home = StartFlowAccess.registerAndStart();
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        StartFlowAccess.settle();

        ((RadioButton) activity.findViewById(R.id.tab3)).performClick();
        StartFlowAccess.settle();

        assertTrue(texts(activity.getWindow().getDecorView()).contains(StartFlowAccess.MOBILE));
    }

    /**
     * On an NFC phone the Cards tab logs in to the TSM and lists the cards on the secure element; a
     * row's long-press menu makes its card the pay family's default on the SIM.
     */
    @Test
    public void cardTabLogsInToTheTsmAndListsTheSeCards() throws Exception {
        Intent home = StartFlowAccess.registerAndStartWithNfc();
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        StartFlowAccess.settle();
        // the SE answers on a thread of its own: the user taps the tab once the phone knows its SE
        for (int i = 0; i < 50 && android.text.TextUtils.isEmpty(MocamSettings.getInstance(activity).getSeid()); i++) {
            StartFlowAccess.settle();
        }
        String seid = MocamSettings.getInstance(activity).getSeid();
        WalletPlatformServer.get().install(seid, "A00000033301010103");

        ((RadioButton) activity.findViewById(R.id.tab1)).performClick();
        // the card list's own query may log in to the TSM once more: wait until logged in with the list loaded
        for (int i = 0; i < 50 && !(activity.getMocamService().isTsmLogined() && cardsListed(activity)); i++) {
            StartFlowAccess.settle();
        }
        StartFlowAccess.settle();

        // on a failure, the card state (0 reset, else 1: the login never answered as done) and the platform's last requests tell where it stopped
        List<String> asked = WalletPlatformServer.get().requests();
        assertTrue("seid " + seid + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", card state 0 " + activity.getMocamService().isCardAbsent() + ", cards listed " + cardsListed(activity)
                + ", last requests " + asked.subList(Math.max(0, asked.size() - 12), asked.size()), activity.getMocamService().isTsmLogined());
        ListView cards = (ListView) activity.getWalletCardView().findViewById(R.id.list);
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) cards.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        // the row's layout is shared with the card market's list: the views only that list fills show nothing here
        View row = rows.getView(0, null, cards);
        for (int id : new int[] {R.id.card_status, R.id.card_name, R.id.card_publisher, R.id.card_price,
                R.id.card_issue_bank, R.id.card_version, R.id.button_title, R.id.card_count_info}) {
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }

        cards.getChildAt(1).performLongClick();
        ListView menu = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals(activity.getString(R.string.menu_card_set_default), menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        String done = "商户会员卡" + activity.getString(R.string.default_card_confirm_listener_string_1);
        for (int i = 0; i < 20 && !done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            StartFlowAccess.settle();
        }
        assertEquals(done, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("A00000033301010103", unnamed.MocamDao.getDefaultGroupAid(activity, "A0000003330101"));
    }

    /**
     * A card the platform queued for the SIM comes with the Cards tab's TSM login: confirmed, it
     * is written to the secure element, the progress closes and the platform holds it as installed:
     * the phone's own secure element then holds it, once, and nothing an earlier phone's held.
     * The write stores nothing on the phone (AutoWriteApduTask only answers the TSM), so the Cards tab
     * and the market's row list the card from the next TSM login's card list (the next start), not now.
     */
    @Test
    public void aCardQueuedForTheSimIsWrittenOnceConfirmed() throws Exception {
        Intent home = StartFlowAccess.registerAndStartWithNfc();
        String seid = MocamSettings.getInstance(MocamApp.getInstance()).getSeid();
        WalletPlatformServer.get().queue(seid, "A00000033301010101");
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        StartFlowAccess.settle();

        ((RadioButton) activity.findViewById(R.id.tab1)).performClick();
        for (int i = 0; i < 50 && unnamed.ApduWriteFilter.currentDialog == null; i++) {
            StartFlowAccess.settle();
        }

        StartFlowAccess.positiveButton(unnamed.ApduWriteFilter.currentDialog).performClick();
        for (int i = 0; i < 50 && unnamed.ApduWriteFilter.progressDialog.isShowing(); i++) {
            StartFlowAccess.settle();
        }
        assertEquals(java.util.Collections.singletonList("A00000033301010101"), WalletPlatformServer.get().installedOn(seid));
        assertFalse(unnamed.ApduWriteFilter.progressDialog.isShowing());
    }

    /**
     * On an NFC phone with NFC off, the home screen asks to turn it on: its button, named for what
     * it does, opens the NFC settings, and the ticked 不再提示 box keeps the prompt from coming back.
     */
    @Test
    public void nfcOffPromptsToOpenTheNfcSettings() throws Exception {
        Intent home = StartFlowAccess.registerAndStartWithNfc();
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.CheckBox box = (android.widget.CheckBox) dialog.findViewById(R.id.dont_show_again);
        assertEquals("不再提示", box.getText().toString());
        box.setChecked(true);
        android.widget.Button settings = StartFlowAccess.positiveButton(dialog);
        assertEquals("打开NFC设置", settings.getText().toString());
        shadowOf(activity).clearNextStartedActivities();

        settings.performClick();
        StartFlowAccess.settle();
        assertEquals(android.provider.Settings.ACTION_NFC_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(MocamSettings.getInstance(activity).isNfcGuide());
    }

    /** With a gesture password set on this phone, the home screen asks for it once when the wallet starts. */
    @Test
    public void gesturePasswordIsAskedOncePerStart() throws Exception {
        Intent home = StartFlowAccess.registerAndStart();
        MocamApp.getInstance().setPatternPsw("1236");
        MocamApp.getInstance().initPatternPsw();

        WalletHomeActivity first = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        assertEquals(PatternActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        WalletHomeActivity again = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** A card ordered for the SIM and not yet downloaded: its row on the Cards tab says it waits for the download. */
    @Test
    public void anOrderedCardsRowSaysItWaitsForTheDownload() throws Exception {
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class,
                StartFlowAccess.registerAndStartWithNfc()).setup().get();
        StartFlowAccess.settle();
        String seid = MocamSettings.getInstance(activity).getSeid();
        WalletPlatformServer.get().order(seid, "A00000033301010102");
        try {
            ((RadioButton) activity.findViewById(R.id.tab1)).performClick();
            StartFlowAccess.awaitTsmLogin(activity.getMocamService());
            ListView cards = (ListView) activity.getWalletCardView().findViewById(R.id.list);
            int row = 1;
            while (!"手机钱包卡".equals(((unnamed.AppInfo) cards.getItemAtPosition(row)).getAppName())) {
                row++;
            }
            cards.performItemClick(cards.getChildAt(row), row, 0);
            StartFlowAccess.settle();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            List<String> texts = texts(dialog.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("等待下载", "卡片正在等待下载，请稍候再打开")));
            dialog.dismiss();
        } finally {
            WalletPlatformServer.get().uninstall(seid, "A00000033301010102");
        }
    }

    /**
     * The Cards tab's long-press 删除, confirmed by its 确定, takes a card off the SIM: first a card
     * besides the default one, then the default one; each time the progress closes, the toast tells
     * the card left the wallet and its row leaves the list.
     */
    @Test
    public void longPressDeleteTakesTheCardOffTheSim() throws Exception {
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class,
                StartFlowAccess.registerAndStartWithNfc()).setup().get();
        for (int i = 0; i < 50 && android.text.TextUtils.isEmpty(MocamSettings.getInstance(activity).getSeid()); i++) {
            StartFlowAccess.settle();
        }
        String seid = MocamSettings.getInstance(activity).getSeid();
        WalletPlatformServer.get().install(seid, "A00000033301010101");
        WalletPlatformServer.get().install(seid, "A00000033301010103");
        ((RadioButton) activity.findViewById(R.id.tab1)).performClick();
        for (int i = 0; i < 50 && !(activity.getMocamService().isTsmLogined() && cardsListed(activity)); i++) {
            StartFlowAccess.settle();
        }
        ListView cards = (ListView) activity.getWalletCardView().findViewById(R.id.list);
        tapMenuItem(cards, "商户会员卡", activity.getString(R.string.menu_card_set_default));
        for (int i = 0; i < 20 && unnamed.MocamDao.getDefaultGroupAid(activity, "A0000003330101") == null; i++) {
            StartFlowAccess.settle();
        }
        assertEquals("A00000033301010103", unnamed.MocamDao.getDefaultGroupAid(activity, "A0000003330101"));

        for (String aid : new String[] {"A00000033301010101", "A00000033301010103"}) {
            String name = aid.endsWith("1") ? "城市一卡通" : "商户会员卡";
            tapMenuItem(cards, name, activity.getString(R.string.menu_card_delete));
            android.widget.Button ok = StartFlowAccess.positiveButton(org.robolectric.shadows.ShadowDialog.getLatestDialog());
            assertEquals("确定", ok.getText().toString());
            assertTrue(ok.isShown() && ok.isEnabled());
            ok.performClick();
            android.app.Dialog progress = unnamed.UninstallHandler.dialog;
            for (int i = 0; i < 50 && progress.isShowing(); i++) {
                StartFlowAccess.settle();
            }
            assertFalse(progress.isShowing());
            assertEquals(activity.getString(R.string.toast_new_card_valet_player, name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertFalse(WalletPlatformServer.get().installedOn(seid).contains(aid));
            assertFalse(cardNames(cards).contains(name));
        }
    }

    /** Long-presses the named card's row on the Cards tab and taps the menu's row of the given text. */
    static void tapMenuItem(ListView cards, String name, String item) throws Exception {
        // the user scrolls the row into view
        int position = cardNames(cards).indexOf(name) + 1;
        cards.setSelection(position);
        StartFlowAccess.settle();
        cards.getChildAt(position - cards.getFirstVisiblePosition()).performLongClick();
        ListView menu = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        int row = 0;
        while (!item.equals(menu.getAdapter().getItem(row).toString())) {
            row++;
        }
        menu.performItemClick(null, row, 0);
        StartFlowAccess.settle();
    }

    private static List<String> cardNames(ListView cards) {
        List<String> names = new ArrayList<String>();
        for (int i = 1; i < cards.getCount() - cards.getFooterViewsCount(); i++) {
            names.add(((unnamed.AppInfo) cards.getItemAtPosition(i)).getAppName());
        }
        return names;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    private static boolean cardsListed(WalletHomeActivity activity) {
        View view = activity.getWalletCardView();
        ListView cards = view == null ? null : (ListView) view.findViewById(R.id.list);
        return cards != null && cards.getAdapter() != null
                && cards.getAdapter().getCount() > cards.getHeaderViewsCount() + cards.getFooterViewsCount();
    }
}
