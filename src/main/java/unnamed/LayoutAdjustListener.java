package unnamed;

import android.view.ViewTreeObserver;
import android.widget.TextView;

final class LayoutAdjustListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final ShareHelper helper;
  final TextView titleView;
  final TextView cancelView;

  LayoutAdjustListener(ShareHelper paramShareHelper, TextView paramTextView1, TextView paramTextView2)
  {
    helper = paramShareHelper;
    titleView = paramTextView1;
    cancelView = paramTextView2;
  }

  @Override
  public final boolean onPreDraw()
  {
    float f = DisplayUtil.getDensity(helper.context);
    // Estimated content height: title, plus one row per target, plus (31 + count) dp of spacing.
    // Example: density 2, 5 targets, title 100 px, row 90 px gives 100 + 450 + 72 = 622 px.
    int i = titleView.getMeasuredHeight() + helper.context.getResources().getDimensionPixelSize(2131296346) * helper.shareTargets.size() + (int)(f * (32 + helper.shareTargets.size() - 1));
    int j = DisplayUtil.getScreenHeight(helper.context) - DisplayUtil.getStatusBarHeight(helper.activity);
    int k = (int)(f * 120.0F);
    // the cancel area fills the space left above the list, but is at least k high
    if (i > j - k)
      cancelView.setHeight(k);
    else
      cancelView.setHeight(j - i);
    cancelView.invalidate();
    // Returning true lets the frame draw. This runs before every draw.
    return true;
  }
}
