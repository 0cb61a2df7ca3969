package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;
import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

/**
 * Opens the detail screen for the main screen's current service.
 */
public final class PubServiceDetailClickListener implements View.OnClickListener {  
  final PubServiceMainActivity activity;
  
  @Override
  public void onClick(View arg4) {
    // A second tap on the same view id within the repeat window is ignored.
    if(!CommonUtil2.isRepeatedClick(arg4.getId())) {
      Intent v0 = PubServiceDetailActivity.createIntent(activity, PubServiceMainActivity.getServiceInfo(activity), 1);
      activity.startActivity(v0);
    }
  }

  public PubServiceDetailClickListener(PubServiceMainActivity arg1) {
    super();
    activity = arg1;
  }
}
