/*
 * Applies a picked distance option. The item's order id becomes the label text and its shop name
 * becomes the search distance. The merchant list is then cleared, paging is reset, page 1 is
 * requested, and the popup is closed if it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 搜索范围选择回调
 */
public final class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyElectronicMerchantMainActivity activity;

    public CityItemClickListener(MyElectronicMerchantMainActivity electronicmerchantmainactivity)
    {
        activity = electronicmerchantmainactivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int i, long id)
    {
        // The click position is used directly as an index into the distance options, so the popup
        // rows must match that list one to one and in the same order.
        OrderInfo2 orderinfo = (OrderInfo2)MyElectronicMerchantMainActivity.getDistanceOptions(activity).get(i);
        MyElectronicMerchantMainActivity.getDistanceText(activity).setText(orderinfo.getOrderId());
        MyElectronicMerchantMainActivity.setSearchDistance(activity, orderinfo.getShopName());
        MyElectronicMerchantMainActivity.getMerchants(activity).clear();
        MyElectronicMerchantMainActivity.setCurrentPage(activity, 0);
        MyElectronicMerchantMainActivity.setLastPageIndex(activity, 0);
        MyElectronicMerchantMainActivity.requestMerchantPage(activity, "1", true);
        if(MyElectronicMerchantMainActivity.getDistancePopup(activity) != null && MyElectronicMerchantMainActivity.getDistancePopup(activity).isShowing())
        {
            MyElectronicMerchantMainActivity.getDistancePopup(activity).dismiss();
        }
    }
}
