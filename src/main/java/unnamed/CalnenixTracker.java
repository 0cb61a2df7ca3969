/*
 * Sends an analytics event through CalnenixDC.dcTrack as alternating key/value strings, then logs
 * what was sent.
 */
package unnamed;

import com.cmcc.wallet.mocam.MocamApp;
import com.calnenix.mobile.analytics.CalnenixDC;

public final class CalnenixTracker {

    public static void trackEvent(String func, String cgName, String cgStatus, String title) {
        String appUAT = "WT.app_UAT";
        // The title must be non-null. It is cut to five characters, so "abcdefg" becomes "abcde".
        if (title.length() > 5) {  
            title = title.substring(0, 5);  
        }
        // On a non-production server, a fourth pair, WT.app_UAT=UAT, is added and logged. On
        // production, only the cg_n, cg_s and ti pairs are sent.
        if (MocamApp.getInstance().isProduceServer()) {
            CalnenixDC.dcTrack(func, new String[] { "WT.cg_n", cgName, "WT.cg_s", cgStatus, "WT.ti", title });
        } else {
            String CalnenixDCUTATEnvKey = "UAT";
            CalnenixDC.dcTrack(func, new String[] { "WT.cg_n", cgName, "WT.cg_s", cgStatus, "WT.ti", title,
                    appUAT, CalnenixDCUTATEnvKey });
            String TAG = "CalnenixDCUtils";
            String msg = "UAT Environment CalnenixDC, app_UAT: " + CalnenixDCUTATEnvKey;
            Logger2.info(TAG, msg);
        }
        String TAG = "CalnenixDCUtils";
        String msg = "func: " + func + ", cg_n: " + cgName + "\n cg_s: " + cgStatus + ", ti: " + title;
        Logger2.info(TAG, msg);
    }
}
