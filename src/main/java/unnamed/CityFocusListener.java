/*
 * Each time the watched view loses focus, this sends an empty message with what 0 to the city
 * activity's handler. Gaining focus does nothing.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

/** 失去焦点时候处理*/
public final class CityFocusListener implements View.OnFocusChangeListener {
	
	final SelectCityActivity activity;
	
	public CityFocusListener(final SelectCityActivity activity){
		this.activity = activity;
	}
	
	/** 失去焦点时向界面发送消息 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			SelectCityActivity.getHandler(activity).sendEmptyMessage(0);
		}
	}
}
