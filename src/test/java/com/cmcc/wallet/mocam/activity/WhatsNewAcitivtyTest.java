package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        assertEquals(1, MocamSettings.getInstance(activity).getVersionCache());
    }
}
