package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class BaseConditionActivityTest {

    /**
     * On a phone without the wallet's NFC the Cards tab's tip links to the condition pages; they lead
     * one to the next with "continue"; the last one's button closes it.
     */
    @Test
    public void continueWalksThePagesInOrder() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.start()).setup().get();
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(R.id.tab1)).performClick();
        StartFlowAccess.settle();
        home.getWalletCardView().findViewById(R.id.wallet_pop_text).performClick();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(BaseConditionActivity1.class, shadowOf(home).getNextStartedActivity()).setup();
        Activity page = screen.get();
        Class<?>[] next = {BaseConditionActivity2.class, BaseConditionActivity3.class, BaseConditionActivity4.class};
        int[] titles = {R.string.condition_page_1_title, R.string.condition_page_2_title, R.string.condition_page_3_title};
        for (int i = 0; i < next.length; i++) {
            assertEquals(page.getString(titles[i]), ((TextView) page.findViewById(R.id.title)).getText().toString());
            page.findViewById(R.id.condition_continue).performClick();
            assertTrue(page.isFinishing());
            android.content.Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(next[i].getName(), started.getComponent().getClassName());
            screen.pause().stop().destroy();
            screen = Robolectric.buildActivity((Class<? extends Activity>) next[i], started).setup();
            page = screen.get();
        }
        assertEquals(page.getString(R.string.condition_page_4_title), ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.findViewById(R.id.condition_continue).performClick();
        assertTrue(page.isFinishing());
        screen.pause().stop().destroy();
    }

    /** Exit on a page closes it without opening the next. */
    @Test
    public void exitClosesThePage() {
        Activity page = Robolectric.buildActivity(BaseConditionActivity3.class).setup().get();
        page.findViewById(R.id.condition_exit).performClick();
        assertTrue(page.isFinishing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
