/*
 * Opens the all-merchant map: the activity's merchant list is put into the shared extras as a
 * serializable and passed to MyElectronicAllMerchantMapActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.LocalMerchantActivity;
import com.talretix.coupon.map_activity.MyElectronicAllMerchantMapActivity;

public final class MerchantMapClickListener implements View.OnClickListener {

    final LocalMerchantActivity activity;

    public MerchantMapClickListener(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the merchants loaded so far are included, so the map shows the same pages the list
        // has fetched.
        LocalMerchantActivity.getExtras(activity).putSerializable(
                "allElectronicMerchantList", LocalMerchantActivity.getMerchants(activity));
        Intent intent = new Intent(LocalMerchantActivity.instance, MyElectronicAllMerchantMapActivity.class);
        intent.putExtras(LocalMerchantActivity.getExtras(activity));
        activity.startActivity(intent);
    }
}
