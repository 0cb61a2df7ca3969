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
        // After this call the field is read back as a String array under the same key.
        activity.responseData = Pair.Map2Array(activity.responseData, new String[] {
            "BODY/REC/MERCCNM"
        });
        int i = 0;
        int j = 1;
        String as[] = (String[])activity.responseData.get("BODY/REC/MERCCNM");
        ArrayList arraylist = new ArrayList();
        ElectronicUseOtherMerchantActivity.setMerchantRows(activity, new ArrayList());
        // Splits the names into rows of three for the grid, e.g. seven names give rows of 3, 3 and
        // 1. Fewer than three names make a single row, and no names still add one empty row.
        i = as.length;
        if(i<3){
            for(j = 1; j <= i; j++){
                arraylist.add(as[j - 1]);
            }
            ElectronicUseOtherMerchantActivity.getMerchantRows(activity).add(arraylist);
        }else{
            for(j = 1; j <= i; j++){
                arraylist.add(as[j - 1]);
                if(j % 3 == 0){
                    ElectronicUseOtherMerchantActivity.getMerchantRows(activity).add(arraylist);
                    arraylist = new ArrayList();
                }

            }
            // keep the last, partly filled row
            if(arraylist.size() > 0){
                ElectronicUseOtherMerchantActivity.getMerchantRows(activity).add(arraylist);
            }

        }
        // A new adapter is set on every response, so the grid shows only this response's rows.
        MerchantGridAdapter merchantgridadapter = new MerchantGridAdapter(activity, ElectronicUseOtherMerchantActivity.getInstance(activity), ElectronicUseOtherMerchantActivity.getMerchantRows(activity));
        ElectronicUseOtherMerchantActivity.getTitleList(activity).setAdapter(merchantgridadapter);
    }
}
