package unnamed;

/**
 * Posted on the EventBus when the user's bank cards changed, so card screens reload them.
 */
public final class CardEvent {
}
