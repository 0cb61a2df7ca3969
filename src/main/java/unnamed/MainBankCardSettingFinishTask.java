/*
 * Delayed task posted after a successful main-card change: it returns RESULT_OK with
 * "set_main_card" set to true to the caller and finishes the setting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

final class MainBankCardSettingFinishTask implements Runnable
{
	final MainBankCardSettingResponseCallback parent;
	
	MainBankCardSettingFinishTask(MainBankCardSettingResponseCallback parent){
		this.parent = parent;
	}
	
	@Override
	public final void run()
    {
        Intent intent = new Intent();
        intent.putExtra("set_main_card", true);
        parent.activity.setResult(Activity.RESULT_OK, intent);
        parent.activity.finish();
    }
}
