/*
 * Task listener for a cloud upload started from the password modify screen. Only success has an
 * effect: it writes a verbose log line under that activity's tag.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordModifyActivity;

public final class PasswordModifyUploadCallback implements TaskEventListener {
    final PasswordModifyActivity activity;

    public PasswordModifyUploadCallback(PasswordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int taskId, int event, int statusCode, Object data) {
        Logger2.verbose(PasswordModifyActivity.getTag(), "\u4e91\u7aef\u4e0a\u4f20\u624b\u52bf\u5bc6\u7801\u548c\u4eba\u8138\u8bc6\u522b\u4fe1\u606f\u6210\u529f\uff01");
    }

    /**
     * Errors and status updates take no action in this class: no log line and no change to the
     * screen.
     */
    @Override
    public final void onError(int taskId, int event, int statusCode, Object data) {
    }

    @Override
    public final void onStatus(int statusCode) {
    }
}
