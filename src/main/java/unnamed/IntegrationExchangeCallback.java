/*
 * Handles the points-exchange query result. It checks the user's brand, then copies the brand,
 * balance and exchange rule into the activity's bundle. Finally it opens either the exchange page
 * or the unable-to-exchange page, depending on the balance.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.ElectronicMainActivity;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicUnableActivity;

/**
 * 启动积分兑换回调
 *
 */
public final class IntegrationExchangeCallback implements ResultCallback5 {

	final ElectronicMainActivity activity;
	
	public IntegrationExchangeCallback (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
		final String merchantIndustryName = (String) activity.table.get("BODY/MOBRAND");
		final String mValue;
		// Only the three listed brand names are accepted. The first is labelled "M值" and the other
		// two are labelled "积分".
		if (merchantIndustryName.equals("动感地带") || merchantIndustryName.equals("全球通") || merchantIndustryName.equals("神州行")) {
			if (merchantIndustryName.equals("动感地带")) {
				mValue = "M值";
			} else {
				mValue = "积分";
			}
		} else {
			// Any other brand gets an error dialog and no page is opened.
			activity.showErrorDialog(ElectronicMainActivity.ins, "您好，积分兑换电子券业务仅支持中国移动品牌用户使用。", false);
			return;
		}
		
		final String integrationBalanceString = (String) activity.table.get("BODY/MPOINT");
		// The rule is split on ":", and its second part is the minimum balance needed.
		activity.integrationRule = ((String) activity.table.get("BODY/MEXCHANG")).split(":");
		// 将品牌放入bundle
		activity.bundle.putString("integrationTrademark", merchantIndustryName);
		activity.bundle.putString("integrationTrademarkId", (String) activity.table.get("BODY/BRANCD"));
		activity.bundle.putString("integrationTrademarkType", (String) activity.table.get("BODY/POITYP"));
		// 将标识(积分或m值)同积分余额和积分兑换规则放入bundle
		activity.bundle.putString("mVlaueOrIntegrationText", mValue);
		activity.bundle.putString("integrationBalanceString", integrationBalanceString);
		activity.bundle.putStringArray("integrationRule", activity.integrationRule);
		
		final Intent intent = new Intent();
		intent.putExtras(activity.bundle);
		// 判断积分是否能兑换
		if (Integer.parseInt(integrationBalanceString) < Integer.parseInt(activity.integrationRule[1])) {
			intent.setClass(ElectronicMainActivity.ins, IntegrationExchangeElectronicUnableActivity.class);
			activity.startActivity(intent);
		} else {
			// 进入本省积分兑换电子券页面
			intent.setClass(ElectronicMainActivity.ins, IntegrationExchangeElectronicActivity.class);
			activity.startActivity(intent);
		}
	}
}
