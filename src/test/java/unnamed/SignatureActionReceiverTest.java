package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class SignatureActionReceiverTest {

    /** The signing app's broadcast with userSignatureInfo "1" makes the home screen sync the account's cards once. */
    @Test
    public void signedUserSyncsTheCards() throws Exception {
        Intent home = StartFlowAccess.registerAndStart();
        Robolectric.buildActivity(WalletHomeActivity.class, home).setup();
        StartFlowAccess.settle();
        List<String> before = WalletPlatformServer.get().requests();

        Intent unsigned = new Intent("com.pelvotix.hjb.signature.action").putExtra("userSignatureInfo", "0");
        RuntimeEnvironment.getApplication().sendBroadcast(unsigned);
        StartFlowAccess.settle();
        assertEquals(before, WalletPlatformServer.get().requests());

        Intent signed = new Intent("com.pelvotix.hjb.signature.action").putExtra("userSignatureInfo", "1");
        RuntimeEnvironment.getApplication().sendBroadcast(signed);
        StartFlowAccess.settle();
        List<String> after = WalletPlatformServer.get().requests();
        assertEquals(Arrays.asList("ApplicationListRequest"), after.subList(before.size(), after.size()));
    }
}
