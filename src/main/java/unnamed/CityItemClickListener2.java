/*
 * Handles a tap on a city list entry. It writes the chosen city into the activity's own intent as
 * extras, sets that intent as the result and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

public final class CityItemClickListener2 implements AdapterView.OnItemClickListener {

	final SelectCityActivity activity;
	
	public CityItemClickListener2(final SelectCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		final CityInfo cityInfo = (CityInfo) SelectCityActivity.getAdapter(activity).getItem(position);

		// Null entries and entries whose cityCode is -1 are skipped, so the screen stays open.
		if (cityInfo != null && cityInfo.cityCode != -1) {
			final Intent intent = activity.getIntent();
			final Bundle bundle = new Bundle();

			bundle.putString("cityname", cityInfo.cityName);
			bundle.putString("province", cityInfo.province);
			bundle.putInt("cityId", cityInfo.cityCode);
			// The provinceId extra carries the entry's sortOrder.
			bundle.putInt("provinceId", cityInfo.sortOrder);
			intent.putExtras(bundle);
			// The caller receives these extras together with RESULT_CANCELED.
			activity.setResult(Activity.RESULT_CANCELED, intent);

			// Only for city type 102 is the soft keyboard hidden before finishing. If nothing has
			// focus, no keyboard call is made.
			if (SelectCityActivity.getCityType(activity) == 102) {
				final View cf = activity.getCurrentFocus();
				final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (cf != null) imm.hideSoftInputFromWindow(cf.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

			activity.finish();
		}
	}
}
