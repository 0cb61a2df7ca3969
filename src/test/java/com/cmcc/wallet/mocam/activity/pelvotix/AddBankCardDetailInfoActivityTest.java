package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AddBankCardDetailInfoActivityTest {

    @Test
    public void cardIsBoundWithTheCodeTheBankSent() throws Exception {
        StartFlowAccess.phone();
        BankCardsManageActivity manage = com.cmcc.wallet.mocam.activity.MyTabTest.tap(
                com.cmcc.wallet.mocam.activity.MyTabTest.myTab(), R.id.my_setting_table, 0, BankCardsManageActivity.class);
        WalletMoneyHandler money = com.cmcc.standin.WalletPlatformServer.get().money();
        manage.findViewById(R.id.add_bankcard_btn).performClick();
        AddBankCardNumberActivity number = Robolectric.buildActivity(AddBankCardNumberActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) number.findViewById(R.id.add_bank_card_number_card_number_edit)).setText("6013820099887766");
        number.findViewById(R.id.add_bank_card_number_part_1).performClick();
        StartFlowAccess.settle();

        Intent next = shadowOf(number).getNextStartedActivity();
        assertEquals("0104", next.getStringExtra("bank_no"));
        AddBankCardDetailInfoActivity detail = Robolectric.buildActivity(AddBankCardDetailInfoActivity.class, next)
                .setup().get();
        ((EditText) detail.findViewById(R.id.add_bank_card_detail_info_name_edit)).setText("Zhang San");
        ((EditText) detail.findViewById(R.id.add_bank_card_detail_info_id_number_edit)).setText("110101199001011234");
        detail.findViewById(R.id.add_bank_card_detail_info_sms_button).performClick();
        StartFlowAccess.settle();
        String code = money.bindingCodeSentTo(StartFlowAccess.MOBILE);

        EditText codeEdit = (EditText) detail.findViewById(R.id.add_bank_card_detail_info_verify_code_edit);
        codeEdit.setText(code.equals("000000") ? "000001" : "000000");
        detail.findViewById(R.id.add_bank_card_detail_info_submit_button).performClick();
        StartFlowAccess.settle();
        assertFalse(detail.isFinishing());

        codeEdit.setText(code);
        detail.findViewById(R.id.add_bank_card_detail_info_submit_button).performClick();
        StartFlowAccess.settle();
        assertTrue(detail.isFinishing());
        assertTrue(number.isFinishing());
        assertTrue(money.bankCards().body.contains("<CRDNO>6013820099887766</CRDNO>"));
    }

    @Test
    public void backingOutBeforeTouchingAFieldClosesTheScreen() throws Exception {
        StartFlowAccess.phone();
        BankCardsManageActivity manage = com.cmcc.wallet.mocam.activity.MyTabTest.tap(
                com.cmcc.wallet.mocam.activity.MyTabTest.myTab(), R.id.my_setting_table, 0, BankCardsManageActivity.class);
        manage.findViewById(R.id.add_bankcard_btn).performClick();
        AddBankCardNumberActivity number = Robolectric.buildActivity(AddBankCardNumberActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) number.findViewById(R.id.add_bank_card_number_card_number_edit)).setText("6013820099887766");
        number.findViewById(R.id.add_bank_card_number_part_1).performClick();
        StartFlowAccess.settle();

        ActivityController<AddBankCardDetailInfoActivity> detail = Robolectric.buildActivity(
                AddBankCardDetailInfoActivity.class, shadowOf(number).getNextStartedActivity()).setup();
        detail.get().onBackPressed();
        assertTrue(detail.get().isFinishing());
        detail.pause().stop().destroy();
        assertTrue(detail.get().isDestroyed());
    }
}
