package com.brinofen.ipos2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card-information page of the cashier's new-card payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class KJInputCardInformationActivityTest {

    /** A phone bill paid with a new debit card: the page hides the expiry row and, inside it, the 有效期说明 button. */
    @Test
    public void aDebitCardHidesTheExpiryRowWithItsExplainButton() throws Exception {
        WalletHomeActivity home = CashierTestSupport.open(WalletHomeActivity.class, StartFlowAccess.registerAndStart("\u5f20\u4e09"));
        WalletPlatformServer.get().money().setPayPassword("147258");
        CashierServer cashier = CashierServer.start();
        try {
            // the Apps tab's phone bill entry, a bill for the user's number: the cashier opens for its order
            ((RadioButton) home.findViewById(R.id.tab2)).performClick();
            StartFlowAccess.settle();
            while (shadowOf(home).getNextStartedActivity() != null) {
            }
            home.findViewById(R.id.item_recharge_mobile).performClick();
            PayPhonemoneyActivity bill = CashierTestSupport.open(PayPhonemoneyActivity.class, shadowOf(home).getNextStartedActivity());
            ((EditText) bill.findViewById(R.id.et_phone_number)).setText(StartFlowAccess.MOBILE);
            ((EditText) bill.findViewById(R.id.pay_remit_amount)).setText("30");
            bill.findViewById(R.id.pay_more_button).performClick();
            StartFlowAccess.settle();
            Intent next = shadowOf(bill).getNextStartedActivity();
            while (!FlashActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(bill).getNextStartedActivity();
            }
            CashierTestSupport.routeBehindSignatureCheck(next);

            // the full payment page, as MinimumChangePaymentActivity.gotoPaymentActivity (no caller) declares it
            PaymentActivity payment = CashierTestSupport.open(PaymentActivity.class, new Intent(bill, PaymentActivity.class)
                    .putExtra(Global.CONSTANTS_MINIMUM_PAYTYPE_STATE, Global.CONSTANTS_MINIMUM_PAYTYPE_MORE));
            CashierTestSupport.type(payment, "addbankcard_cardno_edit", "6222020200112233445");
            CashierTestSupport.type(payment, "paymethod_passWord", "147258");
            payment.findViewById(Resource.getIdByName(payment, "btn_confrim_reg")).performClick();
            KJInputCardInformationActivity card = CashierTestSupport.open(KJInputCardInformationActivity.class,
                    CashierTestSupport.nextStarted(payment));

            assertEquals("\u5de5\u5546\u94f6\u884c  \u50a8\u84c4\u5361",
                    ((TextView) card.findViewById(Resource.getIdByName(card, "inputkjCardInfo_cardName"))).getText().toString());
            assertFalse(card.findViewById(Resource.getIdByName(card, "inputKjCardInfo_explainExpdt_btn")).isShown());
        } finally {
            cashier.stop();
        }
    }
}
