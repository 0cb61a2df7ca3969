/*
 * Opens the auto phone pay fee protocol in the web view protocol screen, passing a bundled page as
 * the url extra and a string resource as the protocolTitle extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;
import com.cmcc.wallet.mocam.activity.WebViewProtocolActivity;

public final class ProtocolLinkClickListener implements android.view.View.OnClickListener {
    final AutoPhonePayActivity activity;

    public ProtocolLinkClickListener(AutoPhonePayActivity baseactivity) {
        activity = baseactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("url", "file:///android_asset/AutoPhonePayFeeProtocal.html");
        intent.putExtra("protocolTitle", activity.getString(R.string.protocol_link_click_string));
        intent.setClass(activity, WebViewProtocolActivity.class);
        activity.startActivity(intent);
    }
}
