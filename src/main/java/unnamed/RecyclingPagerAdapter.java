/*
 * Base for pager adapters that hand a spare view to subclasses, the way a list adapter passes
 * convertView. The constructor sets up a ViewRecycler with one view type and one scrap array.
 * instantiateItem takes a scrap view, detaches it if it is still attached, lets createItemView
 * fill or replace it, adds the result to the container and returns that view as the page key.
 * isViewFromObject then matches pages to views by identity.
 */
package unnamed;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
   private final ViewRecycler recycler = new ViewRecycler();
    
   public RecyclingPagerAdapter() {
      ViewRecycler viewRecycler = this.recycler;
      SparseArray[] scrapArrays = new SparseArray[1];
      
      // The loop runs once, creating the single scrap array for the one view type.
      for(int i = 0; i <= 0; ++i) {
         scrapArrays[i] = new SparseArray();
      }

      viewRecycler.viewTypeCount = 1;
      viewRecycler.currentScrapViews = scrapArrays[0];
      viewRecycler.scrapViews = scrapArrays;
   }
   
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    }

    public abstract View createItemView(int position, View convertView);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View existingView;
        // With one view type the current scrap array is used; the other branches fall back to the
        // first array or to no view.
        if(recycler.viewTypeCount == 1) {
           existingView = ViewRecycler.getScrapView(recycler.currentScrapViews, position);
        } else if(recycler.scrapViews.length > 0) {
           existingView = ViewRecycler.getScrapView(recycler.scrapViews[0], position);
        } else {
           existingView = null;
        }

        if(existingView != null) {
            ViewParent parent = existingView.getParent();
            if(parent != null) {
                // still attached: detach it and keep it in the scrap for this position
                ((ViewGroup) parent).removeView(existingView);
                if(recycler.viewTypeCount == 1) {
                   recycler.currentScrapViews.put(position, existingView);
                } else {
                   recycler.scrapViews[0].put(position, existingView);
                }

                // setAccessibilityDelegate exists from API level 14, hence the version check.
                if(Build.VERSION.SDK_INT >= 14) {
                   existingView.setAccessibilityDelegate(null);
                }
            }
        }
      
        View itemView = this.createItemView(position, existingView);
        container.addView(itemView);
       
        return itemView;
    }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      return view == object;
   }
}
