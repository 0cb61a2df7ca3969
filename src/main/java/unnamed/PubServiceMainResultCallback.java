package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

/**
 * The result, including any TaskException, is ignored.
 */
public final class PubServiceMainResultCallback implements ResultCallback2 {
  final PubServiceMainActivity activity;

  public PubServiceMainResultCallback(PubServiceMainActivity arg1) {
    super();
    activity = arg1;
  }

  @Override
  public void onResult(TaskException be) {
  }
}
