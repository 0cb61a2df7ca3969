/*
 * Opens merchant details for a tapped list row: it stores the merchant at the captured position as
 * the activity's current merchant, then asks the activity to request that merchant's details using
 * its title.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

/**
 * item点击事件。
 * 查询商家详细信息
 *
 */
final class LocalMerchantDetailClickListener implements View.OnClickListener {
	final LocalMerchantAdapter adapter;
	
    private final int position;
    
    /**
     * 构造方法
     * @param adapter
     * @param position
     */
	LocalMerchantDetailClickListener(LocalMerchantAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}


	/**
	 * Indexes the activity's merchant list rather than adapter.items, so both lists must hold the
	 * same merchants in the same order for the tap to match the row.
	 */
	@Override
	public final void onClick(View v) {
    	//listview的position位置对应的数据
    	LocalMerchantActivity.setCurrentMerchant(adapter.activity, (ProductInfo) LocalMerchantActivity.getMerchants(adapter.activity).get(position));

		LocalMerchantActivity.requestMerchantDetail(adapter.activity, LocalMerchantActivity.getCurrentMerchant(adapter.activity).getTitle());
		
	}

}
