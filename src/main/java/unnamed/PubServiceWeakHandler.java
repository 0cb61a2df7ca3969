/*
 * Handler that, for any message, tells the main service activity to update its messages, reaching
 * it through a weak reference.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

import java.lang.ref.WeakReference;

public final class PubServiceWeakHandler extends Handler {
  final PubServiceMainActivity activity;
  /**
   * handleMessage uses only this reference; once the activity has been collected, messages are
   * dropped.
   */
  private final WeakReference activityRef;

  public PubServiceWeakHandler(PubServiceMainActivity activity, PubServiceMainActivity weakActivity) {
    super();
    this.activity = activity;
    this.activityRef = new WeakReference(weakActivity);
  }


  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    PubServiceMainActivity current = (PubServiceMainActivity)this.activityRef.get();
    if(current != null) {
      PubServiceMainActivity.notifyMessageUpdate(current);
    }
  }
}
