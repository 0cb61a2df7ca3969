/*
 * Handles the city list response. It stores the default province and city codes and names in the
 * shared default city info through its phone, shop name, category and city name setters, and shows
 * the default city name. It then fills the activity's city name list and the global name-to-info
 * map. Last, it resets paging and requests merchant page 1, so each merchant query starts on
 * freshly loaded city data.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;

/**
 * 查询所有城市信息
 * 在查询城市列表的基础上，再查询商家列表
 */
public final class CityInfoHandler implements ResultCallback5 {
    final MyElectronicMerchantMainActivity activity;

    public CityInfoHandler(MyElectronicMerchantMainActivity electronicmerchantmainactivity)
    {
        activity = electronicmerchantmainactivity;
    }

    @Override
    public void onComplete()
    {
        ApplicationConfig.electronicDefaultCityInfo.setPhone((String)activity.responseData.get("BODY/DEFPROV"));
        ApplicationConfig.electronicDefaultCityInfo.setShopName((String)activity.responseData.get("BODY/DEFPROVNM"));
        ApplicationConfig.electronicDefaultCityInfo.setCategory((String)activity.responseData.get("BODY/DEFCITY"));
        ApplicationConfig.electronicDefaultCityInfo.setCityName((String)activity.responseData.get("BODY/DEFCITYNM"));
        MyElectronicMerchantMainActivity.getCityText(activity).setText(ApplicationConfig.electronicDefaultCityInfo.getCityName());

        // RECNUM drives the loop below, so it must not exceed the length of any of the four
        // arrays. A missing or non-numeric value makes parseInt throw.
        int recordCountInterger = Integer.parseInt((String)activity.responseData.get("BODY/RECNUM"));
        String keys[] = new String[4];
        keys[0] = "BODY/RECCITY/PROVCD";
        keys[1] = "BODY/RECCITY/PROVNM";
        keys[2] = "BODY/RECCITY/CITYCD";
        keys[3] = "BODY/RECCITY/CITYNM";
        // responseData is replaced so that the four repeated record paths can be read back as
        // String arrays, one element per city at the same index.
        activity.responseData = Pair.Map2Array(activity.responseData, keys);
        String[] provCdStrings = (String[])activity.responseData.get("BODY/RECCITY/PROVCD");
        String[] provNmStrings = (String[])activity.responseData.get("BODY/RECCITY/PROVNM");
        String[] cityCdStrings = (String[])activity.responseData.get("BODY/RECCITY/CITYCD");
        String[] cityNmStrings = (String[])activity.responseData.get("BODY/RECCITY/CITYNM");
        MyElectronicMerchantMainActivity.setCityNames(activity, new ArrayList());
        for(int i = 0; i < recordCountInterger; i++)
        {
            MyElectronicMerchantMainActivity.getCityNames(activity).add(cityNmStrings[i]);
            ShopInfo shopinfo = new ShopInfo();
            shopinfo.setPhone(provCdStrings[i]);
            shopinfo.setShopName(provNmStrings[i]);
            shopinfo.setCategory(cityCdStrings[i]);
            // Entries are keyed by city name and added without clearing the map first, so a
            // repeated name keeps only its last record.
            ApplicationConfig.electronicAllCityInfoMap.put(cityNmStrings[i], shopinfo);
        }
        MyElectronicMerchantMainActivity.getMerchants(activity).clear();
        MyElectronicMerchantMainActivity.setCurrentPage(activity, 0);
        MyElectronicMerchantMainActivity.setLastPageIndex(activity, 0);
        MyElectronicMerchantMainActivity.requestMerchantPage(activity, "1", true);
    }
}
