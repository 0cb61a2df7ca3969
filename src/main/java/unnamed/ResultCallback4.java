package unnamed;

/** Told when a wallet response has arrived at the client entry screen. */
public interface ResultCallback4 {
    void onResult();
}
