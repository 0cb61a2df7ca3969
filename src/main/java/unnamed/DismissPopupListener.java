package unnamed;

import android.view.View;

final class DismissPopupListener
  implements View.OnClickListener
{
  final ShareHelper helper;

  DismissPopupListener(ShareHelper paramShareHelper)
  {
    helper = paramShareHelper;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Acts only on an existing, showing popup, so extra taps do nothing.
    if ((helper.popupWindow != null) && (helper.popupWindow.isShowing()))
      helper.popupWindow.dismiss();
  }
}
