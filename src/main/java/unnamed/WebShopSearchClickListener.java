/*
 * Opens the search screen from the detail screen, copying all of the detail activity's intent
 * extras and adding the card token as myElectronicId and the current page number as mercType.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.WebShopSearchActivity;

public final class WebShopSearchClickListener implements View.OnClickListener
{
	final MyElectronicDetailActivity activity;

	public WebShopSearchClickListener(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 跳转到搜索界面
	 */
	@Override
	public final void onClick(View v) {
		Intent it = new Intent();
		it.setClass(MyElectronicDetailActivity.instance, WebShopSearchActivity.class);
		it.putExtras(MyElectronicDetailActivity.getIntentExtras(this.activity));
		it.putExtra("myElectronicId", MyElectronicDetailActivity.getElectronicInfo(this.activity).getToken());
		// ShowDetailTabListener sets this page number to "1" and ShowRecordsTabListener sets it to
		// "2".
		it.putExtra("mercType", MyElectronicDetailActivity.getPageNumber(this.activity));
		this.activity.startActivity(it);
	}
}
