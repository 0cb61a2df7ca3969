package unnamed;

/** Receives the wallet's responses on the client side. */
public interface ClientResponseListener {
}
