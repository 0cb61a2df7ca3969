package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

/**
 * The result, including any TaskException, is ignored.
 */
public final class PubServiceDetailResultCallback implements ResultCallback2 {
  final PubServiceDetailActivity activity;

  public PubServiceDetailResultCallback(PubServiceDetailActivity arg1) {
    super();
    activity = arg1;
  }

  @Override
  public void onResult(TaskException be) {}
}
