/*
 * Retries a failed refresh from the empty panel: it swaps the text for the loading message, shows
 * the spinner and calls the controller's onRefresh.
 */
package unnamed;

import android.view.View;

final class EmptyRetryClickListener implements View.OnClickListener {
    EmptyRetryClickListener(CardListController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View v) {
        owner.emptyTextView.setText(R.string.empty_loading_text);
        owner.loadingBar.setVisibility(View.VISIBLE);
        owner.onRefresh();
    }

    final CardListController owner;
}
