package unnamed;

/**
 * Run when the cancel button of a ConfirmDialog3 is pressed.
 */
public interface CancelCallback2 {
	void onCancel();
}
