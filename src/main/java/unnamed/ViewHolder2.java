/*
 * Holds a split row's text view and button. The package-level constructor ignores its byte
 * argument and delegates to the private one, which leaves both views null.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.talretix.coupon.main_activity.MyElectronicSplitActivity;

public final class ViewHolder2
{
  final MyElectronicSplitActivity activity;
  public TextView textView;
  public Button button;

  private ViewHolder2(MyElectronicSplitActivity activity)
  {
    this.activity = activity;
    this.textView = null;
    this.button = null;
  }

  ViewHolder2(MyElectronicSplitActivity activity, byte ignored)
  {
    this(activity);
  }
}
