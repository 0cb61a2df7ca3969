/*
 * Deferred action that, when run, calls ExternalAppLauncher.queryBalanceThenStart with the
 * context, intent, handler and launch flag it captured at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class LaunchTask implements ActionCallback3 {
    final ExternalAppLauncher owner;
    final Context context;
    final Intent intent;
    final Handler handler;
    final boolean launchFlag;

    LaunchTask(ExternalAppLauncher pOwner, Context pContext, Intent pIntent, Handler pHandler, boolean pLaunchFlag) {
        super();
        this.owner = pOwner;
        this.context = pContext;
        this.intent = pIntent;
        this.handler = pHandler;
        this.launchFlag = pLaunchFlag;
    }

    @Override
    public final void run() {
        this.owner.queryBalanceThenStart(this.context, this.intent, this.handler, this.launchFlag);
    }
}
