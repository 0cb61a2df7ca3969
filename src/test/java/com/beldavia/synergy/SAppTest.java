package com.beldavia.synergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.mobile.carrier.lottery.SporeLottery;
import com.youngleader.cmcc.utils.CmccLotteryCallback;
import com.youngleader.cmcc.utils.Interface_Lottery_Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SAppTest {

    /** The wallet's side of the lottery, recording the hooks the lottery screens call. */
    static class RecordingCallback implements CmccLotteryCallback {
        static final List<String> calls = new ArrayList<>();

        @Override public void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean) { }
        @Override public void forgetPayPsw(Context context) { }
        @Override public String getMobileNo() { return "13800000000"; }
        @Override public String getSessionID() { return "session-1"; }
        @Override public void mocamLog(String level, String tag, String message) { }
        @Override public void onCreate1(Context context) { calls.add("create:" + context.getClass().getSimpleName()); }
        @Override public void onDestroy1(Context context) { }
        @Override public void onPause1() { }
        @Override public void onRestart1() { }
        @Override public void onResume1(Context context) { calls.add("resume:" + context.getClass().getSimpleName()); }
        @Override public void onStart1() { }
        @Override public void onStop1(Context context) { }
    }

    @Test
    public void splashTakesTheWalletsSessionAndOpensTheLotteryPage() {
        Intent open = Interface_Lottery_Class.getCmccLotteryMainActivityIntent(RuntimeEnvironment.getApplication(),
                new RecordingCallback());
        SApp splash = Robolectric.buildActivity(SApp.class, open).setup().get();
        assertEquals("session-1", SApp.getSessionId());
        assertEquals("13800000000", SApp.getMobileNum());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SporeLottery.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SporeLottery lottery = Robolectric.buildActivity(SporeLottery.class, next).setup().get();
        WebView page = (WebView) ((android.view.ViewGroup) lottery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(RecordingCallback.calls.contains("create:SporeLottery"));
        assertTrue(RecordingCallback.calls.contains("resume:SporeLottery"));
    }
}
