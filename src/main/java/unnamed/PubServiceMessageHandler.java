/*
 * Updates the followed-services list screen from task results. Every message stamps the
 * follow-update time setting and ends the pull-to-refresh. Code 15747329 reloads the followed
 * services from local storage behind a header entry; code 15750145 removes the service whose id
 * arrives as data and closes the progress dialog. Errors close the dialog and mark the refresh
 * failed; code 29007 then rebinds the current list, and other codes go to the base handler.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.PubServiceActivity;

import java.util.ArrayList;

public final class PubServiceMessageHandler extends ShowToastTaskHandler {
  final PubServiceActivity activity;
	
  public PubServiceMessageHandler(PubServiceActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void handleMessage(int what, int arg, Object data) {
	Logger2.debug("PubServiceActivity", "handleMessage:" + what);
	Logger2.debug("PubServiceActivity", "MSGCODE_FOLLOW_SERVICE_SUCCESSED:15749889");
    // The timestamp is written for every code, not only after a reload.
    MocamSettings.getInstance(this.context).putLongSetting("followed_service_update_time", System.currentTimeMillis());
    this.activity.listView.onRefreshComplete();
    if(what == 15747329) {
      this.activity.services = MocamDao.getFollowedServices(this.context);
      if(this.activity.services == null) {
        this.activity.services = new ArrayList();
      }

      // The header entry always sits at index 0, so real services start at index 1.
      this.activity.services.add(0, PubServiceActivity.getHeaderService(activity));
      PubServiceActivity.getAdapter(this.activity).setItems(this.activity.services);
      this.activity.listView.setSelection(0);
    }
    else if(what == 15750145) {
    	
      int index = 0;
      // data is the service id as text, compared against the same "%.0f" form the adapter uses.
      String serviceId = (String)data;
      Object service = null;
      // A linear search that also compares the header entry; an id of 12345 formats as "12345".
      // With no match, index ends at size and nothing is removed.
      while(index < this.activity.services.size()) {
        service = (PublicService)this.activity.services.get(index);
        if(serviceId.compareTo(String.format("%.0f", Double.valueOf(((PublicService)service).getServiceId()))) == 0) {
            break;
        }

        ++index;
      }

      if(index < this.activity.services.size()) {
        // Removes by object, i.e. the element found at index.
        this.activity.services.remove(service);
      }
      PubServiceActivity.getAdapter(this.activity).setItems(this.activity.services);
      Toast.makeText(this.context, this.activity.getString(R.string.pub_service_detail_message_handler_string_4), Toast.LENGTH_SHORT).show();
      if (PubServiceActivity.getProgressDialog(activity) != null) {
          PubServiceActivity.getProgressDialog(activity).dismiss();
          PubServiceActivity.clearProgressDialog(activity);
      }
    }
  }

  @Override
  public void handleError(int what, int arg, Object data) {
    // data must not be null, because toString() is called on it.
    Logger2.debug("PubServiceActivity", "handleError:" + what + ":" + data.toString());
    if (PubServiceActivity.getProgressDialog(activity) != null) {
        PubServiceActivity.getProgressDialog(activity).dismiss();
        PubServiceActivity.clearProgressDialog(activity);
    }
    this.activity.listView.onRefreshFailed();
    if(what == 29007) {
      int index = 0;
      String serviceId = (String)data;
      while(index < this.activity.services.size()) {
        if(serviceId.compareTo(String.format("%.0f", Double.valueOf(((PublicService)this.activity.services.get(index)).getServiceId()))) == 0) {
            break;
        }

        ++index;
      }

      PubServiceActivity.getAdapter(this.activity).setItems(this.activity.services);
    }
    else {
        // Codes other than 29007 get the base class's error handling.
        super.handleError(what, arg, data);
    }
  }
}
