/*
 * Reacts to package broadcasts for the MocamService it was built with. For PACKAGE_ADDED it logs
 * the installed package name and calls setState(-1) on the service when that name matches one
 * hard-coded package; every other action is only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.service.MocamService;

public final class PackageAddedReceiver extends BroadcastReceiver {
    final MocamService service;

    public PackageAddedReceiver(MocamService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.debug("MocamService", "acton: "+action);
        if (!action.equals("android.intent.action.PACKAGE_ADDED")) {

        } else {
            // The data string has the form package:<name>, so dropping its first 8 characters
            // leaves the bare package name.
            String packageName = intent.getDataString().substring(8);
            Logger2.debug("MocamService", "packagename " + packageName);
            if (packageName.equals("com.unionpay.mobile.tsm")) {
                this.service.setState(-1);
            }
        }
    }
}
