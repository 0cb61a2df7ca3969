/*
 * Reacts to the result of an app detail request for the card details screen. On success code 4096
 * it hides the loading view, reloads the app record from the local store by the screen's aid, and
 * redraws the data, status, icon and screenshots. Any other success code is ignored. On failure it
 * hides the loading view and lets the parent handler report the error.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class AppInfoHandler extends ShowToastTaskHandler {

  public AppInfoHandler(CardDetailsActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }
  
  
	final CardDetailsActivity activity;
  @Override
  public final void onSuccess(int what, int arg1, Object obj) {
    switch (what) {
      default:
        break;
      case 4096:
        Logger2.debug("CardDetailsActivity", "MSGCODE_APPINFODETAIL_SUCCED");
        CardDetailsActivity.hideLoading(activity);
        // The app is read again from the store, not from obj, so the refresh calls below all get
        // the stored record through getAppInfo.
        CardDetailsActivity.setAppInfo(activity, MocamDao.getAppByAid(context, CardDetailsActivity.getAppAid(activity)));
        CardDetailsActivity.refreshAppData(activity);
        CardDetailsActivity.refreshStatusView(activity);
        CardDetailsActivity.refreshAppIcon(activity, CardDetailsActivity.getAppInfo(activity));
        CardDetailsActivity.refreshScreenshots(activity, CardDetailsActivity.getAppInfo(activity));
        // Empty screenshot adapter, for example zero images, hides the screenshot area; one or
        // more images shows it.
        if (CardDetailsActivity.getAdapter(activity).getCount() == 0) activity.findViewById(R.id.detail_screenshot).setVisibility(View.GONE);else
          activity.findViewById(R.id.detail_screenshot).setVisibility(View.VISIBLE);
        CardDetailsActivity.getAdapter(activity).notifyDataSetChanged();
      }
    }
  
  @Override
  public final void onFailure(int what, int arg1, Object obj) {
  	CardDetailsActivity.hideLoading(activity);
  	super.onFailure(what, arg1, obj);
  }
}
