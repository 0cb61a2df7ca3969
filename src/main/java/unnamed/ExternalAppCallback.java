/*
 * Receives a location lookup result for ExternalAppLauncher and closes the launcher's progress
 * dialog if it is still showing. It then starts the electronic module's activity with a fresh
 * ElectronicCallbackAdapter that carries the result as its mobile location. A null result becomes
 * an empty string first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

final class ExternalAppCallback implements LocationCallback {
    final ExternalAppLauncher owner;
    final Context context;

    ExternalAppCallback(ExternalAppLauncher pOwner, Context pContext) {
        super();
        this.owner = pOwner;
        this.context = pContext;
    }

    @Override
    public final void onLocationResult(String pResult) {
        if(this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }

        if(pResult == null) {
            pResult = "";
        }

        // Logs the result after a fixed prefix at error level.
        Logger2.error("CallExternalApp", "\u5f52\u5c5e\u5730\uff1a" + pResult);
        ElectronicCallbackAdapter electronicCallback = new ElectronicCallbackAdapter();
        electronicCallback.setMobileLocation(pResult);
        Intent i = ExternalIntentFactory.createElectronicIntent(this.context, electronicCallback);
        // Starts the activity from the Context given when this callback was built.
        this.context.startActivity(i);
    }
}
