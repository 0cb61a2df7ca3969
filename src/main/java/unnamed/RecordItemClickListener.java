/*
 * Opens the detail screen for a tapped record. The clicked item is taken from the use, gift or
 * transfer list according to the current record type and passed as the serializable
 * "myElectronicInfo" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;

import java.io.Serializable;

public final class RecordItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyElectronicUseDetailsMainActivity activity;

  public RecordItemClickListener(MyElectronicUseDetailsMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // The position must index the list currently bound to the view. FilterItemClickListener binds
    // the list of the same type, which keeps the two aligned.
    if (MyElectronicUseDetailsMainActivity.getRecordType(this.activity).equals("U"))
      intent.putExtra("myElectronicInfo", (Serializable)MyElectronicUseDetailsMainActivity.getUseList(this.activity).get(position));
    else if (MyElectronicUseDetailsMainActivity.getRecordType(this.activity).equals("D"))
      intent.putExtra("myElectronicInfo", (Serializable)MyElectronicUseDetailsMainActivity.getGiftList(this.activity).get(position));
    else
      intent.putExtra("myElectronicInfo", (Serializable)MyElectronicUseDetailsMainActivity.getTransferList(this.activity).get(position));
    intent.setClass(MyElectronicUseDetailsMainActivity.instance, MyElectronicDetailActivity.class);
    this.activity.startActivity(intent);
  }
}
