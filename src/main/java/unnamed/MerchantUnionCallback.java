/*
 * Handles the merchant-union query result. It rebuilds the shared industry list from the returned
 * records, with an "全部" entry at the front. Then it opens the merchant union screen with the
 * activity's bundle and business URL, closing any open copy of that screen first.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicMainActivity;
import com.talretix.coupon.main_activity.LocalAndRomentMerchantUnionActiviy;
import com.talretix.coupon.util.Pair;

/**
 * 商户联盟回调接口
 *
 */
public final class MerchantUnionCallback implements ResultCallback5 {

	final ElectronicMainActivity activity;
	
	public MerchantUnionCallback (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
		final int recNum = Integer.parseInt((String) activity.table.get("BODY/RECNUM"));
		// After this call, the two record paths are read back as String arrays, one entry per
		// record.
		activity.table = Pair.Map2Array(activity.table, new String[]{
				"BODY/REC/MERCTRDCLS1",
				"BODY/REC/MERCTRDDESC1"
		});
		final String[] merchantIndustryOneTemp = (String[]) activity.table.get("BODY/REC/MERCTRDCLS1");
		final String[] merchantIndustryDetailTemp = (String[]) activity.table.get("BODY/REC/MERCTRDDESC1");
		// The list is cleared before refilling, so repeated calls do not pile up entries.
		ApplicationConfig.industryValues.clear();
		ApplicationConfig.industryValues.add(new OrderInfo2("全部", "全部"));
		// The arrays must hold at least RECNUM entries, or the loop throws an index error.
		for (int index = 0; index < recNum; index++) {
			final OrderInfo2 orderInfo = new OrderInfo2();
			orderInfo.setOrderId(merchantIndustryDetailTemp[index]);
			orderInfo.setShopName(merchantIndustryOneTemp[index]);
			ApplicationConfig.industryValues.add(orderInfo);
		}
		{
			final Intent intent = new Intent();
			intent.putExtras(activity.bundle);
			// Finishing the running copy first leaves only the newly started one open.
			if (LocalAndRomentMerchantUnionActiviy.instance != null) {
				LocalAndRomentMerchantUnionActiviy.instance.finish();
			}
			intent.setClass(ElectronicMainActivity.ins, LocalAndRomentMerchantUnionActiviy.class);
			intent.putExtra("wap_url", activity.businessUrl);
			activity.startActivity(intent);
		}
	}
}
