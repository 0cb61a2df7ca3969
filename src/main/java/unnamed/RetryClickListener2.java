/*
 * Handles a tap on the empty-list tip: it shows the loading text and spinner, then calls the
 * controller's onRefresh again.
 */
package unnamed;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
	RetryClickListener2(AccountDetailListController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public void onClick(View view) {
		this.owner.emptyText.setText(R.string.listloading);
		this.owner.progressBar.setVisibility(View.VISIBLE);
		this.owner.onRefresh();
	}

	final AccountDetailListController owner;
}
