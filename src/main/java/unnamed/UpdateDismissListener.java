/*
 * Runs when an update dialog closes. Only the range-check branch of showUpdateDialog keeps the
 * checkbox visible, so only that dialog records a choice. needsPrompt reads the stored value back
 * and treats -1 and -2 as no saved choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final UpdateManager updateManager;
    final CheckBox checkBox;
    final MocamSettings settings;

    UpdateDismissListener(UpdateManager updateManager, CheckBox checkBox, MocamSettings settings) {
        this.updateManager = updateManager;
        this.checkBox = checkBox;
        this.settings = settings;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Logger2.debug("MocamUpdateMgr", "onDismiss");
        if (checkBox.getVisibility() == View.VISIBLE) {
            // 选中时记录最新版本号，不再提示该版本；未选中记为-2
            settings.setDefaultKeyInt(checkBox.isChecked() ?
                    updateManager.updateInfo.getLatestVerId() : -2);
        }

    }
}
