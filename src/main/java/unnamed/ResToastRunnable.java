/*
 * Runnable that shows a short Toast from a string resource id when run.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

final class ResToastRunnable implements Runnable {
    final Context context;
    final int resId;
    final int duration;

    ResToastRunnable(Context context, int resId) {
        this.context = context;
        this.resId = resId;
        this.duration = Toast.LENGTH_SHORT;
    }

    @Override
    public final void run() {
        Toast.makeText(context, resId, duration).show();
    }
}
