/*
 * Opens the help screen from the more screen with an explicit intent;
 * MoreActivity.moreActivityInstance supplies the intent's context and the bound activity starts
 * it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.HelpActivity;
import com.talretix.coupon.main_activity.MoreActivity;

public final class HelpClickListener2 implements View.OnClickListener
{
	final MoreActivity activity;

	public HelpClickListener2(MoreActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 跳转到帮助界面
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(MoreActivity.moreActivityInstance, HelpActivity.class);
		this.activity.startActivity(intent);
		
	}
}
