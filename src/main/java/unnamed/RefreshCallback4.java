package unnamed;

/**
 * Told when the settings page's cache clearing has finished, so the page can show the new size.
 */
public interface RefreshCallback4 {
    void refresh();
}
