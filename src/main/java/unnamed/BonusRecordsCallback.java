/*
 * Fills the detail screen's split list from a split-records reply: BODY/BONCNT gives the record
 * count, each record becomes a UserProfile, and the screen's list is refreshed at the end.
 */
package unnamed;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 将拆分信息分布在列表中
 *
 */
public final class BonusRecordsCallback implements ResultCallback5
{
	final MyElectronicDetailActivity activity;

	public BonusRecordsCallback(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 显示拆分信息
	 */
	@Override
	public final void onComplete() {
		int totoalCnt = Integer.parseInt((String)this.activity.responseData.get("BODY/BONCNT"));

		// Converts the record fields to String arrays so they can be indexed; both arrays must
		// hold at least BONCNT entries.
		this.activity.responseData = Pair.Map2Array(this.activity.responseData, 
				new String[]{"BODY/REC/BONCAMT", "BODY/REC/BONDT"});

		String[] splitAmount = (String[])this.activity.responseData.get("BODY/REC/BONCAMT");
		String[] splitTime = (String[])this.activity.responseData.get("BODY/REC/BONDT");

		// A new list replaces the old one, so records do not pile up across replies.
		MyElectronicDetailActivity.setSplitList(this.activity, new ArrayList());
		for (int i = 0; i < totoalCnt; i++) {
			UserProfile myElectronicData = new UserProfile();
			DecimalFormat df = new DecimalFormat("##0.00");
			double buamount = Double.parseDouble(splitAmount[i]);
			// The amount goes into the create-time field, formatted to two decimals, e.g. "12.5"
			// becomes "12.50".
			myElectronicData.setCreateTime(df.format(buamount));
			myElectronicData.setUpdateTime(DateFormatUtil.formatDate(splitTime[i]));
			MyElectronicDetailActivity.getSplitList(this.activity).add(myElectronicData);
		}

		MyElectronicDetailActivity.refreshSplitList(this.activity);
	}
}
