package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cmcc.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseConditionActivityTest {

    /** The four condition pages lead one to the next with "continue"; the last one's button closes it. */
    @Test
    public void continueWalksThePagesInOrder() {
        Activity page = Robolectric.buildActivity(BaseConditionActivity1.class).setup().get();
        Class<?>[] next = {BaseConditionActivity2.class, BaseConditionActivity3.class, BaseConditionActivity4.class};
        int[] titles = {R.string.condition_page_1_title, R.string.condition_page_2_title, R.string.condition_page_3_title};
        for (int i = 0; i < next.length; i++) {
            assertEquals(page.getString(titles[i]), ((TextView) page.findViewById(R.id.title)).getText().toString());
            page.findViewById(R.id.condition_continue).performClick();
            assertTrue(page.isFinishing());
            assertEquals(next[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            page = Robolectric.buildActivity((Class<? extends Activity>) next[i]).setup().get();
        }
        assertEquals(page.getString(R.string.condition_page_4_title), ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.findViewById(R.id.condition_continue).performClick();
        assertTrue(page.isFinishing());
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
