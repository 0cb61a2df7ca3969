/*
 * Drives paging for the details screen. Each message it receives checks the page counters for the
 * current record type. If the page number has reached the page total, the progress dialog is
 * dismissed when present. Otherwise the next page is requested with that type's request code and
 * false as the flag. FilterItemClickListener uses the same three-way split on "U", "D" and
 * anything else, so the two must agree on the type codes and request codes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;

public final class UseDetailsHandler extends Handler
{
  final MyElectronicUseDetailsMainActivity activity;

  public UseDetailsHandler(MyElectronicUseDetailsMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    // load the next page of the selected record type until the last page is reached
    if (MyElectronicUseDetailsMainActivity.getRecordType(this.activity).equals("U"))
    {
      // Example: on page 2 of 5, page "3" is requested for this type. On page 5 of 5, nothing is
      // requested and only the dialog is closed.
      if (MyElectronicUseDetailsMainActivity.getUsePageNo(this.activity) == MyElectronicUseDetailsMainActivity.getUsePageTotal(this.activity))
      {
        if (MyElectronicUseDetailsMainActivity.getProgressDialog(this.activity) != null)
          MyElectronicUseDetailsMainActivity.getProgressDialog(this.activity).dismiss();
      }
      else
        MyElectronicUseDetailsMainActivity.requestRecords(this.activity, new StringBuilder(String.valueOf(1 + MyElectronicUseDetailsMainActivity.getUsePageNo(this.activity))).toString(), false, "2202562");
    }
    else if (MyElectronicUseDetailsMainActivity.getRecordType(this.activity).equals("D"))
    {
      if (MyElectronicUseDetailsMainActivity.getGiftPageNo(this.activity) == MyElectronicUseDetailsMainActivity.getGiftPageTotal(this.activity))
      {
        if (MyElectronicUseDetailsMainActivity.getProgressDialog(this.activity) != null)
          MyElectronicUseDetailsMainActivity.getProgressDialog(this.activity).dismiss();
      }
      else
        MyElectronicUseDetailsMainActivity.requestRecords(this.activity, new StringBuilder(String.valueOf(1 + MyElectronicUseDetailsMainActivity.getGiftPageNo(this.activity))).toString(), false, "2202572");
    }
    else if (MyElectronicUseDetailsMainActivity.getTransferPageNo(this.activity) == MyElectronicUseDetailsMainActivity.getTransferPageTotal(this.activity))
    {
      if (MyElectronicUseDetailsMainActivity.getProgressDialog(this.activity) != null)
        MyElectronicUseDetailsMainActivity.getProgressDialog(this.activity).dismiss();
    }
    else
      MyElectronicUseDetailsMainActivity.requestRecords(this.activity, new StringBuilder(String.valueOf(1 + MyElectronicUseDetailsMainActivity.getTransferPageNo(this.activity))).toString(), false, "2202582");
    // This runs after the paging step. Handler's default handleMessage does nothing, so the call
    // adds no behavior.
    super.handleMessage(message);
  }
}
