/*
 * Click on a row's follow button: when the service's concerned value is 2, the button is disabled
 * and a follow request starts for that service; any other value opens the service detail with the
 * position recorded at bind time.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

final class PubServiceItemClickListener implements View.OnClickListener {
    final PubServiceCursorAdapter adapter;
    final PublicService info_;
    final int position;

    PubServiceItemClickListener(PubServiceCursorAdapter pubServiceCursorAdapter, PublicService publicService, int i) {
        this.adapter = pubServiceCursorAdapter;
        this.info_ = publicService;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.info_.getConcerned() == 2) {
            // The button stays disabled until PubServiceOrderCallback re-enables it on either
            // outcome of the follow.
            view.setEnabled(false);
            AllPubServiceActivity.follow(this.adapter.activity, this.info_, (Button) view);
            return;
        }
        AllPubServiceActivity.openDetail(this.adapter.activity, this.info_, this.position);
    }
}
