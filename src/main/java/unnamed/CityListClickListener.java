/*
 * Opens the city picker. The activity's city-name list and a title string go into the shared
 * extras bundle, which is passed to ChargeLifeCityListActivity, started for a result with request
 * code 7.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ChargeLifeCityListActivity;
import com.talretix.coupon.main_activity.LocalMerchantActivity;

import java.util.ArrayList;

public final class CityListClickListener implements View.OnClickListener {
    public CityListClickListener(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    final LocalMerchantActivity activity;

    @Override
    public void onClick(View v) {
        // The cast requires the stored city list to be an ArrayList, which is what
        // CityInfoCallback assigns.
        LocalMerchantActivity.getExtras(activity).putStringArrayList("electronicCityList",
                (ArrayList<String>) LocalMerchantActivity.getCityList(activity));
        LocalMerchantActivity.getExtras(activity).putString("bussnessName", "城市列表");
        Intent intent = new Intent(LocalMerchantActivity.instance,
                ChargeLifeCityListActivity.class);
        intent.putExtras(LocalMerchantActivity.getExtras(activity));
        // Request code 7 identifies this picker when its result returns to the activity.
        activity.startActivityForResult(intent, 7);
    }
}
