/*
 * Handles a tap on a merchant category. It shows the category's name in the title, clears the
 * current merchant rows, requests merchants of that type and closes the popup if it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.ElectronicUseOtherMerchantActivity;

public final class MerchantSelectListener implements AdapterView.OnItemClickListener{
   final ElectronicUseOtherMerchantActivity activity;

    public MerchantSelectListener(ElectronicUseOtherMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The tapped position indexes the category list directly, so the bound list must keep that
        // order. getOrderId supplies the title text and getShopName the type that is requested.
        OrderInfo2 orderinfo = (OrderInfo2)ElectronicUseOtherMerchantActivity.getCategories(activity).get(i);
        ElectronicUseOtherMerchantActivity.getTitleText(activity).setText(orderinfo.getOrderId());
        if(ElectronicUseOtherMerchantActivity.getMerchantRows(activity) != null){
            ElectronicUseOtherMerchantActivity.getMerchantRows(activity).clear();
        }
        ElectronicUseOtherMerchantActivity.requestMerchantsByType(activity, orderinfo.getShopName());
        if(ElectronicUseOtherMerchantActivity.getPopup(activity) != null && ElectronicUseOtherMerchantActivity.getPopup(activity).isShowing()){
            ElectronicUseOtherMerchantActivity.getPopup(activity).dismiss();
        }
    }
}
