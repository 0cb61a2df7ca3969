/*
 * Shows the main page's progress bar while a page loads and hides it when loading is done.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talretix.coupon.main_activity.ElectronicMainActivity;

/**
 * 主页web窗口，用来调整载入进度条
 *
 */
public final class MainWebChromeClient extends WebChromeClient {

	final ElectronicMainActivity activity;
	
	public MainWebChromeClient (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		
		// 当加载到100%的时候,隐藏进度条
		if (newProgress == 100) {
			activity.electronicMainProgressBar.setVisibility(View.GONE);
		} else {
			activity.electronicMainProgressBar.setVisibility(View.VISIBLE);
		}
	}
}
