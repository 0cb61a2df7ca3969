package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewProtocolActivityTest {

    @Test
    public void showsTheAgreementItWasOpenedWith() {
        // the extras ProtocolClickListener sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewProtocolActivity.class)
                .putExtra("url", "file:///android_asset/FastPayProtocol.html")
                .putExtra("protocolTitle", "Quick pay agreement");
        WebViewProtocolActivity activity = Robolectric.buildActivity(WebViewProtocolActivity.class, intent).setup().get();
        assertEquals("Quick pay agreement", ((TextView) activity.findViewById(R.id.tv_protocol_title)).getText().toString());
        assertEquals("file:///android_asset/FastPayProtocol.html",
                shadowOf((WebView) activity.findViewById(R.id.protocol_web)).getLastLoadedUrl());
    }
}
