/*
 * Switches the main screen's tab host when a tab radio button is checked. Each call resolves the
 * four button ids by resource name through the static MainActivity.activityInstance and maps the
 * matching one to a tab tag; an id that matches none of them changes nothing.
 */
package unnamed;

import android.widget.RadioGroup;

import com.talretix.coupon.main_activity.MainActivity;

/**
 * 
 * 监听主界面标签点击状态事件
 *
 */
public final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final MainActivity activity;

	/*
	 * 构造方法
	 */
	public MainTabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each tag passed to setCurrentTabByTag must equal a tag the tab host's tabs were created
	 * with; an unknown tag leaves the current tab unchanged.
	 */
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		//RadioGroup当前状态改变
		if (checkedId == ResourceUtil.getIdentifier(MainActivity.activityInstance, "id", "cyber_electronic_main_tab_buyElectrionic"))
		{
			//购买电子券
			MainActivity.tabHostOf(activity).setCurrentTabByTag("抢便宜");
		}
		else if (checkedId == ResourceUtil.getIdentifier(MainActivity.activityInstance, "id", "cyber_electronic_main_tab_myElectrionic"))
		{
			//我的电子券
			MainActivity.tabHostOf(activity).setCurrentTabByTag("我的电子券");
		}
		else if (checkedId == ResourceUtil.getIdentifier(MainActivity.activityInstance, "id", "cyber_electronic_main_tab_eleMerchant"))
		{
			//商家消费
			MainActivity.tabHostOf(activity).setCurrentTabByTag("商家消费");
		}
		else if (checkedId == ResourceUtil.getIdentifier(MainActivity.activityInstance, "id", "cyber_electronic_main_tab_eleMore"))
		{
			//更多
			MainActivity.tabHostOf(activity).setCurrentTabByTag("更多");
		}
	}
	
}
