package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

import java.lang.ref.WeakReference;

/**
 * Refreshes the main screen's messages when any message arrives.
 */
public final class PubServiceWeakHandler extends Handler {
  final PubServiceMainActivity activity;
  private final WeakReference activityRef;

  public PubServiceWeakHandler(PubServiceMainActivity arg2, PubServiceMainActivity arg3) {
    super();
    this.activity = arg2;
    this.activityRef = new WeakReference(arg3);
  }


  @Override
  public void handleMessage(Message arg2) {
    super.handleMessage(arg2);
    // Uses the weakly held activity, and does nothing once that reference is cleared.
    PubServiceMainActivity v0 = (PubServiceMainActivity)this.activityRef.get();
    if(v0 != null) {
      PubServiceMainActivity.notifyMessageUpdate(v0);
    }
  }
}
