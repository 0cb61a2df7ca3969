package unnamed;

/**
 * Posted on the event bus when a password-free applet request fails, so the screen that asked
 * clears the typed password.
 */
public final class AppletCancelEvent {
}
