package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AutoPhonePayActivityTest {

    private WalletMoneyHandler money;
    private WalletHomeActivity home;

    @Before
    public void startedOnHome() throws Exception {
        home = open(WalletHomeActivity.class, StartFlowAccess.registerAndStart());
        money = WalletPlatformServer.get().money();
        money.setPayPassword("123456");
    }

    private static <T extends Activity> ActivityController<T> show(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        StartFlowAccess.settle();
        return controller;
    }

    /** The 话费充值 page from the Apps tab's cell; its menu's first entry reads the platform's plan and opens the form. */
    private Intent formIntentFromTheBillMenu() throws Exception {
        ((RadioButton) home.findViewById(R.id.tab2)).performClick();
        StartFlowAccess.settle();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.item_recharge_mobile).performClick();
        PayPhonemoneyActivity bill = open(PayPhonemoneyActivity.class, shadowOf(home).getNextStartedActivity());
        PayPhonemoneyActivityTest.tapMenuRow(bill.findViewById(R.id.clear_phonemoney_recharge), PayPhonemoneyActivity.getRegionPicker(bill), 0);
        return shadowOf(bill).getNextStartedActivity();
    }

    /** The pay password screen, with the right password entered; it ends and is destroyed. */
    private static void enterPayPassword(Intent password) throws Exception {
        ActivityController<VerifyPayPasswordActivity> verify = show(VerifyPayPasswordActivity.class, password);
        com.cmcc.wallet.mocam.widget.PasswordEditText input =
                (com.cmcc.wallet.mocam.widget.PasswordEditText) verify.get().findViewById(R.id.pass_input);
        for (char digit : "123456".toCharArray()) {
            input.append(String.valueOf(digit));
        }
        verify.get().findViewById(R.id.submit).performClick();
        StartFlowAccess.settle();
        assertTrue(verify.get().isFinishing());
        verify.pause().stop().destroy();
    }

    /** Taps the 自动充话费 page's menu, draws the popup's rows and picks the row that reads item. */
    private static void pick(AutoPayPhoneOnActivity on, String item) throws Exception {
        on.findViewById(R.id.auto_pay_phone_on_menu_anchor).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.list_popup_content_listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (item.equals(((TextView) row.findViewById(R.id.captionTxt)).getText().toString())) {
                rows.performItemClick(row, i, i);
                StartFlowAccess.settle();
                return;
            }
        }
        fail(item);
    }

    /** Taps the form's 确定, as shown and enabled. */
    private static void submit(AutoPhonePayActivity form) {
        View button = form.findViewById(R.id.submitButton);
        assertTrue(button.isShown() && button.isEnabled());
        button.performClick();
    }

    /** The form from the bill menu turns the plan on (100元 a top-up); it ends, is destroyed and opens the 自动充话费 page. */
    private ActivityController<AutoPayPhoneOnActivity> turnOn() throws Exception {
        Intent formIntent = formIntentFromTheBillMenu();
        // the platform's plan: the phone tops up when its balance runs low, not turned on yet
        assertEquals("11", formIntent.getStringExtra("usrtype"));
        assertEquals("0", formIntent.getStringExtra("openflg"));

        ActivityController<AutoPhonePayActivity> form = show(AutoPhonePayActivity.class, formIntent);
        form.get().findViewById(R.id.amount100Button).performClick();
        assertEquals(100, form.get().singleAmount);
        submit(form.get());
        assertEquals(null, shadowOf(form.get()).getNextStartedActivity());
        form.get().findViewById(R.id.cbAgree).performClick();
        submit(form.get());
        Intent password = shadowOf(form.get()).getNextStartedActivity();
        assertEquals(VerifyPayPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(11, password.getIntExtra("state", 0));
        enterPayPassword(password);
        assertTrue(form.get().isFinishing());
        Intent on = shadowOf(form.get()).getNextStartedActivity();
        form.pause().stop().destroy();
        assertEquals(AutoPayPhoneOnActivity.class.getName(), on.getComponent().getClassName());
        return show(AutoPayPhoneOnActivity.class, on);
    }

    private static String amountLine(AutoPayPhoneOnActivity on) {
        return ((TextView) on.findViewById(R.id.auto_pay_phone_on_amount_text)).getText().toString();
    }

    @Test
    public void theBillMenuOpensTheTopUpFormWhichTurnsItOnBehindThePayPassword() throws Exception {
        AutoPayPhoneOnActivity on = turnOn().get();
        assertTrue(money.autoPayPlan().body.contains("<OPENFLG>1</OPENFLG>"));
        assertTrue(money.autoPayPlan().body.contains("<SINGLEAMT>100</SINGLEAMT>"));
        assertEquals(String.format(on.getString(R.string.auto_pay_phone_on_new), 50, 100), amountLine(on));
        // no card makes up a shortfall yet: the page offers to choose one
        assertEquals(on.getString(R.string.auto_pay_phone_agreement_hebaoactive),
                ((TextView) on.findViewById(R.id.auto_pay_phone_on_agreement_text)).getText().toString());
    }

    @Test
    public void aPlanThatIsOnIsTurnedOffFromTheFormAndTheOffPageOpensTheFormAgain() throws Exception {
        turnOn();
        Intent formIntent = formIntentFromTheBillMenu();
        assertEquals("1", formIntent.getStringExtra("openflg"));
        ActivityController<AutoPhonePayActivity> form = show(AutoPhonePayActivity.class, formIntent);
        // a plan that is on is shown as it is, with the change and turn-off links
        assertTrue(form.get().findViewById(R.id.linkLayout).isShown());
        form.get().findViewById(R.id.cancelButton).performClick();
        Intent password = shadowOf(form.get()).getNextStartedActivity();
        assertEquals(10, password.getIntExtra("state", 0));
        enterPayPassword(password);
        assertTrue(money.autoPayPlan().body.contains("<OPENFLG>0</OPENFLG>"));
        AutoPayPhoneOffActivity off = open(AutoPayPhoneOffActivity.class, shadowOf(form.get()).getNextStartedActivity());
        form.pause().stop().destroy();

        TextView text = (TextView) off.findViewById(R.id.auto_pay_phone_off_agreement_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(off.getString(R.string.auto_pay_phone_off_start),
                text.getText().subSequence(((Spanned) text.getText()).getSpanStart(links[0]), text.length()).toString());
        links[0].onClick(text);
        StartFlowAccess.settle();
        Intent again = shadowOf(off).getNextStartedActivity();
        assertEquals(AutoPhonePayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("0", again.getStringExtra("openflg"));
    }

    @Test
    public void theOnPagesChangeItemOpensThePlanInTheFormWhichSendsAndShowsANewAmount() throws Exception {
        ActivityController<AutoPayPhoneOnActivity> on = turnOn();
        pick(on.get(), "修改自动充话费");
        ActivityController<AutoPhonePayActivity> form = show(AutoPhonePayActivity.class, shadowOf(on.get()).getNextStartedActivity());
        assertTrue(on.get().isFinishing());
        on.pause().stop().destroy();
        // the change form's button submits the change, not an opening
        assertEquals("确定", ((TextView) form.get().findViewById(R.id.submitButton)).getText().toString());
        form.get().findViewById(R.id.amount200Button).performClick();
        submit(form.get());
        Intent password = shadowOf(form.get()).getNextStartedActivity();
        assertEquals(12, password.getIntExtra("state", 0));
        enterPayPassword(password);
        assertTrue(money.autoPayPlan().body.contains("<SINGLEAMT>200</SINGLEAMT>"));
        AutoPayPhoneOnActivity changed = open(AutoPayPhoneOnActivity.class, shadowOf(form.get()).getNextStartedActivity());
        form.pause().stop().destroy();
        assertEquals(String.format(changed.getString(R.string.auto_pay_phone_on_new), 50, 200), amountLine(changed));
    }

    @Test
    public void theOnPagesCloseItemTurnsThePlanOffBehindThePayPassword() throws Exception {
        ActivityController<AutoPayPhoneOnActivity> on = turnOn();
        pick(on.get(), "关闭自动充话费");
        Intent password = shadowOf(on.get()).getNextStartedActivity();
        assertEquals(10, password.getIntExtra("state", 0));
        enterPayPassword(password);
        assertTrue(money.autoPayPlan().body.contains("<OPENFLG>0</OPENFLG>"));
        assertEquals(AutoPayPhoneOffActivity.class.getName(), shadowOf(on.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(on.get().isFinishing());
        on.pause().stop().destroy();
    }

    /** Taps the form's day row and picks the drawn row of the day picker that reads day. */
    private static void pickDay(AutoPhonePayActivity form, String day) throws Exception {
        form.findViewById(R.id.dayLayout).performClick();
        ListView days = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            View drawn = days.getAdapter().getView(i, null, days);
            if (day.equals(((TextView) drawn).getText().toString())) {
                days.performItemClick(drawn, i, i);
                StartFlowAccess.settle();
                return;
            }
        }
        fail(day);
    }

    @Test
    public void anAccountToppedUpByDayOpensItsPlanOnADayAndChangesTheDayFromTheOnPage() throws Exception {
        money.setAutoPayUserType("01");
        ActivityController<AutoPhonePayActivity> form = show(AutoPhonePayActivity.class, formIntentFromTheBillMenu());
        pickDay(form.get(), "15日");
        form.get().findViewById(R.id.cbAgree).performClick();
        submit(form.get());
        enterPayPassword(shadowOf(form.get()).getNextStartedActivity());
        ActivityController<AutoPayPhoneOnActivity> on = show(AutoPayPhoneOnActivity.class, shadowOf(form.get()).getNextStartedActivity());
        form.pause().stop().destroy();
        assertEquals(String.format(on.get().getString(R.string.auto_pay_phone_on_new_2), "15", 50), amountLine(on.get()));

        pick(on.get(), "修改自动充话费");
        ActivityController<AutoPhonePayActivity> change = show(AutoPhonePayActivity.class, shadowOf(on.get()).getNextStartedActivity());
        on.pause().stop().destroy();
        pickDay(change.get(), "20日");
        submit(change.get());
        enterPayPassword(shadowOf(change.get()).getNextStartedActivity());
        assertTrue(money.autoPayPlan().body.contains("<PAYDAY>20</PAYDAY>"));
        AutoPayPhoneOnActivity changed = open(AutoPayPhoneOnActivity.class, shadowOf(change.get()).getNextStartedActivity());
        change.pause().stop().destroy();
        assertEquals(String.format(changed.getString(R.string.auto_pay_phone_on_new_2), "20", 50), amountLine(changed));
    }
}
