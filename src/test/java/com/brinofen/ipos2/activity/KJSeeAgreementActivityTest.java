package com.brinofen.ipos2.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class KJSeeAgreementActivityTest {

    /** A phone bill from home by a user with no balance and no card: the new debit card's form shows the quick-pay agreement. */
    @Test
    public void theDebitCardFormShowsTheQuickPayAgreementAndItClosesOnConfirm() throws Exception {
        WalletHomeActivity home = CashierTestSupport.open(WalletHomeActivity.class, StartFlowAccess.registerAndStart("\u5f20\u4e09"));
        WalletPlatformServer.get().money().setPayPassword("147258");
        CashierServer server = CashierServer.start();
        try {
            PayPhonemoneyActivity bill = CashierTestSupport.phoneBill(home, "30");
            KJShowAddBankListActivity add = CashierTestSupport.open(KJShowAddBankListActivity.class,
                    CashierTestSupport.routeBehindSignatureCheck(CashierTestSupport.startedBy(bill, FlashActivity.class)));
            ListView banks = (ListView) add.findViewById(Resource.getIdByName(add, "listViewPayType"));
            CashierTestSupport.waitFor(() -> banks.getAdapter() != null);
            banks.getAdapter().getView(0, null, banks).findViewById(Resource.getIdByName(add, "showbanknamme_ll")).performClick();
            KJDebitCardInfoFillActivity debit = CashierTestSupport.newDebitCard(CashierTestSupport.nextStarted(add), "6222020200112233445", server);

            debit.findViewById(Resource.getIdByName(debit, "account_signing_debit_viewProtal")).performClick();
            ActivityController<KJSeeAgreementActivity> agreement = Robolectric.buildActivity(KJSeeAgreementActivity.class,
                    shadowOf(debit).getNextStartedActivity()).setup();
            KJSeeAgreementActivity activity = agreement.get();
            assertEquals("\u5feb\u6377\u652f\u4ed8\u670d\u52a1\u534f\u8bae",
                    ((TextView) activity.findViewById(Resource.getIdByName(activity, "agreement_Title"))).getText().toString());
            activity.findViewById(Resource.getIdByName(activity, "agreement_buttonConfirm")).performClick();
            assertTrue(activity.isFinishing());
            agreement.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
