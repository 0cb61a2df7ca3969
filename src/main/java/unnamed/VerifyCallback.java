package unnamed;

/**
 * Told when the PIN entered on the keypad has been verified.
 */
public interface VerifyCallback {

    public abstract void onComplete();
}
