/*
 * Opens the city list screen for choosing a city. It passes the activity's city names and a
 * business label through the activity's shared extras bundle, and the result comes back to the
 * activity under request code 7.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ChargeLifeCityListActivity;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

import java.util.ArrayList;

/**
 * 城市选择的回调
 */
public final class CityListClickListener2 implements android.view.View.OnClickListener {
    final MyElectronicMerchantMainActivity activity;

    public CityListClickListener2(MyElectronicMerchantMainActivity electronicmerchantmainactivity)
    {
        activity = electronicmerchantmainactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The extras bundle is the activity's shared one, so keys written by other listeners, such
        // as the selected merchant, also travel with this intent. The cast requires the city names
        // to be an ArrayList.
        MyElectronicMerchantMainActivity.getIntentExtras(activity).putStringArrayList("electronicCityList", (ArrayList)MyElectronicMerchantMainActivity.getCityNames(activity));
        MyElectronicMerchantMainActivity.getIntentExtras(activity).putString("bussnessName", "电子券业务");
        Intent intent = new Intent(MyElectronicMerchantMainActivity.currentInstance, ChargeLifeCityListActivity.class);
        intent.putExtras(MyElectronicMerchantMainActivity.getIntentExtras(activity));
        activity.startActivityForResult(intent, 7);
    }
}
