package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class WalletHomeMoreTabTest {

    static WalletHomeActivity moreTab() throws Exception {
        return moreTab(StartFlowAccess.registerAndStart());
    }

    /** The home screen the start led to, on its More tab. */
    static WalletHomeActivity moreTab(Intent home) throws Exception {
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        StartFlowAccess.settle();
        ((RadioButton) activity.findViewById(R.id.tab4)).performClick();
        StartFlowAccess.settle();
        return activity;
    }

    /** Taps the More tab's row of the id; returns the screen of the given kind it opens. */
    static <T extends android.app.Activity> T open(WalletHomeActivity home, int row, Class<T> type) throws Exception {
        home.findViewById(row).performClick();
        StartFlowAccess.settle();
        return WalletWithdrawActivityTest.open(type, shadowOf(home).getNextStartedActivity());
    }

    /**
     * Log out on the More tab: the session goes and the logged-out answer tells the user (its branch
     * also sets the restart 2 s later, whose exit ends the process, so the test stops before it).
     */
    @Test
    public void logoutTellsTheUserItIsLoggedOut() throws Exception {
        WalletHomeActivity activity = moreTab();

        ShadowToast.reset();
        activity.findViewById(R.id.logout_layout).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(MocamSettings.getInstance(activity).getPelvotixSessionId());
        assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
    }

    /** A news message pushed to the wallet shows in the More tab's news centre as unread. */
    @Test
    public void pushedNewsShowsUnreadInTheNewsCentre() throws Exception {
        WalletHomeActivity activity = moreTab();

        PushManager.deliverMessage(activity, "<MESSAGELIST><REC><MSGID>N1</MSGID><MSGAPP>01</MSGAPP>"
                + "<MSGTITLE>Card fees halved</MSGTITLE><MSGCONTENT>All card fees are halved.</MSGCONTENT>"
                + "<MSGEFFTM>20261215103000</MSGEFFTM><MSGEOFTM>20271215103000</MSGEOFTM></REC></MESSAGELIST>");
        StartFlowAccess.settle();
        activity.findViewById(R.id.message_center).performClick();
        NewsCenterActivity center = Robolectric.buildActivity(NewsCenterActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        ListView list = (ListView) center.findViewById(R.id.news_list);
        TextView header = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(center.getString(R.string.label_news_unread, 1), header.getText().toString());
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }
}
