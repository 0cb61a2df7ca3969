package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

/**
 * Reacts only to code 15749377, and only when the main screen already has service info.
 */
public final class PubServiceMainMessageHandler extends ShowToastTaskHandler {
  final PubServiceMainActivity activity;

  public PubServiceMainMessageHandler(PubServiceMainActivity arg1, Context arg2) {
    super(arg2);
    this.activity = arg1;
  }

  @Override
  public void handleMessage(int arg4, int arg5, Object arg6) {
    Logger2.debug(PubServiceMainActivity.getTag(), "handleMessage:" + arg4);
    if(arg4 == 15749377 && PubServiceMainActivity.getServiceInfo(this.activity) != null) {
        PublicService v0 = MocamDao.getFollowedService(this.context, PubServiceMainActivity.getServiceInfo(this.activity).getServiceId());
        // When no followed copy is found, the old info, menu and background are kept.
        if(v0 != null) {
        	PubServiceMainActivity.setServiceInfo(this.activity, v0);
        	PubServiceMainActivity.refreshMenu(this.activity);
        	PubServiceMainActivity.loadBackgroundFor(this.activity, PubServiceMainActivity.getServiceInfo(this.activity).getMessageBackgroundUrl());
        }
        else {
          Logger2.debug(PubServiceMainActivity.getTag(), "info=null");
        }
      }
  }
}
