package com.cmcc.wallet.mocam.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProgressToggle;

@RunWith(RobolectricTestRunner.class)
public class PasswordEditTextTest {

    /** Records what the field tells its listener. */
    static final class Toggle implements ProgressToggle {
        boolean enabled = true;

        @Override
        public void disable() {
            enabled = false;
        }

        @Override
        public void enable() {
            enabled = true;
        }
    }

    @Test
    public void typedDigitsAreKeptWhileTheFieldShowsStars() {
        PasswordEditText field = new PasswordEditText(RuntimeEnvironment.getApplication());
        Toggle toggle = new Toggle();
        field.setListener(toggle);
        for (char digit : "123456".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("123456", field.getPassword());

        // One second after the last key the display is masked; the real digits stay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("******", field.getText().toString());
        assertEquals("123456", field.getPassword());
        assertTrue(toggle.enabled);

        // Showing the password puts the digits back on screen and tells the listener.
        field.showPassword();
        assertEquals("123456", field.getText().toString());
        assertFalse(toggle.enabled);
    }

    @Test
    public void deletingAMaskedDigitDropsItFromThePassword() {
        PasswordEditText field = new PasswordEditText(RuntimeEnvironment.getApplication());
        field.append("1");
        field.append("2");
        field.append("3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("***", field.getText().toString());

        field.getText().delete(1, 2);
        assertEquals("13", field.getPassword());
        field.append("9");
        assertEquals("139", field.getPassword());
    }
}
