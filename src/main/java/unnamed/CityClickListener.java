/*
 * Retry action on the city selection screen. It starts a refresh, then shows the loading view and
 * hides the content and empty views, so only the loading state is visible.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

/** 城市点击事件 */
public final class CityClickListener implements View.OnClickListener {
	
	final SelectCityActivity activity;
	
	public CityClickListener(final SelectCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		SelectCityActivity.startRefresh(activity);

		SelectCityActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
		SelectCityActivity.getContentView(activity).setVisibility(View.GONE);
		SelectCityActivity.getEmptyView(activity).setVisibility(View.GONE);
	}
}
