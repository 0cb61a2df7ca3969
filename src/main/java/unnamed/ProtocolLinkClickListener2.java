/*
 * Click handler on the set or reset screen that opens the protocol web view screen in front of it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.WebViewProtocolActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class ProtocolLinkClickListener2 implements View.OnClickListener {
    final PasswordSetResetActivity activity;

    public ProtocolLinkClickListener2(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The page is loaded from the app's own assets folder rather than the network, and the
        // title comes from the protocol string resource.
        intent.putExtra("url", "file:///android_asset/MobilePayClientProtocol.html");
        intent.putExtra("protocolTitle", this.activity.getString(R.string.protocol));
        intent.setClass(this.activity, WebViewProtocolActivity.class);
        this.activity.startActivity(intent);
    }
}
