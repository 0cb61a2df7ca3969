/*
 * Click handler that starts the screen listing all public services, using the owning activity's
 * mContext both to build the intent and to launch it.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;
import com.cmcc.wallet.mocam.activity.PubServiceActivity;

public final class AllPubServiceClickListener2 implements android.view.View.OnClickListener {
  final PubServiceActivity activity;

  public AllPubServiceClickListener2(PubServiceActivity activity) {
    super();
    this.activity = activity;
  }


  @Override
  public void onClick(View view) {
    this.activity.mContext.startActivity(AllPubServiceActivity.newIntent(activity.mContext));
  }
}
