/*
 * Handles the city-info response held in the activity's responseData. The default province and
 * city are written into the shared ApplicationConfig default-city record, and that city name is
 * shown. The repeated RECCITY fields are then turned into parallel arrays, which fill the
 * activity's city-name list and the global name-to-info map. Finally paging is reset and the first
 * merchant page is requested for the new city.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.LocalMerchantActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;

public final class CityInfoCallback implements ResultCallback5 {

    final LocalMerchantActivity activity;

    public CityInfoCallback(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ApplicationConfig.electronicDefaultCityInfo
                .setProvinceName((String) activity.responseData.get("BODY/DEFPROVNM"));
        ApplicationConfig.electronicDefaultCityInfo
                .setProvinceCode((String) activity.responseData.get("BODY/DEFPROV"));

        ApplicationConfig.electronicDefaultCityInfo
                .setCityCode((String) activity.responseData.get("BODY/DEFCITY"));
        ApplicationConfig.electronicDefaultCityInfo
                .setCityName((String) activity.responseData.get("BODY/DEFCITYNM"));

        LocalMerchantActivity.getCityText(activity).setText(
                ApplicationConfig.electronicDefaultCityInfo
                        .getCityName());
        // RECNUM bounds the loop, so each RECCITY array must hold at least that many entries. A
        // missing or non-numeric value makes parseInt throw.
        int recieveDataNum = Integer.parseInt((String) activity.responseData
                .get("BODY/RECNUM"));
        String[] keys = new String[] { "BODY/RECCITY/PROVCD",
                "BODY/RECCITY/PROVNM", "BODY/RECCITY/CITYCD",
                "BODY/RECCITY/CITYNM" };
        // responseData is reassigned to the result of Map2Array, and the four RECCITY keys are
        // then read back as String arrays, one element per record.
        activity.responseData = Pair.Map2Array(activity.responseData,
                keys);
        String[] provCode = (String[]) activity.responseData
                .get("BODY/RECCITY/PROVCD");
        String[] provName = (String[]) activity.responseData
                .get("BODY/RECCITY/PROVNM");
        String[] cityCode = (String[]) activity.responseData
                .get("BODY/RECCITY/CITYCD");
        String[] cityName = (String[]) activity.responseData
                .get("BODY/RECCITY/CITYNM");
        // Each response gets a new list, so city names do not pile up across responses. The global
        // map is only added to, and a repeated city name overwrites its earlier entry.
        LocalMerchantActivity.setCityList(activity, new ArrayList());
        for (int i = 0; i < recieveDataNum; i++) {
            LocalMerchantActivity.getCityList(activity).add(cityName[i]);
            ShopInfo electronicCityInfo = new ShopInfo();

            // ShopInfo fields serve as slots here: the phone field holds the province code.
            electronicCityInfo.setPhone(provCode[i]);
            // 省名称
            electronicCityInfo.setShopName(provName[i]);

            // 城市编码
            electronicCityInfo.setCategory(cityCode[i]);
            // The map is keyed by the same city names added to the list, so a name picked from
            // that list can look up its province and city codes here.
            ApplicationConfig.electronicAllCityInfoMap.put(
                    cityName[i], electronicCityInfo);
        }
        // Clears the old merchants and zeroes both page counters before requesting page "1", so
        // results for the new city replace the old ones.
        LocalMerchantActivity.getMerchants(activity).clear();
        LocalMerchantActivity.setCurrentPage(activity, 0);
        LocalMerchantActivity.setLoadedPage(activity, 0);
        LocalMerchantActivity.requestMerchantPage(activity, "1", true);
    }
}
