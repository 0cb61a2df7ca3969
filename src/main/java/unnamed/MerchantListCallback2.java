/*
 * Groups the merchant names in the reply into rows of three and installs a new MerchantGridAdapter
 * over those rows on the activity's title list.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicUseOtherMerchantActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;

public final class MerchantListCallback2 implements SearchResultCallback{
    final ElectronicUseOtherMerchantActivity activity;

    public MerchantListCallback2(ElectronicUseOtherMerchantActivity electronicuseothermerchantactivity) {
        activity = electronicuseothermerchantactivity;
    }

    @Override
    public final void onComplete() {
        activity.responseData = Pair.Map2Array(activity.responseData, new String[] {
            "BODY/REC/MERCCNM"
        });
        int count = 0;
        int j = 1;
        String names[] = (String[])activity.responseData.get("BODY/REC/MERCCNM");
        ArrayList row = new ArrayList();
        // A fresh row list replaces the activity's old one before it is filled.
        ElectronicUseOtherMerchantActivity.setMerchantRows(activity, new ArrayList());
        count = names.length;
        // Fewer than three names go into a single row, and zero names yield one empty row.
        if(count<3){
            for(j = 1; j <= count; j++){
                row.add(names[j - 1]);
            }
            ElectronicUseOtherMerchantActivity.getMerchantRows(activity).add(row);
        }else{
            for(j = 1; j <= count; j++){
                row.add(names[j - 1]);
                // A row is closed after every third name. For example, seven names give rows of 3,
                // 3 and 1, and the check below keeps the last row.
                if(j % 3 == 0){
                    ElectronicUseOtherMerchantActivity.getMerchantRows(activity).add(row);
                    row = new ArrayList();
                }

            }
            // keep the last, partly filled row
            if(row.size() > 0){
                ElectronicUseOtherMerchantActivity.getMerchantRows(activity).add(row);
            }

        }
        // Each reply gets a new adapter rather than a notify on the old one.
        MerchantGridAdapter merchantgridadapter = new MerchantGridAdapter(activity, ElectronicUseOtherMerchantActivity.getInstance(activity), ElectronicUseOtherMerchantActivity.getMerchantRows(activity));
        ElectronicUseOtherMerchantActivity.getTitleList(activity).setAdapter(merchantgridadapter);
    }
}
