package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Declared, though no screen opens it: the reset by bank card checks the card's last digits and the ID number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PasswordResetMethodActivityTest {

    @Test
    public void bankCardResetTakesOnlyTheNamedCardAndAFullIdNumber() {
        PasswordResetMethodActivity reset = Robolectric.buildActivity(PasswordResetMethodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PasswordResetMethodActivity.class)
                        .putExtra("type", 4).putExtra("strparam", "**8888:null")).setup().get();
        assertEquals(String.format(reset.getString(R.string.reset_password_prompt_identity_no_bank), "8888"),
                ((TextView) reset.findViewById(R.id.tv_bank_remark)).getText().toString());

        EditText card = (EditText) reset.findViewById(R.id.credit_card_number_edit);
        EditText id = (EditText) reset.findViewById(R.id.identity_edit);
        card.setText("6217000077779999");
        id.setText("110101199001011234");
        reset.findViewById(R.id.submit_btn).performClick();
        assertEquals("", card.getText().toString());
        assertEquals(String.format(reset.getString(R.string.reset_password_id_error), "8888"), ShadowToast.getTextOfLatestToast());

        card.setText("6217000077778888");
        id.setText("11010119900101123");
        reset.findViewById(R.id.submit_btn).performClick();
        assertEquals("6217000077778888", card.getText().toString());
        assertEquals("", id.getText().toString());
        assertEquals(reset.getString(R.string.identity_error), ShadowToast.getTextOfLatestToast());
    }
}
