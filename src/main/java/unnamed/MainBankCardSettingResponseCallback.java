/*
 * Handles the outcome of the main-card request for MainBankCardSettingActivity. In both cases the
 * parent handler runs first, and the loading dialog is dismissed and cleared if present. On
 * success a short toast is also shown, and a MainBankCardSettingFinishTask is posted to the
 * activity's handler 500 ms later to return the result and close the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.pelvotix.MainBankCardSettingActivity;

public final class MainBankCardSettingResponseCallback extends ShowToastTaskHandler
{	
	final MainBankCardSettingActivity activity;
	
	public MainBankCardSettingResponseCallback(MainBankCardSettingActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        super.onSuccess(what, arg, data);
        Toast.makeText(super.context, R.string.main_bank_card_setting_response_length_short, Toast.LENGTH_SHORT).show();
        if (activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
        MainBankCardSettingActivity.getHandler(activity).postDelayed(new MainBankCardSettingFinishTask(this), 500L);
    }

    @Override
    public final void onError(int what, int arg, Object data)
    {
        super.onError(what, arg, data);
        if (activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }
}
