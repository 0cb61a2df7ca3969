/*
 * Returns the first merchant of a search grid row to the caller: it reads element 0 of the
 * captured row, stores its values in the activity's shared bundle, and sets result code 3 with an
 * intent aimed at ElectronicPurchaseMainActivity before finishing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.main_activity.MerchantSearchActivity;

import java.util.ArrayList;

/**
 * 
 * 监听点击第一个view事件
 *
 */
final class MerchantSearchFirstClickListener implements View.OnClickListener 
{
	final MerchantSearchAdapter adapter;

	private final int position;
	
	MerchantSearchFirstClickListener(MerchantSearchAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onClick(View view)
	{
		//存储需要的商家信息，打开电子券购买界面。
		OrderInfo2 result = ((ArrayList<OrderInfo2>)adapter.dataList.get(position)).get(0);
		Intent intent = new Intent(MerchantSearchActivity.activityInstance, ElectronicPurchaseMainActivity.class);
		MerchantSearchActivity.getBundle(adapter.activity).putString("merchantIdString", result.getShopName());
		MerchantSearchActivity.getBundle(adapter.activity).putString("merchantNameString", result.getOrderId());
		intent.putExtras(MerchantSearchActivity.getBundle(adapter.activity));
		// setResult targets adapter.activity but finish uses the static activityInstance, so both
		// must refer to the same screen for the caller to receive code 3 with these extras.
		adapter.activity.setResult(3, intent);
		MerchantSearchActivity.activityInstance.finish();
	}
	
}
