package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.OtherStoreActivity;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

import java.text.DecimalFormat;

/**
 * Copies merchant details from the response into the merchant, then opens the merchant info
 * screen.
 */
public final class OtherStoreDetailsHandler implements ResultCallback5 {
	final OtherStoreActivity activity;

	public OtherStoreDetailsHandler(OtherStoreActivity otherStoreActivity) {
		activity = otherStoreActivity;
	}

	@Override
	public final void onComplete() {
		// Optional fields are set only when present, so earlier values survive a missing key.
		if (OtherStoreActivity.getResponseData(activity).get("BODY/MERCABBR") != null) {
			OtherStoreActivity.getMerchant(activity).setSubtitle(
					(String) OtherStoreActivity.getResponseData(activity)
							.get("BODY/MERCABBR"));
		}
		if (OtherStoreActivity.getResponseData(activity).get("BODY/BUSADDR") != null) {
			OtherStoreActivity.getMerchant(activity).setLinkUrl(
					(String) OtherStoreActivity.getResponseData(activity).get(
							"BODY/BUSADDR"));
		}
		// The hotline, latitude and longitude are set unconditionally and become null when their
		// keys are absent.
		OtherStoreActivity.getMerchant(activity).setShopName(
				(String) OtherStoreActivity.getResponseData(activity).get(
						"BODY/MERCHOTLIN"));
		if (OtherStoreActivity.getResponseData(activity).get("BODY/BUSINESSHOUR") != null) {
			OtherStoreActivity.getMerchant(activity)
					.setRules(
							(String) OtherStoreActivity.getResponseData(activity)
									.get("BODY/BUSINESSHOUR"));
		}
		if (OtherStoreActivity.getResponseData(activity).get("BODY/MERCBONNUM") != null) {
			OtherStoreActivity.getMerchant(activity).setAddress(
					(String) OtherStoreActivity.getResponseData(activity).get(
							"BODY/MERCBONNUM"));
		}
		// MERCBONAMT is formatted only when present. A value like "12.3" is stored as
		// "12.30".
		if (OtherStoreActivity.getResponseData(activity).get("BODY/MERCBONAMT") != null) {
		OtherStoreActivity.getMerchant(activity)
				.setPhone(
						new DecimalFormat("##0.00")
								.format(Double
										.parseDouble((String) OtherStoreActivity
												.getResponseData(activity).get(
														"BODY/MERCBONAMT"))));
		}
		if (OtherStoreActivity.getResponseData(activity).get("BODY/OTHERNUM") != null) {
			OtherStoreActivity.getMerchant(activity).setNotice(
					(String) OtherStoreActivity.getResponseData(activity).get(
							"BODY/OTHERNUM"));
		}
		OtherStoreActivity.getMerchant(activity)
				.setStartTime((String) OtherStoreActivity.getResponseData(activity).get(
						"BODY/LATITUDE"));
		OtherStoreActivity.getMerchant(activity)
				.setDiscount((String) OtherStoreActivity.getResponseData(activity).get(
						"BODY/LONGITUDE"));
		Intent intent = new Intent();
		// activity.extras is reused, so any keys already in it travel with this intent.
		activity.extras.putSerializable("myElectronicMerchantInfo",
				OtherStoreActivity.getMerchant(activity));

		intent.putExtras(activity.extras);
		intent.setClass(OtherStoreActivity.getInstance(activity),
				ElectronicMerchantInfoActivity.class);
		activity.startActivity(intent);
	}

}
