/*
 * Forwards onRefresh to the city activity's startRefresh, the same call that CityClickListener
 * makes.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

public final class CityRefreshCallback implements ActionCallback3 {
	
	final SelectCityActivity activity;
	
	public CityRefreshCallback(final SelectCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh() {
		SelectCityActivity.startRefresh(activity);
	}
}
