package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.BankCard;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class BankCardsManageActivityTest {

    private static int position(ListView list, String cardNo) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (cardNo.equals(((BankCard) list.getAdapter().getItem(i)).getCardNo())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void boundCardIsListedAndUnboundWithThePayPassword() throws Exception {
        WalletMoneyHandler money = StartFlowAccess.signedIn().money();
        money.setPayPassword("123456");
        money.addCard("0308", "China Merchants Bank", "6225880012345678", "0");
        BankCardsManageActivity manage = Robolectric.buildActivity(BankCardsManageActivity.class,
                BankCardsManageActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        StartFlowAccess.settle();
        ListView cards = (ListView) manage.findViewById(R.id.primary_card_list);
        int position = position(cards, "6225880012345678");
        assertTrue(position >= 0);

        cards.performItemClick(null, position, position);
        BankCardDetailActivity detail = Robolectric.buildActivity(BankCardDetailActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals("China Merchants Bank", ((TextView) detail.findViewById(2131427332)).getText().toString());
        detail.findViewById(2131427494).performClick();
        StartFlowAccess.confirmLatestDialog();
        VerifyPayPasswordActivity verify = Robolectric.buildActivity(VerifyPayPasswordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        VerifyPayPasswordActivityTest.enter(verify, "123456");

        Intent next = shadowOf(verify).getNextStartedActivity();
        BankCardsManageActivity after = Robolectric.buildActivity(BankCardsManageActivity.class, next).setup().get();
        StartFlowAccess.settle();
        assertEquals(-1, position((ListView) after.findViewById(R.id.primary_card_list), "6225880012345678"));
    }
}
