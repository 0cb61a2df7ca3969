/*
 * Handles one page of merchant-search results. A total of zero shows a toast and the no-merchant
 * text, then stops. Otherwise the repeated REC fields become parallel arrays, and each record
 * becomes a ProductInfo with a readable distance and a full image URL. The page is appended to the
 * activity's merchant list, the current page is advanced, PAGCNT is stored as the loaded page
 * count, and the adapter is notified.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.talretix.coupon.main_activity.LocalMerchantActivity;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class MerchantRecordsCallback implements ResultCallback5 {

    final LocalMerchantActivity activity;

    public MerchantRecordsCallback(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

        final String recordNumber = (String) activity.responseData
                .get("BODY/TOTRECNUM");
        // A missing or empty TOTRECNUM skips this check and goes straight to parsing the records.
        if (recordNumber != null && !"".equals(recordNumber)) {
            int total = Integer.parseInt(recordNumber);
            // The early return leaves the current and loaded page counters unchanged and adds
            // nothing to the list.
            if (total == 0) {
                Toast.makeText(LocalMerchantActivity.instance, "当前没有记录", Toast.LENGTH_SHORT)
                        .show();
                LocalMerchantActivity.getNoneMerchantText(activity).setVisibility(View.VISIBLE);
                LocalMerchantActivity.getListAdapter(activity).notifyDataSetChanged();
                return;
            } else {
                LocalMerchantActivity.getNoneMerchantText(activity).setVisibility(View.GONE);
            }
        }
        String[] keys = new String[] { "BODY/REC/MERCID",
                "BODY/REC/MERCABBR", "BODY/REC/PAGEROUTE",
                "BODY/REC/MERCHOTLIN", "BODY/REC/DISTANCE",
                "BODY/REC/LONGITUDE", "BODY/REC/LATITUDE",
                "BODY/REC/MERCTRDDESC", "BODY/REC/BUSADDR" };
        // responseData is reassigned to the Map2Array result, and the nine REC keys are then read
        // back as String arrays, one element per record.
        activity.responseData = Pair.Map2Array(activity.responseData,
                keys);

        final String[] merchantID = (String[]) activity.responseData
                .get("BODY/REC/MERCID");
        final String[] shopName = (String[]) activity.responseData
                .get("BODY/REC/MERCABBR");

        final String[] pageroute = (String[]) activity.responseData
                .get("BODY/REC/PAGEROUTE");

        final String[] mercastrot = (String[]) activity.responseData
                .get("BODY/REC/MERCHOTLIN");
        final String[] distance = (String[]) activity.responseData
                .get("BODY/REC/DISTANCE");

        final String[] longitude = (String[]) activity.responseData
                .get("BODY/REC/LONGITUDE");

        final String[] latitude = (String[]) activity.responseData
                .get("BODY/REC/LATITUDE");
        final String[] category = (String[]) activity.responseData
                .get("BODY/REC/MERCTRDDESC");
        final String[] address = (String[]) activity.responseData
                .get("BODY/REC/BUSADDR");

        List<ProductInfo> tmpList = new ArrayList<ProductInfo>();
        // merchantID sets the record count; every other array is read with the same index, so each
        // must be at least as long.
        for (int i = 0; i < merchantID.length; i++) {
            String distanceStr = "";
            // Distance is taken as metres. For example, 2350 gives "2.35km", 57 gives "<100m", and
            // 450.8 truncates to "450m"; exactly 1000 falls in the middle branch as "1000m". A
            // non-numeric value throws.
            double distanceRaw = Double.parseDouble(distance[i]);
            if (distanceRaw > 1000) {
                double dis = distanceRaw / 1000;
                distanceStr = new DecimalFormat("0.00").format(dis) + "km";
            } else if (distanceRaw < 100) {
                distanceStr = "<" + 100 + "m";
            } else {
                int dis = (int) distanceRaw;
                distanceStr = dis + "m";
            }
            // only the first of the "|"-separated image paths is used
            Pattern p = Pattern.compile("\\|");
            // A path with no "|" comes back whole as ret[0].
            String[] ret = p.split(pageroute[i]);
            // The arguments go in this order: id, short name, image URL, hotline, distance text,
            // longitude, latitude, trade description. The business address is added through
            // setRules.
            ProductInfo electronicMerchantInfo = new ProductInfo(
                    merchantID[i], shopName[i],
                    "http://mca.coupon.example/ccaweb/mimg" + ret[0],
                    mercastrot[i], distanceStr, longitude[i],
                    latitude[i], category[i]);
            electronicMerchantInfo.setRules(address[i]);
            tmpList.add(electronicMerchantInfo);
        }

        // The current page advances by one for each delivered page, and PageCountHandler compares
        // it with the loaded page to decide whether to fetch more.
        LocalMerchantActivity.setCurrentPage(activity, LocalMerchantActivity.getCurrentPage(activity) + 1);
        final String pageCount = (String) activity.responseData
                .get("BODY/PAGCNT");
        // The loaded page holds the total page count, not the number of pages received. For
        // example, PAGCNT "3" after the first page gives current 1 and loaded 3.
        if (pageCount != null && !"".equals(pageCount)) {
            int count = Integer.parseInt(pageCount);
            LocalMerchantActivity.setLoadedPage(activity, count);
        }

        // Records are appended, not replaced, so pages accumulate until a filter or city change
        // clears the list.
        LocalMerchantActivity.getMerchants(activity).addAll(tmpList);
        LocalMerchantActivity.getListAdapter(activity).notifyDataSetChanged();
    }

}
