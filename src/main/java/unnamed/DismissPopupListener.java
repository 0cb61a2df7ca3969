/*
 * Closes the share popup of the given ShareHelper when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

final class DismissPopupListener
  implements View.OnClickListener
{
  final ShareHelper helper;

  DismissPopupListener(ShareHelper helper)
  {
    this.helper = helper;
  }

  @Override
  public final void onClick(View view)
  {
    // Does nothing if the popup was never created or is already closed.
    if ((helper.popupWindow != null) && (helper.popupWindow.isShowing()))
      helper.popupWindow.dismiss();
  }
}
