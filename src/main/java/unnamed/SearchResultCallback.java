package unnamed;

/**
 * Called by MobilePayBaseActivity.generalIntefaceMethod when a coupon server reply carries no
 * error, or one of the codes that closes the request quietly.
 */
public interface SearchResultCallback {
	void onComplete();
}
