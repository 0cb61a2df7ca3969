/*
 * Selects the first merchant tab on the detail screen: it shows its selector, recolours both
 * buttons, sets page number "1", and shows the merchant text cached by MerchantListCallback3 or
 * requests it when none is cached.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

/**
 * 显示商家tab
 */
/**
 * 将对应的tab置为焦点
 */
public final class ShowDetailTabListener implements View.OnClickListener
{

	final MyElectronicDetailActivity activity;

	public ShowDetailTabListener(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 将按钮置为选中状态
	 */
	@Override
	public final void onClick(View v) {
		MyElectronicDetailActivity.getWebShopSelector(this.activity).setVisibility(View.VISIBLE);
		MyElectronicDetailActivity.getLocalStoreSelector(this.activity).setVisibility(View.GONE);
		MyElectronicDetailActivity.getWebShopButton(this.activity).setTextColor(this.activity.getResources().getColor(ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "color", "cyber_electronic_text_blue")));
		MyElectronicDetailActivity.getLocalStoreButton(this.activity).setTextColor(this.activity.getResources().getColor(ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "color", "cyber_electronic_black")));

		// WebShopSearchClickListener reads this page number and passes it on as mercType.
		MyElectronicDetailActivity.setPageNumber(this.activity, "1");

		// isLocating is set by MerchantListCallback3 when its last reply had 10 or more records.
		if (this.activity.isLocating) {
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.VISIBLE);
		} else {
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.GONE);
		}

		// Only an empty text triggers the request with "1" and "1"; the placeholder "无适用商家" is
		// non-empty and counts as cached.
		if (MyElectronicDetailActivity.getMerchantName(this.activity).equals("")) {
			MyElectronicDetailActivity.requestMerchants(this.activity, "requestInteface5", MyElectronicDetailActivity.getElectronicInfo(this.activity).getToken(), "1", "1");
		}
		else
		{
			MyElectronicDetailActivity.getUseMerchantText(this.activity).setText(MyElectronicDetailActivity.getMerchantName(this.activity));
		}
	}
}
