/*
 * Dialog button action that ignores which button was pressed and exits the whole app through the
 * application object.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.BaseActivity;

public final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final BaseActivity activity;

    public ExitConfirmListener(BaseActivity basectivity) {
        activity = basectivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getMocamApp().exitApp();
    }
}
