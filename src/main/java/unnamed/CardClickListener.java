/*
 * Handles a debounced tap on a market row's right panel. While the controller has requests
 * disabled, the tap is only logged. Otherwise it cancels both pending list requests, ends the
 * pull-to-refresh header and requeries the cursor. It then reads the card tagged on the row's
 * action button, tracks the tap and opens that card's details page.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

final class CardClickListener extends DebouncedClickListener {

    public CardClickListener(CardListAdapter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // requestDisabled is set by RefreshCallback3 on message 769 and cleared on its next
        // result.
        if (owner.owner.requestDisabled) {
            Logger2.error("CardList", "onclick disable");
        } else {
            owner.owner.getCardManager().cancelTask(owner.owner.refreshRequestId);
            owner.owner.getCardManager().cancelTask(owner.owner.loadRequestId);
            owner.owner.listView.onRefreshComplete();
            final int restoredPageNumber = owner.owner.mPageNumber;
            owner.owner.requeryCursor();
            final CardViewHolder holder = (CardViewHolder) v.getTag();
            // bindView tags the action button with the latest card, so a row with no tag only does
            // the cancel and requery above.
            AppInfo cardInfo = (AppInfo) holder.actionButton.getTag();
            if (cardInfo != null) {
                final String viewId = "market_" + cardInfo.getAppAid();
                CalnenixTracker.trackEvent(viewId, "card", viewId, cardInfo.getAppName().toString().trim());
                CardDetailsActivity.launch(owner.owner.context, cardInfo.getAppAid());
            }
        }
    }

    final CardListAdapter2 owner;
}
