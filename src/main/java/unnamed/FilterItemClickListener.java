/*
 * Applies the filter chosen in the details screen's popup. The chosen entry sets the header text
 * and the record type. The type then selects one of three cached lists: "U", "D", or anything else
 * for the third. An empty list triggers a request for page "1" with that type's request code,
 * while a filled list is rebound to the list view through its adapter. The popup is then closed if
 * it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;

public final class FilterItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyElectronicUseDetailsMainActivity activity;

  public FilterItemClickListener(MyElectronicUseDetailsMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The position indexes the same record-type list that DropdownClickListener checks before it
    // builds the popup.
    OrderInfo2 selected = (OrderInfo2)MyElectronicUseDetailsMainActivity.getRecordTypes(this.activity).get(position);
    MyElectronicUseDetailsMainActivity.getTitleText(this.activity).setText(selected.getOrderId());
    // OrderInfo2's fields are reused here: the order id supplies the label and the shop name
    // supplies the type code.
    MyElectronicUseDetailsMainActivity.setRecordType(this.activity, selected.getShopName());
    // load the first page if nothing is cached for this type, else show the cached list
    if (MyElectronicUseDetailsMainActivity.getRecordType(this.activity).equals("U"))
    {
      // The first load passes true, while UseDetailsHandler passes false when it fetches later
      // pages.
      if (MyElectronicUseDetailsMainActivity.getUseList(this.activity).size() == 0)
        MyElectronicUseDetailsMainActivity.requestRecords(this.activity, "1", true, "2202562");
      else
      {
        MyElectronicUseDetailsMainActivity.getListView(this.activity).setAdapter(MyElectronicUseDetailsMainActivity.getUseAdapter(this.activity));
        MyElectronicUseDetailsMainActivity.getUseAdapter(this.activity).notifyDataSetChanged();
      }
    }
    else if (MyElectronicUseDetailsMainActivity.getRecordType(this.activity).equals("D"))
    {
      if (MyElectronicUseDetailsMainActivity.getGiftList(this.activity).size() == 0)
        MyElectronicUseDetailsMainActivity.requestRecords(this.activity, "1", true, "2202572");
      else
      {
        MyElectronicUseDetailsMainActivity.getListView(this.activity).setAdapter(MyElectronicUseDetailsMainActivity.getGiftAdapter(this.activity));
        MyElectronicUseDetailsMainActivity.getGiftAdapter(this.activity).notifyDataSetChanged();
      }
    }
    else if (MyElectronicUseDetailsMainActivity.getTransferList(this.activity).size() == 0)
      MyElectronicUseDetailsMainActivity.requestRecords(this.activity, "1", true, "2202582");
    else
    {
      MyElectronicUseDetailsMainActivity.getListView(this.activity).setAdapter(MyElectronicUseDetailsMainActivity.getTransferAdapter(this.activity));
      MyElectronicUseDetailsMainActivity.getTransferAdapter(this.activity).notifyDataSetChanged();
    }
    if ((MyElectronicUseDetailsMainActivity.getOptionPopup(this.activity) != null) && (MyElectronicUseDetailsMainActivity.getOptionPopup(this.activity).isShowing()))
      MyElectronicUseDetailsMainActivity.getOptionPopup(this.activity).dismiss();
  }
}
