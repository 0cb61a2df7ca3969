package unnamed;

/**
 * Told by a card action (install, uninstall, update) when it is done, so the list showing the
 * cards can redraw: onActionDone with the action's result code, reloadApps to read the cards
 * again.
 */
public interface CardActionListener {

    public abstract void reloadApps();

    public abstract void onActionDone(int result);
}
