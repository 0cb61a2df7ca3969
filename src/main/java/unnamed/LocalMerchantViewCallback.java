/*
 * Image callback held by LocalMerchantAdapter; for each load outcome it looks up a view by tag in
 * the activity's merchant list.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

final class LocalMerchantViewCallback implements ImageCallback {
	final LocalMerchantAdapter adapter;

	LocalMerchantViewCallback(LocalMerchantAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 加载图片后执行的回调函数
	 */
	@Override
	public final void onLoadFailed(Integer position) {
        // getItem returns null for positions at or past the end, and unboxing a null position
        // throws NullPointerException.
        ProductInfo entity = (ProductInfo) adapter.getItem(position);
        LocalMerchantActivity.getMerchantList(adapter.activity).findViewWithTag(entity);
	}

	@Override
	public final void onLoaded(Integer position, Drawable drawable) {
		LocalMerchantActivity.getMerchantList(adapter.activity).findViewWithTag(position);
	}

}
