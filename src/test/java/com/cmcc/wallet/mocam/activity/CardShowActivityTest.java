package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class CardShowActivityTest {

    @Test
    public void cardOfTheWalletShowsAndATouchCloses() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        server.install("0000000000001234", "A00000033301010101");
        server.install("0000000000001234", "A00000033301010102");
        // the home screen's TSM login stores the cards on the SE; the card list reloads them
        MocamApp.getInstance().getMocamService().loginTsm(null, true);
        for (int i = 0; i < 20 && MocamApp.getInstance().getLocalAppMgr().getAppInfo("A00000033301010101") == null; i++) {
            StartFlowAccess.settle();
            MocamApp.getInstance().getLocalAppMgr().reloadAppLists();
        }
        android.app.Activity cards = Robolectric.setupActivity(android.app.Activity.class);
        CardShowActivity.start(cards, "A00000033301010101");
        Intent intent = shadowOf(cards).getNextStartedActivity();
        CardShowActivity show = Robolectric.buildActivity(CardShowActivity.class, intent).setup().get();
        assertEquals(show.getString(R.string.msg_activated, "城市一卡通"),
                ((TextView) show.findViewById(R.id.card_title)).getText().toString());
        show.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(show.isFinishing());
    }
}
