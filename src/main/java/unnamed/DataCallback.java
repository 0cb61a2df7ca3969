/*
 * Reports a list load as either empty or loaded with its items.
 */
package unnamed;

import java.util.List;

public interface DataCallback {

    public abstract void onEmpty();

    public abstract void onLoaded(List list);
}
