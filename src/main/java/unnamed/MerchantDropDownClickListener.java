/*
 * Toggles the merchant category popup under the title bar. The first click after categories exist
 * builds the popup. Later clicks show it as a drop-down when it is not marked open, and dismiss it
 * otherwise.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ElectronicUseOtherMerchantActivity;

public final class MerchantDropDownClickListener implements View.OnClickListener{
   final ElectronicUseOtherMerchantActivity activity;

    public MerchantDropDownClickListener(ElectronicUseOtherMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if(ElectronicUseOtherMerchantActivity.getCategories(activity)!= null
                &&  ElectronicUseOtherMerchantActivity.getCategories(activity).size()>0 && !ElectronicUseOtherMerchantActivity.isDataLoaded(activity)){
            // The loaded flag is set before showPopup runs, so the popup is built only once even
            // if clicks repeat.
            ElectronicUseOtherMerchantActivity.markDataLoaded(activity);
            ElectronicUseOtherMerchantActivity.showPopup(activity);
        }
        if(ElectronicUseOtherMerchantActivity.getPopup(activity) != null){
            if(!ElectronicUseOtherMerchantActivity.isPopupOpen(activity)){
                // Offsets 0 and -1 place the popup at the title's left edge, one pixel higher.
                ElectronicUseOtherMerchantActivity.getPopup(activity).showAsDropDown(ElectronicUseOtherMerchantActivity.getTitleLayout(activity), 0, -1);
                ElectronicUseOtherMerchantActivity.markPopupOpen(activity);
            }else{
                ElectronicUseOtherMerchantActivity.getPopup(activity).dismiss();
            }
        }


    }
}
