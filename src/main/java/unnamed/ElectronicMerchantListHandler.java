/*
 * Handles one merchant page response. A total count of zero shows the empty-state text, rebuilds
 * the adapter and stops. Otherwise the repeated record fields become parallel arrays, and each
 * record becomes a ProductInfo with a capped distance label and an image URL built from its page
 * route. The new items are appended to the activity's merchant list, the current page is advanced,
 * the last page index is taken from the page count, and the adapter is rebuilt.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;

/**
 * 查询商家列表的handler
 */
public final class ElectronicMerchantListHandler implements ResultCallback5 {
    final MyElectronicMerchantMainActivity activity;

    public ElectronicMerchantListHandler(MyElectronicMerchantMainActivity electronicmerchantmainactivity)
    {
        activity = electronicmerchantmainactivity;
    }

    @Override
    public void onComplete()
    {
        ArrayList arraylist;
        int i;
        String merchantNames[];
        String s = (String)activity.responseData.get("BODY/TOTRECNUM");

        // A missing or empty total skips the empty check and goes straight to reading records.
        if(s != null && !"".equals(s))
        {
            int j = Integer.parseInt(s);
            if(j == 0)
            {
                Toast.makeText(MyElectronicMerchantMainActivity.currentInstance, "当前没有记录", Toast.LENGTH_SHORT).show();
                MyElectronicMerchantMainActivity.getNoMerchantText(activity).setVisibility(View.VISIBLE);
                MyElectronicMerchantMainActivity.setupMerchantAdapter(activity);
                return;
            } else
            {
                MyElectronicMerchantMainActivity.getNoMerchantText(activity).setVisibility(View.GONE);
            }
        }
        String keys[] = new String[8];
        keys[0] = "BODY/REC/MERCID";
        keys[1] = "BODY/REC/MERCABBR";
        keys[2] = "BODY/REC/PAGEROUTE";
        keys[3] = "BODY/REC/MERCHOTLIN";
        keys[4] = "BODY/REC/DISTANCE";
        keys[5] = "BODY/REC/LONGITUDE";
        keys[6] = "BODY/REC/LATITUDE";
        keys[7] = "BODY/REC/MERCTRDDESC";
        activity.responseData = Pair.Map2Array(activity.responseData, keys);
        merchantNames = (String[])activity.responseData.get("BODY/REC/MERCID");
        String[] naMes = (String[])activity.responseData.get("BODY/REC/MERCABBR");
        String[] pageRoutes = (String[])activity.responseData.get("BODY/REC/PAGEROUTE");
        String[] hotlines = (String[])activity.responseData.get("BODY/REC/MERCHOTLIN");
        String[] distances = (String[])activity.responseData.get("BODY/REC/DISTANCE");
        String[] longitudes = (String[])activity.responseData.get("BODY/REC/LONGITUDE");
        String[] latitudes = (String[])activity.responseData.get("BODY/REC/LATITUDE");
        String[] merchantTypeDescriptions = (String[])activity.responseData.get("BODY/REC/MERCTRDDESC");
        arraylist = new ArrayList();
        i = 0;
        // The length of merchantNames sets the record count, so every other field array must be at
        // least as long or indexing throws.
        while(i < merchantNames.length)
        {
            // The distance is parsed as a double and truncated. For example, "1234.7" becomes 1234
            // and gives "1234m", while 12345 is capped to 9999 and gives "9999m".
            int intDistance = (int)Double.parseDouble(distances[i]);
            // 距离最多显示四位数
            if(intDistance >= 10000)
            {
                intDistance = 9999;
            }
            String distanceText = (new StringBuilder(String.valueOf(intDistance))).append("m").toString();
            // The route is split on a literal pipe and only the first part is appended to the
            // image base URL. For example, "/a.jpg|x" yields ".../mimg/a.jpg", and a route with no
            // pipe is used whole.
            String[] strs = pageRoutes[i].split("\\|");
            String imageUrl = "http://coupon-images.example/web/mimg" + strs[0];
            ProductInfo productinfo = new ProductInfo(merchantNames[i], naMes[i], imageUrl, hotlines[i], distanceText, longitudes[i], latitudes[i], merchantTypeDescriptions[i]);
            arraylist.add(productinfo);
            i++;
        }

        // The page counter only advances after records are parsed, so a zero-total response leaves
        // it unchanged.
        MyElectronicMerchantMainActivity.setCurrentPage(activity, MyElectronicMerchantMainActivity.getCurrentPage(activity) + 1);
        s = (String)activity.responseData.get("BODY/PAGCNT");
        if(s != null && !"".equals(s)) {
            MyElectronicMerchantMainActivity.setLastPageIndex(activity, Integer.parseInt(s));
        }
        // Items are appended rather than replaced, which is why filter changes clear the list
        // before requesting page 1.
        MyElectronicMerchantMainActivity.getMerchants(activity).addAll(arraylist);
        MyElectronicMerchantMainActivity.setupMerchantAdapter(activity);
    }
}
