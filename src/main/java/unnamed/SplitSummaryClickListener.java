/*
 * Builds the two strings a split submission needs from the listed amounts plus the amount still in
 * the field, then sends the request with the first string. Amounts are joined with ':' in one
 * string and with '元、' in the other, and the typed amount comes last. For example, 30 and 20
 * listed with 10 typed give '30:20:10' and '30元、20元、10元'.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicSplitActivity;

import java.util.Iterator;

public final class SplitSummaryClickListener  implements android.view.View.OnClickListener {

	/**
	 * 页面Activity实例.
	 */
	final MyElectronicSplitActivity activity;
	
	/**
	 * 构造方法.
	 * @param activity
	 */
    public SplitSummaryClickListener(MyElectronicSplitActivity activity) {
		this.activity = activity;
	}

	/**
	 * 实现View点击事件.
	 */
		@Override
		public final void onClick(final View v) {
			Iterator it = MyElectronicSplitActivity.getSplitAmounts(activity).values().iterator();
	        /** 拆分请求的必须参数:完整的拆分金额串信息 */
	        MyElectronicSplitActivity.setSplitAmount(activity, "");
	        /** 拆分信息(不同拆分额之间用顿号"、"隔开) */
	        MyElectronicSplitActivity.setSplitInfo(activity, "");
			// Both strings were reset just above, so each tap rebuilds them from scratch.
			while(it.hasNext()){
				String tempAmount = it.next().toString();
				MyElectronicSplitActivity.setSplitAmount(activity, MyElectronicSplitActivity.getSplitAmount(activity)+tempAmount+":");
				MyElectronicSplitActivity.setSplitInfo(activity, MyElectronicSplitActivity.getSplitInfo(activity)+tempAmount+"元、");
			}
			// 用户最后填写的金额
			String splitAmt = MyElectronicSplitActivity.getSplitMoneyEdit(activity)
	                .getText().toString();
			// The typed amount closes both strings with no separator after it.
			MyElectronicSplitActivity.setSplitAmount(activity, MyElectronicSplitActivity.getSplitAmount(activity)
	                + splitAmt);
			MyElectronicSplitActivity.setSplitInfo(activity, MyElectronicSplitActivity.getSplitInfo(activity)
	                + splitAmt + "元");
			//提交拆分请求
			MyElectronicSplitActivity.sendSplitRequest(activity, MyElectronicSplitActivity.getSplitAmount(activity));
		}

}
