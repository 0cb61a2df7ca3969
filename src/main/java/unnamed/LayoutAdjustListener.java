/*
 * Before each draw of the share popup, sizes its cancel area so that the cancel area and the list
 * of share targets fill the screen below the status bar.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.TextView;

final class LayoutAdjustListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final ShareHelper helper;
  final TextView titleView;
  final TextView cancelView;

  LayoutAdjustListener(ShareHelper helper, TextView titleView, TextView cancelView)
  {
    this.helper = helper;
    this.titleView = titleView;
    this.cancelView = cancelView;
  }

  @Override
  public final boolean onPreDraw()
  {
    float density = DisplayUtil.getDensity(helper.context);
    // Estimated list height is the title height, plus one row dimension per target, plus (32 +
    // targets - 1) dp. With density 2, a 100 px title, 100 px rows and 5 targets this is 100 + 500
    // + 72 = 672.
    int contentHeight = titleView.getMeasuredHeight() + helper.context.getResources().getDimensionPixelSize(R.dimen.layout_adjust_listener_dimen_1) * helper.shareTargets.size() + (int)(density * (32 + helper.shareTargets.size() - 1));
    int availableHeight = DisplayUtil.getScreenHeight(helper.context) - DisplayUtil.getStatusBarHeight(helper.activity);
    // 120 dp in pixels, which is 240 at density 2. Continuing the example with a 1920 px screen
    // and a 50 px status bar, available is 1870; 672 does not exceed 1630, so the cancel area gets
    // 1198 px.
    int minCancelHeight = (int)(density * 120.0F);
    // the cancel area fills the space left above the list, but is at least minCancelHeight high
    if (contentHeight > availableHeight - minCancelHeight)
      cancelView.setHeight(minCancelHeight);
    else
      cancelView.setHeight(availableHeight - contentHeight);
    // Redraws the view with its new height; returning true lets the current draw go ahead.
    cancelView.invalidate();
    return true;
  }
}
