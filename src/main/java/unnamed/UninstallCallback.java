package unnamed;

import android.content.Context;

/**
 * Relays uninstall results. 1538 reports success at 100, and 1283 shows the second argument as a
 * percentage, so 60 becomes "60%". Other codes are ignored.
 */
final class UninstallCallback extends BaseMessageHandler {

	final UninstallFragment fragment;

	UninstallCallback(UninstallFragment paramUninstallFragment, Context paramContext) {
		super(paramContext);
		fragment = paramUninstallFragment;
	}

	@Override
	public final void handleSuccess(int paramInt1, int paramInt2, Object paramObject) {
		switch (paramInt1) {
			case 1538: 
				fragment.sendResponse(0, "卡片卸载操作成功", fragment.command, UninstallFragment.buildResultJson(100, "UnInstalled"));
				break;

			case 1283: 
				fragment.progressText.setText(paramInt2 + "%");
				break;

			default:
				break;
		}
	}

	@Override
	public final void handleError(int paramInt1, int paramInt2, Object paramObject) {
		// Any failure reports progress 0 before the base handler runs.
		fragment.sendResponse(12001, "卡片卸载操作失败", fragment.command, UninstallFragment.buildResultJson(0, "Failed"));
		super.handleError(paramInt1, paramInt2, paramObject);
	}
}
