package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.NetBankWapShopingActiviy;

/**
 * On any click, finishes activity.context.
 */
public final class NetBankCloseListener implements View.OnClickListener {
	final NetBankWapShopingActiviy activity;

	public NetBankCloseListener(NetBankWapShopingActiviy netBankWapShopingActiviy) {
		activity = netBankWapShopingActiviy;
	}

	@Override
	public final void onClick(View v) {
		activity.context.finish();
	}

}
