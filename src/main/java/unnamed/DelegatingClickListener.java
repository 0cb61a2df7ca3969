/*
 * Forwards a dialog button click to the wrapped listener, replacing the dialog's own which
 * argument with the fixed value given at construction. A null listener makes every click a no-op.
 */
package unnamed;

import android.content.DialogInterface;

final class DelegatingClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final int which;

    DelegatingClickListener(DialogInterface.OnClickListener listener, int which) {
        this.listener = listener;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.listener != null) {
            this.listener.onClick(dialog, this.which);
        }
    }
}
