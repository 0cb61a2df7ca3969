package unnamed;

/**
 * Posted on the EventBus when the list of cards has changed (a card installed, removed or its
 * state refreshed); the home screen answers it by offering its card guide.
 */
public final class CardRefreshEvent {
}
