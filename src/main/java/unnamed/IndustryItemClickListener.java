/*
 * Applies a picked industry. Its order id becomes the label text and its shop name becomes the
 * industry code. The merchant list is then cleared, paging is reset to zero, page 1 is requested,
 * and the popup is closed if it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 行业列表项点击回调
 */
public final class IndustryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyElectronicMerchantMainActivity activity;

    public IndustryItemClickListener(MyElectronicMerchantMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position indexes the global industry values directly, so the popup rows must match
        // that list one to one and in the same order.
        OrderInfo2 orderinfo = (OrderInfo2)ApplicationConfig.industryValues.get(i);
        MyElectronicMerchantMainActivity.getIndustryText(activity).setText(orderinfo.getOrderId());
        MyElectronicMerchantMainActivity.setIndustryCode(activity, orderinfo.getShopName());
        MyElectronicMerchantMainActivity.getMerchants(activity).clear();
        MyElectronicMerchantMainActivity.setCurrentPage(activity, 0);
        MyElectronicMerchantMainActivity.setLastPageIndex(activity, 0);
        MyElectronicMerchantMainActivity.requestMerchantPage(activity, "1", true);
        if(MyElectronicMerchantMainActivity.getIndustryPopup(activity) != null && MyElectronicMerchantMainActivity.getIndustryPopup(activity).isShowing())
        {
            MyElectronicMerchantMainActivity.getIndustryPopup(activity).dismiss();
        }
    }
}
