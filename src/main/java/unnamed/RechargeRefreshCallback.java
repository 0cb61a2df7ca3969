/*
 * Refresh hook for the recharge screen: each onRefresh submits the recharge again through the
 * activity.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/**充值方式及信息刷新类**/
public final class RechargeRefreshCallback implements ActionCallback3 {
	final RechargeBlankCardActivity activity;
	public RechargeRefreshCallback(final RechargeBlankCardActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onRefresh() {
		RechargeBlankCardActivity.submitRecharge(activity);
	}
}
