package unnamed;

/**
 * Receives the value chosen in a DiscountDialog.
 */
public interface DiscountCallback {
	void onDiscountSelected(String value);
}
