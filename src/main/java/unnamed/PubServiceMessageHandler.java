package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.PubServiceActivity;

import java.util.ArrayList;

/**
 * Result handler for the followed-services screen. Every reply ends the pull-to-refresh.
 */
public final class PubServiceMessageHandler extends ShowToastTaskHandler {
  final PubServiceActivity activity;
	
  public PubServiceMessageHandler(PubServiceActivity arg1, Context arg2) {
    super(arg2);
    this.activity = arg1;
  }

  @Override
  public void handleMessage(int arg5, int arg6, Object arg7) {
	Logger2.debug("PubServiceActivity", "handleMessage:" + arg5);
	Logger2.debug("PubServiceActivity", "MSGCODE_FOLLOW_SERVICE_SUCCESSED:15749889");
    // Any reply, whatever its code, records the update time.
    MocamSettings.getInstance(this.context).putLongSetting("followed_service_update_time", System.currentTimeMillis());
    this.activity.listView.onRefreshComplete();
    if(arg5 == 15747329) {
      this.activity.services = MocamDao.getFollowedServices(this.context);
      if(this.activity.services == null) {
        this.activity.services = new ArrayList();
      }

      // Index 0 must hold the header entry, because the adapter draws position 0 as the orders
      // row.
      this.activity.services.add(0, PubServiceActivity.getHeaderService(activity));
      PubServiceActivity.getAdapter(this.activity).setItems(this.activity.services);
      this.activity.listView.setSelection(0);
    }
    else if(arg5 == 15750145) {
    	
      int v1 = 0;
      // arg7 is the service id as text, compared against the same "%.0f" form the adapter uses.
      String v3 = (String)arg7;
      Object v4 = null;
      while(v1 < this.activity.services.size()) {
        v4 = (PublicService)this.activity.services.get(v1);
        if(v3.compareTo(String.format("%.0f", Double.valueOf(((PublicService)v4).getServiceId()))) == 0) {
            break;
        }

        ++v1;
      }

      // The shared list is edited in place, then handed back to the adapter so the rows redraw.
      if(v1 < this.activity.services.size()) {
        this.activity.services.remove(v4);
      }
      PubServiceActivity.getAdapter(this.activity).setItems(this.activity.services);
      Toast.makeText(this.context, this.activity.getString(2131100857), 0).show();
      if (PubServiceActivity.getProgressDialog(activity) != null) {
          PubServiceActivity.getProgressDialog(activity).dismiss();
          PubServiceActivity.clearProgressDialog(activity);
      }
    }
  }

  @Override
  public void handleError(int arg4, int arg5, Object arg6) {
    // arg6 must not be null, because toString() is called on it.
    Logger2.debug("PubServiceActivity", "handleError:" + arg4 + ":" + arg6.toString());
    if (PubServiceActivity.getProgressDialog(activity) != null) {
        PubServiceActivity.getProgressDialog(activity).dismiss();
        PubServiceActivity.clearProgressDialog(activity);
    }
    this.activity.listView.onRefreshFailed();
    // For 29007 the list is redrawn as it is. Any other code is passed to the superclass.
    if(arg4 == 29007) {
      int v1 = 0;
      String v0 = (String)arg6;
      while(v1 < this.activity.services.size()) {
        if(v0.compareTo(String.format("%.0f", Double.valueOf(((PublicService)this.activity.services.get(v1)).getServiceId()))) == 0) {
            break;
        }

        ++v1;
      }

      PubServiceActivity.getAdapter(this.activity).setItems(this.activity.services);
    }
    else {
        super.handleError(arg4, arg5, arg6);
    }
  }
}
