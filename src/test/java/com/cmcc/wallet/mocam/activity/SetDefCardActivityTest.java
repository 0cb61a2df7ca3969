package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppInfo;
import unnamed.MocamDao;
import unnamed.XmlUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class SetDefCardActivityTest {
    static final String FAMILY = "A0000003330101";

    /** An activated card of the pay family, installed on the phone. */
    static AppInfo activatedCard(String aid, String name) {
        AppInfo card = (AppInfo) XmlUtils.parseFromString("<AppInfo><AppAID>" + aid + "</AppAID><GroupAID>" + aid
                + "</GroupAID><AppName>" + name + "</AppName><AppStatus>1</AppStatus><Activation>1</Activation>"
                + "<IndustryInfo><FamilyID>" + FAMILY + "</FamilyID><IndustryID>01</IndustryID></IndustryInfo></AppInfo>",
                AppInfo.class);
        MocamDao.insertApp(RuntimeEnvironment.getApplication(), card, 1);
        return card;
    }

    @Test
    public void listsTheActivatedCardsWithTheDefaultMarked() throws Exception {
        // an NFC phone (the wallet's device check finds the secure element), on the More tab
        WalletHomeActivity home = WalletHomeMoreTabTest.moreTab(com.cmcc.wallet.StartFlowAccess.registerAndStartWithNfc());
        activatedCard("A00000033301010101", "Metro");
        AppInfo campus = activatedCard("A00000033301010102", "Campus");
        MocamDao.insertIndustry(RuntimeEnvironment.getApplication(), campus.getIndustryInfo(), campus.getGroupAid());

        SetDefCardActivity activity = WalletHomeMoreTabTest.open(home, R.id.tv_default_card, SetDefCardActivity.class);
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.more_list);
        // the title, the two cards (the default first), the closing line
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(1);
        assertEquals("Campus", ((TextView) first.findViewById(R.id.aid_sub_label)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.default_card_prompt).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.default_card_prompt).getVisibility());

        // a help question opens its answer
        ViewGroup help = (ViewGroup) activity.findViewById(R.id.help_list);
        View question = help.getChildAt(1).findViewById(R.id.card_tip);
        question.performClick();
        assertEquals(View.VISIBLE, help.getChildAt(1).findViewById(R.id.detail_form).getVisibility());
    }

    @Test
    public void tappingAnotherCardMakesItTheDefault() throws Exception {
        // an NFC phone: the wallet's device check finds the secure element
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        com.cmcc.wallet.StartFlowAccess.loggedIn();
        // the card tab's TSM login, which tells the wallet the state of the cards on the SE
        com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService()
                .loginTsm(new unnamed.ShowToastTaskHandler(RuntimeEnvironment.getApplication()), false);
        com.cmcc.wallet.StartFlowAccess.settle();
        activatedCard("A00000033301010101", "Metro");
        AppInfo campus = activatedCard("A00000033301010102", "Campus");
        MocamDao.insertIndustry(RuntimeEnvironment.getApplication(), campus.getIndustryInfo(), campus.getGroupAid());

        SetDefCardActivity activity = Robolectric.buildActivity(SetDefCardActivity.class,
                SetDefCardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.more_list);
        list.getChildAt(2).performClick();
        com.cmcc.wallet.StartFlowAccess.settle();

        // the secure element made Metro its family's default, and the list shows it first, marked
        assertEquals("A00000033301010101", MocamDao.getDefaultGroupAid(activity, FAMILY));
        assertEquals("Metro" + activity.getString(R.string.default_card_confirm_listener_string_1),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(false, org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        View first = list.getChildAt(1);
        assertEquals("Metro", ((TextView) first.findViewById(R.id.aid_sub_label)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.default_card_prompt).getVisibility());
    }

    @Test
    public void cardsPastTheThirdFoldUnderMore() {
        String[] names = {"Bus", "Campus", "Ferry", "Metro", "Tram"};
        for (int i = 0; i < names.length; i++) {
            activatedCard("A0000003330101020" + i, names[i]);
        }
        SetDefCardActivity activity = Robolectric.buildActivity(SetDefCardActivity.class,
                SetDefCardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.more_list);
        assertEquals(View.GONE, list.getChildAt(4).getVisibility());
        assertEquals(activity.getString(R.string.more_text), ((TextView) activity.findViewById(R.id.more_text)).getText().toString());

        activity.findViewById(R.id.more_text_form).performClick();
        for (int i = 1; i <= names.length; i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).getVisibility());
        }
        assertEquals(activity.getString(R.string.set_def_card_hide_more),
                ((TextView) activity.findViewById(R.id.more_text)).getText().toString());
    }
}
