package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import br.com.dina.ui.widget.LockPatternView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Sha1Util;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PatternSettingActivityTest {

    /** Draws the dots (numbered 1 to 9, row by row) in one stroke. */
    static void draw(LockPatternView view, int... dots) {
        long time = SystemClock.uptimeMillis();
        float cell = view.getWidth() / 3f;
        for (int i = 0; i < dots.length; i++) {
            float x = ((dots[i] - 1) % 3 + 0.5f) * cell;
            float y = ((dots[i] - 1) / 3 + 0.5f) * cell;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void patternDrawnTwiceIsSavedAndCloses() {
        PatternSettingActivity activity = Robolectric.buildActivity(PatternSettingActivity.class,
                PatternSettingActivity.createStateIntent(RuntimeEnvironment.getApplication(), 5)).setup().get();
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.pattern_view);
        draw(view, 1, 2, 3, 6);
        assertFalse(activity.isFinishing());
        draw(view, 1, 2, 3, 6);
        assertTrue(activity.isFinishing());
        assertEquals(Sha1Util.sha1Hex("1236"), MocamApp.getInstance().getPatternPsw());
    }

    @Test
    public void shortOrMismatchedPatternIsNotSaved() {
        MocamApp.getInstance().setPatternPsw(null);
        PatternSettingActivity activity = Robolectric.buildActivity(PatternSettingActivity.class,
                PatternSettingActivity.createStateIntent(RuntimeEnvironment.getApplication(), 5)).setup().get();
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.pattern_view);
        // Three dots are too few.
        draw(view, 1, 2, 3);
        assertEquals(activity.getString(R.string.pattern_setting_hint_too_short),
                ((android.widget.TextView) activity.findViewById(R.id.tv_pattern_setting_tip)).getText().toString());
        // A skipped dot on a straight line is joined: 1-3 is 1-2-3.
        draw(view, 1, 3, 6, 9);
        draw(view, 1, 5, 9, 8);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.pattern_setting_hint_mismatch),
                ((android.widget.TextView) activity.findViewById(R.id.tv_pattern_setting_tip)).getText().toString());
        assertFalse(MocamApp.getInstance().isPatternPswEnabled());
    }
}
