/*
 * Opens IntegrationExchangeElectronicActivity from the more screen with an explicit intent built
 * against MoreActivity.moreActivityInstance, passing the extra successExchangeFlag as "1"; the
 * bound MoreActivity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;
import com.talretix.coupon.main_activity.MoreActivity;

/**
 * 电子券积分兑换
 *
 */
public final class IntegrationExchangeClickListener implements View.OnClickListener
{

	final MoreActivity activity;

	public IntegrationExchangeClickListener(MoreActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * 跳转到积分兑换界面
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(MoreActivity.moreActivityInstance, IntegrationExchangeElectronicActivity.class);
		intent.putExtra("successExchangeFlag", "1"); // no points handed on from here: the screen loads them
		this.activity.startActivity(intent);
	}
}
