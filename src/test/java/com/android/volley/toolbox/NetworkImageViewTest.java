package com.android.volley.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cmcc.standin.WalletPlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.AppConfig2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class NetworkImageViewTest {

    /** Lays the view out at 96x96 in a screen and runs the main thread until it shows a bitmap. */
    static Bitmap show(NetworkImageView view, String url) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        root.addView(view, new FrameLayout.LayoutParams(96, 96));
        screen.setContentView(root);
        view.setImageUrl(url, AppConfig2.getInstance().imageLoader);
        long deadline = System.currentTimeMillis() + 10000;
        while (!(view.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void logoIsFetchedFromTheServerShownAndThenServedFromTheCache() throws Exception {
        String url = WalletPlatformServer.start() + "service/7/logo.png";
        NetworkImageView logo = new NetworkImageView(Robolectric.buildActivity(Activity.class).get());
        assertNull(logo.getDrawable());

        Bitmap shown = show(logo, url);
        assertNotNull(shown);
        assertEquals(48, shown.getWidth());
        assertEquals(48, shown.getHeight());
        int expected = 0xff000000 | ("service/7/logo.png".hashCode() & 0xffffff);
        assertEquals(Integer.toHexString(expected & 0xfff8fcf8), Integer.toHexString(shown.getPixel(24, 24) & 0xfff8fcf8));

        // a second view of the same size and URL gets the same bitmap from the loader's cache
        NetworkImageView again = new NetworkImageView(Robolectric.buildActivity(Activity.class).get());
        assertSame(shown, show(again, url));
    }
}
