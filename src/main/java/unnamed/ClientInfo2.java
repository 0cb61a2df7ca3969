package unnamed;

/** The calling client that a wallet session answers to. */
public interface ClientInfo2 {
}
