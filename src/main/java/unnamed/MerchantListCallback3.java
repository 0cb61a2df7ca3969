/*
 * Handles a merchant-list reply: BODY/RECNUM sets the activity's isLocating flag and the "more"
 * link, the records rebuild the pending-splits list of OrderInfo2 entries, and the joined merchant
 * names are cached with setMerchantName. ShowDetailTabListener reads both the flag and the cached
 * text, requesting again only while the text is empty.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.util.Pair;

/**
 * 查询适用线下商户列表
 *
 */
public final class MerchantListCallback3 implements ResultCallback5
{

	final MyElectronicDetailActivity activity;

	public MerchantListCallback3(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 更新线上/线下商户列表
	 */
	@Override
	public final void onComplete() {
		int num2 = Integer.parseInt((String)this.activity.responseData.get("BODY/RECNUM"));

		// Fewer than 10 records hide the "more" link, e.g. RECNUM "7"; "10" or more show it.
		if (num2 < 10) {
			this.activity.isLocating = false;
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.GONE);
		} else {
			this.activity.isLocating = true;
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.VISIBLE);
		}
		if (this.activity.responseData.get("BODY/REC/MERCID") != null) {
			// The String[] casts below rely on this conversion; the id and type arrays need as many
			// entries as there are names, and a missing web address is left null.
			this.activity.responseData = Pair.Map2Array(this.activity.responseData, 
					new String[]{"BODY/REC/MERCID", "BODY/REC/MERCABBR", "BODY/REC/MERCTYP", "BODY/REC/WEBURL"});

			String[] merchantId = (String[])this.activity.responseData.get("BODY/REC/MERCID");
			String[] merchantName = (String[])this.activity.responseData.get("BODY/REC/MERCABBR");
			String[] merchantType = (String[])this.activity.responseData.get("BODY/REC/MERCTYP");
			String[] webUrl = (String[])this.activity.responseData.get("BODY/REC/WEBURL");

			StringBuffer tname = new StringBuffer();
			// Cleared before refilling, so after a reply with records the list holds only that
			// reply's merchants.
			MyElectronicDetailActivity.getPendingSplits(this.activity).clear();
			for (int i = 0; i < merchantName.length; i++) {
				tname.append(merchantName[i]);
				OrderInfo2 merchantInfo = new OrderInfo2(merchantName[i], merchantId[i], i < webUrl.length ? webUrl[i] : null, merchantType[i]);

				MyElectronicDetailActivity.getPendingSplits(this.activity).add(merchantInfo);
				// Names are joined with a full-width comma and none after the last, e.g. A, B, C
				// become "A，B，C".
				if ((i < merchantName.length) && (i != merchantName.length - 1)) {
					tname.append("，");
				}
			}
			MyElectronicDetailActivity.setMerchantName(this.activity, tname.toString());
		}
		else
		{
			// Without any MERCID the placeholder text is cached, so a later tab switch shows it
			// without a new request.
			MyElectronicDetailActivity.setMerchantName(this.activity, "无适用商家");
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.GONE);
		}

		MyElectronicDetailActivity.getUseMerchantText(this.activity).setText(
				MyElectronicDetailActivity.getMerchantName(this.activity));
	}
}
