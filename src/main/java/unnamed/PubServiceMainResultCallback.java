/*
 * Result callback for the main service screen; onResult does nothing with the TaskException passed
 * to it.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

public final class PubServiceMainResultCallback implements ResultCallback2 {
  final PubServiceMainActivity activity;

  public PubServiceMainResultCallback(PubServiceMainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResult(TaskException be) {
  }
}
