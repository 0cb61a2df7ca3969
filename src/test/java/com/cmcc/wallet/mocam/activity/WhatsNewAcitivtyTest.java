package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class WhatsNewAcitivtyTest {

    /** After an upgrade the start shows the four guide pages; for the account it just activated, the last page's button starts the wallet. */
    @Test
    public void upgradeShowsTheGuidePages() throws Exception {
        StartFlowAccess.phone();
        MocamSettings.getInstance(RuntimeEnvironment.getApplication()).setVersionCache(0);

        Intent next = StartFlowAccess.start();
        assertEquals(WhatsNewAcitivty.class.getName(), next.getComponent().getClassName());
        WhatsNewAcitivty activity = Robolectric.buildActivity(WhatsNewAcitivty.class, next).setup().get();

        ViewPager pages = (ViewPager) activity.findViewById(R.id.vp_guide);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(4, activity.pageIndicator.getChildCount());
        pages.setCurrentItem(3);
        Button start = (Button) pages.getChildAt(3).findViewById(R.id.btn_active);
        assertEquals(activity.getString(R.string.whatsNew_center_btn), start.getText().toString());
        // the last page, the one that shows its button, shows the fourth step
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.btn_active).getVisibility() == View.VISIBLE) {
                assertEquals(((GradientDrawable) activity.getDrawable(R.drawable.step4)).getColor().getDefaultColor(),
                        ((GradientDrawable) pages.getChildAt(i).findViewById(R.id.iv_guide_bg).getBackground()).getColor().getDefaultColor());
            }
        }
        assertEquals(1, MocamSettings.getInstance(activity).getVersionCache());
    }

    /** The last page's button logs the phone in (the activation), asks the platform for the latest version and, current, opens the home screen without telling of a failure. */
    @Test
    public void startButtonLogsInThenChecksTheVersion() throws Exception {
        StartFlowAccess.phone();
        MocamSettings.getInstance(RuntimeEnvironment.getApplication()).setVersionCache(0);
        WhatsNewAcitivty activity = Robolectric.buildActivity(WhatsNewAcitivty.class, StartFlowAccess.start()).setup().get();
        List<String> requests = WalletPlatformServer.get().requests();
        // the platform's latest version is the app's own
        android.content.pm.PackageInfo own = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        WalletPlatformServer.get().setLatestVersion(own.versionCode, own.versionName, new byte[0]);

        ViewPager pages = (ViewPager) activity.findViewById(R.id.vp_guide);
        pages.setCurrentItem(3);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.btn_active);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
            }
        }
        StartFlowAccess.settle();

        List<String> sent = WalletPlatformServer.get().requests().subList(requests.size(), WalletPlatformServer.get().requests().size());
        int login = sent.indexOf("" + WalletPlatformServer.LOGIN);
        assertTrue(login >= 0 && sent.indexOf("" + WalletPlatformServer.VERSION) > login);
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 10 && next == null; i++) {
            StartFlowAccess.settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WalletHomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(activity.getString(R.string.get_mcoam_update_fail), ShadowToast.getTextOfLatestToast());
    }
}
