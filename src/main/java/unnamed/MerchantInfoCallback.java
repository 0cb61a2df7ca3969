/*
 * Handles a merchant-detail response. Fields from responseData are copied onto the activity's
 * current merchant object, with the bonus amount formatted to two decimals. The merchant is then
 * put into the shared extras bundle, and ElectronicMerchantInfoActivity is opened with it.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.LocalMerchantActivity;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

import java.text.DecimalFormat;

public final class MerchantInfoCallback implements ResultCallback5 {

    final LocalMerchantActivity activity;

    public MerchantInfoCallback(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The setters act as slots: link URL receives the business address, shop name the hotline,
        // image URL the business hours, and address the bonus number.
        LocalMerchantActivity.getCurrentMerchant(activity)
                .setLinkUrl(
                        (String) activity.responseData
                                .get("BODY/BUSADDR"));
        LocalMerchantActivity.getCurrentMerchant(activity)
                .setShopName(
                        (String) activity.responseData
                                .get("BODY/MERCHOTLIN"));
        LocalMerchantActivity.getCurrentMerchant(activity)
                .setImageUrl(
                        (String) activity.responseData
                                .get("BODY/BUSINESSHOUR"));
        LocalMerchantActivity.getCurrentMerchant(activity)
                .setAddress(
                        (String) activity.responseData
                                .get("BODY/MERCBONNUM"));
        // Shown with two decimals, so "5" becomes "5.00" and "0.5" becomes "0.50". Set only when
        // present; a non-numeric value throws here, before any screen opens.
        if (activity.responseData.get("BODY/MERCBONAMT") != null) {
        final String price = new DecimalFormat("##0.00")
                .format(Double.parseDouble((String) activity.responseData
                        .get("BODY/MERCBONAMT")));
        // The phone slot holds the formatted bonus amount. Without MERCBONAMT it keeps whatever
        // value it had before.
        LocalMerchantActivity.getCurrentMerchant(activity).setPhone(price);
        }

        // Notice receives OTHERNUM, description the brief description, and status the distance
        // string.
        LocalMerchantActivity.getCurrentMerchant(activity)
                .setNotice(
                        (String) activity.responseData
                                .get("BODY/OTHERNUM"));
        LocalMerchantActivity.getCurrentMerchant(activity)
                .setDescription(
                        (String) activity.responseData
                                .get("BODY/MERCBRIEFDESC"));
        LocalMerchantActivity.getCurrentMerchant(activity)
                .setStatus(
                        (String) activity.responseData
                                .get("BODY/DISTANCE"));
        Intent intent = new Intent();
        // The merchant goes into the activity's own extras bundle. intent.putExtras copies that
        // bundle into the intent, and the bundle still holds the merchant afterwards.
        LocalMerchantActivity.getExtras(activity).putSerializable(
                "myElectronicMerchantInfo", LocalMerchantActivity.getCurrentMerchant(activity));

        intent.putExtras(LocalMerchantActivity.getExtras(activity));
        intent.setClass(
                LocalMerchantActivity.instance,
                ElectronicMerchantInfoActivity.class);
        // Uses startActivity, not startActivityForResult, so no result is expected back from the
        // detail screen.
        activity.startActivity(intent);
    }
}
