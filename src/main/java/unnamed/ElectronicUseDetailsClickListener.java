/*
 * Opens the usage details screen from the main coupon list with an intent that carries no extras.
 * The static MyElectronicMainActivity.instance supplies the context that names the component, and
 * the stored activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicMainActivity;
import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;

public final class ElectronicUseDetailsClickListener implements View.OnClickListener {

	final MyElectronicMainActivity activity;

	public ElectronicUseDetailsClickListener(
			MyElectronicMainActivity myelectronicmainactivity) {
		activity = myelectronicmainactivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(MyElectronicMainActivity.instance,
				MyElectronicUseDetailsMainActivity.class);
		this.activity.startActivity(intent);
	}
}
