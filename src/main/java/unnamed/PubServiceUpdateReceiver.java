/*
 * Broadcast receiver for the main service screen. On a message-received broadcast whose ServiceID
 * matches the screen's current service, it sends an empty message 0 to the handler returned by
 * getMenuAdapter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

public final class PubServiceUpdateReceiver extends BroadcastReceiver {
	  final PubServiceMainActivity activity;

  public PubServiceUpdateReceiver(PubServiceMainActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * The byte argument is unused; this overload behaves like the one-argument constructor.
   */
  public PubServiceUpdateReceiver(PubServiceMainActivity activity, byte ignored) {
    this(activity);
  }


  @Override
  public void onReceive(Context context, Intent intent) {
    if(intent.getAction().equals("com.cmcc.wallet.mocam.message_received")) {
      String serviceId = intent.getStringExtra("ServiceID");
      // The current id is formatted with "%.0f", e.g. 42 becomes "42", and compared with the extra
      // as text; intent actions must be non-null.
      if(String.format("%.0f", Double.valueOf(PubServiceMainActivity.getServiceInfo(this.activity).getServiceId())).compareTo(serviceId) == 0) {
          PubServiceMainActivity.getMenuAdapter(this.activity).sendEmptyMessage(0);
      }
    }
  }
}
