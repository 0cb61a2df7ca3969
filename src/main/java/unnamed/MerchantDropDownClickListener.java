package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ElectronicUseOtherMerchantActivity;

public final class MerchantDropDownClickListener implements View.OnClickListener{
   final ElectronicUseOtherMerchantActivity activity;

    public MerchantDropDownClickListener(ElectronicUseOtherMerchantActivity electronicuseothermerchantactivity) {
        activity = electronicuseothermerchantactivity;
    }

    @Override
    public final void onClick(View view) {
        // The drop-down is built only when the merchant list is non-empty and not yet loaded, so a
        // null or empty list leaves it as it was.
        if(ElectronicUseOtherMerchantActivity.getMerchantList(activity)!= null
                &&  ElectronicUseOtherMerchantActivity.getMerchantList(activity).size()>0 && !ElectronicUseOtherMerchantActivity.isMerchantsLoaded(activity)){
            ElectronicUseOtherMerchantActivity.loadMerchants(activity);
            ElectronicUseOtherMerchantActivity.initDropDown(activity);
        }
        if(ElectronicUseOtherMerchantActivity.getDropDownWindow(activity) != null){
            // Each click toggles the window: shown one pixel above the anchor's bottom edge when
            // hidden, dismissed when showing.
            if(!ElectronicUseOtherMerchantActivity.isDropDownShowing(activity)){
                ElectronicUseOtherMerchantActivity.getDropDownWindow(activity).showAsDropDown(ElectronicUseOtherMerchantActivity.getAnchorView(activity), 0, -1);
                ElectronicUseOtherMerchantActivity.markDropDownShown(activity);
            }else{
                ElectronicUseOtherMerchantActivity.getDropDownWindow(activity).dismiss();
            }
        }


    }
}
