package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ShowToastTaskHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WalletRechargeActivityTest {
    private WalletMoneyHandler money;
    private WalletHomeActivity home;

    @Before
    public void signedInWithACard() throws Exception {
        StartFlowAccess.phone();
        home = MyTabTest.myTab();
        money = com.cmcc.standin.WalletPlatformServer.get().money();
        money.setPayPassword("123456");
        money.addCard("0105", "Top-up Bank", "6217000000005678", "0");
    }

    /** The Me tab's balance -> recharge cards -> the last card bound: its top-up form. */
    private WalletRechargeActivity rechargeForm() throws Exception {
        // the balance row loads the bound cards before it opens the balance screen
        WalletBalanceActivity balance = MyTabTest.tap(home, R.id.my_account_table, 1, WalletBalanceActivity.class);
        balance.findViewById(R.id.layout_recharge).performClick();
        RechargeBlankCardActivity cards = open(RechargeBlankCardActivity.class, shadowOf(balance).getNextStartedActivity());
        ListView list = (ListView) cards.findViewById(R.id.recharge_card_list1);
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(null, last, last);
        StartFlowAccess.settle();
        return open(WalletRechargeActivity.class, shadowOf(cards).getNextStartedActivity());
    }

    private static void submit(WalletRechargeActivity form, String amount, String password) throws Exception {
        ((EditText) form.findViewById(R.id.edit_amount)).setText(amount);
        ((EditText) form.findViewById(R.id.edit_card_password)).setText(password);
        form.findViewById(R.id.submit_button).performClick();
        StartFlowAccess.settle();
    }

    @Test
    public void topUpWithThePayPasswordCreditsTheBalance() throws Exception {
        long before = money.getBalanceFen();
        WalletRechargeActivity form = rechargeForm();
        assertTrue(((TextView) form.findViewById(R.id.text_summary)).getText().toString().contains("Top-up Bank"));
        assertTrue(((EditText) form.findViewById(R.id.edit_amount)).getHint().toString().contains("5000.00"));

        submit(form, "25", "123456");
        assertEquals(before + 2500, money.getBalanceFen());
        Intent next = shadowOf(form).getNextStartedActivity();
        WalletRechargeSuccesseActivity success = open(WalletRechargeSuccesseActivity.class, next);
        assertEquals(String.format(success.getString(R.string.CNY), "25.00"),
                ((TextView) success.findViewById(R.id.text_account)).getText().toString());
        assertEquals("Top-up Bank", ((TextView) success.findViewById(R.id.text_account_bank)).getText().toString());
        assertEquals("5678", ((TextView) success.findViewById(R.id.text_phone_number)).getText().toString());
        success.findViewById(R.id.button_complete).performClick();
        assertEquals(WalletBalanceActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordTopsNothingUp() throws Exception {
        long before = money.getBalanceFen();
        WalletRechargeActivity form = rechargeForm();
        submit(form, "25", "111111");
        assertEquals(before, money.getBalanceFen());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("", ((EditText) form.findViewById(R.id.edit_card_password)).getText().toString());
    }
}
