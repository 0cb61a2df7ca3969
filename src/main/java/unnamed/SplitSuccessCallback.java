/*
 * Runs after a split request completes. It passes the summary text built by
 * SplitSummaryClickListener to the split-success page and closes the split page.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.MyElectronicSplitActivity;
import com.talretix.coupon.main_activity.MyElectronicSplitSuccessActivity;

/**
 * 拆分成功后数据处理类。用于处理拆分操作成功后回调的处理。
 */
public final class SplitSuccessCallback implements SearchResultCallback {

	final MyElectronicSplitActivity activity;

	public SplitSuccessCallback(MyElectronicSplitActivity activity) {
		this.activity = activity;
	}

	/**
	 * 拆分回调成功后调用的方法。用于拆分结果页面的数据绑定。用户的该次拆分成功后执行页面跳转。
	 */
	@Override
	public final void onComplete() {
		Intent successIntent = new Intent();
		successIntent.putExtra("splitAmtInfoString", MyElectronicSplitActivity.getSplitInfo(activity));
		// finish() only schedules the close, so startActivity on the same instance still works
		// afterwards.
		activity.finish();
		successIntent.setClass(activity,
				MyElectronicSplitSuccessActivity.class);
		activity.startActivity(successIntent);
	}

}
