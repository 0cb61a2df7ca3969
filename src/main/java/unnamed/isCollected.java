package unnamed;

/**
 * An item that can be switched off: isEnabled tells whether it still takes part.
 */
public interface isCollected {
	boolean isEnabled();
}
