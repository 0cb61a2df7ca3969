/*
 * Result callback for the detail screen; onResult ignores the TaskException it receives, so
 * results passed here have no effect.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

public final class PubServiceDetailResultCallback implements ResultCallback2 {
  final PubServiceDetailActivity activity;

  public PubServiceDetailResultCallback(PubServiceDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResult(TaskException be) {}
}
