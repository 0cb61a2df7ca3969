package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.activity.MyTabTest;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BankCard;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MainBankCardSettingActivityTest {

    private static BankCard card(ListView list, String cardNo) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            BankCard card = (BankCard) list.getAdapter().getItem(i);
            if (cardNo.equals(card.getCardNo())) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void chosenCardBecomesTheMainCard() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = MyTabTest.myTab();
        WalletMoneyHandler money = WalletPlatformServer.get().money();
        money.addCard("0102", "Industrial and Commercial Bank", "6222020011112222", "0");
        money.addCard("0103", "Agricultural Bank", "6228480033334444", "0");
        BankCardsManageActivity manage = MyTabTest.tap(home, R.id.my_setting_table, 0, BankCardsManageActivity.class);

        manage.findViewById(R.id.bankcard_setting_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(manage).getNextStartedActivityForResult();
        MainBankCardSettingActivity setting = Robolectric.buildActivity(MainBankCardSettingActivity.class,
                request.intent).setup().get();
        ListView list = (ListView) setting.findViewById(R.id.primary_card_list);
        int position = list.getAdapter().getCount() - 1;
        assertEquals("6228480033334444", ((BankCard) list.getAdapter().getItem(position)).getCardNo());
        list.performItemClick(null, position, position);
        setting.findViewById(R.id.add_bankcard_btn).performClick();
        StartFlowAccess.settle();

        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(manage).receiveResult(request.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        StartFlowAccess.settle();
        ListView cards = (ListView) manage.findViewById(R.id.primary_card_list);
        assertEquals("1", card(cards, "6228480033334444").getDefaultCard());
        assertEquals("0", card(cards, "6222020011112222").getDefaultCard());
    }
}
