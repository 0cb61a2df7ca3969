package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.MyTabTest;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivityTest;
import com.cmcc.wallet.mocam.service.MocamService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BankCard;
import unnamed.MocamSettings;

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
        assertEquals("China Merchants Bank", ((TextView) detail.findViewById(R.id.bill_list_record_title)).getText().toString());
        assertEquals(0, detail.findViewById(R.id.bank_card_detail_part_7).getVisibility()); // a bound card can be unbound here
        detail.findViewById(R.id.bank_card_detail_part_7).performClick();
        StartFlowAccess.confirmLatestDialog();
        VerifyPayPasswordActivity verify = Robolectric.buildActivity(VerifyPayPasswordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        VerifyPayPasswordActivityTest.enter(verify, "123456");

        Intent next = shadowOf(verify).getNextStartedActivity();
        BankCardsManageActivity after = Robolectric.buildActivity(BankCardsManageActivity.class, next).setup().get();
        StartFlowAccess.settle();
        assertEquals(-1, position((ListView) after.findViewById(R.id.primary_card_list), "6225880012345678"));
    }

    /**
     * A user started by token whose session is lost (the system restarted the wallet's service)
     * opens the Me tab's bank cards: the token login runs first, then the list the platform sends
     * shows its card; a card added there is bound and listed with it.
     */
    @Test
    public void afterALostSessionTheTokenLoginAddsACardAndListsThePlatformsCards() throws Exception {
        Intent start = StartFlowAccess.registeredStart(StartFlowAccess.MOBILE);
        WalletMoneyHandler money = WalletPlatformServer.get().money();
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, start).setup().get();
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(com.cmcc.wallet.R.id.tab3)).performClick();
        StartFlowAccess.settle();
        Intent bind = new Intent("com.cmcc.wallet.intent.ACT_MASTER_SER_NEW");
        MocamApp.getInstance().getMocamService().onServiceConnected(new ComponentName(home, MocamService.class),
                Robolectric.setupService(MocamService.class).onBind(bind));
        money.addCard("0308", "China Merchants Bank", "6225880012345678", "0");
        BankCardsManageActivity manage = MyTabTest.tap(home, com.cmcc.wallet.R.id.my_setting_table, 0, BankCardsManageActivity.class);
        assertTrue(position((ListView) manage.findViewById(R.id.primary_card_list), "6225880012345678") >= 0);

        manage.findViewById(R.id.add_bankcard_btn).performClick();
        AddBankCardNumberActivity number = Robolectric.buildActivity(AddBankCardNumberActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) number.findViewById(R.id.add_bank_card_number_card_number_edit)).setText("6013820099887766");
        number.findViewById(R.id.add_bank_card_number_part_1).performClick();
        StartFlowAccess.settle();
        AddBankCardDetailInfoActivity detail = Robolectric.buildActivity(AddBankCardDetailInfoActivity.class,
                shadowOf(number).getNextStartedActivity()).setup().get();
        ((EditText) detail.findViewById(R.id.add_bank_card_detail_info_name_edit)).setText("Zhang San");
        ((EditText) detail.findViewById(R.id.add_bank_card_detail_info_id_number_edit)).setText("110101199001011234");
        detail.findViewById(R.id.add_bank_card_detail_info_sms_button).performClick();
        StartFlowAccess.settle();
        ((EditText) detail.findViewById(R.id.add_bank_card_detail_info_verify_code_edit)).setText(money.bindingCodeSentTo(StartFlowAccess.MOBILE));
        detail.findViewById(R.id.add_bank_card_detail_info_submit_button).performClick();
        StartFlowAccess.settle();

        ListView cards = (ListView) manage.findViewById(R.id.primary_card_list);
        assertTrue(position(cards, "6225880012345678") >= 0);
        assertTrue(position(cards, "6013820099887766") >= 0);
    }

    /**
     * A signed-in user whose session the platform no longer holds (a server time-out ended it)
     * opens the Me tab's bank cards: the platform refuses the list (CLI99993), the TSM re-login
     * opens the account's next session and the list is asked once more; the list shows and the loading dialog goes.
     */
    @Test
    public void aSessionThePlatformNoLongerHoldsIsRenewedAndTheCardsShow() throws Exception {
        StartFlowAccess.phoneWithNfc();
        WalletHomeActivity home = MyTabTest.myTab();
        WalletPlatformServer server = WalletPlatformServer.get();
        server.money().addCard("0308", "China Merchants Bank", "6225880012345678", "0");
        server.account(MocamSettings.getInstance(home).getImsi()).sessionId = null;
        int shown = ShadowDialog.getShownDialogs().size();
        BankCardsManageActivity manage = MyTabTest.tap(home, com.cmcc.wallet.R.id.my_setting_table, 0, BankCardsManageActivity.class);
        assertTrue(position((ListView) manage.findViewById(R.id.primary_card_list), "6225880012345678") >= 0);
        // one loading dialog, gone
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * On a phone without NFC (no SEID) a user whose session timed out opens the Me tab's bank cards:
     * the TSM re-login, sent without an SEID, renews the session and the list shows.
     */
    @Test
    public void withoutNfcALostSessionIsRenewedAndTheCardsShow() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = MyTabTest.myTab();
        WalletPlatformServer server = WalletPlatformServer.get();
        server.money().addCard("0308", "China Merchants Bank", "6225880012345678", "0");
        server.account(MocamSettings.getInstance(home).getImsi()).sessionId = "timedout";
        BankCardsManageActivity manage = MyTabTest.tap(home, com.cmcc.wallet.R.id.my_setting_table, 0, BankCardsManageActivity.class);
        assertTrue(position((ListView) manage.findViewById(R.id.primary_card_list), "6225880012345678") >= 0);
        assertEquals(Arrays.asList(1, 0, false), shown(manage)); // one 储蓄卡 heading, no 信用卡
    }

    private static BankCardsManageActivity open(WalletHomeActivity home) throws Exception {
        return MyTabTest.tap(home, com.cmcc.wallet.R.id.my_setting_table, 0, BankCardsManageActivity.class);
    }

    /** The headings and the message the bank cards screen shows: 储蓄卡 times, 信用卡 times, whether the no-card message shows. */
    private static List<Object> shown(BankCardsManageActivity manage) {
        List<String> texts = WalletHomeActivityTest.texts(manage.getWindow().getDecorView());
        return Arrays.asList(Collections.frequency(texts, "储蓄卡"), Collections.frequency(texts, "信用卡"),
                texts.contains("您还没有绑定银行卡，点击添加银行卡绑定"));
    }

    /** Me › 银行卡 tells an account with no card so; a credit card shows under 信用卡 alone, and with a debit card each kind has its one heading. */
    @Test
    public void noCardShowsTheMessageAndEachKindItsOneHeading() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = MyTabTest.myTab();
        WalletMoneyHandler money = WalletPlatformServer.get().money();
        assertEquals(Arrays.asList(0, 0, true), shown(open(home)));
        money.addCard("0105", "China Construction Bank", "4367420011112222", "1");
        assertEquals(Arrays.asList(0, 1, false), shown(open(home)));
        money.addCard("0308", "China Merchants Bank", "6225880012345678", "0");
        assertEquals(Arrays.asList(1, 1, false), shown(open(home)));
    }
}
