package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PayEntryActivityTest {

    /** A shop app's pay request, as it calls the wallet's exported entry. */
    private static Intent request(OrderBean order) {
        return new Intent(RuntimeEnvironment.getApplication(), PayEntryActivity.class)
                .setPackage("com.example.shop").putExtra("request", order);
    }

    @Test
    public void orderGoesToTheCashierWhoseAnswerReturnsToTheCaller() throws Exception {
        com.cmcc.wallet.StartFlowAccess.signedIn();
        PayEntryActivity entry = Robolectric.buildActivity(PayEntryActivity.class, request(new OrderBean())).setup().get();
        // the wallet asks for the balance and the bound cards before it opens the cashier
        com.cmcc.wallet.StartFlowAccess.settle();
        Intent cashier = shadowOf(entry).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), cashier.getComponent().getClassName());
        assertFalse(entry.isFinishing());

        // the cashier ends the payment through the callback it was handed
        String paid = "<RESULT><RESULT_CODE>0000</RESULT_CODE><RESULT_MESSAGE>paid</RESULT_MESSAGE></RESULT>";
        ((PayResultCallback) cashier.getSerializableExtra("PayResultCallback")).payResult(paid);
        Intent answer = shadowOf(entry).getNextStartedActivity();
        assertEquals("com.example.shop", answer.getComponent().getPackageName());
        assertEquals("com.cmcc.wallet.pay.api.core.ClientEntryActivity", answer.getComponent().getClassName());
        assertEquals(paid, answer.getStringExtra("response"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void backCancelsToTheCaller() {
        PayEntryActivity entry = Robolectric.buildActivity(PayEntryActivity.class, request(new OrderBean())).setup().get();
        shadowOf(entry).getNextStartedActivity();
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent answer = shadowOf(entry).getNextStartedActivity();
        assertEquals("com.example.shop", answer.getComponent().getPackageName());
        assertTrue(answer.getStringExtra("response").contains("<RESULT_CODE>2001</RESULT_CODE>"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void upgradeRequestOpensTheUpdateCheckAndCallerlessRequestCloses() {
        PayEntryActivity entry = Robolectric.buildActivity(PayEntryActivity.class,
                request(null).putExtra("upgrade", true)).setup().get();
        Intent about = shadowOf(entry).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getBooleanExtra("upgrade", false));

        assertTrue(Robolectric.buildActivity(PayEntryActivity.class, request(new OrderBean()).setPackage(null))
                .setup().get().isFinishing());
    }
}
