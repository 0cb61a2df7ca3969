package unnamed;

/**
 * Told by a password field when it shows the password in plain text (disable) and when the text
 * is masked again (enable), so a screen can lock its controls meanwhile.
 */
public interface ProgressToggle {

    public abstract void disable();

    public abstract void enable();
}
