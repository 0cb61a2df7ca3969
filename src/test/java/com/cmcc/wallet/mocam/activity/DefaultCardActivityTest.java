package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DefaultCardInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class DefaultCardActivityTest {

    @Test
    public void pendingDefaultCardChoiceOpensOnTheNextScreenAndClosesWithNoCards() throws Exception {
        // the TSM's card event (DefaultCardHandler) leaves the choice pending; no card is installed
        DefaultCardInfo pending = new DefaultCardInfo();
        pending.primaryText = "A0000003330101";
        pending.defaultFlag = -1;
        MocamApp.getInstance().setDefaultCardInfo(pending);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(DefaultCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!MocamApp.getInstance().hasCardInfo());

        DefaultCardActivity choice = Robolectric.buildActivity(DefaultCardActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView hint = (TextView) dialog.findViewById(R.id.def_card_sel_no_installed);
        assertEquals(choice.getString(R.string.msg_no_installed), hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        StartFlowAccess.positiveButton(dialog).performClick();
        assertTrue(choice.isFinishing());
    }
}
