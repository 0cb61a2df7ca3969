package unnamed;

/** Told when the default card has changed. */
public interface CardListener {
    void onChanged();
}
