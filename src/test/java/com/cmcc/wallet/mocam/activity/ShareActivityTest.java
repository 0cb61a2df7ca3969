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
        // the About screen of the More tab opens it
        AboutActivity about = WalletHomeMoreTabTest.open(WalletHomeMoreTabTest.moreTab(), R.id.about_layout, AboutActivity.class);
        WalletPlatformServer server = WalletPlatformServer.get();
        about.findViewById(R.id.about_view_1).performClick();
        ShareActivity share = WalletWithdrawActivityTest.open(ShareActivity.class, shadowOf(about).getNextStartedActivity());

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

    /** An app of the phone that takes shared text. */
    static void textSharingApp(String packageName, String label) throws Exception {
        android.content.ComponentName component = new android.content.ComponentName(packageName, packageName + ".Share");
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void shareButtonSendsTheLinkToTheChosenApp() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        textSharingApp("com.example.messages", "Messages");
        textSharingApp("com.example.mail", "Mail");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
        StartFlowAccess.settle();

        share.findViewById(R.id.share_button).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView targets = (android.widget.ListView) popup.getContentView().findViewById(R.id.all_pub_service_list_1);
        assertEquals(2, targets.getAdapter().getCount());
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);

        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(true, sent.getComponent().getPackageName().startsWith("com.example."));
        assertEquals("用手机付款：" + server.baseUrl() + "share", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
