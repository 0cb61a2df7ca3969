package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing how to reset a forgotten payment password, and proving it by SMS or by the security answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class ResetPwdConditionActivityTest {

    private static final String QUESTION = "\u6bcd\u4eb2\u7684\u540d\u5b57";
    private CashierServer server;
    private Intent payment;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser("147258", 10000);
        CashierServer.Account account = server.getAccount(StartFlowAccess.MOBILE);
        account.question = QUESTION;
        account.answer = "\u674e\u56db";
        payment = CashierTestSupport.shopOrderThroughWallet(server);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A wrong password on the payment page, then 忘记密码: the conditions the server holds (801204). */
    private ResetPwdConditionActivity conditions() throws Exception {
        MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class, payment);
        return CashierTestSupport.open(ResetPwdConditionActivity.class, CashierTestSupport.forgotPassword(page));
    }

    @Test
    public void offersTheConditionsTheServerHolds() throws Exception {
        ResetPwdConditionActivity activity = conditions();
        assertEquals(View.VISIBLE, activity.findViewById(Resource.getIdByName(activity, "condition_question")).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(Resource.getIdByName(activity, "condition_phone")).getVisibility());
        assertEquals(View.GONE, activity.findViewById(Resource.getIdByName(activity, "condition_kjBankCard")).getVisibility());
    }

    /** The phone condition: an SMS code to the account's phone, then on to the new password. */
    @Test
    public void phoneConditionSendsSmsAndPassesTheCodeOn() throws Exception {
        ResetPwdConditionActivity conditions = conditions();
        conditions.findViewById(Resource.getIdByName(conditions, "condition_phone")).performClick();
        final ResetPasswordsConditionActivity activity = CashierTestSupport.open(ResetPwdConditionPhoneActivity.class,
                shadowOf(conditions).getNextStartedActivity());
        ((Button) activity.findViewById(Resource.getIdByName(activity, "reset_getMessage_btn"))).performClick();
        CashierTestSupport.waitFor(() -> activity.editSmsCode.isEnabled());
        ((EditText) activity.findViewById(Resource.getIdByName(activity, "reset_SMSMessage_edit"))).setText(server.lastSmsCode(StartFlowAccess.MOBILE));
        ((Button) activity.findViewById(Resource.getIdByName(activity, "reset_condition_confrim_btn"))).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPasswordsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Global.CONSTANTS_RESETTYPE_PHONE, next.getStringExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE));
        assertEquals(server.lastSmsCode(StartFlowAccess.MOBILE), next.getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SMSCODE));
    }

    /** The question condition shows the question and passes the answer on. */
    @Test
    public void questionConditionPassesTheAnswerOn() throws Exception {
        ResetPwdConditionActivity conditions = conditions();
        conditions.findViewById(Resource.getIdByName(conditions, "condition_question")).performClick();
        ResetPasswordsConditionActivity activity = CashierTestSupport.open(ResetPwdConditionQuestionActivity.class,
                shadowOf(conditions).getNextStartedActivity());
        assertTrue(((TextView) activity.findViewById(Resource.getIdByName(activity, "reset_condition_ques"))).getText().toString().endsWith(QUESTION));
        ((EditText) activity.findViewById(Resource.getIdByName(activity, "reset_condition_answer"))).setText("\u674e\u56db");
        ((Button) activity.findViewById(Resource.getIdByName(activity, "reset_condition_confrim_btn"))).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Global.CONSTANTS_RESETTYPE_QUES, next.getStringExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE));
        assertEquals("\u674e\u56db", next.getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_ANSW));
    }

    /** The customer-service page only closes (nothing in the cashier opens it). */
    @Test
    public void customServicePageCloses() {
        ResetPwdConditionCustomServiceActivity activity = CashierTestSupport.open(ResetPwdConditionCustomServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPwdConditionCustomServiceActivity.class));
        activity.findViewById(Resource.getIdByName(activity, "customService_btn_morepattern")).performClick();
        assertTrue(activity.isFinishing());
    }
}
