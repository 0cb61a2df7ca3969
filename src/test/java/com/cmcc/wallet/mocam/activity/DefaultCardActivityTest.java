package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppInfo;
import unnamed.DefaultCardInfo;
import unnamed.MocamDao;
import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class DefaultCardActivityTest {

    @Test
    public void pendingDefaultCardChoiceOpensOnTheNextScreenAndClosesWithNoCards() throws Exception {
        WalletHomeActivity home = AboutActivityTest.moreTab();
        // the TSM's card event (DefaultCardHandler) leaves the choice pending; no card is installed
        DefaultCardInfo pending = new DefaultCardInfo();
        pending.primaryText = "A0000003330101";
        pending.defaultFlag = -1;
        MocamApp.getInstance().setDefaultCardInfo(pending);
        // the next screen the user opens: About, from the More tab
        AboutActivity about = AboutActivityTest.open(home, R.id.about_layout, AboutActivity.class).get();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(DefaultCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!MocamApp.getInstance().hasCardInfo());

        ActivityController<DefaultCardActivity> screen = Robolectric.buildActivity(DefaultCardActivity.class, next).setup();
        DefaultCardActivity choice = screen.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView hint = (TextView) dialog.findViewById(R.id.def_card_sel_no_installed);
        assertEquals(choice.getString(R.string.msg_no_installed), hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        StartFlowAccess.positiveButton(dialog).performClick();
        assertTrue(choice.isFinishing());
        screen.pause().stop().destroy();
    }

    /**
     * Cards tab, two cards of the pay family on the SIM: the first is made the default by its row's
     * menu, then its "cancel default" opens the choice, where the other card is chosen.
     */
    @Test
    public void choosingACardActivatesItOnTheSimAndKeepsIt() throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.registerAndStartWithNfc()).setup().get();
        StartFlowAccess.settle();
        String seid = MocamSettings.getInstance(home).getSeid();
        WalletPlatformServer.get().install(seid, "A00000033301010101");
        WalletPlatformServer.get().install(seid, "A00000033301010102");
        try {
            ((RadioButton) home.findViewById(R.id.tab1)).performClick();
            StartFlowAccess.awaitTsmLogin(home.getMocamService());
            cardMenu(home, "城市一卡通", home.getString(R.string.menu_card_set_default));
            cardMenu(home, "城市一卡通", home.getString(R.string.menu_card_cancel_default));
            ActivityController<DefaultCardActivity> screen = Robolectric.buildActivity(DefaultCardActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup();
            DefaultCardActivity choice = screen.get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView cards = (ListView) dialog.findViewById(R.id.def_card_plugin_list);
            assertEquals(2, cards.getAdapter().getCount());

            int other = ((AppInfo) cards.getAdapter().getItem(0)).getAppName().equals("手机钱包卡") ? 0 : 1;
            cards.performItemClick(cards.getAdapter().getView(other, null, cards), other, other);
            StartFlowAccess.positiveButton(dialog).performClick();
            for (int i = 0; i < 20 && !choice.isFinishing(); i++) {
                StartFlowAccess.settle();
            }
            assertTrue(choice.isFinishing());
            // the choice activates the card (ActivateAidTask), it does not remove it from the phone
            assertTrue(MocamDao.getAppByAidAndArea(choice, "A00000033301010102", 1) != null);
            screen.pause().stop().destroy();
        } finally {
            WalletPlatformServer.get().uninstall(seid, "A00000033301010101");
            WalletPlatformServer.get().uninstall(seid, "A00000033301010102");
        }
    }

    /** Long-presses the Cards tab's row of the card (the list laid out) and picks the entry of the context menu it shows, its rows drawn. */
    private static void cardMenu(WalletHomeActivity home, String card, String entry) throws Exception {
        ListView list = (ListView) home.getWalletCardView().findViewById(R.id.list);
        int row = list.getHeaderViewsCount();
        while (!card.equals(((AppInfo) list.getItemAtPosition(row)).getAppName())) {
            row++;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(row - list.getFirstVisiblePosition()).performLongClick();
        ListView entries = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            View drawn = entries.getAdapter().getView(i, null, entries);
            if (entry.equals(String.valueOf(entries.getAdapter().getItem(i)))) {
                entries.performItemClick(drawn, i, i);
                StartFlowAccess.settle();
                return;
            }
        }
        throw new AssertionError(card + " has no " + entry);
    }
}
