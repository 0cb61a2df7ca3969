/*
 * Deferred action holding a service and its follow button; calling it starts the activity's follow
 * request for that same service and button.
 */
package unnamed;

import android.widget.Button;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

public final class PubServiceOrderAction implements ActionCallback3 {
    final AllPubServiceActivity activity;
    final PublicService service;
    final Button button;

    public PubServiceOrderAction(AllPubServiceActivity allPubServiceActivity, PublicService publicService, Button button) {
        this.activity = allPubServiceActivity;
        this.service = publicService;
        this.button = button;
    }

    @Override
    public final void call() {
        AllPubServiceActivity.follow(this.activity, this.service, this.button);
    }
}
