package unnamed;

/** Posted on the default EventBus after the wallet account (re)logged in. */
public final class LoginEvent {
}
