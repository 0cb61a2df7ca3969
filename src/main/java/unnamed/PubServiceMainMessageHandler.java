/*
 * Handles task results on the main service screen; it acts only on code 15749377, and only when
 * the activity already holds a service.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

public final class PubServiceMainMessageHandler extends ShowToastTaskHandler {
  final PubServiceMainActivity activity;

  public PubServiceMainMessageHandler(PubServiceMainActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void handleMessage(int what, int arg, Object data) {
    Logger2.debug(PubServiceMainActivity.getTag(), "handleMessage:" + what);
    if(what == 15749377 && PubServiceMainActivity.getServiceInfo(this.activity) != null) {
        // Looks up the followed-service record by the current id. If found, it replaces the
        // activity's service, refreshes the menu and loads the background from the new record's
        // URL; otherwise it only logs.
        PublicService service = MocamDao.getFollowedService(this.context, PubServiceMainActivity.getServiceInfo(this.activity).getServiceId());
        if(service != null) {
        	PubServiceMainActivity.setServiceInfo(this.activity, service);
        	PubServiceMainActivity.refreshMenu(this.activity);
        	PubServiceMainActivity.loadBackgroundFor(this.activity, PubServiceMainActivity.getServiceInfo(this.activity).getMessageBackgroundUrl());
        }
        else {
          Logger2.debug(PubServiceMainActivity.getTag(), "info=null");
        }
      }
  }
}
