package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AutoPayPhoneSetBankCardActivityTest {

    @Test
    public void theChosenCardMakesUpTheTopUpsShortfall() throws Exception {
        WalletMoneyHandler money = StartFlowAccess.signedIn().money();
        money.addCard("0308", "Shortfall Bank", "6225880000004321", "0");

        AutoPayPhoneSetBankCardActivity page = open(AutoPayPhoneSetBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoPayPhoneSetBankCardActivity.class));
        ListView cards = (ListView) page.findViewById(R.id.auto_pay_phone_set_bank_card_bank_card_list);
        int last = cards.getAdapter().getCount() - 1;
        assertTrue(last >= 0);
        cards.performItemClick(null, last, last);
        StartFlowAccess.settle();
        assertTrue(money.autoPayPlan().body.contains("<CRDNOLAST>4321</CRDNOLAST>"));
        assertTrue(money.autoPayPlan().body.contains("<BNKNM>Shortfall Bank</BNKNM>"));

        page.findViewById(R.id.auto_pay_phone_set_bank_card_add_card_button).performClick();
        assertEquals(AddBankCardNumberActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
