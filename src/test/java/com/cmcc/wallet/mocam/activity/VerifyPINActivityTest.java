package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class VerifyPINActivityTest {

    /** Presses the keypad key shown at a position (0-8: 1-9, 10: 0, 11: delete). */
    private static void press(VerifyPINActivity page, int position) {
        GridView keys = (GridView) page.findViewById(R.id.numeric_keypad_grid);
        keys.getAdapter().getView(position, null, keys).performClick();
    }

    @Test
    public void sixDigitsOnTheKeypadCloseThePage() throws Exception {
        VerifyPINActivity page = open(VerifyPINActivity.class, VerifyPINActivity.newIntent(RuntimeEnvironment.getApplication()));
        // the keypad comes up half a second after the page
        assertTrue(page.findViewById(R.id.keypad_container).isShown());
        LinearLayout boxes = (LinearLayout) page.findViewById(R.id.numeric_keypad_linearlayout);

        press(page, 0);
        press(page, 1);
        press(page, 11);
        assertTrue(((CheckBox) boxes.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) boxes.getChildAt(1)).isChecked());

        // Back does not leave the page: it asks whether to leave the wallet
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.dismiss();
        assertFalse(page.isFinishing());

        for (int key : new int[] {1, 2, 3, 4, 10}) {
            press(page, key);
        }
        assertTrue(page.pinVerified);
        assertTrue(page.isFinishing());
        assertEquals(false, com.cmcc.wallet.mocam.MocamApp.getInstance().isVerifyPinShow());
    }
}
