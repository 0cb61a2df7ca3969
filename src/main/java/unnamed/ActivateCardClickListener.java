package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicCardActivateActivity;
import com.talretix.coupon.main_activity.MoreActivity;

/**
 * 启用电子卡
 *
 */
public final class ActivateCardClickListener implements View.OnClickListener
{
	final MoreActivity activity;

	public ActivateCardClickListener(MoreActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 跳转到启用界面
	 */
	@Override
	public final void onClick(View v) {
	    Intent intent = new Intent();
	    // MoreActivity.moreActivityInstance only supplies the package for this explicit intent, so it must be
	    // set; the bound activity starts it.
	    intent.setClass(MoreActivity.moreActivityInstance, ElectronicCardActivateActivity.class);
	    this.activity.startActivity(intent);
	}
}
