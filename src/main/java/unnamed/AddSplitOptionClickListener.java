/*
 * Handles the add button on the split page. It sets the activity's split flag back to true, stores
 * the typed amount as a new entry in the activity's split map, and then calls resetSplitView.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicSplitActivity;

/**
 * 添加当前拆分额到拆分列表中.<br>
 * 添加“添加”点击按钮事件监听器，处理用户点击按钮后触发的事件。该类实现将用户填入的拆分额加入列表中的动作.
 */
public final class AddSplitOptionClickListener  implements android.view.View.OnClickListener {

	/**
	 * 页面Activity实例.
	 */
	final MyElectronicSplitActivity activity;

	/**
	 * 构造方法.
	 * @param activity
	 */
    public AddSplitOptionClickListener (MyElectronicSplitActivity activity) {
		this.activity = activity;
	}

    /**
     * 实现View点击事件.
     */
	@Override
	final public void onClick(final View v) {
		// 重置拆分标志,并把输入的拆分额加入列表.
        MyElectronicSplitActivity.setSplitEnabled(activity, true);
		// The new key is the map's size before the put. For example, a map holding two entries
		// receives the typed text under key 2.
		MyElectronicSplitActivity.getSplitAmounts(activity).put(
				MyElectronicSplitActivity.getSplitAmounts(activity).size(),
				MyElectronicSplitActivity.getSplitMoneyEdit(activity).getText().toString());
		// 按钮被触发,执行重新绑定数据的动作.
        MyElectronicSplitActivity.resetSplitView(activity);
	}
}
