/*
 * Callback for Mocam tasks on the recharge screen. Success reloads the cards and then dismisses
 * the progress dialog, while failure only dismisses it. Both then pass the result on to
 * ShowToastTaskHandler's own handling.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/** 充值方式及信息<br>
 * 与Mocam交互的Handler接口 */
public final class RechargeMocamHandler extends ShowToastTaskHandler {
	final RechargeBlankCardActivity	activity;
	 
	public RechargeMocamHandler(final RechargeBlankCardActivity activity,final Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(final int messageId, final int resultId, final Object argument) {
		RechargeBlankCardActivity.reloadCards(activity);
		RechargeBlankCardActivity.dismissProgressDialog(activity);
		super.onSuccess(messageId, resultId, argument);
	}
	@Override
	public final void onFailure(final int messageId, final int resultId, final Object argument) {
		RechargeBlankCardActivity.dismissProgressDialog(activity);
		super.onFailure(messageId, resultId, argument);
	}
}
