/*
 * Opens MyElectronicTransferActivity from the detail screen, passing only the activity's coupon
 * info under "myElectronicInfo". The static MyElectronicDetailActivity.instance names the
 * component, and the stored activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

public final class ElectronicTransferClickListener
    implements android.view.View.OnClickListener
{

    final MyElectronicDetailActivity activity;

    public ElectronicTransferClickListener(MyElectronicDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("myElectronicInfo", MyElectronicDetailActivity.getElectronicInfo(activity));
        intent.setClass(MyElectronicDetailActivity.instance, MyElectronicTransferActivity.class);
        activity.startActivity(intent);
    }
}
