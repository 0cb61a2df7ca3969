package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class SettingPswActivityTest {

    @Test
    public void thePinPageExplainsThePinAndOpensItsChange() throws Exception {
        // the More tab's pay-password row
        SettingPswActivity page = WalletHomeMoreTabTest.open(WalletHomeMoreTabTest.moreTab(), R.id.tv_pay_password,
                SettingPswActivity.class);
        LinearLayout rows = (LinearLayout) page.findViewById(R.id.itemContainer);
        LinearLayout first = (LinearLayout) rows.getChildAt(1);
        assertEquals(page.getResources().getStringArray(R.array.setting_item_title)[0],
                ((TextView) first.findViewById(R.id.text1)).getText().toString());
        View answer = first.findViewById(R.id.layoutAbove);
        assertFalse(answer.isShown());
        first.getChildAt(0).performClick();
        assertTrue(answer.isShown());
        first.getChildAt(0).performClick();
        assertFalse(answer.isShown());

        // the card's PIN is on: the change row is offered
        assertTrue(page.findViewById(R.id.modify).isShown());
        page.findViewById(R.id.modify).performClick();
        assertEquals(SettingPswModifyActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A field that holds text shows its clear button again when it gets the focus back. */
    @Test
    public void aFilledFieldShowsItsClearButtonWhenFocused() throws Exception {
        SettingPswActivity page = WalletHomeMoreTabTest.open(WalletHomeMoreTabTest.moreTab(), R.id.tv_pay_password,
                SettingPswActivity.class);
        page.findViewById(R.id.modify).performClick();
        SettingPswModifyActivity change = open(SettingPswModifyActivity.class, shadowOf(page).getNextStartedActivity());
        int[][] fields = {{R.id.pin_old, R.id.clear_old}, {R.id.pin_new, R.id.clear_new}, {R.id.pin_confirm, R.id.clear_confirm}};
        for (int[] field : fields) {
            EditText edit = (EditText) change.findViewById(field[0]);
            edit.requestFocus();
            edit.setText("123456");
            change.findViewById(R.id.pin_old == field[0] ? R.id.pin_new : R.id.pin_old).requestFocus();
            assertFalse(change.findViewById(field[1]).isShown());
            edit.requestFocus();
            assertTrue(change.findViewById(field[1]).isShown());
        }
    }

    @Test
    public void aChangeIsCheckedBeforeTheCardChangesThePin() throws Exception {
        SettingPswActivity page = WalletHomeMoreTabTest.open(WalletHomeMoreTabTest.moreTab(
                StartFlowAccess.registerAndStartWithNfc()), R.id.tv_pay_password, SettingPswActivity.class);
        page.findViewById(R.id.modify).performClick();
        SettingPswModifyActivity change = open(SettingPswModifyActivity.class, shadowOf(page).getNextStartedActivity());
        EditText old = (EditText) change.findViewById(R.id.pin_old);
        EditText fresh = (EditText) change.findViewById(R.id.pin_new);
        EditText again = (EditText) change.findViewById(R.id.pin_confirm);

        old.setText("123456");
        fresh.setText("654321");
        again.setText("654320");
        change.findViewById(R.id.btnSave).performClick();
        assertEquals(change.getString(R.string.new_pin_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("", fresh.getText().toString());
        assertEquals("123456", old.getText().toString());

        fresh.setText("123456");
        again.setText("123456");
        change.findViewById(R.id.btnSave).performClick();
        assertEquals(change.getString(R.string.old_new_pwd_same), ShadowToast.getTextOfLatestToast());

        fresh.setText("654321");
        again.setText("654321");
        change.findViewById(R.id.btnSave).performClick();
        StartFlowAccess.settle();
        assertEquals(change.getString(R.string.all_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
    }
}
