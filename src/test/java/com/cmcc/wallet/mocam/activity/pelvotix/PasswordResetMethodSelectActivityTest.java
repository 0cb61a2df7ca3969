package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PasswordResetMethodSelectActivityTest {

    @Test
    public void forgottenPayPasswordIsResetWithTheBoundCardAndIdNumber() throws Exception {
        VerifyPayPasswordActivity verify = VerifyPayPasswordActivityTest.forgottenGesture();
        WalletMoneyHandler money = com.cmcc.standin.WalletPlatformServer.get().money();
        money.setPayPassword("123456");
        String card = money.addCard("0105", "China Construction Bank", "6217000077778888", "0");
        // The account's main card, as chosen on the main card screen.
        money.handle(2201333, java.util.Collections.singletonMap("BNKAGRCD", card));
        verify.findViewById(R.id.forgot).performClick();
        StartFlowAccess.settle();

        Intent next = shadowOf(verify).getNextStartedActivity();
        PasswordResetMethodSelectActivity select = Robolectric.buildActivity(PasswordResetMethodSelectActivity.class,
                next).setup().get();
        assertEquals(View.VISIBLE, select.findViewById(R.id.option_self_layout).getVisibility());
        // No security question and no second mobile number: those ways stay hidden.
        assertEquals(View.GONE, select.findViewById(R.id.option_reset_layout).getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.option_notice_layout).getVisibility());
        select.findViewById(R.id.option_self_layout).performClick();
        PasswordSetResetActivity reset = Robolectric.buildActivity(PasswordSetResetActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();

        EditText cardNumber = (EditText) reset.findViewById(R.id.credit_card_number_edit);
        ((EditText) reset.findViewById(R.id.identity_edit)).setText("110101199001011234");
        PasswordSetResetActivityTest.enterNewPassword(reset, "258036", "258036");
        cardNumber.setText("6217000077779999");
        reset.findViewById(R.id.password_submit_btn).performClick();
        StartFlowAccess.settle();
        assertFalse(reset.isFinishing());

        cardNumber.setText("6217000077778888");
        PasswordSetResetActivityTest.enterNewPassword(reset, "258036", "258036");
        reset.findViewById(R.id.password_submit_btn).performClick();
        StartFlowAccess.settle();
        assertTrue(reset.isFinishing());
        assertTrue(select.isFinishing());
    }

    @Test
    public void forgottenPasswordFromAnotherModuleOffersTheIdentityCheck() {
        unnamed.ApduConfig.forgetPayPsw(RuntimeEnvironment.getApplication());
        PasswordResetMethodSelectActivity select = Robolectric.buildActivity(PasswordResetMethodSelectActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, select.findViewById(R.id.option_self_layout).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.option_identity_layout).getVisibility());
        select.findViewById(R.id.option_identity_layout).performClick();
        assertEquals(8, shadowOf(select).getNextStartedActivity().getIntExtra("resetindirecttype", 0));
    }
}
