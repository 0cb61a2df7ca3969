/*
 * Click handler on the split success screen. It finishes the statically held detail screen when
 * one exists, then finishes this screen. The null check lets this work when no detail screen is
 * recorded.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicSplitSuccessActivity;

public final class FinishOnClickListener
  implements View.OnClickListener
{
  final MyElectronicSplitSuccessActivity activity;

  public FinishOnClickListener(MyElectronicSplitSuccessActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (MyElectronicDetailActivity.instance != null)
      MyElectronicDetailActivity.instance.finish();
    this.activity.finish();
  }
}
