package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

import de.greenrobot.event.EventBus;

/**
 * Handles replies for the detail screen. The follow button is re-enabled for any reply.
 */
public final class PubServiceDetailMessageHandler extends ShowToastTaskHandler {
    final PubServiceDetailActivity activity;
    public PubServiceDetailMessageHandler(PubServiceDetailActivity arg1, Context arg2) {
        super(arg2);
        this.activity = arg1;
    }

    @Override
    public void handleMessage(int arg3, int arg4, Object arg5) {
        Logger2.debug(PubServiceDetailActivity.getLogTag(), "handleMessage:" + arg3);
        PubServiceDetailActivity.getFollowButton(activity).setEnabled(true);
        if (arg3 == 15749377) {
            // Prefers the followed copy, then the general record. If neither exists, the current
            // service is kept.
            PublicService v0 = MocamDao.getFollowedService(context, PubServiceDetailActivity.getServiceId(activity));
            if (v0 == null) {
                v0 = MocamDao.getService(context, PubServiceDetailActivity.getServiceId(activity));
            }
            if (v0 != null) {
                PubServiceDetailActivity.setService(activity, v0);
            }
            PubServiceDetailActivity.bindViewsFor(activity);
        } else if (arg3 == 15749889) {
            // Concerned is set to 1 after follow and 2 after unfollow. The posted RequestHolder
            // carries the same code and the service.
            PubServiceDetailActivity.getService(activity).setConcerned(1);
            EventBus.getDefault().post(new RequestHolder(1, PubServiceDetailActivity.getService(activity)));
            Toast.makeText(activity, 2131100808, Toast.LENGTH_SHORT).show();
            if (PubServiceDetailActivity.getProgressDialog(activity) != null) {
                PubServiceDetailActivity.getProgressDialog(activity).dismiss();
                PubServiceDetailActivity.clearProgressDialog(activity);
            }
        } else if (arg3 == 15750145) {
            PubServiceDetailActivity.getService(activity).setConcerned(2);
            PubServiceDetailActivity.bindViewsFor(activity);
            EventBus.getDefault().post(new RequestHolder(2, PubServiceDetailActivity.getService(activity)));
            Toast.makeText(activity, 2131100857, Toast.LENGTH_SHORT).show();
            if (PubServiceDetailActivity.getProgressDialog(activity) != null) {
                PubServiceDetailActivity.getProgressDialog(activity).dismiss();
                PubServiceDetailActivity.clearProgressDialog(activity);
            }
        }

        // Button label and detail button are recomputed from the stored state after every reply.
        // So follow success needs no rebind. Concerned 2 hides the detail button.
        if (PubServiceDetailActivity.getService(activity) != null && PubServiceDetailActivity.getService(activity).getConcerned() == 2) {
            PubServiceDetailActivity.getFollowButton(activity).setText(2131100806);
            PubServiceDetailActivity.getDetailButton(activity).setVisibility(8);
        } else {
            // When not unfollowed, the label depends on whether the type is 1.
            if(PubServiceDetailActivity.getType(activity) == 1) {
                PubServiceDetailActivity.getFollowButton(activity).setText(2131100803);
            } else {
                PubServiceDetailActivity.getFollowButton(activity).setText(2131100120);
            }

            PubServiceDetailActivity.getDetailButton(activity).setVisibility(0);
        }
    }

    @Override
    public void handleError(int arg3, int arg4, Object arg5) {
        // The superclass runs first. The dialog is then cleared so the null checks treat it as
        // gone.
        super.handleError(arg3, arg4, arg5);
        PubServiceDetailActivity.getFollowButton(activity).setEnabled(true);
        if (PubServiceDetailActivity.getProgressDialog(activity) != null) {
            PubServiceDetailActivity.getProgressDialog(activity).dismiss();
            PubServiceDetailActivity.clearProgressDialog(activity);
        }
    }
}
