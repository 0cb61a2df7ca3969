/*
 * Closes the activity's menu dialog when the menu key reaches it, so the same key that opened the
 * menu also closes it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class MenuDialogKeyListener
  implements DialogInterface.OnKeyListener
{
  final MyElectronicMerchantMapActivity activity;

  public MenuDialogKeyListener(MyElectronicMerchantMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_MENU) {
      this.activity.menuDialog.dismiss();
    }
    // Returning false leaves the key event unconsumed, so the dialog's normal key handling still
    // runs.
    return false;
  }
}
