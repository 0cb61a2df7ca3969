/*
 * Keeps detached page views by position so RecyclingPagerAdapter can hand one back when it builds
 * a page. viewTypeCount, currentScrapViews and scrapViews are set by that adapter's constructor.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class ViewRecycler {

    int viewTypeCount;
    SparseArray currentScrapViews;
    SparseArray[] scrapViews;
    private View[] activeViews = new View[0];
    private int[] activeViewPositions = new int[0];


    // returns the scrap view kept for the position, else the last one; null when empty
    static View getScrapView(SparseArray scrapViews, int position) {
        int size = scrapViews.size();
        if(size > 0) {
            int i;
           
            for(i = 0; i < size; ++i) {
                View view;
                int key;
                key = scrapViews.keyAt(i);
                view = (View)scrapViews.get(key);
                
                if(key == position) {
                    scrapViews.remove(key);
                    return view;
                }
            }
            // SparseArray keeps keys in ascending order, so the fallback takes the highest
            // position: with keys 2 and 5 and position 3, the view at 5 is removed and returned.
            i = size - 1;
            View lastView = (View)scrapViews.valueAt(i);
            scrapViews.remove(scrapViews.keyAt(i));
           
            return lastView;
        } else {
            return null;
        }
    }
}
