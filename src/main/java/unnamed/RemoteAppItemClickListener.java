/*
 * Passes a tapped remote app row to the activity's handleItemClick, using the adapter item at that
 * position cast to AppInfo3. The clicked view and id are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.RemoteAppActivity;

/** 远程应用Item点击事件 */
public final class RemoteAppItemClickListener implements AdapterView.OnItemClickListener {
	final RemoteAppActivity activity;
	
	public RemoteAppItemClickListener(final RemoteAppActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view,int position, long id) {
		final AppInfo3 app = (AppInfo3) RemoteAppActivity.getAdapter(activity).getItem(position);
		RemoteAppActivity.handleItemClick(activity,app);
	}
}
