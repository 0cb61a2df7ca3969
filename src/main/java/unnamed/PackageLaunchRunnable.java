/*
 * Deferred step that starts the third-party client for a card number through WalletCardFragment.
 * It is skipped while the update manager reports an update, or while one specific package is
 * installed. The stored card package name is cleared on every run, whether or not the client was
 * started.
 */
package unnamed;

import com.cmcc.wallet.mocam.MocamApp;

final class PackageLaunchRunnable implements Runnable {
	final WalletCardFragment cardFragment;
	final String cardNumber;

	PackageLaunchRunnable(WalletCardFragment cardFragment,
			String cardNumber) {
		this.cardFragment = cardFragment;
		this.cardNumber = cardNumber;
	}

	@Override
	public final void run() {
		if (MocamApp.getInstance().getUpdateManager()
				.isUpdating()) {
			Logger2.debug("WalletCardFragment",
					"onResume : has update dialog ");
		} else {
			boolean hasDouble = AppInstallChecker
					.isPackageInstalled(cardFragment.getActivity()
							.getApplicationContext(), "com.cyber.wallet");
			if (hasDouble) {
				Logger2.debug("WalletCardFragment",
						"onResume : has double macapp");
			} else {
				cardFragment.startThirdPartClient(cardNumber);
			}
		}
		MocamApp.getInstance().setCardPackageName("");
	}
}
