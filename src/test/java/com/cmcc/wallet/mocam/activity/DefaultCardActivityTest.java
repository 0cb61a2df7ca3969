package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppInfo;
import unnamed.DefaultCardInfo;
import unnamed.MocamDao;
import unnamed.XmlUtils;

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
        AboutActivity about = AboutActivityTest.open(home, R.id.about_layout, AboutActivity.class);
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(DefaultCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!MocamApp.getInstance().hasCardInfo());

        DefaultCardActivity choice = Robolectric.buildActivity(DefaultCardActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView hint = (TextView) dialog.findViewById(R.id.def_card_sel_no_installed);
        assertEquals(choice.getString(R.string.msg_no_installed), hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        StartFlowAccess.positiveButton(dialog).performClick();
        assertTrue(choice.isFinishing());
    }

    /** An activated card of the pay family, as the TSM login stores it. */
    private static void activatedCard(String aid, String name) {
        AppInfo card = (AppInfo) XmlUtils.parseFromString("<AppInfo><AppAID>" + aid + "</AppAID><GroupAID>" + aid
                + "</GroupAID><AppName>" + name + "</AppName><AppStatus>1</AppStatus><Activation>1</Activation>"
                + "<IndustryInfo><FamilyID>A0000003330101</FamilyID><IndustryID>01</IndustryID></IndustryInfo></AppInfo>",
                AppInfo.class);
        MocamDao.insertApp(RuntimeEnvironment.getApplication(), card, 1);
    }

    @Test
    public void choosingACardActivatesItOnTheSimAndKeepsIt() throws Exception {
        StartFlowAccess.loggedIn();
        activatedCard("A00000033301010101", "Metro");
        activatedCard("A00000033301010102", "Campus");
        DefaultCardActivity choice = Robolectric.buildActivity(DefaultCardActivity.class, DefaultCardActivity.createIntent(
                RuntimeEnvironment.getApplication(), "A0000003330101", "01", unnamed.AppInfo.STATUS_NORMAL)).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView cards = (android.widget.ListView) dialog.findViewById(R.id.def_card_plugin_list);
        assertEquals(2, cards.getAdapter().getCount());

        int campus = ((AppInfo) cards.getAdapter().getItem(0)).getAppName().equals("Campus") ? 0 : 1;
        cards.performItemClick(null, campus, campus);
        StartFlowAccess.positiveButton(dialog).performClick();
        for (int i = 0; i < 20 && !choice.isFinishing(); i++) {
            StartFlowAccess.settle();
        }
        assertTrue(choice.isFinishing());
        // the choice activates the card (ActivateAidTask), it does not remove it from the phone
        assertTrue(MocamDao.getAppByAidAndArea(choice, "A00000033301010102", 1) != null);
    }
}
