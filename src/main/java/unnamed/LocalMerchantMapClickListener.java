/*
 * Opens the map screen for one row of the nearby-merchant list: the captured position selects a
 * ProductInfo from adapter.items, which becomes the activity's current merchant and is passed as a
 * serializable extra to MyElectronicMerchantMapActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.LocalMerchantActivity;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

/**
 * 地图图标点击事件。
 * 打开到地址定位地图界面
 */
final class LocalMerchantMapClickListener implements View.OnClickListener {
	final LocalMerchantAdapter adapter;
	
    private final int position;

    /**
     * 构造方法
     * @param adapter
     * @param position
     */
	LocalMerchantMapClickListener(LocalMerchantAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}


	@Override
	public final void onClick(View v) {
        //listview的position位置对应的数据
    	LocalMerchantActivity.setCurrentMerchant(adapter.activity, (ProductInfo) adapter.items.get(position));

    	//传递对象到地址详细定位界面
        Intent intent = new Intent();
        // The extras Bundle belongs to the activity and is reused across clicks, so earlier keys
        // stay in it and this key is overwritten each time.
        LocalMerchantActivity.getExtras(adapter.activity).putSerializable("myElectronicMerchantInfo", LocalMerchantActivity.getCurrentMerchant(adapter.activity));
        intent.putExtras(LocalMerchantActivity.getExtras(adapter.activity));
        intent.setClass(LocalMerchantActivity.instance, MyElectronicMerchantMapActivity.class);
        adapter.activity.startActivity(intent);
	}
}
