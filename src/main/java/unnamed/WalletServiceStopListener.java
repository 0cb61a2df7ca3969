package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 提示框点击后退出app **/
public final class WalletServiceStopListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;
	public WalletServiceStopListener(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The card lists are saved first, then the app exits through MocamApp.
		this.activity.getMocamApp().getLocalAppMgr().saveAppLists();
		this.activity.getMocamApp().exitApp();
	}
}
