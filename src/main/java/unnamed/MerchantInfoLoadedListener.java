/*
 * Runs when a merchant-info request completes. It copies the values from the activity's
 * responseData into the selected merchant object, then opens ElectronicMerchantInfoActivity with
 * that object under "myElectronicMerchantInfo". The response keys land on setters with unrelated
 * names, for example BODY/BUSADDR goes into setLinkUrl and BODY/DISTANCE into setStatus.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

import java.text.DecimalFormat;

public final class MerchantInfoLoadedListener implements SearchResultCallback {

	final MyElectronicMerchantMainActivity activity;

	public MerchantInfoLoadedListener(
			MyElectronicMerchantMainActivity activity) {
		this.activity = activity;
	}

	public void onComplete() {
		// Each value is cast to String, so a value of any other type throws ClassCastException.
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setLinkUrl(
				(String) activity.responseData.get("BODY/BUSADDR"));
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setDescription(
				(String) activity.responseData.get("BODY/MERCBRIEFDESC"));
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setRules(
				(String) activity.responseData.get("BODY/BUSINESSHOUR"));
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setAddress(
				(String) activity.responseData.get("BODY/MERCBONNUM"));
		// Reformatted to two decimals, e.g. "5" becomes "5.00" and "3.456" becomes "3.46". Set only
		// when present; a non-numeric value throws here, before the screen opens.
		if (activity.responseData.get("BODY/MERCBONAMT") != null) {
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setPhone(
				(new DecimalFormat("##0.00")).format(Double
						.parseDouble((String) activity.responseData.get("BODY/MERCBONAMT"))));
		}
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setNotice(
				(String) activity.responseData.get("BODY/OTHERNUM"));
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setShopName(
				(String) activity.responseData.get("BODY/MERCHOTLIN"));
		MyElectronicMerchantMainActivity.getSelectedMerchant(activity).setStatus((String) activity.responseData.get("BODY/DISTANCE"));
		Intent intent = new Intent();
		// The merchant goes into the activity's shared bundle, and putExtras copies that whole
		// bundle, so keys put there earlier travel with it too.
		MyElectronicMerchantMainActivity.getIntentExtras(activity).putSerializable("myElectronicMerchantInfo", MyElectronicMerchantMainActivity.getSelectedMerchant(activity));
		intent.putExtras(MyElectronicMerchantMainActivity.getIntentExtras(activity));
		// The static currentInstance names the component, while the stored activity starts it.
		intent.setClass(MyElectronicMerchantMainActivity.currentInstance,ElectronicMerchantInfoActivity.class);
		activity.startActivity(intent);
	}
}
