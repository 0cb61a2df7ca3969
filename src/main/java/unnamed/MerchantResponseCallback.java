/*
 * Turns the industry list response into the shared static industry list, then opens the merchant
 * main screen with the current location. It reads the record count and reshapes the record fields
 * into per-key arrays. It rebuilds ApplicationConfig.industryValues with a fixed first entry
 * followed by one entry per record. It then adds latitude and longitude to the activity's extras
 * before starting the screen.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.LocalAndRomentMerchantActiviy;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;
import com.talretix.coupon.util.Pair;

/**
 * The callback for the merchant industry list response
 */
public final class MerchantResponseCallback implements SearchResultCallback {
    /** The activity */
    final LocalAndRomentMerchantActiviy activity;

    /**
     * The callback for the merchant industry list response
     *
     * @param act   the activity
     */
    public MerchantResponseCallback(final LocalAndRomentMerchantActiviy act) {
        this.activity = act;
    }

    @Override
    public void onComplete() {
        // This count sets how many array elements the loop reads, so both arrays must hold at
        // least RECNUM items.
        int count = Integer.parseInt((String) activity.responseData.get("BODY/RECNUM"));
        String[] keys = new String[] { "BODY/REC/MERCTRDCLS1", "BODY/REC/MERCTRDDESC1" };

        // responseData is replaced here, and the two keys are then read back as String arrays with
        // one element per record.
        activity.responseData = Pair.Map2Array(activity.responseData, keys);
        String[] responses1 = (String[]) activity.responseData.get("BODY/REC/MERCTRDCLS1");
        String[] responses2 = (String[]) activity.responseData.get("BODY/REC/MERCTRDDESC1");

        // A fixed "all" entry goes first. The static list is cleared first, so running this
        // again replaces the previous entries.
        ApplicationConfig.industryValues.clear();
        ApplicationConfig.industryValues.add(new OrderInfo2("全部", "全部"));
        
        for (int i = 0; i < count; ++i) {
            OrderInfo2 tempOrder = new OrderInfo2();
            // The description goes into the order id and the class code into the shop name; with
            // RECNUM "3" the list ends with four entries, the fixed one first.
            tempOrder.setOrderId(responses2[i]);
            tempOrder.setShopName(responses1[i]);
            ApplicationConfig.industryValues.add(tempOrder);
        }

        Intent intent = new Intent();
        intent.setClass(LocalAndRomentMerchantActiviy.instance, MyElectronicMerchantMainActivity.class);
        // String.valueOf keeps every digit of the double, unlike the three-decimal strings
        // MyLocationListener writes when the list is already loaded.
        LocalAndRomentMerchantActiviy.getExtras(activity)
            .putString("latitude",
                String.valueOf(activity.locationData.latitude));
        LocalAndRomentMerchantActiviy.getExtras(activity).putString("longitude",
            String.valueOf(activity.locationData.longitude));
        intent.putExtras(LocalAndRomentMerchantActiviy.getExtras(activity));
        this.activity.startActivity(intent);
    }
}
