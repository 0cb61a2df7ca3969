package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AutoPhonePayActivityTest {

    private com.cmcc.standin.WalletMoneyHandler money;

    @Before
    public void signedIn() throws Exception {
        money = StartFlowAccess.signedIn().money();
        money.setPayPassword("123456");
    }

    /** The phone bill page's menu: its first entry reads the platform's plan and opens the form. */
    private static Intent formIntentFromTheBillMenu() throws Exception {
        PayPhonemoneyActivity bill = open(PayPhonemoneyActivity.class,
                PayPhonemoneyActivity.createIntent(RuntimeEnvironment.getApplication()));
        bill.findViewById(R.id.clear_phonemoney_recharge).performClick();
        ((ListView) PayPhonemoneyActivity.getRegionPicker(bill).getContentView()).performItemClick(null, 0, 0);
        StartFlowAccess.settle();
        return shadowOf(bill).getNextStartedActivity();
    }

    /** The pay password screen the form opened, with the right password entered. */
    private static void enterPayPassword(Intent password) throws Exception {
        VerifyPayPasswordActivity verify = open(VerifyPayPasswordActivity.class, password);
        com.cmcc.wallet.mocam.widget.PasswordEditText input =
                (com.cmcc.wallet.mocam.widget.PasswordEditText) verify.findViewById(R.id.pass_input);
        for (char digit : "123456".toCharArray()) {
            input.append(String.valueOf(digit));
        }
        verify.findViewById(R.id.submit).performClick();
        StartFlowAccess.settle();
    }

    private AutoPhonePayActivity turnOn() throws Exception {
        Intent formIntent = formIntentFromTheBillMenu();
        // the platform's plan: the phone tops up when its balance runs low, not turned on yet
        assertEquals("11", formIntent.getStringExtra("usrtype"));
        assertEquals("0", formIntent.getStringExtra("openflg"));

        AutoPhonePayActivity form = open(AutoPhonePayActivity.class, formIntent);
        form.findViewById(R.id.amount100Button).performClick();
        assertEquals(100, form.singleAmount);
        form.findViewById(R.id.submitButton).performClick();
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        form.findViewById(R.id.cbAgree).performClick();
        form.findViewById(R.id.submitButton).performClick();
        Intent password = shadowOf(form).getNextStartedActivity();
        assertEquals(VerifyPayPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(11, password.getIntExtra("state", 0));
        enterPayPassword(password);
        return form;
    }

    @Test
    public void theBillMenuOpensTheTopUpFormWhichTurnsItOnBehindThePayPassword() throws Exception {
        AutoPhonePayActivity form = turnOn();
        assertTrue(money.autoPayPlan().body.contains("<OPENFLG>1</OPENFLG>"));
        assertTrue(money.autoPayPlan().body.contains("<SINGLEAMT>100</SINGLEAMT>"));
        Intent on = shadowOf(form).getNextStartedActivity();
        assertEquals(AutoPayPhoneOnActivity.class.getName(), on.getComponent().getClassName());
        assertEquals(50, on.getIntExtra("lowamt", 0));
        assertEquals(100, on.getIntExtra("singleamt", 0));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPlanThatIsOnIsTurnedOffFromTheFormBehindThePayPassword() throws Exception {
        turnOn();
        Intent formIntent = formIntentFromTheBillMenu();
        assertEquals("1", formIntent.getStringExtra("openflg"));
        AutoPhonePayActivity form = open(AutoPhonePayActivity.class, formIntent);
        // a plan that is on is shown as it is, with the change and turn-off links
        assertTrue(form.findViewById(R.id.linkLayout).isShown());
        form.findViewById(R.id.cancelButton).performClick();
        Intent password = shadowOf(form).getNextStartedActivity();
        assertEquals(10, password.getIntExtra("state", 0));
        enterPayPassword(password);
        assertTrue(money.autoPayPlan().body.contains("<OPENFLG>0</OPENFLG>"));
        assertEquals(AutoPayPhoneOffActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOffPageLinkReadsThePlanAndOpensTheForm() throws Exception {
        AutoPayPhoneOffActivity off = open(AutoPayPhoneOffActivity.class,
                AutoPayPhoneOffActivity.createIntent(RuntimeEnvironment.getApplication(), "11"));
        TextView text = (TextView) off.findViewById(R.id.auto_pay_phone_off_agreement_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(off.getString(R.string.auto_pay_phone_off_start),
                text.getText().subSequence(((Spanned) text.getText()).getSpanStart(links[0]), text.length()).toString());
        links[0].onClick(text);
        StartFlowAccess.settle();
        Intent form = shadowOf(off).getNextStartedActivity();
        assertEquals(AutoPhonePayActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("0", form.getStringExtra("openflg"));
    }

    @Test
    public void theOnPageShowsThePlanAndItsMenuChangesOrClosesIt() throws Exception {
        AutoPayPhoneOnActivity on = open(AutoPayPhoneOnActivity.class,
                AutoPayPhoneOnActivity.createIntent(RuntimeEnvironment.getApplication(), "11", "", 30, 100, false));
        assertEquals(String.format(on.getString(R.string.auto_pay_phone_on_new), 30, 100),
                ((TextView) on.findViewById(R.id.auto_pay_phone_on_amount_text)).getText().toString());
        // no card makes up a shortfall yet: the page offers to choose one
        assertEquals(on.getString(R.string.auto_pay_phone_agreement_hebaoactive),
                ((TextView) on.findViewById(R.id.auto_pay_phone_on_agreement_text)).getText().toString());

        on.onItemSelected(0);
        assertEquals(AutoPhonePayActivity.class.getName(), shadowOf(on).getNextStartedActivity().getComponent().getClassName());
        on.onItemSelected(1);
        assertEquals(10, shadowOf(on).getNextStartedActivity().getIntExtra("state", 0));
    }
}
