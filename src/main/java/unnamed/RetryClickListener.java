/*
 * Retry link of the bill list's empty view: replaces the link text, shows the progress bar and
 * runs a new refresh on the controller.
 */
package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final BillListController controller;

    RetryClickListener(BillListController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.emptyText.setText(R.string.retry_click_string);
        controller.progressBar.setVisibility(View.VISIBLE);
        controller.onRefresh();
    }
}
