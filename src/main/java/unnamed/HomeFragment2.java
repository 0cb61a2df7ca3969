package unnamed;

/**
 * A plain row of a UITableView: an optional icon, a title and an optional subtitle.
 */
public final class HomeFragment2 {
    public int drawable;
    public String title;
    public String subtitle;
    public boolean clickable = true;

    public HomeFragment2(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

    public HomeFragment2(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
