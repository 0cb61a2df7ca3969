/*
 * Button callback for the error dialog built in ScanResultHandler.onFailure. Pressing the button
 * restarts the scanner of that handler's activity.
 */
package unnamed;

import android.content.DialogInterface;

/** 错误showDialog回调 */
final class ScanErrorDialogListener implements DialogInterface.OnClickListener {
	final ScanResultHandler owner;
	
	ScanErrorDialogListener(final ScanResultHandler owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.restartScanner();
	}
}
