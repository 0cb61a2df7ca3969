/*
 * Loads city codes, then branches on the city type. For type 101 it reads the cached list from
 * file and, if the stored update time is too old, sends message 3 to the handler to request fresh
 * data. For type 102 it loads city groups from assets.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

/** 城市刷新列表事件 */
public final class CityLoadTask implements Runnable {
	
	final SelectCityActivity activity;
	
	public CityLoadTask(final SelectCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		SelectCityActivity.getCityManager(activity).loadCityCodes();
	
		if (SelectCityActivity.getCityType(activity) == 101) {
			try {
				SelectCityActivity.readCityListFromFile(activity);
			} catch (Exception e) {
				// A failed file read is only logged, and the age check below still runs.
				Logger2.debug(SelectCityActivity.getTag(), e.getMessage());
			}
	
			final long currentTime = System.currentTimeMillis();
			// 超过12小时则请求新的城市数据
			if ((currentTime - SelectCityActivity.getUpdateTime(activity)) > 43200000L) {
				SelectCityActivity.getHandler(activity).sendEmptyMessage(3);
			}
	
		} else if (SelectCityActivity.getCityType(activity) == 102) {
			SelectCityActivity.loadCityGroupsFromAssets(activity);
		}
	}
}
