package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class FeedbackActivityTest {

    @Test
    public void typedFeedbackReachesThePlatformAndCloses() throws Exception {
        org.robolectric.android.controller.ActivityController<FeedbackActivity> screen =
                AboutActivityTest.open(AboutActivityTest.moreTab(), R.id.feedback_layout, FeedbackActivity.class);
        FeedbackActivity feedback = screen.get();
        EditText content = (EditText) feedback.findViewById(R.id.feedback_content);
        content.setText("The card list loads slowly");
        assertEquals("474" + feedback.getString(R.string.lable_feedback_count),
                ((TextView) feedback.findViewById(R.id.feedback_count)).getText().toString());

        feedback.findViewById(R.id.feedback_submit).performClick();
        StartFlowAccess.settle();

        assertTrue(WalletPlatformServer.get().screens().receivedFeedback().contains("The card list loads slowly"));
        assertTrue(feedback.isFinishing());
        assertEquals(feedback.getString(R.string.feedback_callback_string_2), ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }

    @Test
    public void feedbackBeforeTheLoginWaitsForTheServiceAndEmptyFeedbackIsRefused() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals(feedback.getString(R.string.hint_feedback_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("Before login");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertFalse(feedback.isFinishing());
        assertFalse(WalletPlatformServer.get().screens().receivedFeedback().contains("Before login"));
    }
}
