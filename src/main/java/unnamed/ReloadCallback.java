/*
 * Waits for the service to connect, then reruns the controller's refresh that was skipped while
 * disconnected.
 */
package unnamed;

final class ReloadCallback implements ActionCallback3 {
	ReloadCallback(AccountDetailListController accountController) {
		super();
		this.owner = accountController;
	}

	@Override
	public void onConnected() {
		this.owner.onRefresh();
	}

	final AccountDetailListController owner;
}
