/*
 * Unless the click counts as a repeat for the same view id, opens the detail screen for the
 * service the main activity currently holds, passing 1 as the last argument.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;
import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

public final class PubServiceDetailClickListener implements View.OnClickListener {  
  final PubServiceMainActivity activity;
  
  @Override
  public void onClick(View view) {
    if(!CommonUtil2.isRepeatedClick(view.getId())) {
      Intent intent = PubServiceDetailActivity.createIntent(activity, PubServiceMainActivity.getServiceInfo(activity), 1);
      activity.startActivity(intent);
    }
  }

  public PubServiceDetailClickListener(PubServiceMainActivity activity) {
    super();
    this.activity = activity;
  }
}
