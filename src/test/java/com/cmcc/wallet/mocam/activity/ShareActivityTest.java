package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ShareActivityTest {

    @Test
    public void showsTheUsersShareCodeAndItsResultPage() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        // as the about screen opens it
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
        StartFlowAccess.settle();

        MocamSettings settings = MocamSettings.getInstance(share);
        String link = settings.getStringSetting("share_link_qr_code_address");
        assertEquals(server.baseUrl() + "share", link);
        assertEquals(View.VISIBLE, share.findViewById(R.id.content).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.qr_code)).getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_button).getVisibility());

        // the skip link opens the share result page
        share.findViewById(R.id.txtButton).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.baseUrl() + "share/result", settings.getStringSetting("share_resut_link"));
    }
}
