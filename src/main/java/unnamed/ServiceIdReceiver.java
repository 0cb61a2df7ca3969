/*
 * Broadcast receiver that forwards the "ServiceID" extra to the fragment's bannerCallback as
 * message 0, so the ID is handled through that handler's queue rather than inside onReceive. A
 * missing extra is sent as null. The byte constructor ignores its second argument.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ServiceIdReceiver extends BroadcastReceiver {
    ServiceIdReceiver(AppFragment fragment) {
        super();
        this.outer = fragment;
    }

    ServiceIdReceiver(AppFragment fragment, byte ignored) {
        this(fragment);
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onReceive(Context context, Intent intent) {
        String serviceId = intent.getStringExtra("ServiceID");
        this.outer.bannerCallback.sendMessage(this.outer.bannerCallback.obtainMessage(0, serviceId));
    }
}
