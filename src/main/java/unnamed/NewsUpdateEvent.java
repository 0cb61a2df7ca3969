package unnamed;

/** Posted on the event bus when the stored news have changed. */
public class NewsUpdateEvent {
}
