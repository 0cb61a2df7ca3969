/*
 * Turns a purchase reply into a visit to the details screen. It reads the purchase fields from
 * responseData and converts the merchant-name entries to a String array with Pair.Map2Array. It
 * fills the activity's extras bundle with those values and two fields of the selected detail, then
 * starts ElectronicPurchaseDetailsActivity with that bundle.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;

/**
 * 电子券购买成功后的回调接口.
 */
public final class PurchaseResultHandler implements ResultCallback5 {
	final ElectronicPurchaseMainActivity activity;

	public PurchaseResultHandler(ElectronicPurchaseMainActivity electronicPurchaseMainActivity) {
		this.activity = electronicPurchaseMainActivity;
	}

	/**
	 * 跳转到刚购买的电子券详情页面
	 * 
	 */
	@Override
	public final void onComplete() {
		String bonamt = (String) activity.responseData.get("BODY/BONAMT");// 购买支付面额
		String bonsts = (String) activity.responseData.get("BODY/BONSTS");// 电子券状态
		String expdt = (String) activity.responseData.get("BODY/EXPDT");// 过期时间
		String effday = (String) activity.responseData.get("BODY/EFFDAY");// 生效天数
		String curacbal = (String) activity.responseData.get("BODY/CURACBAL");// 当前余额
		// responseData is replaced by the converted map, and both the merchant names and
		// "BODY/PROVREALFLG" are read from the new map.
		activity.responseData = Pair.Map2Array(activity.responseData, new String[] { "BODY/REC/MERCCNM" });
		String[] mercinam = (String[]) activity.responseData.get("BODY/REC/MERCCNM");// 取得可用商户
		// bonamt and curacbal must parse as doubles, since null throws NullPointerException and
		// bad text throws NumberFormatException. The "##0.00" pattern gives two decimals and at
		// least one integer digit, so "5" becomes "5.00" and "0.5" becomes "0.50".
		Intent intent = new Intent();
		// 将数据存入到bundle中
		ElectronicPurchaseMainActivity
				.getIntentExtras(activity).putString(
						"bonamt",
						new DecimalFormat("##0.00").format(Double.parseDouble(bonamt)));
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("bonsts", bonsts);
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("expdt", expdt);
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("effday", effday);
		// A selected detail must be set before the reply arrives, because its getToken and getCity
		// values are read here.
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("electrionicId",
				ElectronicPurchaseMainActivity.getSelectedDetail(activity).getToken());
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("merclst",
				ElectronicPurchaseMainActivity.getSelectedDetail(activity).getCity());
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("provinceRealNameFlag",
				(String) activity.responseData.get("BODY/PROVREALFLG"));
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putString(
						"curacbal",
						new DecimalFormat("##0.00").format(Double.parseDouble(curacbal)));
		ElectronicPurchaseMainActivity.getIntentExtras(activity).putStringArray("merccnm", mercinam);
		// 将bundle中的购买详情放到intent中
		intent.putExtras(ElectronicPurchaseMainActivity.getIntentExtras(activity));
		intent.setClass(ElectronicPurchaseMainActivity.instance, ElectronicPurchaseDetailsActivity.class);
		activity.startActivity(intent);
	}
}
