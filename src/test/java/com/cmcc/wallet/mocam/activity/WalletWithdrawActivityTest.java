package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.widget.PasswordEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WalletWithdrawActivityTest {
    private WalletMoneyHandler money;
    private WalletHomeActivity home;

    @Before
    public void signedInWithACardAndMoney() throws Exception {
        StartFlowAccess.phone();
        Intent start = StartFlowAccess.start();
        money = WalletPlatformServer.get().money();
        money.setPayPassword("123456");
        money.addCard("0102", "Test Bank", "6222020000001234", "0");
        money.credit(10000);
        // the home screen the start opens, then its Me tab, which loads the account
        home = WalletHomeMoreTabTest.moreTab(start);
        ((android.widget.RadioButton) home.findViewById(R.id.tab3)).performClick();
        StartFlowAccess.settle();
        StartFlowAccess.fetchPasswordKey();
    }

    /** Opens the screen the intent names, which must be of the given kind (an intent the app started, or none). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StartFlowAccess.settle();
        return activity;
    }

    /** From the Me tab's balance to the withdrawal form of the first card, as a user walks it. */
    private WalletWithdrawActivity withdrawForm() throws Exception {
        WalletBalanceActivity balance = MyTabTest.tap(home, R.id.my_account_table, 1, WalletBalanceActivity.class);
        assertEquals("100.00元",
                ((TextView) balance.findViewById(R.id.text_account_balance)).getText().toString());
        balance.findViewById(R.id.layout_account_detail).performClick();
        assertEquals(com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity.class.getName(),
                shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        balance.findViewById(R.id.layout_withdraw).performClick();
        WithdrawBlankCardActivity cards = open(WithdrawBlankCardActivity.class, shadowOf(balance).getNextStartedActivity());
        ListView list = (ListView) cards.findViewById(R.id.manage_box_list);
        assertTrue(list.getAdapter().getCount() >= 1);
        list.performItemClick(null, 0, 0);
        return open(WalletWithdrawActivity.class, shadowOf(cards).getNextStartedActivity());
    }

    static void submit(WalletWithdrawActivity form, String amount, String password) throws Exception {
        ((EditText) form.findViewById(R.id.withdradDetailsAmount)).setText(amount);
        PasswordEditText field = (PasswordEditText) form.findViewById(R.id.et_pass);
        for (char digit : password.toCharArray()) {
            field.append(String.valueOf(digit));
        }
        form.findViewById(R.id.withdrawSubmit).performClick();
        StartFlowAccess.settle();
    }

    @Test
    public void withdrawalWithThePayPasswordLeavesTheRestOnTheBalance() throws Exception {
        long before = money.getBalanceFen();
        WalletWithdrawActivity form = withdrawForm();
        assertTrue(((TextView) form.findViewById(R.id.tv_tip)).getText().toString().contains("Test Bank"));

        submit(form, "30", "123456");
        assertEquals(before - 3000, money.getBalanceFen());
        WalletSuccessActivity success = open(WalletSuccessActivity.class, shadowOf(form).getNextStartedActivity());
        assertEquals("30.00", ((TextView) success.findViewById(R.id.consume_number)).getText().toString());
        assertEquals("1234", ((TextView) success.findViewById(R.id.card_number)).getText().toString());

        success.findViewById(R.id.btn_confirm).performClick();
        Intent next = shadowOf(success).getNextStartedActivity();
        assertEquals(WalletBalanceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("balance").startsWith(String.format("%.2f", (before - 3000) / 100.0)));
    }

    @Test
    public void aWrongPasswordIsRefusedAndCleared() throws Exception {
        long before = money.getBalanceFen();
        WalletWithdrawActivity form = withdrawForm();
        submit(form, "30", "654321");
        assertEquals(before, money.getBalanceFen());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("", ((PasswordEditText) form.findViewById(R.id.et_pass)).getPassword());
    }
}
