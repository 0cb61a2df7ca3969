/*
 * Click handler for the details screen's filter header. It builds the option popup once, when
 * record types exist and the history flag is still unset, and then toggles the popup open or
 * closed.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;

public final class DropdownClickListener
  implements View.OnClickListener
{
  final MyElectronicUseDetailsMainActivity activity;

  public DropdownClickListener(MyElectronicUseDetailsMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The history flag is set before the popup is built, so later clicks skip the build even if
    // the type list changes afterwards.
    if ((MyElectronicUseDetailsMainActivity.getRecordTypes(this.activity) != null) && (MyElectronicUseDetailsMainActivity.getRecordTypes(this.activity).size() > 0) && (!MyElectronicUseDetailsMainActivity.isHistoryLoaded(this.activity)))
    {
      MyElectronicUseDetailsMainActivity.markHistoryLoaded(this.activity);
      MyElectronicUseDetailsMainActivity.showOptionPopup(this.activity);
    }
    if (MyElectronicUseDetailsMainActivity.getOptionPopup(this.activity) != null)
    {
      // When the popup is hidden, it is anchored under the option layout with a vertical offset of
      // −1 pixel and the showing flag is set. Otherwise it is dismissed.
      if (!MyElectronicUseDetailsMainActivity.isPopupShowing(this.activity))
      {
        MyElectronicUseDetailsMainActivity.getOptionPopup(this.activity).showAsDropDown(MyElectronicUseDetailsMainActivity.getOptionLayout(this.activity), 0, -1);
        MyElectronicUseDetailsMainActivity.setPopupShowing(this.activity);
      }
      else
        MyElectronicUseDetailsMainActivity.getOptionPopup(this.activity).dismiss();
    }
  }
}
