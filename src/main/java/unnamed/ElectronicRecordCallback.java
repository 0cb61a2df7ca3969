/*
 * Turns a completed record query in the activity's responseData into UserProfile entries and
 * appends them to the shown list, then refreshes the adapter. It also advances the current page
 * and records the page count. An explicit total of zero shows a short toast instead.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.main_activity.ElectronicofMerchantActivity;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ElectronicRecordCallback implements SearchResultCallback{
    final ElectronicofMerchantActivity activity;

    public ElectronicRecordCallback(ElectronicofMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Records are processed when the total is absent or nonzero, so only a "0" leads to the
        // no-records toast. A non-numeric total throws NumberFormatException.
        if(activity.responseData.get("BODY/TOTRECNUM")==null || Integer.valueOf((String)activity.responseData.get("BODY/TOTRECNUM")).intValue() != 0){
            String as[] = {
                    "BODY/REC/BONNM",
                    "BODY/REC/CURACBAL", "BODY/REC/EXPDT"
            };
            // The loop walks the names array and reads the balance and expiry arrays at the same
            // index, so those arrays need to be at least as long.
            activity.responseData = Pair.Map2Array(activity.responseData, as);
            String as1[] = (String[])activity.responseData.get("BODY/REC/BONNM");
            String as2[] = (String[])activity.responseData.get("BODY/REC/CURACBAL");
            String as3[] = (String[])activity.responseData.get("BODY/REC/EXPDT");
            ArrayList arraylist = new ArrayList();
            for(int i = 0; i < as1.length; i++){
                UserProfile userProfile = new UserProfile();
                userProfile.setId(as1[i]);
                double d = Double.parseDouble(as2[i]);
                // Formats the balance with two decimals and at least one integer digit, e.g. "5"
                // becomes "5.00" and "0.5" becomes "0.50".
                java.text.DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                userProfile.setSubtitle(decimalFormat.format(d));
                String s = DateFormatUtil.formatDate(as3[i]);
                userProfile.setCode(s);
                arraylist.add(userProfile);
            }

            // The page advances only after every record has parsed. The handler then compares this
            // page with the page count stored next.
            ElectronicofMerchantActivity.setCurrentPage(activity, 1+ElectronicofMerchantActivity.getCurrentPage(activity));
            if(activity.responseData.get("BODY/PAGCNT")!=null){
                ElectronicofMerchantActivity.setLoadedPage(activity, Integer.valueOf((String)activity.responseData.get("BODY/PAGCNT")).intValue());
            }
            ElectronicofMerchantActivity.getCouponList(activity).addAll(arraylist);
            ElectronicofMerchantActivity.getAdapter(activity).notifyDataSetChanged();
        }else {
            Toast.makeText(ElectronicofMerchantActivity.getActivity(activity), "当前没有记录", Toast.LENGTH_SHORT).show();
        }

    }
}
