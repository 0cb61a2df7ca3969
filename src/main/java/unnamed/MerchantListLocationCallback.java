/*
 * Handles a merchant-list reply whose records carry longitude and latitude: RECNUM sets the
 * activity's hasLocated flag and the "more" link, the records rebuild the completed-splits list of
 * OrderInfo2 entries, and the joined names are cached through setMerchantType.
 * ShowRecordsTabListener reads the flag and that cached text, requesting again only while the text
 * is empty.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.util.Pair;

/**
 * 根据位置信息查询最近的线下商户列表
 *
 */
public final class MerchantListLocationCallback implements ResultCallback5
{

	final MyElectronicDetailActivity activity;

	public MerchantListLocationCallback(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 更新带经纬度的商户列表
	 */
	@Override
	public final void onComplete() {
		int num = Integer.parseInt((String)this.activity.responseData.get("BODY/RECNUM"));

		// As in MerchantListCallback3, fewer than 10 records hide the "more" link and 10 or more
		// show it.
		if (num < 10) {
			this.activity.hasLocated = false;
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.GONE);
		} else {
			this.activity.hasLocated = true;
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.VISIBLE);
		}
		if (this.activity.responseData.get("BODY/REC/MERCID") != null) {
			// The String[] casts below rely on this conversion; all arrays but the web addresses need
			// as many entries as there are names, and a missing web address is left null.
			this.activity.responseData = Pair.Map2Array(this.activity.responseData, 
					new String[]{"BODY/REC/MERCID", "BODY/REC/MERCABBR", "BODY/REC/MERCTYP", "BODY/REC/LONGITUDE", "BODY/REC/WEBURL", "BODY/REC/LATITUDE"});

			String[] merchantId = (String[])this.activity.responseData.get("BODY/REC/MERCID");
			String[] merchantName = (String[])this.activity.responseData.get("BODY/REC/MERCABBR");
			String[] merchantType = (String[])this.activity.responseData.get("BODY/REC/MERCTYP");
			String[] webUrl = (String[])this.activity.responseData.get("BODY/REC/WEBURL");
			String[] longtitutes = (String[])this.activity.responseData.get("BODY/REC/LONGITUDE");
			String[] latitutes = (String[])this.activity.responseData.get("BODY/REC/LATITUDE");

			StringBuffer tname = new StringBuffer();
			// Cleared first, so after a reply with records the list holds only that reply's
			// merchants.
			MyElectronicDetailActivity.getCompletedSplits(this.activity).clear();
			for (int i = 0; i < merchantName.length; i++) {
				tname.append(merchantName[i]);
				// Each OrderInfo2 here also gets the longitude and latitude at the same index as
				// its name.
				OrderInfo2 merchantInfo = new OrderInfo2(merchantName[i], 
						merchantId[i], longtitutes[i], latitutes[i], i < webUrl.length ? webUrl[i] : null, merchantType[i]);

				MyElectronicDetailActivity.getCompletedSplits(this.activity).add(merchantInfo);
				// Names are joined with a full-width comma, e.g. two merchants A and B give "A，B".
				if ((i < merchantName.length) && (i != merchantName.length - 1)) {
					tname.append("，");
				}
			}
			MyElectronicDetailActivity.setMerchantType(this.activity, tname.toString());
		}
		else {
			// The placeholder is non-empty, so ShowRecordsTabListener shows it on a later switch
			// instead of requesting again.
			MyElectronicDetailActivity.setMerchantType(this.activity, "无适用商家");
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.GONE);
		}

		MyElectronicDetailActivity.getUseMerchantText(this.activity).setText(MyElectronicDetailActivity.getMerchantType(this.activity));
	}
}
