package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinofen.ipos2.activity.FlashActivity;
import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import com.brinofen.ipos2.beans.OrderBean;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PayPhonemoneyActivityTest {
    private WalletMoneyHandler money;
    private PayPhonemoneyActivity screen;

    @Before
    public void signedInOnThePhoneBillScreen() throws Exception {
        WalletHomeActivity home = open(WalletHomeActivity.class, StartFlowAccess.registerAndStart());
        money = WalletPlatformServer.get().money();
        // the home page's Apps tab and its phone bill entry
        ((RadioButton) home.findViewById(R.id.tab2)).performClick();
        StartFlowAccess.settle();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.item_recharge_mobile).performClick();
        screen = open(PayPhonemoneyActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aTypedNumberShowsItsProvince() throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13905710000");
        StartFlowAccess.settle();
        assertEquals("浙江", ((TextView) screen.findViewById(R.id.pay_header_text_view)).getText().toString());
    }

    private void pay(String number, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(number);
        ((EditText) screen.findViewById(R.id.pay_remit_amount)).setText(amount);
        screen.findViewById(R.id.pay_more_button).performClick();
        StartFlowAccess.settle();
    }

    @Test
    public void payingABillOrdersItAtThePlatformAndHandsTheOrderToTheCashier() throws Exception {
        pay("13912345678", "30");
        String orderNo = null;
        for (Map.Entry<String, String[]> order : money.phoneOrders().entrySet()) {
            if (order.getValue()[0].equals("13912345678")) {
                orderNo = order.getKey();
                assertEquals("3000", order.getValue()[1]);
            }
        }
        Intent cashier = shadowOf(screen).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(orderNo, ((OrderBean) cashier.getSerializableExtra("OrderBean")).getPelvotixOrderId());
    }

    @Test
    public void aNumberThatIsNotAMobileNumberOrdersNothing() throws Exception {
        int orders = money.phoneOrders().size();
        pay("2391234567", "30");
        assertEquals(orders, money.phoneOrders().size());
        assertEquals(screen.getString(2131100350), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_phone_number)).getText().toString());
    }

    @Test
    public void theMenuShowsThePhoneBalance() throws Exception {
        screen.findViewById(R.id.clear_phonemoney_recharge).performClick();
        ListView menu = (ListView) PayPhonemoneyActivity.getRegionPicker(screen).getContentView();
        menu.performItemClick(null, 1, 1);
        StartFlowAccess.settle();
        PhoneBalanceActivity balance = open(PhoneBalanceActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(StartFlowAccess.MOBILE, ((TextView) balance.findViewById(R.id.phone_number)).getText().toString());
        assertEquals("0.00", ((TextView) balance.findViewById(R.id.phone_money)).getText().toString());
    }

    @Test
    public void thePaidOrdersPageOffersItsPrizeDrawAndClosesTheBillPages() throws Exception {
        pay("13912345678", "50");
        // the page the cashier's paid answer opens (PluginPayResultCallback), with the order this screen made
        PayPhoneSuccessActivity paid = open(PayPhoneSuccessActivity.class, PayPhoneSuccessActivity.newIntent(screen,
                "13912345678", "50.00", "50.00", "2026-01-01 12:00", PayPhonemoneyActivity.getCarrierName(screen),
                PayPhonemoneyActivity.getMobileNumber(screen), PayPhonemoneyActivity.getOrderId(screen)));
        assertEquals("13912345678", ((TextView) paid.findViewById(R.id.pay_tab_mopay_phone)).getText().toString());
        TextView draw = (TextView) paid.findViewById(R.id.pay_tab_mopay_order);
        assertTrue(draw.isShown());
        assertTrue(draw.getText().toString().contains(PayPhonemoneyActivity.getOrderId(screen)));
        draw.performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

        paid.findViewById(R.id.pay_tab_mopay_confirm).performClick();
        assertTrue(paid.isFinishing());
        assertTrue(screen.isFinishing());
    }
}
