// Stand-in for Apache Cordova's CordovaActivity: an Activity that shows a WebView and loads the start page named in its config xml.
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.webkit.WebView;

import org.xmlpull.v1.XmlPullParser;

public class CordovaActivity extends Activity {

	/**
	 * The start page: the src of the content element of res/xml/lottery_config.xml; a
	 * name without a scheme is a page under the assets' www folder.
	 */
	protected String launchUrl;

	protected WebView appView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		launchUrl = readLaunchUrl();
	}

	private String readLaunchUrl() {
		String src = "index.html";
		int id = getResources().getIdentifier("lottery_config", "xml", getPackageName());
		if (id != 0) {
			XmlResourceParser parser = getResources().getXml(id);
			try {
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG && "content".equals(parser.getName())) {
						String value = parser.getAttributeValue(null, "src");
						if (value != null) {
							src = value;
						}
					}
				}
			} catch (Exception e) {
				android.util.Log.e("CordovaActivity", "Unable to read lottery_config", e);
			} finally {
				parser.close();
			}
		}
		return src.contains("://") ? src : "file:///android_asset/www/" + src;
	}

	/**
	 * Creates the WebView and shows it.
	 */
	protected void init() {
		appView = new WebView(this);
		appView.getSettings().setJavaScriptEnabled(true);
		setContentView(appView);
	}

	public void loadUrl(String url) {
		if (appView == null) {
			init();
		}
		appView.loadUrl(url);
	}
}
