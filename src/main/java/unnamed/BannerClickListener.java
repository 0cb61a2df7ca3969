package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.ShareActivity;
import com.cmcc.wallet.mocam.activity.WebViewActivity;

/**
 * Opens the screen for a banner's link URL. The link URL must not be null.
 */
final class BannerClickListener implements View.OnClickListener {
	BannerClickListener(BannerPagerAdapter bannerAdapter, ActivityMessage temp) 
	{
		this.owner = bannerAdapter;
		this.message = temp;
	}

	@Override
	public void onClick(View view) {
		String linkUrl = message.getLinkUrl();
		if(linkUrl.equals("activity://share")) {
			owner.intent = new Intent(owner.context, ShareActivity.class);
			owner.context.startActivity(owner.intent);
		} 
		else if (linkUrl.equals("activity://JHF")){
			owner.context.startActivity(PayPhonemoneyActivity.createIntent(owner.context));
		} 
		else {
			owner.intent = WebViewActivity.getIntent(owner.context, linkUrl);
			Bundle b = new Bundle();
		    b.putString("shareurl", message.getShareUrl());
	        b.putString("Text", message.getText());
	        b.putString("Title", message.getTitle());
	        
	        owner.intent.putExtras(b);
	        owner.context.startActivity(owner.intent);
		}
	}

	final BannerPagerAdapter owner;
	final ActivityMessage message;
}
