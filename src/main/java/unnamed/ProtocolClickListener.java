/*
 * Opens the fast-pay protocol page, a bundled HTML asset, in WebViewProtocolActivity, passing the
 * asset URL and the localized title as the url and protocolTitle extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.WebViewProtocolActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class ProtocolClickListener implements View.OnClickListener {

	final AddBankCardDetailInfoActivity activity;

	public ProtocolClickListener(AddBankCardDetailInfoActivity parent) {
		activity = parent;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("url", "file:///android_asset/FastPayProtocol.html");
		intent.putExtra("protocolTitle", activity.getString(R.string.protocol_pay_title));
		intent.setClass(activity, WebViewProtocolActivity.class);
		activity.startActivity(intent);
	}

}
