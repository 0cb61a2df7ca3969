package unnamed;

/**
 * Run when the confirm button of a ConfirmDialog3 is pressed.
 */
public interface ConfirmCallback {
	void onConfirm();
}
