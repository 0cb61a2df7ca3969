package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final BillListController controller;

    RetryClickListener(BillListController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.emptyText.setText(2131100033);
        controller.progressBar.setVisibility(View.VISIBLE);
        controller.onRefresh();
    }
}
