package unnamed;

/**
 * Told when the wallet management list changed, so its screen can refresh what it shows.
 */
public interface CardManageCallback {

    public abstract void onListChanged();
}
