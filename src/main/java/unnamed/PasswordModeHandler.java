/*
 * Receives the queryRecords result started by decryptAndRun. On success with code 61505 it closes
 * and clears the shared progress dialog, updates the app's password-free state and limit, and
 * posts the mode on the EventBus as an IntHolder. Other codes are logged and leave the dialog
 * open. On failure it posts an AppletCancelEvent and clears the dialog.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

import de.greenrobot.event.EventBus;

final class PasswordModeHandler extends ShowToastTaskHandler {
    final int mode;
    final int index;

    PasswordModeHandler(Context context, int type, int id) {
        super(context);
        mode = type;
        index = id;
    }

    @Override
    public final void onSuccess(int what, int arg1, Object obj) {
        super.onSuccess(what, arg1, obj);
        if (what != 61505) {
            Logger2.debug("CommonUtil", "find wrong msgCode" + String.valueOf(what));
            return;
        }
        if (CommonUtil2.progressDialog != null) {
            CommonUtil2.progressDialog.dismiss();
            CommonUtil2.progressDialog = null;
        }
        String data_block = (String) obj;
        Logger2.debug("CommonUtil", "get into handleMessage with obj" + data_block);
        // Modes 1 and 2 turn password-free on and mode 0 turns it off, each storing index as the
        // limit. Any other mode changes nothing but is still posted.
        switch (mode) {
            case 1:
                MocamApp.getInstance().setPassFreeOn(true);
                MocamApp.getInstance().setUserPassFreeLimit(index);
                break;
            case 0:
                MocamApp.getInstance().setPassFreeOn(false);
                MocamApp.getInstance().setUserPassFreeLimit(index);
                break;
            case 2:
                MocamApp.getInstance().setPassFreeOn(true);
                MocamApp.getInstance().setUserPassFreeLimit(index);
                break;
            default:
                break;
        }

        IntHolder input_int = new IntHolder(mode);
        EventBus.getDefault().post(input_int);
    }


    @Override
    public void onFailure(int what, int arg1, Object obj) {
        super.onFailure(what, arg1, obj);
        AppletCancelEvent event = new AppletCancelEvent();
        EventBus.getDefault().post(event);
        if (CommonUtil2.progressDialog != null) {
            CommonUtil2.progressDialog.dismiss();
            CommonUtil2.progressDialog = null;
        }
    }
}
