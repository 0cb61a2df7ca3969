/*
 * Broadcast receiver for the signature action. When the "userSignatureInfo" extra is exactly "1",
 * it asks the session to run queryMAll with a SignatureCallback; any other action or extra value
 * is ignored. The byte constructor ignores its second argument.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class SignatureActionReceiver extends BroadcastReceiver {
    SignatureActionReceiver(AppFragment fragment) {
        super();
        this.outer = fragment;
    }

    SignatureActionReceiver(AppFragment fragment, byte ignored) {
        this(fragment);
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pelvotix.hjb.signature.action")) {
            String signatureInfo = intent.getStringExtra("userSignatureInfo");
            if (!TextUtils.isEmpty(signatureInfo) && "1".equals(signatureInfo)) {
                this.outer.getSession().queryMAll(new SignatureCallback(this));
            }
        }
    }
}
