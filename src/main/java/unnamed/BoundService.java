package unnamed;

/** The wallet service that a client has bound to. */
public interface BoundService {
}
