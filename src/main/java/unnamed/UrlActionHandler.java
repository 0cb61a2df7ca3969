package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicMainActivity;
import com.talretix.coupon.main_activity.NetBankWapShopingActiviy;

/**
 * 在应用内跳转或跳转到web，比较url
 */
public final class UrlActionHandler implements ResultCallback5
{

	final MyElectronicDetailActivity activity;

	public UrlActionHandler(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 根据返回的url进行跳转
	 */
	@Override
	public final void onComplete() {
		String url = (String) this.activity.responseData.get("BODY/URL");
		if ("activity://ticketmain".equals(url)) {
			MyElectronicDetailActivity.instance.finish();
			// Guarded because the static instance can be null.
			if (MyElectronicMainActivity.instance != null) {
				MyElectronicMainActivity.instance.finish();
			}
		} else {
			Intent intentWap = new Intent();
			intentWap.setClass(MyElectronicDetailActivity.instance, NetBankWapShopingActiviy.class);
			intentWap.putExtra("wap_url", url);
			// The title extra is fixed whatever the URL is.
			intentWap.putExtra("titlename", "使用电子券说明");
			this.activity.startActivity(intentWap);
		}
	}
}
