/*
 * Selects the second merchant tab on the detail screen, the counterpart of ShowDetailTabListener:
 * it shows this tab's selector, recolours both buttons, sets page number "2", and shows the text
 * cached by MerchantListLocationCallback or requests the list when none is cached.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

/**
 * 显示门店tab
 */
/**
* 将对应的tab置为焦点
 *
 */
public final class ShowRecordsTabListener implements View.OnClickListener
{

	final MyElectronicDetailActivity activity;

	public ShowRecordsTabListener(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 将按钮置为选中状态
	 */
	@Override
	public final void onClick(View v) {
		MyElectronicDetailActivity.getLocalStoreSelector(this.activity).setVisibility(View.VISIBLE);
		MyElectronicDetailActivity.getWebShopSelector(this.activity).setVisibility(View.GONE);
		MyElectronicDetailActivity.getLocalStoreButton(this.activity).setTextColor(
				activity.getResources().getColor(ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "color",
				"cyber_electronic_text_blue")));
		MyElectronicDetailActivity.getWebShopButton(this.activity).setTextColor(
				activity.getResources().getColor(ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "color",
				"cyber_electronic_black")));
		// WebShopSearchClickListener passes this page number on as mercType.
		MyElectronicDetailActivity.setPageNumber(this.activity, "2");
		// hasLocated is set by MerchantListLocationCallback when its last reply had 10 or more
		// records.
		if(this.activity.hasLocated)
		{
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.VISIBLE);
		}
		else
		{
			MyElectronicDetailActivity.getUseMerchantMoreText(this.activity).setVisibility(View.GONE);
		}
		
		
		// Only an empty text triggers "requestInteface3" with "1" and "2"; the placeholder "无适用商家"
		// counts as cached.
		if(MyElectronicDetailActivity.getMerchantType(this.activity).equals(""))
		{
			MyElectronicDetailActivity.requestMerchants(this.activity, "requestInteface3",
					MyElectronicDetailActivity.getElectronicInfo(this.activity).getToken(), "1", "2");
		}
		else
		{
			MyElectronicDetailActivity.getUseMerchantText(this.activity).setText(
					MyElectronicDetailActivity.getMerchantType(this.activity));
		}
	}
}
