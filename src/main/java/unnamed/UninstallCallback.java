/*
 * Turns uninstall manager messages into progress text and the final response for
 * UninstallFragment.
 */
package unnamed;

import android.content.Context;

final class UninstallCallback extends BaseMessageHandler {

	final UninstallFragment fragment;

	UninstallCallback(UninstallFragment uninstallFragment, Context context) {
		super(context);
		fragment = uninstallFragment;
	}

	@Override
	public final void handleSuccess(int event, int arg, Object data) {
		switch (event) {
			// Code 1538 ends the uninstall as a success, though InstallCallback treats the same
			// code as a cancellation.
			case 1538: 
				fragment.sendResponse(0, "卡片卸载操作成功", fragment.command, UninstallFragment.buildResultJson(100, "UnInstalled"));
				break;

			case 1283: 
				// arg carries the percent, e.g. 37 shows "37%".
				fragment.progressText.setText(arg + "%");
				break;

			default:
				break;
		}
	}

	@Override
	public final void handleError(int event, int arg, Object data) {
		fragment.sendResponse(12001, "卡片卸载操作失败", fragment.command, UninstallFragment.buildResultJson(0, "Failed"));
		super.handleError(event, arg, data);
	}
}
