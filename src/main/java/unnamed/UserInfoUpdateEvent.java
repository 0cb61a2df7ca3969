package unnamed;

/** Posted on the EventBus when the user's account information has changed. */
public final class UserInfoUpdateEvent {
}
