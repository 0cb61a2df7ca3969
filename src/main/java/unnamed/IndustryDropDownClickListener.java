/*
 * Opens and closes the industry drop-down popup under the classify layout. The popup is built
 * once, on the first click after the global industry values are non-empty. After that, each click
 * shows the popup if the activity marks it as closed, and dismisses it otherwise.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 行业选择的回调
 */
public final class IndustryDropDownClickListener implements android.view.View.OnClickListener {
    final MyElectronicMerchantMainActivity activity;

    public IndustryDropDownClickListener(MyElectronicMerchantMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // With no industry values, the popup stays unbuilt and the click has no effect. A later
        // click builds it once values are present.
        if(ApplicationConfig.industryValues != null && ApplicationConfig.industryValues.size() > 0 && !MyElectronicMerchantMainActivity.isIndustryMenuBuilt(activity))
        {
            MyElectronicMerchantMainActivity.setIndustryMenuBuilt(activity);
            MyElectronicMerchantMainActivity.buildIndustryPopup(activity);
        }
        if(MyElectronicMerchantMainActivity.getIndustryPopup(activity) != null)
        {
            if(!MyElectronicMerchantMainActivity.isIndustryMenuOpen(activity))
            {
                MyElectronicMerchantMainActivity.getIndustryPopup(activity).showAsDropDown(MyElectronicMerchantMainActivity.getClassifyLayout(activity), 0, -1);
                MyElectronicMerchantMainActivity.setIndustryMenuOpen(activity);
                return;
            } else
            {
                MyElectronicMerchantMainActivity.getIndustryPopup(activity).dismiss();
                return;
            }
        } else
        {
            return;
        }
    }
}
