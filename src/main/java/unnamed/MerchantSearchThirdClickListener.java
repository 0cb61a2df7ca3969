/*
 * Returns the third merchant of a search grid row to the caller, in the same way as the first-cell
 * listener, but only when the captured row holds more than two merchants.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.main_activity.MerchantSearchActivity;

import java.util.ArrayList;

/**
 * 
 * 监听第三个view的点击事件
 *
 */
final class MerchantSearchThirdClickListener implements View.OnClickListener 
{
	final MerchantSearchAdapter adapter;
	
	private final int position;
	
	MerchantSearchThirdClickListener(MerchantSearchAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Rows of one or two merchants leave the third cell blank; e.g. for a 2-merchant row this size
	 * check fails and the tap does nothing instead of throwing at get(2).
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void onClick(View view)
	{
		//listview item中的子view比较，存储跳转需要的商家信息，跳转至电子券购买界面
		if (((ArrayList<OrderInfo2>)adapter.dataList.get(position)).size() > 2)
		{
			OrderInfo2 result = ((ArrayList<OrderInfo2>)adapter.dataList.get(position)).get(2);
			Intent intent = new Intent(MerchantSearchActivity.activityInstance, ElectronicPurchaseMainActivity.class);
			MerchantSearchActivity.getBundle(adapter.activity).putString("merchantIdString", result.getShopName());
			MerchantSearchActivity.getBundle(adapter.activity).putString("merchantNameString", result.getOrderId());
			intent.putExtras(MerchantSearchActivity.getBundle(adapter.activity));
			// The result is set on adapter.activity while finish goes to the static
			// activityInstance; both must be the same screen for result code 3 to reach the
			// caller.
			adapter.activity.setResult(3, intent);
			MerchantSearchActivity.activityInstance.finish();
		}
	}
	
}
