/*
 * Runnable that reads the city list from file for the city screen when run. It creates no thread
 * of its own.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

public final class CityListRefreshTask implements Runnable {
	
	final SelectCityActivity activity;
	
	public CityListRefreshTask(final SelectCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		SelectCityActivity.readCityListFromFile(activity);
	}
}
