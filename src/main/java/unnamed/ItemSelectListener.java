package unnamed;

/**
 * Hears which row of a popup list was picked.
 */
public interface ItemSelectListener {

    public abstract void onItemSelected(int position);
}
