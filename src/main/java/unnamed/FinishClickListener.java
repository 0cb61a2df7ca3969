/*
 * Done button on the gift-success page: it finishes the activity returned by getSelfActivity and
 * then calls finishOtherActivity on the stored page.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicPersentSuccessActivity;

/**
 * 完成按钮事件处理器.
 */
public final class FinishClickListener implements android.view.View.OnClickListener {

	/**
	 * 页面Activity实例.
	 */
    final MyElectronicPersentSuccessActivity selfActivity;

    /**
     * 构造方法.
     * @param activity
     */
	public FinishClickListener(MyElectronicPersentSuccessActivity activity) {
		this.selfActivity = activity;
	}

	/**
	 * 按钮事件实现方法.
	 */
	@Override
	final public void onClick(final View v) {
		MyElectronicPersentSuccessActivity.getSelfActivity(this.selfActivity).finish();
		// Called after finish(), which only schedules the close, so the page instance is still
		// usable here.
		this.selfActivity.finishOtherActivity();
	}

}
