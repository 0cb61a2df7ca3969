/*
 * Opens the detail screen for a tapped coupon. The row's UserProfile is stored as the activity's
 * selected item and sent as "myElectronicInfo", together with the transfer and present rule
 * strings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicMainActivity;

public final class ElectronicMainItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final MyElectronicMainActivity activity;

    public ElectronicMainItemClickListener(MyElectronicMainActivity myelectronicmainactivity)
    {
        activity = myelectronicmainactivity;
    }

    public void onItemClick(AdapterView parent, View view, int i, long id)
    {
        // The tapped position indexes getItems directly. The stored item is then read back through
        // getSelectedItem for the intent, so the store must come first.
        MyElectronicMainActivity.setSelectedItem(activity, (UserProfile)MyElectronicMainActivity.getItems(activity).get(i));
        Intent intent = new Intent();
        intent.putExtra("myElectronicInfo", MyElectronicMainActivity.getSelectedItem(activity));
        // Both rule strings go in the bundle from getExtras, which putExtras copies into the
        // intent.
        MyElectronicMainActivity.getExtras(activity).putString("transferRule", MyElectronicMainActivity.getTransRule(activity));
        MyElectronicMainActivity.getExtras(activity).putString("presentRule", MyElectronicMainActivity.getGiftRule(activity));
        intent.putExtras(MyElectronicMainActivity.getExtras(activity));
        intent.setClass(MyElectronicMainActivity.instance, MyElectronicDetailActivity.class);
        activity.startActivity(intent);
    }
}
