/*
 * Handles a successful recharge request. It stores the response text in the selected card, puts
 * that card under the serializable extra "RECInfo" for WalletRechargeActivity, starts that
 * activity, and then closes the progress dialog. Failure only closes the dialog, and both paths
 * end with the base class handling.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;
import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

public final class RechargeSuccessHandler extends ShowToastTaskHandler {
	
	final RechargeBlankCardActivity activity;
	
	public RechargeSuccessHandler(final RechargeBlankCardActivity activity,final Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(final int messageId, final int resultId, final Object argument) {
		final Intent intent = new Intent(context, WalletRechargeActivity.class);
	    final Bundle bundle = new Bundle();
	    // The response data is set before the card goes into the bundle, so the started screen
	    // receives it.
	    RechargeBlankCardActivity.getSelectedCard(activity).setResponseData(argument.toString());
	    bundle.putSerializable("RECInfo", RechargeBlankCardActivity.getSelectedCard(activity));
	    intent.putExtras(bundle);
	    activity.startActivity(intent);
		RechargeBlankCardActivity.dismissProgressDialog(activity);
		super.onSuccess(messageId, resultId, argument);
	}

	@Override
	public final void onFailure(final int messageId, final int resultId, final Object argument) {
		RechargeBlankCardActivity.dismissProgressDialog(activity);
		super.onFailure(messageId, resultId, argument);
	}
}
