package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class BankCardsManageHelpActivityTest {

    @Test
    public void helpButtonOfTheCardListOpensTheHelp() throws Exception {
        com.cmcc.wallet.StartFlowAccess.phone();
        BankCardsManageActivity manage = com.cmcc.wallet.mocam.activity.MyTabTest.tap(
                com.cmcc.wallet.mocam.activity.MyTabTest.myTab(), R.id.my_setting_table, 0, BankCardsManageActivity.class);
        manage.findViewById(R.id.help_btn).performClick();
        BankCardsManageHelpActivity help = Robolectric.buildActivity(BankCardsManageHelpActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals(help.getString(R.string.bank_cards_help_text),
                TradingRecordActivityTest.texts(help.getWindow().getDecorView()).replace("|", ""));
    }
}
