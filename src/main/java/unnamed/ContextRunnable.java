/*
 * An action callback that, when executed, shows CommonUtil2's default waiting dialog on the
 * context captured at construction.
 */
package unnamed;

import android.content.Context;

final class ContextRunnable implements ActionCallback3 {
    final Context context;

    ContextRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        CommonUtil2.showDefaultWaitingDialog(this.context);
    }
}
