package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cmcc.wallet.mocam.MocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {

    /** A downloaded client app that gets installed is marked installed (5) and its cached apk deleted. */
    @Test
    public void installedClientDropsItsCachedApk() throws Exception {
        MocamApp app = MocamApp.getInstance();
        AppInfo3 task = new AppInfo3();
        task.readFrom(XmlParser.parse("<app><appaid>A0001</appaid><appname>Bus card</appname><ClientInfo>"
                + "<appaid>com.example.bus</appaid><clientloadurl>http://127.0.0.1/bus.apk</clientloadurl></ClientInfo></app>"));
        app.getDownloadManager().completedTasks.add(task);
        File apk = new File(PackageUtils.getApkDir(app), Sha1Util.sha1Hex("http://127.0.0.1/bus.apk"));
        apk.createNewFile();

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.bus")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, task.getAppStatus());
        assertFalse(apk.exists());
    }
}
