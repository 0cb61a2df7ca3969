/*
 * Key listener for CreditManageActivity's alert: Back or Search dismisses it, and other keys pass
 * through.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
  final CreditManageActivity activity;

  public DialogBackKeyListener(CreditManageActivity activity){
     this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_BACK:
    case KeyEvent.KEYCODE_SEARCH:
      CreditManageActivity.getAlertDialog(activity).dismiss();
      break;
    }
    // Returning false leaves the event unconsumed, so the dialog's own key handling still runs.
    return false;
  }
}
