/*
 * Handles task results on the service detail screen. Every message re-enables the follow button.
 * Code 15749377 reloads the service from local storage. Codes 15749889 and 15750145 set its
 * concerned value to 1 or 2, post it on the EventBus and close any progress dialog. After any
 * message, the follow label and the detail button's visibility are recomputed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

import de.greenrobot.event.EventBus;

public final class PubServiceDetailMessageHandler extends ShowToastTaskHandler {
    final PubServiceDetailActivity activity;
    public PubServiceDetailMessageHandler(PubServiceDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(int what, int arg, Object data) {
        Logger2.debug(PubServiceDetailActivity.getLogTag(), "handleMessage:" + what);
        PubServiceDetailActivity.getFollowButton(activity).setEnabled(true);
        if (what == 15749377) {
            // The followed-service record is tried first, then the general one; if neither exists,
            // the previous service is kept and the views are still rebound.
            PublicService service = MocamDao.getFollowedService(context, PubServiceDetailActivity.getServiceId(activity));
            if (service == null) {
                service = MocamDao.getService(context, PubServiceDetailActivity.getServiceId(activity));
            }
            if (service != null) {
                PubServiceDetailActivity.setService(activity, service);
            }
            PubServiceDetailActivity.bindViewsFor(activity);
        } else if (what == 15749889) {
            // Requires a service to already be set on the activity, because setConcerned is called
            // on it directly.
            PubServiceDetailActivity.getService(activity).setConcerned(1);
            EventBus.getDefault().post(new RequestHolder(1, PubServiceDetailActivity.getService(activity)));
            Toast.makeText(activity, R.string.pub_service_detail_message_handler_string_3, Toast.LENGTH_SHORT).show();
            if (PubServiceDetailActivity.getProgressDialog(activity) != null) {
                PubServiceDetailActivity.getProgressDialog(activity).dismiss();
                // Cleared after dismiss, so later checks see no dialog and do not dismiss it
                // again.
                PubServiceDetailActivity.clearProgressDialog(activity);
            }
        } else if (what == 15750145) {
            PubServiceDetailActivity.getService(activity).setConcerned(2);
            // This branch rebinds the views before posting the event; the 15749889 branch does not
            // rebind.
            PubServiceDetailActivity.bindViewsFor(activity);
            EventBus.getDefault().post(new RequestHolder(2, PubServiceDetailActivity.getService(activity)));
            Toast.makeText(activity, R.string.pub_service_detail_message_handler_string_4, Toast.LENGTH_SHORT).show();
            if (PubServiceDetailActivity.getProgressDialog(activity) != null) {
                PubServiceDetailActivity.getProgressDialog(activity).dismiss();
                PubServiceDetailActivity.clearProgressDialog(activity);
            }
        }

        // Runs for every code, unknown ones included. Concerned 2 sets the string_2 label and
        // hides the detail button; otherwise, including when there is no service, the label
        // depends on the activity type and the detail button is shown.
        if (PubServiceDetailActivity.getService(activity) != null && PubServiceDetailActivity.getService(activity).getConcerned() == 2) {
            PubServiceDetailActivity.getFollowButton(activity).setText(R.string.pub_service_detail_message_handler_string_2);
            PubServiceDetailActivity.getDetailButton(activity).setVisibility(View.GONE);
        } else {
            if(PubServiceDetailActivity.getType(activity) == 1) {
                PubServiceDetailActivity.getFollowButton(activity).setText(R.string.pub_service_detail_message_handler_string_1);
            } else {
                PubServiceDetailActivity.getFollowButton(activity).setText(R.string.card_details_string_6);
            }

            PubServiceDetailActivity.getDetailButton(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleError(int what, int arg, Object data) {
        // The base class handles the error first; then the button and dialog are cleaned up the
        // same way as on success.
        super.handleError(what, arg, data);
        PubServiceDetailActivity.getFollowButton(activity).setEnabled(true);
        if (PubServiceDetailActivity.getProgressDialog(activity) != null) {
            PubServiceDetailActivity.getProgressDialog(activity).dismiss();
            PubServiceDetailActivity.clearProgressDialog(activity);
        }
    }
}
