/*
 * Handles app state and download results for the card details screen. Each success code picks a
 * reaction: some only refresh the status view or log a line, and progress code 1283 either updates
 * the loading dialog text or refreshes the status. Two codes reset the stored app's status and
 * progress before refreshing. Any failure hides loading and refreshes the status before the parent
 * handler reports it.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardDetailsHandler extends ShowToastTaskHandler {
  public CardDetailsHandler(CardDetailsActivity activity, Context context) {
  	super(context);
    this.activity = activity;
  }
  
	final CardDetailsActivity activity;
  @Override
  public final void onSuccess(int what, int arg, Object data)  {
    switch (what)
    {
      // Unlisted success codes are ignored.
      default:
      	break;
      case 17665:
      	CardDetailsActivity.refreshStatusView(activity);
        break;
      case 25347:
      	CardDetailsActivity.refreshStatusView(activity);
        break;
      case 4864:
        Logger2.debug("CardDetailsActivity", "客户端更新成功");
        break;
      case 1280:
        Logger2.debug("CardDetailsActivity", "客户端安装成功");
        break;
      case 1283:
        // With an action pending and a loading dialog present, the dialog text shows the app name
        // and the progress from arg. Otherwise the status is just refreshed.
        if ((!activity.actionPending) || (CardDetailsActivity.getLoadingDialog(activity) == null)) {
          CardDetailsActivity.refreshStatusView(activity);
          break;
        }
        // The format gets the app name, then arg boxed as an Integer; for name X and arg 40,
        // pruneDownloadingMsg is filled with X and 40.
        CardDetailsActivity.getLoadingDialog(activity).setMessage(String.format(activity.getString(R.string.pruneDownloadingMsg), CardDetailsActivity.getDbAppInfo(activity).getAppName(), Integer.valueOf(arg)));
        break;
      case 1281:
        Logger2.debug("CardDetailsActivity", "客户端下载成功");
        break;
      // Code 1431 shows a toast and sets the stored status to 4 and progress to 0, so the redraw
      // below starts from zero progress.
      case 1431: 
        ToastUtils.showToastRes(context, R.string.server_not_download);
        CardDetailsActivity.getDbAppInfo(activity).setStatus(4);
        CardDetailsActivity.getDbAppInfo(activity).setProgressPercent(0);
        CardDetailsActivity.refreshStatusView(activity);
        break;
      // Code 1538 also hides loading and sets status -1 and progress 0 before the redraw.
      case 1538:
        CardDetailsActivity.hideLoading(activity);
        CardDetailsActivity.getDbAppInfo(activity).setStatus(-1);
        CardDetailsActivity.getDbAppInfo(activity).setProgressPercent(0);
        CardDetailsActivity.refreshStatusView(activity);
        break;
    }
  }

  @Override
  public final void onFailure(int what, int arg, Object data) {
  	// Loading is hidden and the status is redrawn before the parent handler's failure handling
  	// runs.
  	CardDetailsActivity.hideLoading(activity);
  	CardDetailsActivity.refreshStatusView(activity);
  	super.onFailure(what, arg, data);
  }
}
