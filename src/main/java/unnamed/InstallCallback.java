/*
 * Turns install manager messages into the fragment's percent text and final response, reading card
 * and command from the fragment.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

final class InstallCallback extends BaseMessageHandler {
	final CardInstallFragment fragment;

	InstallCallback(CardInstallFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void handleSuccess(int what, int arg, Object data) {
		// Every success message first refreshes the percent text, e.g. progress 42 shows "42%";
		// the doubled % prints a literal percent sign.
		fragment.percentText.setText(String.format(Locale.getDefault(), "%1$d%%", new Object[] {
			Integer.valueOf(fragment.card.getProgressPercent())
		}));
		switch (what) {
			case 1280: 
			case 4864: 
				fragment.sendResponse(0, "卡片安装操作成功", fragment.command, CardInstallFragment.buildResultJson(100, "Installed"));
				break;
			case 1538: 
				fragment.sendResponse(11002, "卡片安装操作已取消", fragment.command, CardInstallFragment.buildResultJson(0, "Failed"));
				break;
			default:
				break;
		}
	}

	@Override
	public final void handleError(int what, int arg, Object data) {
		fragment.sendResponse(11001, "卡片安装操作失败", fragment.command, CardInstallFragment.buildResultJson(fragment.card.getProgressPercent(), "Failed"));
		// The response goes out before the base handler's own error handling runs.
		super.handleError(what, arg, data);
	}
}
