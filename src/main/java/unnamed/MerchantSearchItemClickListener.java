/*
 * Handles a tap in the search popup list: the tapped position indexes the activity's data list of
 * OrderInfo2, the popup is closed if showing, and the merchant is returned to the caller as result
 * code 3 in an intent aimed at ElectronicPurchaseMainActivity before the screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.main_activity.MerchantSearchActivity;

/**
 * 
 * 监听折叠布局listview中的item点击事件
 *
 */
public final class MerchantSearchItemClickListener implements AdapterView.OnItemClickListener
{
	final MerchantSearchActivity activity;

	/**
	 * 构造方法
	 * @param activity
	 */
	public MerchantSearchItemClickListener(MerchantSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView< ? > parent, View view, int position, long id)
	{
		//获取商家数据
		OrderInfo2 searchItem = (OrderInfo2) MerchantSearchActivity.getDataList(activity).get(position);
		
		if (activity.popupWindow != null && activity.popupWindow.isShowing())
		{
			//隐藏折叠布局
			activity.popupWindow.dismiss();
		}
		
		//保存商家信息，打开电子券购买界面
		String merchantIdString = searchItem.getShopName();

		Intent intent = new Intent(MerchantSearchActivity.activityInstance, ElectronicPurchaseMainActivity.class);
		// The bundle belongs to the activity and keeps earlier keys; these two keys are
		// overwritten on each selection.
		MerchantSearchActivity.getBundle(activity).putString("merchantIdString", merchantIdString);
		MerchantSearchActivity.getBundle(activity).putString("merchantNameString", searchItem.getOrderId());
		intent.putExtras(MerchantSearchActivity.getBundle(activity));
		activity.setResult(3, intent);
		MerchantSearchActivity.activityInstance.finish();
	}	
}
