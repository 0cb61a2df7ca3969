package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.RemoteAppActivity;

/** The Apps tab's "more apps" cell: the synced apps past the grid's eight are listed by RemoteAppActivity. */
final class RemoteAppListClickListener implements View.OnClickListener {
    RemoteAppListClickListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    public final void onClick(View v) {
        // Stop here while a forced update is pending.
        if (this.outer.checkForceUpdate()) {
            return;
        }
        this.outer.startActivity(new Intent(this.outer.activityContext, RemoteAppActivity.class));
    }
}
