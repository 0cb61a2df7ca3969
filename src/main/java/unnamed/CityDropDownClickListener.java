/*
 * Opens and closes the distance drop-down popup under the classify layout. On the first click
 * after the activity has a non-empty distance option list, it sets the activity's flag and builds
 * the popup, so the popup is built once per activity. After that, a click shows the popup if the
 * activity marks it as closed, and dismisses it otherwise.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 搜索范围下拉菜单的回调
 */
public final class CityDropDownClickListener implements android.view.View.OnClickListener {
    final MyElectronicMerchantMainActivity activity;

    public CityDropDownClickListener(MyElectronicMerchantMainActivity electronicmerchantmainactivity)
    {
        activity = electronicmerchantmainactivity;
    }

    @Override
    public void onClick(View view)
    {
        // If the option list is null or empty, no popup is built, and the click has no effect
        // unless a popup already exists.
        if(MyElectronicMerchantMainActivity.getDistanceOptions(activity) != null && MyElectronicMerchantMainActivity.getDistanceOptions(activity).size() > 0 && !MyElectronicMerchantMainActivity.isLocationRequested(activity))
        {
            MyElectronicMerchantMainActivity.setLocationRequested(activity);
            MyElectronicMerchantMainActivity.buildDistancePopup(activity);
        }
        if(MyElectronicMerchantMainActivity.getDistancePopup(activity) != null)
        {
            if(!MyElectronicMerchantMainActivity.isDistanceMenuOpen(activity))
            {
                MyElectronicMerchantMainActivity.getDistancePopup(activity).showAsDropDown(MyElectronicMerchantMainActivity.getClassifyLayout(activity), 0, -1);
                MyElectronicMerchantMainActivity.setDistanceMenuOpen(activity);
                return;
            } else
            {
                MyElectronicMerchantMainActivity.getDistancePopup(activity).dismiss();
                return;
            }
        } else
        {
            return;
        }
    }
}
